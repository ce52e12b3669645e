/*
 * Shows each LinkItem's title in a grid cell. getView reuses the recycled cell when one is passed
 * in, and otherwise inflates the grid_item layout. It then writes the title of the item at that
 * position into the cell's text view; the url is not read here.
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

public class GridTitleAdapter extends ArrayAdapter<LinkItem> {
    private ArrayList<LinkItem> items = new ArrayList<>();
    private LayoutInflater inflater;

    public GridTitleAdapter(Context context, List<LinkItem> objects) {
        super(context, R.layout.grid_item, objects);
        inflater = LayoutInflater.from(context);
        // The list is cast, so callers must pass an ArrayList; getView reads each position from
        // this list.
        this.items = (ArrayList<LinkItem>) objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinkItem task = items.get(position);
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.grid_item, parent,false);
        }

        TextView title = view.findViewById(R.id.tvTaskText);
        title.setText(task.getTitle());
        return view;
    }
}
