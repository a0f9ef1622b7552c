/*
 * Click handler that null-checks the clicked view and sends CatalogUiEvent.Filters to the view
 * model of its ProductsCatalogFragment, returning Unit; the view serves only that null check.
 */
package io.super_.cart;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.sysavik.cosmetic.feature.catalog.ui.productscatalog.ProductsCatalogFragment;

public final class ProductsCatalogClickListener extends LambdaBase<Unit> implements Function1<View, Unit> {
    public final ProductsCatalogFragment fragment;

    public ProductsCatalogClickListener(ProductsCatalogFragment productsCatalogFragment) {
        super(1);
        this.fragment = productsCatalogFragment;
    }

    @Override
    public final Unit invoke(View obj) {
        ImageLoader.checkParamNotNull((View) obj, "");
        this.fragment.getViewModel().handleUiEvent(CatalogUiEvent.Filters.INSTANCE);
        return Unit.INSTANCE;
    }
}
