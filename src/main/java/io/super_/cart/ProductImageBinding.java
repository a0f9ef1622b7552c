/*
 * Holds a product image layout's views for view binding: the root, the card framing the image and
 * the image view, each set once in the constructor.
 */
package io.super_.cart;

import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout/view_product_image (a merge layout), written as the generated ones are. */
public final class ProductImageBinding implements ViewBinding {

    private final View rootView;
    public final MaterialCardView cvImageContainer;
    public final ImageView ivImage;

    /**
     * Stores the given views as they are; it inflates and looks up nothing itself.
     */
    public ProductImageBinding(View rootView, MaterialCardView cvImageContainer, ImageView ivImage) {
        this.rootView = rootView;
        this.cvImageContainer = cvImageContainer;
        this.ivImage = ivImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
