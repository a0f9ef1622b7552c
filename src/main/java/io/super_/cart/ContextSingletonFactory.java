/*
 * Two-argument factory, with the arity passed to h71, that resolves a Context from the kg2 scope
 * argument and wraps it in a new LicenseDetailsFactoryImpl.
 */
package io.super_.cart;

import android.content.Context;

public final class ContextSingletonFactory extends h71 implements wr0 {
    public static final ContextSingletonFactory INSTANCE = new ContextSingletonFactory();

    public ContextSingletonFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        kg2 scope = (kg2) scopeObject;
        sv1 parametersHolder = (sv1) parametersObject;
        // Both arguments are null-checked before use, and the parameters holder is otherwise
        // unused.
        ImageLoader.checkParamNotNull(scope, "$this$single");
        ImageLoader.checkParamNotNull(parametersHolder, "it");
        return new LicenseDetailsFactoryImpl((Context) scope.a(s82.a(Context.class), null, null));
    }
}
