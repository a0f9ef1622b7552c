/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK (com.yandex.metrica), which is not served by
 * any Maven registry in the version the app was written against. It holds only the members the
 * app calls.
 */
package com.yandex.metrica.impl.subscription;

/** The SDK's session storage, as P.g().k() returns it. The app holds it and calls nothing on it. */
public final class o2 {

    o2() {
    }
}
