/*
 * A Koin factory definition. Each invocation resolves a Repository from the scope and returns a
 * new AdapterImpl wrapping it.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class DefinitionFactory extends LambdaBase implements Function2 {
    /**
     * One stateless shared instance serves every resolution.
     */
    public static final DefinitionFactory INSTANCE = new DefinitionFactory();

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parametersHolder = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "");
        return new AdapterImpl((Repository) scope.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
    }

    public DefinitionFactory() {
        // Arity 2 matches invoke(scope, parameters).
        super(2);
    }
}
