package io.super_.cart;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.sysavik.cosmetic.feature.catalog.ui.catalog.CatalogFragment;

/**
 * Click handler of the toolbar action. The view model answers its OnRefreshClicked by opening the search.
 */
public final class CatalogClickListener extends LambdaBase<Unit> implements Function1<View, Unit> {

    public final CatalogFragment fragment;

    public CatalogClickListener(CatalogFragment aFragment) {
        super(1);
        fragment = aFragment;
    }

    @Override
    public Unit invoke(View o) {
        // The clicked view must be non-null.
        ImageLoader.checkParamNotNull((View) o, "it");
        fragment.getViewModel().handleUiEvent(CatalogEvent.OnRefreshClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
