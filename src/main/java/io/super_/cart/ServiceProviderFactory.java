/*
 * A Koin single-definition lambda that checks its receiver scope and parameters are non-null. It
 * then resolves the instance registered for ToolbarStyleHolder from that scope and returns it as a
 * Router.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ServiceProviderFactory extends Lambda implements Function2 {

    public static final ServiceProviderFactory INSTANCE = new ServiceProviderFactory();

    public ServiceProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object paramsArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder params = (ParametersHolder) paramsArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The lookup passes no qualifier and no parameters. The cast throws if the resolved object
        // is not a Router.
        return (Router) scope.get(Reflection.getOrCreateKotlinClass(ToolbarStyleHolder.class), null, null);
    }
}
