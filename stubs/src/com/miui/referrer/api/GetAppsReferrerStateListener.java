/*
 * Stand-in for the listener type of Xiaomi's GetApps referrer library (com.miui.referrer), which
 * the app does not ship. On Android the AppsFlyer SDK runs without the library, but a JVM host
 * (Robolectric) cannot load the SDK while the listener type it implements is missing. The
 * library's client stays absent, so the SDK skips this referrer.
 */
package com.miui.referrer.api;

/** Implemented by the AppsFlyer SDK. */
public interface GetAppsReferrerStateListener {

    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
