/*
 * Binds the card payment screen. inflate creates the layout detached, optionally adds it to
 * parent, and passes it to bind, which stores the root with its toolbar and WebView in final
 * fields for the caller.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.Toolbar;

/** View binding of layout/fragment_card_payment, written as the generated ones are. */
public final class FragmentCardPaymentBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final WebView webView;

    private FragmentCardPaymentBinding(ConstraintLayout rootView, Toolbar toolbar, WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCardPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_card_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCardPaymentBinding bind(View root) {
        // Each findViewById result takes the constructor parameter's type through generic
        // inference, so a view of a different class under that ID throws ClassCastException. The
        // root itself must be a ConstraintLayout.
        return new FragmentCardPaymentBinding((ConstraintLayout) root, root.findViewById(R.id.toolbar),
                root.findViewById(R.id.webView));
    }
}
