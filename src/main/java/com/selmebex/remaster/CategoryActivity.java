/*
 * Lets the user drill through a tree of categories loaded for one topic and open its leaf items.
 * ExerciseLoadTask fetches the tree from the topic's URL and hands the items to showItems, where
 * fillLists splits them into subcategories (empty URL, shown in the list) and answer links (shown
 * in the grid). Each list tap moves one level down through the loader's selectOption and records
 * the path in history and navDepth. When a level has no subcategories left, its grid items go to
 * TaskActivity. After that, onResume reloads the tree and showItems replays history so the screen
 * lands back where it was.
 */
package com.selmebex.remaster;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.selmebex.remaster.adapter.GridTitleAdapter;
import com.selmebex.remaster.adapter.TitleAdapter;
import com.selmebex.remaster.model.LinkItem;
import com.selmebex.remaster.task.exercise.ExerciseLoadTask;
import com.selmebex.remaster.util.NetworkUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.master.gdz.klass.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends AppCompatActivity implements CategoryView {

    /**
     * Item passed in under "item_extra"; its title heads the screen and its URL feeds every loader
     * this activity creates.
     */
    private LinkItem topic;
    private ListView topicList;
    private ArrayList<LinkItem> listTopics;
    private ArrayList<LinkItem> gridTopics;
    private TitleAdapter topicAdapter;
    private ProgressBar progressBar;
    /**
     * Count of list taps since creation; it is only incremented, and is compared with the loader's
     * level to decide whether a tap is recorded in history.
     */
    private int navDepth=0;
    /**
     * Category whose children are currently shown; starts as the "category_extra" value and
     * becomes the title of each tapped list item.
     */
    private String currentCategory;
    private GridView categoryGrid;
    private GridTitleAdapter gridAdapter;
    /**
     * Toggle for maybeShowAd; false means the next grid tap shows no ad.
     */
    private boolean adShown = false;
    private InterstitialAd interstitialAd;

    /**
     * Replaced with a fresh loader in onResume; the click handler and showItems use whichever
     * instance is current.
     */
    private ExerciseLoadTask categoryLoader;

    /**
     * Categories passed on the way down, oldest first; entry 0 is the starting category, which the
     * replay in showItems skips.
     */
    ArrayList<String> history = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
        // Shows the interstitial as soon as it loads, and falls back to a StartApp ad when it is
        // not ready or fails to load.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if(interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else{
                    StartAppAd.showAd(CategoryActivity.this);
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                StartAppAd.showAd(CategoryActivity.this);
            }
        });

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);

        Intent intent = getIntent();
        topic = intent.getParcelableExtra("item_extra");
        currentCategory = intent.getStringExtra("category_extra");

        topicList = findViewById(R.id.listLesson);
        progressBar = findViewById(R.id.progresLesson);
        listTopics = new ArrayList<>();
        gridTopics = new ArrayList<>();
        topicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(!NetworkUtil.isOnline(CategoryActivity.this)){
                    Toast.makeText(CategoryActivity.this, R.string.not_internet_connection, Toast.LENGTH_LONG).show();
                    return;
                }
                // navDepth is compared before it is incremented, so if getLevel() returns 1 the
                // taps at depth 0 and 1 are recorded and later taps are not.
                if(navDepth++ < categoryLoader.getLevel()+1) {
                    history.add(currentCategory);
                }
                currentCategory = listTopics.get(position).getTitle();
                // fillLists puts only empty-URL items into listTopics, so a list tap is always a
                // category and moves one level down.
                if(listTopics.get(position).getUrl().isEmpty()) {
                    fillLists(categoryLoader.selectOption(currentCategory));
                    // No subcategories are left and the first grid item carries a URL, so this
                    // level is a task list; its items go to TaskActivity as a Serializable extra
                    // instead of being shown here.
                    if (listTopics.isEmpty() && !gridTopics.get(0).getUrl().isEmpty()) {
                        Intent intent = new Intent(CategoryActivity.this, TaskActivity.class);
                        intent.putExtra("task_path", gridTopics);
                        startActivity(intent);
                    } else {
                        // fillLists refilled the same list objects the adapters were built with,
                        // so a notify is enough to redraw.
                        topicAdapter.notifyDataSetChanged();
                        gridAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        ((TextView)findViewById(R.id.tvBookName)).setText(topic.getTitle());

        categoryGrid = findViewById(R.id.gridViewCategory);
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Called before the connectivity check, so the ad toggle advances even on an
                // offline tap that opens nothing.
                maybeShowAd();

                if(!NetworkUtil.isOnline(CategoryActivity.this)){
                    Toast.makeText(CategoryActivity.this, R.string.not_internet_connection, Toast.LENGTH_LONG).show();
                    return;
                }
                LinkItem story = gridTopics.get(position);
                Intent intent = new Intent(CategoryActivity.this, AnswerActivity.class);
                intent.putExtra("item_extra", story);
                startActivity(intent);
            }
        });
        // Runs on the thread-pool executor and is given this activity as its CategoryView.
        categoryLoader = new ExerciseLoadTask(this, topic.getUrl(), "");
        categoryLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void showItems(List<LinkItem> items) {
        // Returning from a deeper level: replay the navigation history, then the current category.
        // An empty list means the last tap opened TaskActivity, which left this screen one level
        // above the current category, so the replay stops there.
        boolean tasksOpened = listTopics.isEmpty();
        // Replays only when a path was recorded. It skips the replay when the single tap opened
        // TaskActivity (depth 1, empty list), because the freshly loaded top level is then already
        // the right view.
        if(!history.isEmpty() && (navDepth > 1 || !tasksOpened)) {
            // Starts at 1 because history[0] is the starting category, which the fresh items
            // already show; each selectOption steps the loader one level deeper.
            for(int i=1;i<history.size();i++){
                fillLists(categoryLoader.selectOption(history.get(i)));
                topicAdapter.notifyDataSetChanged();
                gridAdapter.notifyDataSetChanged();
            }
            if(!tasksOpened) {
                fillLists(categoryLoader.selectOption(currentCategory));
                topicAdapter.notifyDataSetChanged();
                gridAdapter.notifyDataSetChanged();
            }
            progressBar.setVisibility(View.GONE);
            return;
        }
        // First load: the adapters are built over the two lists; later updates only refill these
        // lists and notify.
        progressBar.setVisibility(View.GONE);
        fillLists(items);
        topicAdapter = new TitleAdapter(this, listTopics);
        topicList.setAdapter(topicAdapter);
        gridAdapter = new GridTitleAdapter(this, gridTopics);
        categoryGrid.setAdapter(gridAdapter);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Items without a URL become subcategories for the list, and items with one become leaves for
     * the grid. The lists are cleared and refilled in place, not replaced, because the adapters
     * were constructed with these instances.
     */
    private void fillLists(List<LinkItem> items) {
        listTopics.clear();
        gridTopics.clear();
        for(LinkItem item : items) {
            if(item.getUrl().isEmpty())
                listTopics.add(item);
            else
                gridTopics.add(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, but history is still empty then, so the first
        // load is not duplicated.
        if(!history.isEmpty()) {
            categoryLoader = new ExerciseLoadTask(this, topic.getUrl(), "");
            categoryLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    // Shows an ad on every second call
    private void maybeShowAd() {
        // When it is an ad's turn, a loaded AdMob interstitial is used; otherwise a StartApp ad is
        // shown.
        if(adShown) {
            if(interstitialAd.isLoaded()) {
                interstitialAd.show();
            }else{
                StartAppAd.showAd(this);
            }
        }
        adShown = !adShown;
    }
}
