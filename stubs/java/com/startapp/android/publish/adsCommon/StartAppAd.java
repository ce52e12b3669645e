package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the StartApp SDK (stubs/): no ad server can be had here, so an ad is only logged.
 */
public class StartAppAd {
    /**
     * Only logs here; the SDK shows an ad.
     */
    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd " + context.getClass().getSimpleName());
    }

    public static void disableAutoInterstitial() {
    }
}
