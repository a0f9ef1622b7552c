/*
 * Injection function that checks its scope and parameters are non-null, ignores both, and returns
 * the result of AppDispatchers.create().
 */
package io.super_.cart;

public final class DispatcherFactory extends LambdaBase implements TwoArgFunction {
    public static final DispatcherFactory INSTANCE = new DispatcherFactory();

    public DispatcherFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object paramsArg) {
        Scope2 scope2 = (Scope2) scopeArg;
        InjectionParameters params = (InjectionParameters) paramsArg;
        ImageLoader.checkParamNotNull(scope2, "$this$single");
        ImageLoader.checkParamNotNull(params, "");
        // Neither argument feeds into the returned value.
        return AppDispatchers.create();
    }
}
