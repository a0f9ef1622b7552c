package io.super_.cart;

import kotlin.jvm.functions.Function2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sysavik.cosmetic.R;

/**
 * Inflates item_cart_applied_promocode detached from root; ivPromocodeIcon and tvTitle are checked
 * for presence only and not passed to the binding.
 */
public final class PromoCodeBinder extends LambdaBase implements Function2 {

    public static final PromoCodeBinder INSTANCE = new PromoCodeBinder();

    public PromoCodeBinder() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        ImageLoader.checkParamNotNull(layoutInflater, "inflater");
        ImageLoader.checkParamNotNull(viewGroup, "root");
        View inflate = layoutInflater.inflate(R.layout.item_cart_applied_promocode, viewGroup, false);
        // i always holds the ID being checked, so the exception reports the first missing view in
        // lookup order.
        int i = R.id.ivDeletePromocode;
        ImageView imageView = (ImageView) ViewFinder.findView(inflate, R.id.ivDeletePromocode);
        if (imageView != null) {
            i = R.id.ivPromocodeIcon;
            if (((ImageView) ViewFinder.findView(inflate, R.id.ivPromocodeIcon)) != null) {
                i = R.id.tvPromocode;
                TextView textView = (TextView) ViewFinder.findView(inflate, R.id.tvPromocode);
                if (textView != null) {
                    i = R.id.tvTitle;
                    if (((TextView) ViewFinder.findView(inflate, R.id.tvTitle)) != null) {
                        // The layout root must be a ConstraintLayout or this cast fails.
                        return new CartItemBinding((ConstraintLayout) inflate, imageView, textView);
                    }
                }
            }
        }
        // Reached only when one of the four required views is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
