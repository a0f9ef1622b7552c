/*
 * Builds an ItemBannerBinding for a parent view. It inflates the item_banner layout, looks up its
 * ivBanner image view, and wraps the root and that view together. It throws when the image view is
 * absent.
 */
package io.super_.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.databinding.ItemBannerBinding;

public final class BannerViewHolderFactory extends Lambda implements Function2 {

    public static final BannerViewHolderFactory INSTANCE = new BannerViewHolderFactory();

    public BannerViewHolderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup viewGroup = (ViewGroup) o1;
        ImageLoader.checkParamNotNull(layoutInflater, "layoutInflater");
        ImageLoader.checkParamNotNull(viewGroup, "parent");
        // Passing false for attachToRoot leaves the inflated view outside parent, which only
        // supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.item_banner, viewGroup, false);
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBanner);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.ivBanner)));
        }
        // The cast requires the layout's root to be a MaterialCardView; any other root type fails
        // with ClassCastException.
        return new ItemBannerBinding((MaterialCardView) inflate, imageView);
    }
}
