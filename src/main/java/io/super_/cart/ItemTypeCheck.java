/*
 * Three-argument predicate that is true only when the first argument is a SummaryItems.Item; it
 * requires a non-null list and ignores the position's value.
 */
package io.super_.cart;

import java.util.List;

public final class ItemTypeCheck extends LambdaBase implements Func3 {

    public ItemTypeCheck() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj2;
        ((Number) obj3).intValue();
        ImageLoader.checkParamNotNull(list, "$noName_1");
        return obj instanceof SummaryItems.Item;
    }
}
