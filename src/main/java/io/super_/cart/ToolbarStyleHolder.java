package io.super_.cart;

public final class ToolbarStyleHolder extends Router {

    /**
     * Always built from the app module in AppDi.defaults.
     */
    public ToolbarStyleHolder() {
        super(AppDi.defaults.appModule);
    }
}
