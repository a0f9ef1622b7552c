package io.super_.cart;

import androidx.lifecycle.Lifecycle;
import androidx.core.util.Supplier;

public final class TaskSchedulerProvider implements Supplier {
    public static final TaskSchedulerProvider INSTANCE = new TaskSchedulerProvider();
    public final Supplier provider;

    public TaskSchedulerProvider() {
        // The factory is wrapped once, and get() casts whatever it supplies to Lifecycle.
        this.provider = Providers.doubleCheck(new GlobalParamsFactory(new GlobalParamsFlags()));
    }

    @Override
    public final Lifecycle get() {
        return (Lifecycle) this.provider.get();
    }
}
