/*
 * Inflates the applied-promocode cart row and checks that its four expected child views exist
 * before building the binding. Only the delete icon and the promocode text are kept in the
 * binding. The promocode icon and the title are checked for presence and then discarded.
 */
package io.super_.cart;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sysavik.cosmetic.R;

public final class PromoCodeBindingFactory extends LambdaBase<CartItemBinding> implements Function2<LayoutInflater, ViewGroup, CartItemBinding> {

    public static final PromoCodeBindingFactory INSTANCE = new PromoCodeBindingFactory();

    public PromoCodeBindingFactory() {
        super(2);
    }

    @Override
    public final CartItemBinding invoke(LayoutInflater obj, ViewGroup obj2) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        ImageLoader.checkParamNotNull(layoutInflater, "inflater");
        ImageLoader.checkParamNotNull(viewGroup, "root");
        View inflate = layoutInflater.inflate(R.layout.item_cart_applied_promocode, viewGroup, false);
        // Each step sets i before its lookup, so the thrown message names the first missing view
        // in this order: delete icon, promocode icon, promocode text, title.
        int i = R.id.ivDeletePromocode;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivDeletePromocode);
        if (imageView != null) {
            i = R.id.ivPromocodeIcon;
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivPromocodeIcon)) != null) {
                i = R.id.tvPromocode;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPromocode);
                if (textView != null) {
                    i = R.id.tvTitle;
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle)) != null) {
                        // The cast requires the layout's root to be a ConstraintLayout.
                        return new CartItemBinding((ConstraintLayout) inflate, imageView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
