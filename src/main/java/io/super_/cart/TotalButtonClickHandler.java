/*
 * Handles a click on a TotalButton by emitting a Clicked event and a ProductClicked analytics
 * event for the button's current product, then returning UnitValue.
 */
package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.base.ui.view.totalbutton.TotalButton;

public final class TotalButtonClickHandler extends LambdaBase implements OneArgFunction {
    public final TotalButton button;

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        ImageLoader.checkParamNotNull(view, "it");
        TotalButton iconTextButton = this.button;
        ProductCard product = iconTextButton.product;
        // When no product is bound, the click is ignored and nothing is emitted.
        if (product != null) {
            iconTextButton.events.emit(new TotalButtonEvent.Clicked(product));
            iconTextButton.analyticsEvents.emit(new AnalyticsEvent.ProductClicked(product, null, 6));
        }
        return UnitValue.INSTANCE;
    }

    public TotalButtonClickHandler(TotalButton iconTextButton) {
        super(1);
        this.button = iconTextButton;
    }
}
