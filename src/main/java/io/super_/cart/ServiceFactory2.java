/*
 * Serves two uses through the same four fields. When built from four providers, get calls each
 * provider's get and creates a new ServiceImpl on every call. When built from an int, the fields
 * hold empty containers instead.
 */
package io.super_.cart;

import androidx.work.impl.Scheduler;

import android.util.SparseArray;

import java.util.concurrent.Executor;

public final class ServiceFactory2 implements Provider {
    public Object executorProvider;
    public Object gatewayProvider;
    public Object schedulerProvider;
    public Object storeProvider;

    public ServiceFactory2(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.executorProvider = provider;
        this.schedulerProvider = provider2;
        this.storeProvider = provider3;
        this.gatewayProvider = provider4;
    }

    /**
     * Each field is cast to Provider here, so get works only on instances made by the
     * four-provider constructor.
     */
    @Override
    public final Object get() {
        return new ServiceImpl((Executor) ((Provider) this.executorProvider).get(), (Scheduler) ((Provider) this.schedulerProvider).get(), (ItemChangeListener) ((Provider) this.storeProvider).get(), (Evaluator) ((Provider) this.gatewayProvider).get());
    }

    public ServiceFactory2(int i) {
        // Any value other than 1 gives three ObjectMaps and a 32-slot Slot array; 1 gives two
        // ArrayMapCompats, a SparseArray and an ObjectPool.
        if (i != 1) {
            this.executorProvider = new ObjectMap();
            this.schedulerProvider = new ObjectMap();
            this.storeProvider = new ObjectMap();
            this.gatewayProvider = new Slot[32];
            return;
        }
        this.executorProvider = new ArrayMapCompat();
        this.schedulerProvider = new SparseArray();
        this.storeProvider = new ObjectPool();
        this.gatewayProvider = new ArrayMapCompat();
    }
}
