package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK (stubs/): no ad server can be had here, so nothing is set up.
 */
public class MobileAds {
    /**
     * Empty here; the SDK initializes itself.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
