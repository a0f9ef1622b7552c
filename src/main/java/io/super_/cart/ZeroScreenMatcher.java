/*
 * Tells the cart list's adapter whether an item is the enter-a-promocode row: true only for a
 * NoPromocodeItem.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function3;

import java.util.List;

/** Tells the enter-a-promocode row among the cart list's items. */
public final class ZeroScreenMatcher extends LambdaBase<Boolean> implements Function3<ListItem, List<? extends ListItem>, Integer, Boolean> {

    public ZeroScreenMatcher() {
        super(3);
    }

    @Override
    public final Boolean invoke(ListItem p1, List<? extends ListItem> p2, Integer p3) {
        // The list and position never change the result; the item alone decides.
        List<?> items = (List<?>) p2;
        ((Number) p3).intValue();
        ImageLoader.checkParamNotNull(items, "$noName_1");
        return p1 instanceof CartListItem.PromocodeItem.NoPromocodeItem;
    }
}
