/*
 * A two-argument function that takes a Koin Scope and a parameters holder, resolves AppSettings
 * from the scope by its Kotlin class, and returns a new ProfileCache built around it.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PcServiceDefinition extends LambdaBase implements Function2 {

    public static final PcServiceDefinition INSTANCE = new PcServiceDefinition();

    public PcServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        Scope scope2 = (Scope) p1;
        ParametersHolder parametersHolder = (ParametersHolder) p2;
        ImageLoader.checkParamNotNull(scope2, "$this$single");
        ImageLoader.checkParamNotNull(parametersHolder, "it");
        // Each call constructs a fresh ProfileCache, and the parameters holder plays no other
        // part.
        return new ProfileCache((AppSettings) scope2.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null));
    }
}
