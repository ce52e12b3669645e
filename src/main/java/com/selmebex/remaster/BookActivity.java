/*
 * Lists the sections of one book. The LinkItem from the intent supplies a URL for a background
 * SectionsLoadTask, and the LessonView methods update the screen: showProgress reveals the spinner
 * and showLessons fills the list. Tapping a row opens CategoryActivity for that section when a
 * network is available. The books field is the shared store that both the adapter and the click
 * handler index by position.
 */
package com.selmebex.remaster;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.selmebex.remaster.adapter.TitleAdapter;
import com.selmebex.remaster.model.LinkItem;
import com.selmebex.remaster.task.SectionsLoadTask;
import com.selmebex.remaster.util.NetworkUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.master.gdz.klass.R;

import java.util.ArrayList;

public class BookActivity extends AppCompatActivity implements LessonView {
	private ProgressBar progressBar;
	private ListView listView;
	private TitleAdapter adapter;
	private TextView titleView;
	private LinkItem book;
	private InterstitialAd interstitialAd;
	private ArrayList<LinkItem> books = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book);
		setSupportActionBar(findViewById(R.id.toolbar));
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
		interstitialAd.loadAd(new AdRequest.Builder().build());

		book = getIntent().getParcelableExtra("item_extra");

		listView = findViewById(R.id.listLesson);
		titleView = findViewById(R.id.tvBookName);
		progressBar = findViewById(R.id.progresLesson);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!NetworkUtil.isNetworkAvailable(BookActivity.this)) {
					Toast.makeText(BookActivity.this, R.string.not_internet_connection, Toast.LENGTH_LONG).show();
				}else {
					Intent intent = new Intent(BookActivity.this, CategoryActivity.class);
					// position indexes books, the same list given to the adapter, so the row and
					// the item match. The item goes under the same item_extra key this activity
					// reads.
					intent.putExtra("item_extra", books.get(position));
					intent.putExtra("category_extra", "");
					startActivity(intent);
				}

			}
		});

		// Runs on the thread pool so the load is not serialised behind other AsyncTasks.
		new SectionsLoadTask(this, book.getUrl()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void showLessons(ArrayList<LinkItem> list) {
		progressBar.setVisibility(View.GONE);
		// Clearing before addAll makes a repeated showLessons call replace the rows rather than
		// append to them. A new adapter is then built over the same list.
		books.clear();
		titleView.setText(book.getTitle());
		books.addAll(list);
		adapter = new TitleAdapter(this, books);
		listView.setAdapter(adapter);
	}

	@Override
	public void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}
}
