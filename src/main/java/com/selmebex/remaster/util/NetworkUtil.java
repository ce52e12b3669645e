/*
 * Answers whether the device has a connected active network. isNetworkAvailable only forwards to
 * isOnline, so the two never disagree.
 */
package com.selmebex.remaster.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network checks that the screens run before opening the next one.
 */
public class NetworkUtil {

    /**
     * True when the device has a connected network.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, and the null check
        // turns that into offline rather than a crash.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isOnline(context);
    }
}
