/*
 * Builds the view binding for one product row in order details. It inflates the row layout, finds
 * each required child view by id and wraps them in an ItemOrderDetailsProductBinding. If a child
 * is missing, the lookup ends with a NullPointerException that names that child.
 */
package io.super_.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sysavik.cosmetic.base.ui.view.DiscountBadgeView;
import ru.sysavik.cosmetic.base.ui.view.EllipsizingTextView;
import ru.sysavik.cosmetic.base.ui.view.ProductImageView;

public final class OrderProductBindingFactory extends LambdaBase implements BinaryFunction {
    /**
     * Shared stateless instance; super(2) marks the lambda as taking two arguments.
     */
    public static final OrderProductBindingFactory INSTANCE = new OrderProductBindingFactory();

    @Override
    public final Object invoke(Object o, Object o1) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup parent = (ViewGroup) o1;
        ImageLoader.checkParamNotNull(layoutInflater, "layoutInflater");
        ImageLoader.checkParamNotNull(parent, "parent");
        // attachToRoot is false, so the parent only supplies layout parameters and the row is not
        // added to it here.
        View rootView = layoutInflater.inflate(ru.sysavik.cosmetic.R.layout.item_order_details_product, parent, false);
        // id always holds the child currently being looked up, so when a lookup fails it still
        // names the view that was not found.
        int id = ru.sysavik.cosmetic.R.id.ivProductImage;
        ProductImageView ivProductImage;
        // Lookups run in a fixed order and stop at the first absent view.
        if ((ivProductImage = (ProductImageView)ViewFinder.findChildViewById(rootView, ru.sysavik.cosmetic.R.id.ivProductImage)) != null) {
            id = ru.sysavik.cosmetic.R.id.tvAmount;
            TextView tvAmount;
            if ((tvAmount = (TextView)ViewFinder.findChildViewById(rootView, ru.sysavik.cosmetic.R.id.tvAmount)) != null) {
                id = ru.sysavik.cosmetic.R.id.tvOldPrice;
                TextView tvOldPrice;
                if ((tvOldPrice = (TextView)ViewFinder.findChildViewById(rootView, ru.sysavik.cosmetic.R.id.tvOldPrice)) != null) {
                    id = ru.sysavik.cosmetic.R.id.tvPrice;
                    TextView tvPrice;
                    if ((tvPrice = (TextView)ViewFinder.findChildViewById(rootView, ru.sysavik.cosmetic.R.id.tvPrice)) != null) {
                        id = ru.sysavik.cosmetic.R.id.tvProductName;
                        EllipsizingTextView tvProductName;
                        if ((tvProductName = (EllipsizingTextView)ViewFinder.findChildViewById(rootView, ru.sysavik.cosmetic.R.id.tvProductName)) != null) {
                            id = ru.sysavik.cosmetic.R.id.vDiscountBadge;
                            DiscountBadgeView vDiscountBadge;
                            if ((vDiscountBadge = (DiscountBadgeView)ViewFinder.findChildViewById(rootView, ru.sysavik.cosmetic.R.id.vDiscountBadge)) != null) {
                                // The cast requires the inflated root to be a ConstraintLayout.
                                return new ItemOrderDetailsProductBinding((ConstraintLayout)rootView, ivProductImage, tvAmount, tvOldPrice, tvPrice, tvProductName, vDiscountBadge);
                            }
                        }
                    }
                }
            }
        }

        // Example: if tvPrice is absent, id was last set to tvPrice, and the message ends with
        // that id's full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException error = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw error;
    }

    public OrderProductBindingFactory() {
        super(2);
    }
}
