/*
 * Creates daemon threads with numbered names, so these threads never keep the process alive.
 */
package io.super_.cart;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class RetromockThreadFactory implements ThreadFactory {

    public static final AtomicInteger counter = new AtomicInteger();

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable,
                StringBuilderFactory.newBuilder("Retromock-").append(counter.getAndIncrement()).append(
                        "-thread").toString());
        thread.setDaemon(true);
        return thread;
    }
}
