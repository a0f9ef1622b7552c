/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK (com.yandex.metrica), which is not served by
 * any Maven registry in the version the app was written against. It holds only the members the
 * app calls.
 */
package com.yandex.metrica.impl.subscription;

import com.yandex.metrica.core.api.executors.ICommonExecutor;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * What P.d() returns (the app does not name this type). b() gives the shared background executor:
 * one daemon thread that runs tasks in the order their delays end.
 */
public final class ExecutorProvider {

    private ICommonExecutor executor;

    ExecutorProvider() {
    }

    public synchronized ICommonExecutor b() {
        if (executor == null) {
            executor = new ScheduledCommonExecutor();
        }
        return executor;
    }

    private static final class ScheduledCommonExecutor implements ICommonExecutor {

        private final ScheduledExecutorService service =
                new ScheduledThreadPoolExecutor(1, runnable -> {
                    Thread thread = new Thread(runnable, "metrica-common-executor");
                    thread.setDaemon(true);
                    return thread;
                });

        @Override
        public void executeDelayed(Runnable runnable, long delayMillis) {
            service.schedule(runnable, Math.max(delayMillis, 0L), TimeUnit.MILLISECONDS);
        }
    }
}
