package io.super_.cart;

/**
 * A task with a name; each run returns the delay before the next run, or -1 for none.
 */
public abstract class NamedTask {

    public final String name;
    public final boolean cancelable;

    public NamedTask(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long getNextDelay();

    @Override
    public String toString() {
        return this.name;
    }
}
