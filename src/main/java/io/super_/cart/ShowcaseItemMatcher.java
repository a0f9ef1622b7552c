/*
 * A three-argument predicate over an item, its list and its position. After a null check on the
 * list, it answers true only when the item is a HomeBlock.ProductsBlock.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function3;

import java.util.List;

public final class ShowcaseItemMatcher extends LambdaBase<Boolean> implements Function3<ListItem, List<? extends ListItem>, Integer, Boolean> {
    public ShowcaseItemMatcher() {
        super(3);
    }

    @Override
    public final Boolean invoke(ListItem item, List<? extends ListItem> rawList, Integer position) {
        List list = (List) rawList;
        ((Number) position).intValue();
        ImageLoader.checkParamNotNull(list, "$noName_1");
        return Boolean.valueOf(item instanceof HomeBlock.ProductsBlock);
    }
}
