/*
 * Gives typed access to the seven child views of the cart product row layout. The inflate
 * overloads inflate the layout resource, attach it to parent only on request, and send the view
 * through bind. bind resolves every child by id and rejects the root if any child is absent. The
 * resulting instance holds final references, so it can be kept per row and read without further
 * lookups.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_cart_product, written as the generated ones are. */
public final class ItemCartProductBinding implements ViewBinding {

    /**
     * Holds the root view as cast in bind; getRoot hands back this same object.
     */
    private final ConstraintLayout rootView;
    public final ImageView ivImage;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvOldPrice;
    public final MaterialButton btnCounterMinus;
    public final TextView tvAmount;
    public final MaterialButton btnCounterPlus;

    public ItemCartProductBinding(ConstraintLayout rootView, ImageView ivImage, TextView tvName, TextView tvPrice, TextView tvOldPrice, MaterialButton btnCounterMinus, TextView tvAmount, MaterialButton btnCounterPlus) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvOldPrice = tvOldPrice;
        this.btnCounterMinus = btnCounterMinus;
        this.tvAmount = tvAmount;
        this.btnCounterPlus = btnCounterPlus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent: the root gets no layout params from a container and is not
     * attached.
     */
    public static ItemCartProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCartProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflate call, so parent only provides layout params here.
        // With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_cart_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first missing view. If both tvOldPrice and
     * tvAmount were absent, the exception would name only tvOldPrice, because tvAmount is never
     * looked up.
     */
    public static ItemCartProductBinding bind(View root) {
        ImageView ivImage = root.findViewById(R.id.ivImage);
        if (ivImage == null) {
            // Failing here with the resource name, for example naming ivImage, points at the
            // layout rather than at a later null dereference.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivImage));
        }
        TextView tvName = root.findViewById(R.id.tvName);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvName));
        }
        TextView tvPrice = root.findViewById(R.id.tvPrice);
        if (tvPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvPrice));
        }
        TextView tvOldPrice = root.findViewById(R.id.tvOldPrice);
        if (tvOldPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvOldPrice));
        }
        MaterialButton btnCounterMinus = root.findViewById(R.id.btnCounterMinus);
        if (btnCounterMinus == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnCounterMinus));
        }
        TextView tvAmount = root.findViewById(R.id.tvAmount);
        if (tvAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvAmount));
        }
        MaterialButton btnCounterPlus = root.findViewById(R.id.btnCounterPlus);
        if (btnCounterPlus == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnCounterPlus));
        }
        // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
        // root is not a ConstraintLayout.
        return new ItemCartProductBinding((ConstraintLayout) root, ivImage, tvName, tvPrice, tvOldPrice, btnCounterMinus, tvAmount, btnCounterPlus);
    }
}
