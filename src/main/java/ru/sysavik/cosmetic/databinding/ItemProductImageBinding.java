/*
 * Wraps the product image item layout, whose root is itself an ImageView. bind casts the view
 * twice and passes it as both rootView and ivImage. getRoot and ivImage therefore refer to the
 * same object, and no child lookup takes place.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_product_image, written as the generated ones are. */
public final class ItemProductImageBinding implements ViewBinding {

    private final ImageView rootView;
    public final ImageView ivImage;

    private ItemProductImageBinding(ImageView rootView, ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static ItemProductImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProductImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProductImageBinding bind(View root) {
        // A root that is not an ImageView fails this cast with ClassCastException. No id is
        // checked.
        return new ItemProductImageBinding((ImageView) root,
                (ImageView) root);
    }
}
