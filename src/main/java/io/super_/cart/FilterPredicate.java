package io.super_.cart;

import java.util.List;

public final class FilterPredicate extends LambdaBase implements ThreeArgFunction {

    public FilterPredicate() {
        super(3);
    }

    /**
     * Only the item matters; the list must be non-null and the third argument must be a Number.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        List<?> items = (List<?>) p2;
        ((Number) p3).intValue();
        AnyKt.checkParamNotNull(items, "$noName_1");
        return p1 instanceof CartListItem.Promocode.NoPromocodeItem;
    }
}
