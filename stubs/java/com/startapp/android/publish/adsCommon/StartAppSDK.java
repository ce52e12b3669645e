package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp SDK (stubs/): no ad server can be had here. It keeps the consent it is
 * given in its own preferences ("startapp"), under the consent type.
 */
public class StartAppSDK {
    /**
     * Empty here; the SDK initializes its ad service.
     */
    public static void init(Context context, String applicationId, boolean returnAds) {
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        context.getSharedPreferences("startapp", Context.MODE_PRIVATE).edit().putBoolean(consentType, enabled).apply();
    }
}
