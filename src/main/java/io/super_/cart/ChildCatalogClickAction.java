/*
 * No-argument callback that sends ChildCatalogEvent.Retry to a ChildCatalogFragment's view model
 * and returns Unit.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import ru.sysavik.cosmetic.feature.catalog.ui.childcatalog.ChildCatalogFragment;

public final class ChildCatalogClickAction extends Lambda implements Function0 {
    public final ChildCatalogFragment fragment;

    public ChildCatalogClickAction(ChildCatalogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The view model is fetched through the fragment's static accessor each time the callback
        // runs, not captured when it is built.
        ChildCatalogFragment.getViewModel(fragment).handleEvent(ChildCatalogEvent.Retry.INSTANCE);
        return Unit.INSTANCE;
    }
}
