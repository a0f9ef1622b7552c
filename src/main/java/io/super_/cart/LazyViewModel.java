/*
 * Obtains a ViewModel lazily. On the first getValue call it asks the producers for a factory, a
 * store and creation extras, then fetches the model for the owner's Java class from a
 * ViewModelProvider built on them. The model is cached for later calls.
 */
package io.super_.cart;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.Lazy;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class LazyViewModel<VM extends ViewModel> implements Lazy {
    public final Function0<CreationExtras> extrasProducer;
    public VM viewModel;
    public final Function0<ViewModelProvider.Factory> factoryProducer;
    public final Function0<ViewModelStore> storeProducer;
    public final Matchable<VM> viewModelFactoryOwner;

    public LazyViewModel(Matchable<VM> viewModelClass, Function0<? extends ViewModelStore> storeProducer, Function0<? extends ViewModelProvider.Factory> factoryProducer, Function0<? extends CreationExtras> extrasProducer) {
        // Only extrasProducer is null-checked here. The other producers are first used in
        // getValue.
        ImageLoader.checkParamNotNull(extrasProducer, "extrasProducer");
        this.viewModelFactoryOwner = viewModelClass;
        this.storeProducer = (Function0<ViewModelStore>) storeProducer;
        this.factoryProducer = (Function0<ViewModelProvider.Factory>) factoryProducer;
        this.extrasProducer = (Function0<CreationExtras>) extrasProducer;
    }

    @Override
    public final Object getValue() {
        ViewModel model = this.viewModel;
        // While the cache is empty, each call runs all three producers again. Once a model is
        // stored, they are never called.
        if (model == null) {
            ViewModelProvider.Factory factory = this.factoryProducer.invoke();
            ViewModelStore store = this.storeProducer.invoke();
            // The provider returns the model already held in the store for that class, if there is
            // one, so a new instance is created only when the store lacks one.
            model = new ViewModelProvider(store, factory, this.extrasProducer.invoke()).get(JvmClassMappingKt.getJavaClass(this.viewModelFactoryOwner));
            this.viewModel = (VM) model;
        }
        return model;
    }
}
