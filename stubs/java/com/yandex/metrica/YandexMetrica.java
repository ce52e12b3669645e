package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the AppMetrica analytics SDK (stubs/): no analytics service can be had here, so
 * nothing is tracked.
 */
public class YandexMetrica {
    /**
     * Does nothing in this stub, unlike AppMetrica, whose activate starts its SDK.
     */
    public static void activate(Context context, YandexMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }
}
