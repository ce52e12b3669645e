package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK (stubs/): no consent server can be had here. An update answers, on
 * the main thread, with the status last chosen in a ConsentForm on this device, UNKNOWN until
 * then; consent rules always apply.
 */
public class ConsentInformation {
    private static final String STATUS = "status";
    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        // publisherIds are ignored and no server is asked here, so onFailedToUpdateConsentInfo
        // never fires, unlike in the SDK.
        final ConsentStatus status = ConsentStatus.valueOf(preferences(context).getString(STATUS, ConsentStatus.UNKNOWN.name()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentInfoUpdated(status);
            }
        });
    }

    /** Whether consent rules apply to this user. */
    public boolean isRequestLocationInEeaOrUnknown() {
        // Fixed here; the SDK answers from its last consent update.
        return true;
    }

    static void store(Context context, ConsentStatus status) {
        preferences(context).edit().putString(STATUS, status.name()).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }
}
