package io.super_.cart;

public final class ThreadWrapper extends EventLoopBase {
    public final Thread thread;

    public ThreadWrapper(Thread thread) {
        super();
        this.thread = thread;
    }

    /**
     * Reports the thread given at construction.
     */
    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
