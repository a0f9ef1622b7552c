package io.super_.cart;

public final class ToolbarStyleHolder extends Router {

    /**
     * The activity's router; navigationModule holds the one instance.
     */
    public ToolbarStyleHolder() {
        super();
    }
}
