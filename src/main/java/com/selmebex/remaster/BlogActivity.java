/*
 * Steps through pages whose title and description come from string arrays indexed by page minus
 * one. A single next button advances the page: page 2 shows one button per grade, page 4 one per
 * subject, and every other page hides them all. Each option button just forwards to the next
 * button. After the last page the counter wraps so the next click restarts at page 1, and each
 * advance calls showInterstitial.
 */
package com.selmebex.remaster;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.master.gdz.klass.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.List;

public class BlogActivity extends AppCompatActivity {

    TextView titleView;
    TextView descriptionView;
    LinearLayout container;
    Button nextButton;
    private InterstitialAd interstitialAd;
    /**
     * One-based page number. It is 0 only after the last page, until the next click increments it
     * back to 1.
     */
    int page = 1;
    List<Button> buttons = new ArrayList<>();
    /**
     * Flipped on each showInterstitial call; starting true means the first advance tries to show
     * an ad.
     */
    boolean adsEnabled = true;
    String[] classNames = {"1 класс", "2 класс", "3 класс", "4 класс", "5 класс", "6 класс", "7 класс", "8 класс",
            "9 класс", "10 класс", "11 класс"};

    String[] subjects = {"Алгебра", "Геометрия", "Русский язык", "Английский язык", "Физика", "Химия", "Биология",
            "Информатика", "История", "Литература", "География", "Обществознание"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog);
        container = findViewById(R.id.linearLayout);
        titleView = findViewById(R.id.title);
        descriptionView = findViewById(R.id.description);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // page is 1 here, so index 0 gives the first page's text. The description array needs at
        // least as many entries as title.
        titleView.setText(getResources().getStringArray(R.array.title)[page-1]);
        descriptionView.setText(getResources().getStringArray(R.array.description)[page-1]);

        // Creates eleven hidden buttons up front, one per grade name, so later pages only relabel
        // them and toggle their visibility.
        for (int i = 0; i < classNames.length; i++){
            final int index = i;
            buttons.add(new Button(this));
            buttons.get(index).setText(classNames[i]);
            buttons.get(index).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            buttons.get(index).setVisibility(View.GONE);
            buttons.get(index).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nextButton.performClick();
                }
            });
            container.addView(buttons.get(index));
        }

        // nextButton is assigned after the option listeners are created. This works because they
        // only read it when clicked, after onCreate has returned.
        nextButton = findViewById(R.id.button2);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitial();
                page++;
                if (page == 2){
                    for (int i = 0; i < classNames.length; i++){
                        buttons.get(i).setText(classNames[i]);
                        buttons.get(i).setVisibility(View.VISIBLE);
                    }
                } else if (page == 4 ){
                    // There are 12 subjects but only 11 buttons on the first pass, so one button
                    // is added: j is 11 and i runs once with value 11. That button's text,
                    // subjects[0], is overwritten by the loop below with subjects[11]. On later
                    // rounds the list already has 12 buttons, so nothing is added.
                    if (subjects.length > buttons.size()){
                        int j = buttons.size();
                        for (int i = buttons.size(); i< subjects.length; i++){
                            final int index = i;
                            buttons.add(new Button(view.getContext()));
                            buttons.get(index).setText(subjects[index-j]);
                            buttons.get(index).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            buttons.get(index).setVisibility(View.GONE);
                            buttons.get(index).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    nextButton.performClick();
                                }
                            });
                            container.addView(buttons.get(index));
                        }
                    }
                    // On a later round, page 2 shows only the first eleven buttons, so the twelfth
                    // stays hidden from the hide-all branch.
                    for (int i = 0; i < subjects.length; i++){
                        buttons.get(i).setText(subjects[i]);
                        buttons.get(i).setVisibility(View.VISIBLE);
                    }
                } else {
                    for (int i = 0; i < buttons.size(); i++){
                        buttons.get(i).setVisibility(View.GONE);
                    }
                }
                titleView.setText(getResources().getStringArray(R.array.title)[page-1]);
                descriptionView.setText(getResources().getStringArray(R.array.description)[page-1]);
                // When the page just shown is the last title, the button offers a retry and page
                // becomes 0, so the next increment lands on page 1. For example, with five titles,
                // page 5 triggers the reset.
                if (getResources().getStringArray(R.array.title).length == page){
                    nextButton.setText("Попробовать еще раз");
                    page = 0;
                } else {
                    nextButton.setText("Далее");
                    Log.e("INFO", getResources().getStringArray(R.array.title).length + "==" + page);
                }
            }
        });

    }

    // Shows an ad on every other call
    public void showInterstitial() {
        if (adsEnabled){
            if (interstitialAd.isLoaded())
                interstitialAd.show();
            else
                StartAppAd.showAd(this);
        }
        // Trace: calls 1, 3 and 5 find adsEnabled true and try an ad; calls 2 and 4 only flip it
        // back.
        adsEnabled = !adsEnabled;
    }
}
