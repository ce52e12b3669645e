/*
 * Shows LinkItem titles as list rows. getView inflates the item layout only when no recycled row
 * is passed in, then puts the title of the item at that position into the section title text view.
 */
package com.selmebex.remaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selmebex.remaster.model.LinkItem;
import com.master.gdz.klass.R;

import java.util.ArrayList;
import java.util.List;

public class TitleAdapter extends ArrayAdapter<LinkItem> {
    private ArrayList<LinkItem> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public TitleAdapter(Context context, List<LinkItem> objects) {
        super(context, R.layout.item, objects);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Because of this cast, callers must pass an ArrayList; getView indexes this same list by
        // position.
        this.items = (ArrayList<LinkItem>) objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.item, parent,false);
        }

        TextView title = view.findViewById(R.id.tvTitleSection);
        title.setText(items.get(position).getTitle());
        return view;
    }
}
