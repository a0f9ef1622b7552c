package io.super_.cart;

import kotlin.jvm.functions.Function3;

import java.util.List;

public final class ItemFilter3 extends LambdaBase implements Function3 {

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Object item = p0;
        List list = (List) p1;
        ((Number) p2).intValue();
        ImageLoader.checkParamNotNull(list, "$noName_1");
        return item instanceof CartListItem.ProductItem;
    }

    public ItemFilter3() {
        super(3);
    }
}
