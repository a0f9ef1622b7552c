package io.super_.cart;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/** kotlinx.coroutines' MainDispatcherLoader: holds the dispatcher its private loadMainDispatcher() loaded. */
public final class DispatcherHolder {
    public static final MainCoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher;
}
