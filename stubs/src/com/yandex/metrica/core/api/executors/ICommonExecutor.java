/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK (com.yandex.metrica), which is not served by
 * any Maven registry in the version the app was written against. It holds only the members the
 * app calls.
 */
package com.yandex.metrica.core.api.executors;

/** An executor that runs tasks in the background. */
public interface ICommonExecutor {

    /** Runs the task once, delayMillis milliseconds from now (at once when 0 or less). */
    void executeDelayed(Runnable runnable, long delayMillis);
}
