/*
 * Gives typed access to the order details product row, a ConstraintLayout root with a
 * ProductImageView, four TextViews and a DiscountBadgeView. The inflate overloads inflate the
 * resource and pass it to bind, which resolves the six children by id in one constructor call.
 * Fields are final, so an instance per inflated row can be kept and reused without repeated
 * lookups.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.DiscountBadgeView;
import ru.sysavik.cosmetic.base.ui.view.ProductImageView;

/** View binding of layout/item_order_details_product, written as the generated ones are. */
public final class ItemOrderDetailsProductBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ProductImageView ivProductImage;
    public final TextView tvAmount;
    public final TextView tvOldPrice;
    public final TextView tvPrice;
    public final TextView tvProductName;
    public final DiscountBadgeView vDiscountBadge;

    private ItemOrderDetailsProductBinding(ConstraintLayout rootView, ProductImageView ivProductImage, TextView tvAmount, TextView tvOldPrice, TextView tvPrice, TextView tvProductName, DiscountBadgeView vDiscountBadge) {
        this.rootView = rootView;
        this.ivProductImage = ivProductImage;
        this.tvAmount = tvAmount;
        this.tvOldPrice = tvOldPrice;
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
        this.vDiscountBadge = vDiscountBadge;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means the root gets no container layout params and is not attached.
     */
    public static ItemOrderDetailsProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderDetailsProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Here parent is consulted only for layout params. Attaching happens below and needs
        // parent non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_order_details_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderDetailsProductBinding bind(View root) {
        // Each findViewById result is cast to its parameter type and stored unchecked. A missing
        // id gives a null field, a view of another class throws ClassCastException, and a root
        // that is not a ConstraintLayout fails the first cast.
        return new ItemOrderDetailsProductBinding((ConstraintLayout) root,
                root.findViewById(R.id.ivProductImage),
                root.findViewById(R.id.tvAmount),
                root.findViewById(R.id.tvOldPrice),
                root.findViewById(R.id.tvPrice),
                root.findViewById(R.id.tvProductName),
                root.findViewById(R.id.vDiscountBadge));
    }
}
