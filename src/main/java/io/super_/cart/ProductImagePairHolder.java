/*
 * View binding over two product image views whose root is the primary image; the optional image is
 * only held as a field, so getRoot never returns the second view.
 */
package io.super_.cart;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import ru.sysavik.cosmetic.base.ui.view.ProductImageView;

public final class ProductImagePairHolder implements ViewBinding {

    public final ProductImageView primaryImage;
    public final ProductImageView optionalImage;

    public ProductImagePairHolder(ProductImageView primaryImage, ProductImageView optionalImage) {
        this.primaryImage = primaryImage;
        this.optionalImage = optionalImage;
    }

    @Override
    public View getRoot() {
        return this.primaryImage;
    }
}
