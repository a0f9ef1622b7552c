/*
 * Dependency-injection factory function: each call resolves a DataProvider from the given scope,
 * with no qualifier and no parameters, and returns a new DataRepository built around it. Both
 * arguments must be non-null.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

public final class ModuleFactory extends LambdaBase implements Function2 {
    public static final ModuleFactory instance = new ModuleFactory();

    public ModuleFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope2 scope2 = (Scope2) object;
        ParametersHolder parametersHolder = (ParametersHolder) object2;
        ImageLoader.checkParamNotNull(scope2, "$this$factory");
        ImageLoader.checkParamNotNull(parametersHolder, "");
        return new DataRepository((DataProvider) scope2.get(Reflection.getOrCreateKotlinClass(DataProvider.class), null, null));
    }
}
