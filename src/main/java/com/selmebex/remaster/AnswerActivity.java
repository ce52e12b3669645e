/*
 * Shows a single answer image. The LinkItem passed in the intent supplies the URL, a
 * BitmapLoadTask created with this activity as its ImageCallback fetches it, and the two callback
 * methods below toggle the progress bar and hand the bitmap to the zoomable view. At the same time
 * an interstitial ad is requested, and once that request settles an ad is shown, either the loaded
 * interstitial or a StartApp fallback.
 */
package com.selmebex.remaster;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.selmebex.remaster.model.LinkItem;
import com.selmebex.remaster.task.BitmapLoadTask;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.master.gdz.klass.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class AnswerActivity extends AppCompatActivity implements BitmapLoadTask.ImageCallback {
    private ImageViewTouch imageView;
    private LinkItem item;
    private ProgressBar progressBar;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        setSupportActionBar(findViewById(R.id.toolbar));

        item = getIntent().getParcelableExtra("item_extra");

        imageView = findViewById(R.id.imgAnswer);
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
        progressBar = findViewById(R.id.progresAnswer);

        // THREAD_POOL_EXECUTOR lets this load run concurrently with other AsyncTasks instead of
        // queueing behind them on the default serial executor.
        new BitmapLoadTask(this, item.getUrl()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Whichever branch runs, one ad is shown for this load callback.
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
                else
                    StartAppAd.showAd(AnswerActivity.this);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            	// A failed request falls back to StartApp, so the user sees an ad on this screen
            	// in either outcome.
            	StartAppAd.showAd(AnswerActivity.this);
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onLoadStart() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImageLoaded(Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
        imageView.setImageBitmap(loadedImage);
    }
}
