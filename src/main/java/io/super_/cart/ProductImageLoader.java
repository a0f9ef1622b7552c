/*
 * Loads a product image from a URL into the ProductImageView's inner image view with rounded
 * corners. The rounding is supplied as a callback that the shared loader applies to its request
 * builder.
 */
package io.super_.cart;

import retrofit2.RequestBuilder;

import android.widget.ImageView;

import ru.sysavik.cosmetic.base.ui.view.ProductImageView;

public final class ProductImageLoader {
    public static final void loadRoundedImage(ProductImageView productImageView, String url) {
        ImageLoader.checkParamNotNull(productImageView, "<this>");
        // The image goes into the binding's ivImage, not into the ProductImageView itself.
        ImageView imageView = productImageView.getBinding().ivImage;
        ImageLoader.checkNotNullWithSuffix(imageView, "binding.ivImage");
        // Rounds the image corners by 4dp
        final class RoundedCornersRequest extends LambdaBase implements OneArgFunction {
            RoundedCornersRequest() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                BitmapRequestBuilder builder = (BitmapRequestBuilder) obj;
                ImageLoader.checkParamNotNull(builder, "$this$loadImage");
                // The corner radius is 4dp converted to pixels through this view and applied as
                // the request's transformation; the builder that comes back is returned to the
                // loader.
                RequestBuilder transformed = builder.transform(new RoundedCornersTransformation(ViewExtensions.dpToPx(productImageView, 4)), true);
                ImageLoader.checkNotNullWithSuffix(transformed, "transform(RoundedCorners(dpToPx(4)))");
                return (BitmapRequestBuilder) transformed;
            }
        }
        ImageLoadHelper.load(imageView, url, new RoundedCornersRequest(), 30);
    }
}
