/*
 * Bundles what a view model lookup needs: a matcher, a state saver, a parameter provider, the
 * store owner and the factory. Only the store owner is checked non-null, and bundleProvider is
 * always null because the only constructor sets it so.
 */
package io.super_.cart;

import android.os.Bundle;

public final class ViewModelHolder<T> {
    public final StateSaver saver;
    public final Func0<Bundle> bundleProvider;
    public final ViewModelFactory factory;
    public final Func0<ParameterList> parametersProvider;
    public final ModelStoreOwner viewModelStoreOwner;
    public final Matchable<T> matcher;

    public ViewModelHolder(Matchable matcher2, StateSaver stateSaver, Func0 parametersProvider2, ModelStoreOwner viewModelStoreOwner2, ViewModelFactory factory2) {
        ImageLoader.checkParamNotNull(viewModelStoreOwner2, "viewModelStoreOwner");
        this.matcher = matcher2;
        this.saver = stateSaver;
        this.bundleProvider = null;
        this.parametersProvider = parametersProvider2;
        this.viewModelStoreOwner = viewModelStoreOwner2;
        this.factory = factory2;
    }
}
