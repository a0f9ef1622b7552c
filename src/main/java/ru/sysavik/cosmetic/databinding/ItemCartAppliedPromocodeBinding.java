package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_cart_applied_promocode, written as the generated ones are. */
public final class ItemCartAppliedPromocodeBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView tvPromocode;
    public final ImageView ivDeletePromocode;

    public ItemCartAppliedPromocodeBinding(ConstraintLayout rootView, TextView tvPromocode, ImageView ivDeletePromocode) {
        this.rootView = rootView;
        this.tvPromocode = tvPromocode;
        this.ivDeletePromocode = ivDeletePromocode;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemCartAppliedPromocodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCartAppliedPromocodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cart_applied_promocode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCartAppliedPromocodeBinding bind(View root) {
        TextView tvPromocode = root.findViewById(R.id.tvPromocode);
        if (tvPromocode == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvPromocode));
        }
        ImageView ivDeletePromocode = root.findViewById(R.id.ivDeletePromocode);
        if (ivDeletePromocode == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivDeletePromocode));
        }
        return new ItemCartAppliedPromocodeBinding((ConstraintLayout) root, tvPromocode, ivDeletePromocode);
    }
}
