package io.super_.cart;

public final class DispatcherHolder {
    public static final AppDispatcher dispatcher = AppDispatchers.create();
}
