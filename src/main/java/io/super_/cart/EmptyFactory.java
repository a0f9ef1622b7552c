package io.super_.cart;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Factory lambda that returns a new UiErrorBuilder on every call. Neither argument affects the
 * result.
 */
public final class EmptyFactory extends Lambda implements Function2 {
    public static final EmptyFactory INSTANCE = new EmptyFactory();

    public EmptyFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder params = (ParametersHolder) o1;
        ImageLoader.checkParamNotNull(scope, "$this$factory");
        ImageLoader.checkParamNotNull(params, "it");
        return new UiErrorBuilder();
    }
}
