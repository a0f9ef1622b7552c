/*
 * Three-argument function that returns true only when its first argument is a ListItem; the list
 * and the index do not affect the result.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TypeCheckPredicate2 extends LambdaBase implements Function3 {
    public TypeCheckPredicate2() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The list must be non-null and the third argument a Number, or the call throws.
        List items = (List) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(items, "$noName_1");
        return Boolean.valueOf(obj instanceof ListItem);
    }
}
