/*
 * Factory function for dependency injection: given a scope and injection parameters, it builds a
 * new DependentService from a ServiceDependency resolved from that scope.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

public final class DependentServiceFactory extends LambdaBase implements TwoArgFunction {
    public static final DependentServiceFactory INSTANCE = new DependentServiceFactory();

    public DependentServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object paramsArg) {
        Scope2 scope2 = (Scope2) scopeArg;
        InjectionParameters params = (InjectionParameters) paramsArg;
        ImageLoader.checkParamNotNull(scope2, "$this$factory");
        ImageLoader.checkParamNotNull(params, "");
        // Resolves ServiceDependency by its Kotlin class, passing null for the other two
        // arguments.
        return new DependentService((ServiceDependency) scope2.get(Reflection.getOrCreateKotlinClass(ServiceDependency.class), null, null));
    }
}
