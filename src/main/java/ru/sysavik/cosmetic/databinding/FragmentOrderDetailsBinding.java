/*
 * Binds the order details screen's pay button, content list, toolbar, loader and empty-state view.
 * Both inflate overloads end in bind, which looks each view up by ID and hands them to the private
 * constructor along with the root.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.LoaderView;
import ru.sysavik.cosmetic.base.ui.view.Toolbar;
import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;

/** View binding of layout/fragment_order_details, written as the generated ones are. */
public final class FragmentOrderDetailsBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final MaterialButton btnPay;
    public final RecyclerView rvContent;
    public final Toolbar toolbar;
    public final LoaderView vLoading;
    public final ZeroScreenView vZeroScreen;

    private FragmentOrderDetailsBinding(ConstraintLayout rootView, MaterialButton btnPay, RecyclerView rvContent, Toolbar toolbar, LoaderView vLoading, ZeroScreenView vZeroScreen) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.rvContent = rvContent;
        this.toolbar = toolbar;
        this.vLoading = vLoading;
        this.vZeroScreen = vZeroScreen;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so no layout params come from a parent. The attach
     * branch, which would dereference parent, is skipped.
     */
    public static FragmentOrderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching. A non-null parent only supplies layout params,
        // and addView below attaches on request.
        View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderDetailsBinding bind(View root) {
        // Generic inference casts each lookup to its parameter type in declaration order, so a
        // view of another class under any ID throws ClassCastException. The root must be a
        // ConstraintLayout.
        return new FragmentOrderDetailsBinding((ConstraintLayout) root,
                root.findViewById(R.id.btnPay),
                root.findViewById(R.id.rvContent),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.vLoading),
                root.findViewById(R.id.vZeroScreen));
    }
}
