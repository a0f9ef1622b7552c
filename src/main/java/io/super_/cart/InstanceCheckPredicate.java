/*
 * A three-argument function that answers whether its first argument is a StatusFilter.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function3;

import java.util.List;

public final class InstanceCheckPredicate extends LambdaBase implements Function3 {
    public InstanceCheckPredicate() {
        super(3);
    }

    @Override
    public final Object invoke(Object item, Object p2, Object p3) {
        List list = (List) p2;
        ((Number) p3).intValue();
        ImageLoader.checkParamNotNull(list, "$noName_1");
        return item instanceof StatusFilter;
    }
}
