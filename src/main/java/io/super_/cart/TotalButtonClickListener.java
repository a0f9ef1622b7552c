/*
 * Click handler for a TotalButton. When the button has a product, it emits a ProductClicked click
 * event and then a ProductEvent.Selected for that product.
 */
package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.base.ui.view.totalbutton.TotalButton;

public final class TotalButtonClickListener extends LambdaBase implements OneArgFunction {

    public final TotalButton button;

    public TotalButtonClickListener(TotalButton button) {
        super(1);
        this.button = button;
    }

    @Override
    public final Object invoke(Object p0) {
        View it = (View) p0;
        ImageLoader.checkParamNotNull(it, "");
        TotalButton button = this.button;
        ProductCard productCard = button.product;
        // With no product set, the click emits nothing and only UnitValue is returned.
        if (productCard != null) {
            button.clickEvents.emit(new TotalButtonEvent.ProductClicked(productCard));
            button.productEvents.emit(new ProductEvent.Selected(productCard, null, 6));
        }
        return UnitValue.INSTANCE;
    }
}
