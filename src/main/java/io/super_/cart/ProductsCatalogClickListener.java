package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.feature.catalog.ui.productscatalog.ProductsCatalogFragment;

public final class ProductsCatalogClickListener extends LambdaBase implements OneArgFunction {
    public final ProductsCatalogFragment fragment;

    public ProductsCatalogClickListener(ProductsCatalogFragment productsCatalogFragment) {
        super(1);
        this.fragment = productsCatalogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageLoader.checkParamNotNull((View) obj, "");
        ProductsCatalogFragment.viewModelOf(this.fragment).handleUiEvent(CatalogAction.ViewClicked.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
