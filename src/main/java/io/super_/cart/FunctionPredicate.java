/*
 * Adapts a OneArgFunction into a java.util.function.Predicate by calling it on the tested value
 * and unboxing the Boolean it returns.
 */
package io.super_.cart;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final OneArgFunction function;

    public FunctionPredicate(OneArgFunction function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        OneArgFunction oneArgFunction = this.function;
        ImageLoader.checkParamNotNull(oneArgFunction, "$tmp0");
        return ((Boolean) oneArgFunction.invoke(obj)).booleanValue();
    }
}
