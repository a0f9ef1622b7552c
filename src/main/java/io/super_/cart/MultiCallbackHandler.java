package io.super_.cart;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import ru.sysavik.cosmetic.feature.order.ui.list.OrderListFragment;

/**
 * The order list screen's creator: source is the router qualifier of the flow that opens it. The
 * other callbacks R8 had merged into this class stand in {@link MultiCallbackHandlerRoles}.
 */
public final class MultiCallbackHandler implements Creator<FragmentFactory, Fragment> {
    public final int kind;
    public final Object source;

    public MultiCallbackHandler(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Fragment create(FragmentFactory factory) {
        // Builds a fresh order list fragment with the qualifier as its screen arguments; the
        // factory argument is only null-checked.
        ResultBundle routerQualifier = (ResultBundle) this.source;
        ImageLoader.checkParamNotNull(routerQualifier, "$routerQualifier");
        ImageLoader.checkParamNotNull(factory, "it");
        return AppUtils2.withScreenArguments(new OrderListFragment(), new RouterArgs(routerQualifier));
    }
}
