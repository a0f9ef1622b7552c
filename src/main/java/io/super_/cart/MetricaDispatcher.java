/*
 * Keeps a set of tokens and an executor obtained through P.g().d().b() when the dispatcher is
 * built. DelayedTask bundles a callback, an executor and a delay in milliseconds; it starts
 * active, and its reportTask, when run, calls the callback's onStart.
 */
package io.super_.cart;

import com.yandex.metrica.core.api.executors.ICommonExecutor;
import com.yandex.metrica.impl.subscription.P;

import java.util.HashSet;

public final class MetricaDispatcher {

    public interface Callback {
        void onStart();

        void onStop();
    }

    public final class DelayedTask {
        public boolean active;
        public final long delayMillis;
        public final ICommonExecutor executor;
        public final Runnable reportTask;
        public final Callback listener;

        public DelayedTask(
            Callback callback,
            ICommonExecutor executor,
            long delayMillis
        ) {
            this.listener = callback;
            this.executor = executor;
            this.delayMillis = delayMillis;
            this.active = true;
            // Reads listener from the enclosing DelayedTask when run, so onStart goes to the
            // callback given to the constructor.
            this.reportTask = new Runnable() {
                @Override
                public final void run() {
                    listener.onStart();
                }
            };
        }
    }

    public final HashSet tokens = new HashSet();
    public final ICommonExecutor executor = P.g().d().b();
}
