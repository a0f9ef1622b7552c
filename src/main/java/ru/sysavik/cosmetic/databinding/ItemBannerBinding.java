/*
 * Binds a banner item: a MaterialCardView root with one ImageView child, looked up once in bind.
 * inflate never lets the inflater attach the card, and adds it to the parent itself only when
 * attachToParent is true.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_banner, written as the generated ones are. */
public final class ItemBannerBinding implements ViewBinding {

    private final MaterialCardView rootView;
    public final ImageView ivBanner;

    public ItemBannerBinding(MaterialCardView rootView, ImageView ivBanner) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBannerBinding bind(View root) {
        // The cast fails if the root is not a MaterialCardView. An absent ivBanner id leaves the
        // field null.
        return new ItemBannerBinding((MaterialCardView) root, root.findViewById(R.id.ivBanner));
    }
}
