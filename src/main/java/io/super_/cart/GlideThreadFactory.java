/*
 * Creates threads named "glide-active-resources" whose tasks run through PriorityRunnable.
 */
package io.super_.cart;

import java.util.concurrent.ThreadFactory;

public final class GlideThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(new PriorityRunnable(runnable), "glide-active-resources");
    }
}
