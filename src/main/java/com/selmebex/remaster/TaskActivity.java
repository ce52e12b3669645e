/*
 * Shows a grid of answer items handed over by CategoryActivity and opens AnswerActivity for the
 * tapped one. The list arrives as a Serializable extra under "task_path" and is bound directly to
 * a GridTitleAdapter. All setup runs synchronously in onCreate, so the progress bar is shown and
 * hidden in the same pass.
 */
package com.selmebex.remaster;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.selmebex.remaster.adapter.GridTitleAdapter;
import com.selmebex.remaster.model.LinkItem;
import com.selmebex.remaster.util.NetworkUtil;
import com.google.android.gms.ads.InterstitialAd;
import com.master.gdz.klass.R;

import java.util.ArrayList;

public class TaskActivity extends AppCompatActivity{

    private GridView gridView;
    private ProgressBar progressBar;
    private GridTitleAdapter taskAdapter;
    private ArrayList<LinkItem> items;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));

        Intent intent = getIntent();
        // Unchecked cast: the extra must be the ArrayList of LinkItem that CategoryActivity puts
        // under this key.
        items = (ArrayList<LinkItem>)intent.getSerializableExtra("task_path");

        gridView = findViewById(R.id.gridView);
        progressBar = findViewById(R.id.progressTask);
        progressBar.setVisibility(View.VISIBLE);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Offline taps show a toast and open nothing.
                if(!NetworkUtil.isOnline(TaskActivity.this)){
                    Toast.makeText(TaskActivity.this, R.string.not_internet_connection, Toast.LENGTH_LONG).show();
                    return;
                }
                // The grid position indexes the same list the adapter was built with.
                LinkItem item = items.get(position);
                Intent intent = new Intent(TaskActivity.this, AnswerActivity.class);
                intent.putExtra("item_extra", item);
                startActivity(intent);
            }
        });
        taskAdapter = new GridTitleAdapter(this, items);
        gridView.setAdapter(taskAdapter);
        progressBar.setVisibility(View.GONE);
    }
}
