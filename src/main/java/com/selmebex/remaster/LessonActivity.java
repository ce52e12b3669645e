/*
 * Shows the list of entries under one class item and opens BookActivity for the tapped entry. The
 * item arrives under "item_extra"; its title heads the screen, and SubtitleLoadTask loads the
 * entries from its URL and delivers them through the LessonView callbacks. An interstitial is
 * requested in onCreate and shown as soon as it loads, with a StartApp ad when loading fails.
 */
package com.selmebex.remaster;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.selmebex.remaster.adapter.TitleAdapter;
import com.selmebex.remaster.model.LinkItem;
import com.selmebex.remaster.task.SubtitleLoadTask;
import com.selmebex.remaster.util.NetworkUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.master.gdz.klass.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

public class LessonActivity extends AppCompatActivity implements LessonView {
    /**
     * Backing list for the adapter; the ListView position indexes it directly in the click
     * handler.
     */
    private ArrayList<LinkItem> lessons = new ArrayList<>();
    private ListView lessonList;
    private ProgressBar progressBar;
    private TitleAdapter lessonAdapter;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
        // The only load request is made just below, so the ad appears when the screen opens rather
        // than after a user action; a failed load shows a StartApp ad instead.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if(interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else{
                    StartAppAd.showAd(LessonActivity.this);
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                StartAppAd.showAd(LessonActivity.this);
            }
        });

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);

        lessonList = findViewById(R.id.listLesson);
        progressBar = findViewById(R.id.progresLesson);
        lessonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Offline taps show a toast and open nothing.
                if(!NetworkUtil.isOnline(LessonActivity.this)){
                    Toast.makeText(LessonActivity.this, R.string.not_internet_connection, Toast.LENGTH_LONG).show();
                    return;
                }
                LinkItem story = lessons.get(position);
                Intent intent = new Intent(LessonActivity.this, BookActivity.class);
                intent.putExtra("item_extra", story);
                startActivity(intent);
            }
        });

        Intent intent = getIntent();
        LinkItem topic = intent.getParcelableExtra("item_extra");
        ((TextView)findViewById(R.id.tvBookName)).setText(topic.getTitle());
        // Runs on the thread-pool executor and is given this activity as its LessonView.
        new SubtitleLoadTask(this, topic.getUrl()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void showLessons(ArrayList<LinkItem> items) {
        // Each delivery replaces the content and builds a new adapter, so repeated calls do not
        // append.
        progressBar.setVisibility(View.GONE);
        lessons.clear();
        lessons.addAll(items);
        lessonAdapter = new TitleAdapter(this, lessons);
        lessonList.setAdapter(lessonAdapter);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }
}
