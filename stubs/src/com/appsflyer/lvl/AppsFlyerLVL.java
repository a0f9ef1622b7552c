/*
 * Stand-in for AppsFlyer's optional licence verification companion (com.appsflyer.lvl), which the
 * app does not ship. On Android the AppsFlyer SDK runs without it, but a JVM host (Robolectric)
 * cannot load the SDK while the listener type it names is missing. No licence is checked.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    private AppsFlyerLVL() {
    }

    /** Implemented by the AppsFlyer SDK. */
    public interface resultListener {

        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception exception);
    }

    /**
     * Throws, as a call into the absent library does on a device; the AppsFlyer SDK catches it and
     * goes on without licence data.
     */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        throw new UnsupportedOperationException("AppsFlyer LVL is not part of this app");
    }
}
