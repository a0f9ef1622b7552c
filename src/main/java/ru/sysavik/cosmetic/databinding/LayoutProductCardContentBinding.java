/*
 * Gives typed access to the product card content layout, whose root is a NestedScrollView. It
 * holds an image ViewPager2, a TabLayout, a name TextView, a DiscountBadgeView and a RecyclerView.
 * The inflate overloads inflate the resource, attach it only on request, and hand the view to
 * bind, which resolves the five children by id into final fields. The pager and the tab layout are
 * exposed as separate references, and nothing here links them.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.DiscountBadgeView;

/** View binding of layout/layout_product_card_content, written as the generated ones are. */
public final class LayoutProductCardContentBinding implements ViewBinding {

    private final NestedScrollView rootView;
    public final ViewPager2 vpProductImages;
    public final TabLayout tlImages;
    public final TextView tvProductName;
    public final DiscountBadgeView vDiscountBadge;
    public final RecyclerView rvProperties;

    private LayoutProductCardContentBinding(NestedScrollView rootView, ViewPager2 vpProductImages, TabLayout tlImages, TextView tvProductName, DiscountBadgeView vDiscountBadge, RecyclerView rvProperties) {
        this.rootView = rootView;
        this.vpProductImages = vpProductImages;
        this.tlImages = tlImages;
        this.tvProductName = tvProductName;
        this.vDiscountBadge = vDiscountBadge;
        this.rvProperties = rvProperties;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no container layout params and is not
     * attached.
     */
    public static LayoutProductCardContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutProductCardContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_product_card_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutProductCardContentBinding bind(View root) {
        // A root that is not a NestedScrollView fails the first cast. Each child lookup is
        // unchecked, so an absent id leaves its field null and a view of the wrong class throws
        // ClassCastException.
        return new LayoutProductCardContentBinding((NestedScrollView) root,
                root.findViewById(R.id.vpProductImages),
                root.findViewById(R.id.tlImages),
                root.findViewById(R.id.tvProductName),
                root.findViewById(R.id.vDiscountBadge),
                root.findViewById(R.id.rvProperties));
    }
}
