/*
 * Holds the views of the total button: two counter buttons, an add-to-cart button, the
 * ConstraintLayout clCounter and three texts for amount, price and old price. The constructor only
 * stores what it is given; with no factory, the caller looks each view up in the inflated layout
 * and passes it in declaration order.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/view_total_button (a merge layout that TotalButton inflates into itself
 * and looks up view by view), written as the generated ones are.
 */
public final class ViewTotalButtonBinding implements ViewBinding {

    private final View rootView;
    public final MaterialButton btnAddToCart;
    public final MaterialButton btnCounterMinus;
    public final MaterialButton btnCounterPlus;
    public final ConstraintLayout clCounter;
    public final TextView tvAmount;
    public final TextView tvOldPrice;
    public final TextView tvPrice;

    /**
     * Three MaterialButton and three TextView parameters sit side by side, so a swapped pair
     * compiles and binds the wrong view.
     */
    public ViewTotalButtonBinding(View rootView, MaterialButton btnAddToCart,
            MaterialButton btnCounterMinus, MaterialButton btnCounterPlus, ConstraintLayout clCounter,
            TextView tvAmount, TextView tvOldPrice, TextView tvPrice) {
        this.rootView = rootView;
        this.btnAddToCart = btnAddToCart;
        this.btnCounterMinus = btnCounterMinus;
        this.btnCounterPlus = btnCounterPlus;
        this.clCounter = clCounter;
        this.tvAmount = tvAmount;
        this.tvOldPrice = tvOldPrice;
        this.tvPrice = tvPrice;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
