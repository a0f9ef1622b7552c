/*
 * Three-argument predicate that is true only when the first argument is a CallSupportItem; the
 * list is only null-checked, and the int argument is unboxed but not used.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function3;

import java.util.List;

public final class TypeCheckPredicate extends LambdaBase implements Function3 {

    public TypeCheckPredicate() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj2;
        ((Number) obj3).intValue();
        ImageLoader.checkParamNotNull(list, "$noName_1");
        return Boolean.valueOf(obj instanceof CallSupportItem);
    }
}
