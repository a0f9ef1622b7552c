package io.super_.cart;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

import java.util.List;

public final class CartItemFilter2 extends FunctionBase implements Function3 {
    public CartItemFilter2() {
        super(3);
    }

    @Override
    public final Object invoke(Object item, Object rawList, Object position) {
        List list = (List) rawList;
        ((Number) position).intValue();
        ImageLoader.checkParamNotNull(list, "$noName_1");
        // Only ProductsBlock items pass; the list must be non-null and position a Number.
        return Boolean.valueOf(item instanceof HomeBlock.ProductsBlock);
    }
}
