/*
 * Stand-in for the listener type of the Play Install Referrer library
 * (com.android.installreferrer), which the app does not ship. On Android the AppsFlyer SDK runs
 * without the library, but a JVM host (Robolectric) cannot load the SDK while the listener type it
 * implements is missing. The library's client stays absent, so the SDK skips the install referrer.
 */
package com.android.installreferrer.api;

/** Implemented by the AppsFlyer SDK. */
public interface InstallReferrerStateListener {

    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
