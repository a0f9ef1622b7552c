package io.super_.cart;

import java.util.Objects;

import ru.sysavik.cosmetic.feature.order.ui.details.OrderDetailsFragment;

/**
 * Builds an order details fragment from the values captured at construction.
 */
public final class OrderDetailsFactory implements ItemFactory {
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
    public Object create(Object o) {
        int id = routerId;
        String t = tag;
        int m = mode;
        ResultBundle bundle = routerQualifier;
        androidx.fragment.app.l dialog = (androidx.fragment.app.FragmentFactory) o;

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
