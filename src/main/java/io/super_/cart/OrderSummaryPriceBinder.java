/*
 * Inflates the order summary price row, looks up its title and value text views, and returns a
 * binding over the root ConstraintLayout and both views.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sysavik.cosmetic.R;

public final class OrderSummaryPriceBinder extends LambdaBase implements Function2 {

    public static final OrderSummaryPriceBinder INSTANCE = new OrderSummaryPriceBinder();

    public OrderSummaryPriceBinder() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        ImageLoader.checkParamNotNull(layoutInflater, "layoutInflater");
        ImageLoader.checkParamNotNull(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.item_order_summary_price, viewGroup, false);
        // i always holds the id being looked up, so when a view is missing the exception names the
        // first one not found, checking tvTitle before tvValue.
        int i = R.id.tvTitle;
        TextView textView = (TextView) ViewFinder.findView(inflate, R.id.tvTitle);
        if (textView != null) {
            i = R.id.tvValue;
            TextView textView2 = (TextView) ViewFinder.findView(inflate, R.id.tvValue);
            if (textView2 != null) {
                return new OrderSummaryPriceBinding((ConstraintLayout) inflate, textView, textView2);
            }
        }
        // Reached only when a lookup returned null, so a missing view fails when the binding is
        // created rather than later when it is used.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
