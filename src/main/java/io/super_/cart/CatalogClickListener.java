package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.feature.catalog.ui.catalog.CatalogFragment;

/**
 * Click handler that asks the catalog view model to refresh.
 */
public final class CatalogClickListener extends LambdaBase implements OneArgFunction {

    public final CatalogFragment fragment;

    public CatalogClickListener(CatalogFragment aFragment) {
        super(1);
        fragment = aFragment;
    }

    @Override
    public Object invoke(Object o) {
        // The clicked view must be non-null.
        ImageLoader.checkParamNotNull((View) o, "it");
        CatalogFragment.getViewModel(fragment).dispatch(CatalogEvent.OnRefreshClicked.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
