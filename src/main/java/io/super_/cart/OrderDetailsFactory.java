package io.super_.cart;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import java.util.Objects;

import ru.sysavik.cosmetic.feature.order.ui.details.OrderDetailsFragment;

/**
 * Builds an order details fragment from the values captured at construction: the order's id, its
 * number when known (shown while the order loads), the payment result code (0 none, 1 paid, 2
 * failed) and the router qualifier of the flow that opens it.
 */
public final class OrderDetailsFactory implements Creator<FragmentFactory, Fragment> {
    public final int routerId;
    public final String tag;
    public final int mode;
    public final ResultBundle routerQualifier;

    public OrderDetailsFactory(int id, String aTag, int aMode, ResultBundle aRouterQualifier) {
        routerId = id;
        tag = aTag;
        mode = aMode;
        routerQualifier = aRouterQualifier;
    }

    /**
     * Each call creates a new fragment with the screen arguments attached; routerQualifier and the
     * argument must be non-null.
     */
    @Override
    public Fragment create(FragmentFactory dialog) {
        int id = routerId;
        String t = tag;
        int m = mode;
        ResultBundle bundle = routerQualifier;

        ImageLoader.checkParamNotNull(bundle, "$routerQualifier");
        ImageLoader.checkParamNotNull(dialog, "it");
        OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
        ScreenArguments2 arguments = new ScreenArguments2(id, t, m, bundle);
        Objects.requireNonNull(companion);
        OrderDetailsFragment it = new OrderDetailsFragment();
        AppUtils2.withScreenArguments(it, arguments);

        return it;
    }
}
