/*
 * Gives typed access to the twelve children of the product item layout. They are an image, a
 * discount badge, name, price, old-price and availability texts, an add-to-cart container with its
 * button, and a counter container with a minus button, an amount text and a plus button. The
 * single inflate overload needs a parent argument, inflates the resource and passes the view to
 * bind. bind resolves every child by id in one constructor call into final fields.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.DiscountBadgeView;
import ru.sysavik.cosmetic.base.ui.view.ProductImageView;

/** View binding of layout/item_product, written as the generated ones are. */
public final class ItemProductBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ProductImageView ivProductImage;
    public final DiscountBadgeView vDiscountBadge;
    public final TextView tvProductName;
    public final TextView tvPrice;
    public final TextView tvOldPrice;
    public final TextView tvNotAvailable;
    /**
     * This container is typed as a FrameLayout, while clCounter below is a LinearLayout. The casts
     * in bind depend on the layout declaring exactly these classes.
     */
    public final FrameLayout clAddToCart;
    public final MaterialButton btnAddToCart;
    public final LinearLayout clCounter;
    public final MaterialButton btnCounterMinus;
    public final TextView tvAmount;
    public final MaterialButton btnCounterPlus;

    private ItemProductBinding(LinearLayout rootView, ProductImageView ivProductImage,
            DiscountBadgeView vDiscountBadge, TextView tvProductName, TextView tvPrice,
            TextView tvOldPrice, TextView tvNotAvailable, FrameLayout clAddToCart,
            MaterialButton btnAddToCart, LinearLayout clCounter, MaterialButton btnCounterMinus,
            TextView tvAmount, MaterialButton btnCounterPlus) {
        this.rootView = rootView;
        this.ivProductImage = ivProductImage;
        this.vDiscountBadge = vDiscountBadge;
        this.tvProductName = tvProductName;
        this.tvPrice = tvPrice;
        this.tvOldPrice = tvOldPrice;
        this.tvNotAvailable = tvNotAvailable;
        this.clAddToCart = clAddToCart;
        this.btnAddToCart = btnAddToCart;
        this.clCounter = clCounter;
        this.btnCounterMinus = btnCounterMinus;
        this.tvAmount = tvAmount;
        this.btnCounterPlus = btnCounterPlus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemProductBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // There is no overload without parent. parent may still be null when attachToParent is
        // false, and then the root gets no container layout params.
        View root = inflater.inflate(R.layout.item_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProductBinding bind(View root) {
        // All twelve lookups are unchecked, so an absent id leaves its field null. A view whose
        // class does not match the parameter type, such as a non-FrameLayout under clAddToCart,
        // throws ClassCastException. Argument order must follow the constructor, because several
        // neighbouring views share the TextView or MaterialButton type.
        return new ItemProductBinding((LinearLayout) root,
                root.findViewById(R.id.ivProductImage), root.findViewById(R.id.vDiscountBadge),
                root.findViewById(R.id.tvProductName), root.findViewById(R.id.tvPrice),
                root.findViewById(R.id.tvOldPrice), root.findViewById(R.id.tvNotAvailable),
                root.findViewById(R.id.clAddToCart), root.findViewById(R.id.btnAddToCart),
                root.findViewById(R.id.clCounter), root.findViewById(R.id.btnCounterMinus),
                root.findViewById(R.id.tvAmount), root.findViewById(R.id.btnCounterPlus));
    }
}
