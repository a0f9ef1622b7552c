/*
 * Adapts a one-argument function to java.util.function.Predicate so it can be passed where Java
 * expects a Predicate.
 */
package io.super_.cart;

import java.util.function.Predicate;

public final class PredicateAdapter implements Predicate<Object> {

    public final OneArgFunction predicate;

    public PredicateAdapter(OneArgFunction predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object t) {
        OneArgFunction predicate = this.predicate;
        ImageLoader.checkParamNotNull(predicate, "$tmp0");
        // The result is unboxed: a non-Boolean result throws ClassCastException and a null one
        // throws NullPointerException.
        return (boolean) predicate.invoke(t);
    }
}
