/*
 * A three-argument predicate that picks out cart product rows among list items.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function3;

import java.util.List;

/** Tells the cart lines among the cart list's items. */
public final class CartItemMatcher extends LambdaBase<Boolean> implements Function3<ListItem, List<? extends ListItem>, Integer, Boolean> {

    @Override
    public final Boolean invoke(ListItem p0, List<? extends ListItem> p1, Integer p2) {
        Object item = p0;
        List list = (List) p1;
        ((Number) p2).intValue();
        // The list must be non-null, and the position is unboxed but not used.
        ImageLoader.checkParamNotNull(list, "$noName_1");
        // Only the item's type decides the result.
        return item instanceof CartListItem.ProductItem;
    }

    public CartItemMatcher() {
        // Passes the arity, three, to the base.
        super(3);
    }
}
