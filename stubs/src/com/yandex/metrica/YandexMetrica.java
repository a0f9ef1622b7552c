/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK (com.yandex.metrica), which is not served by
 * any Maven registry in the version the app was written against. It holds only the members the
 * app calls.
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.Objects;

/**
 * Nothing is sent anywhere: each call is written to the log under the tag YandexMetrica.
 */
public final class YandexMetrica {

    private static final String TAG = "YandexMetrica";

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        Objects.requireNonNull(context, "context");
        Objects.requireNonNull(config, "config");
        Log.d(TAG, "activate");
    }

    public static void enableActivityAutoTracking(Application application) {
        Objects.requireNonNull(application, "application");
        Log.d(TAG, "enableActivityAutoTracking");
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Objects.requireNonNull(eventName, "eventName");
        Log.d(TAG, "reportEvent " + eventName + " " + attributes);
    }
}
