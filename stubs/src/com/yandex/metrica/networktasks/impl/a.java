/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK (com.yandex.metrica), which is not served by
 * any Maven registry in the version the app was written against. It holds only the members the
 * app calls.
 */
package com.yandex.metrica.networktasks.impl;

/** Shared network settings. */
public final class a {

    /** The connect and read timeout, in milliseconds, that the app gives its NetworkClient. */
    public static final int a = 30000;

    private a() {
    }
}
