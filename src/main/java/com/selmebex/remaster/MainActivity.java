/*
 * Start screen with eleven class cards, a rating button, and the app's ad, push and consent setup.
 * ClassesLoadTask fills topics through showLessons. A card tap then opens LessonActivity with the
 * topic at that card's position, or BlogActivity while topics is still empty. initAds runs in
 * onCreate before the first onResume, which needs the interstitial it creates. A consent update
 * decides whether a consent form is built and shown, and the form's result is kept in default
 * shared preferences. A submitted rating is kept in this activity's own preferences and hides the
 * rate button from then on.
 */
package com.selmebex.remaster;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.selmebex.remaster.model.LinkItem;
import com.selmebex.remaster.task.ClassesLoadTask;
import com.selmebex.remaster.util.NetworkUtil;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.master.gdz.klass.R;
import com.onesignal.OneSignal;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, LessonView, RatingDialogListener {
    View classCard1;View classCard2;View classCard3;View classCard4;View classCard5;
    View classCard6;View classCard7;View classCard8;View classCard9;View classCard10;
    View classCard11;

    private ProgressBar progressBar;
    private InterstitialAd interstitialAd;
    public LinearLayout rateButton;

    SharedPreferences prefs;
    /**
     * Key for the stored star count; when nothing is stored it reads as -1, meaning the user has
     * not rated yet.
     */
    final String ratingKey = "RATING_USER";
    /**
     * Stays null unless showConsentForm builds a form, and every use checks for null first.
     */
    private ConsentForm consentForm = null;

    /**
     * Class topics from ClassesLoadTask, in the order the cards map to them.
     */
    private ArrayList<LinkItem> topics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        classCard1 = findViewById(R.id.ll_1_class);
        classCard2 = findViewById(R.id.ll_2_class);
        classCard3 = findViewById(R.id.ll_3_class);
        classCard4 = findViewById(R.id.ll_4_class);
        classCard5 = findViewById(R.id.ll_5_class);
        classCard6 = findViewById(R.id.ll_6_class);
        classCard7 = findViewById(R.id.ll_7_class);
        classCard8 = findViewById(R.id.ll_8_class);
        classCard9 = findViewById(R.id.ll_9_class);
        classCard10 = findViewById(R.id.ll_10_class);
        classCard11 = findViewById(R.id.ll_11_class);
        classCard1.setOnClickListener(this);
        classCard2.setOnClickListener(this);
        classCard3.setOnClickListener(this);
        classCard4.setOnClickListener(this);
        classCard5.setOnClickListener(this);
        classCard6.setOnClickListener(this);
        classCard7.setOnClickListener(this);
        classCard8.setOnClickListener(this);
        classCard9.setOnClickListener(this);
        classCard10.setOnClickListener(this);
        classCard11.setOnClickListener(this);

        rateButton = findViewById(R.id.rate_button);
        prefs = getPreferences(MODE_PRIVATE);
        // Any stored value means a rating was submitted, so the button is hidden.
        int savedRating = prefs.getInt(ratingKey, -1);
        if(savedRating != -1) {
            rateButton.setVisibility(View.GONE);
        }

        // Pushes that arrive while the app is in front appear as system notifications, and the
        // device is unsubscribed when notifications are turned off.
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();

        progressBar = findViewById(R.id.progresClass);

        // The result arrives through showLessons; until then topics is empty and card taps go to
        // BlogActivity.
        new ClassesLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Must run here, because onResume runs after onCreate and loads through the interstitialAd
        // that initAds creates.
        initAds();

        // Consent shit.
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"YOUR_PUBLISHER_ID"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // The status is acted on only for requests located in the EEA or of unknown
                // location; elsewhere it is ignored.
                if(consentInformation.isRequestLocationInEeaOrUnknown()) {
                    switch (consentStatus) {
                        case PERSONALIZED:
                            // Personalized consent is passed on to StartApp, with the current time
                            // as the consent timestamp.
                            StartAppSDK.setUserConsent(MainActivity.this, "ACCESS_FINE_LOCATION", System.currentTimeMillis(), true);
                            break;
                        case NON_PERSONALIZED:
                            break;
                        case UNKNOWN: default:
                            String privacyUrl = "https://www.google.com/about/company/user-consent-policy.html";
                            // showConsentForm builds a form only if personalized ads were not
                            // chosen before; otherwise consentForm stays null and nothing loads.
                            // The form's listener shows it once it has loaded.
                            showConsentForm(privacyUrl);
                            if(consentForm != null) {
                                consentForm.load();
                            }
                            // Returns so the status is not logged while the form is pending.
                            return;
                    }
                    Log.e("Main", consentStatus.toString());
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String s) {
                Log.e("Main", s);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings entry is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        Log.e("MAIN", "clicked");
        if(!NetworkUtil.isOnline(this)){
            Toast.makeText(this, R.string.not_internet_connection, Toast.LENGTH_LONG).show();
            return;
        }
        // Empty until the class list has loaded, or if it loaded nothing, so taps go to
        // BlogActivity instead of indexing into it.
        if(topics.size()==0){
            startActivity(new Intent(this, BlogActivity.class));
            return;
        }

        Intent intent = new Intent(MainActivity.this, LessonActivity.class);
        // Card N maps to topics index N-1; for example, a tap on ll_7_class sends topics.get(6).
        switch (v.getId()){
            case R.id.ll_1_class:
                intent.putExtra("item_extra", topics.get(0));
                break;
            case R.id.ll_2_class:
                intent.putExtra("item_extra", topics.get(1));
                break;
            case R.id.ll_3_class:
                intent.putExtra("item_extra", topics.get(2));
                break;
            case R.id.ll_4_class:
                intent.putExtra("item_extra", topics.get(3));
                break;
            case R.id.ll_5_class:
                intent.putExtra("item_extra", topics.get(4));
                break;
            case R.id.ll_6_class:
                intent.putExtra("item_extra", topics.get(5));
                break;
            case R.id.ll_7_class:
                intent.putExtra("item_extra", topics.get(6));
                break;
            case R.id.ll_8_class:
                intent.putExtra("item_extra", topics.get(7));
                break;
            case R.id.ll_9_class:
                intent.putExtra("item_extra", topics.get(8));
                break;
            case R.id.ll_10_class:
                intent.putExtra("item_extra", topics.get(9));
                break;
            case R.id.ll_11_class:
                intent.putExtra("item_extra", topics.get(10));
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLessons(ArrayList<LinkItem> items) {
        progressBar.setVisibility(View.GONE);
        topics.clear();

        // Only stored, because the cards read these entries at tap time, so nothing needs
        // redrawing.
        topics.addAll(items);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The rating is stored only from the positive button, so after the negative or neutral button
     * the rate button stays visible and can be used again.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onNeutralButtonClicked() {

    }

    /**
     * Public with a single View parameter, the form that a layout onClick attribute calls.
     */
    public void rate(View view) {
        showRatingDialog();
    }
    private void showConsentForm(String privacyUrl) {
        // Skipped when personalized ads are already stored as chosen, which leaves consentForm
        // null.
        if(!isPersonalizedAds()) {
            URL privacyURL = null;
            try {
                privacyURL = new URL(privacyUrl);
            } catch (MalformedURLException e) {
                Log.e("Main", e.getLocalizedMessage());
            }
            consentForm = new ConsentForm.Builder(MainActivity.this, privacyURL)
                    .withListener(new ConsentFormListener() {
                        @Override
                        public void onConsentFormLoaded() {
                            if (consentForm != null) {
                                consentForm.show();
                            }
                        }

                        @Override
                        public void onConsentFormOpened() {
                        }

                        @Override
                        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                            // Any status other than PERSONALIZED stores false.
                            if (consentStatus == ConsentStatus.PERSONALIZED) {
                                setPersonalizedAds(true);
                            } else {
                                setPersonalizedAds(false);
                            }
                        }

                        @Override
                        public void onConsentFormError(String s) {
                            Toast.makeText(MainActivity.this, s, Toast.LENGTH_LONG).show();
                        }
                    })
                    .withPersonalizedAdsOption()
                    .withNonPersonalizedAdsOption()
                    .build();
        }
    }
    public void setPersonalizedAds(boolean personalizedAds) {
        // Kept in default shared preferences, unlike the rating, which uses this activity's own
        // preferences file; reads default to false.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pc pers", personalizedAds).apply();
    }
    public boolean isPersonalizedAds() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pc pers", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new load request is issued on every resume; the first resume follows the load already
        // started in initAds.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    // Init StartApp SDK and other shit
    private void initAds() {
        // Starts StartApp, turns off its automatic interstitials and shows one of its ads at
        // startup. Then it starts AdMob and begins loading the interstitial.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableAutoInterstitial();
        StartAppAd.showAd(this);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    private void showRatingDialog() {
        // The five note descriptions label stars 1 to 5, and the dialog opens at 2 stars with a
        // prefilled comment. It cannot be dismissed by back or by an outside touch, so one of the
        // three buttons must be pressed.
        new AppRatingDialog.Builder()
                .setPositiveButtonText("Отправить")
                .setNegativeButtonText("Отмена")
                .setNeutralButtonText("Позже")
                .setNoteDescriptions(Arrays.asList("Очень плохо", "Плохо", "Нормально", "Хорошо", "Отлично !!!"))
                .setDefaultRating(2)
                .setTitle("Оцените это приложение!")
                .setDescription("Пожалуйста, оцените это приложение!")
                .setCommentInputEnabled(true)
                .setDefaultComment("Спасибо за ГДЗ!")
                .setStarColor(R.color.colorAccent)
                .setNoteDescriptionTextColor(R.color.colorPrimary)
                .setTitleTextColor(R.color.colorPrimary)
                .setDescriptionTextColor(R.color.colorPrimary)
                .setHint("Напишите ваш отзыв тут ...")
                .setHintTextColor(R.color.colorPrimary)
                .setCommentTextColor(R.color.colorWnite)
                .setCommentBackgroundColor(R.color.gridBg)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create(this)
                .show();
    }

    @Override
    public void onPositiveButtonClicked(int i, String s) {
        // i is the chosen star count; saving it is what keeps the rate button hidden on later
        // launches.
        prefs = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(ratingKey, i);
        editor.apply();
        rateButton.setVisibility(View.GONE);

        // With 3 stars the toast branch runs; 4 or 5 stars open the store listing.
        if(i>=4) { // Good. Direct to play market page
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK makes the store page open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=com.master.gdz.klass"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) { // No store app on this device
                Log.e("Main", e.getLocalizedMessage());
            }
        }else{ // Sad feedback
            Toast.makeText(this, "Спасибо! Ваш отзыв принят! Мы стараемся делать приложение лучше!", Toast.LENGTH_LONG).show();
        }
    }
}
