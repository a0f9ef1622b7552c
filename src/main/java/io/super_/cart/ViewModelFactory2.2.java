/*
 * Two-argument factory lambda that checks its scope and parameters, then returns a fresh
 * ViewModel2 without using either; INSTANCE is one shared instance.
 */
package io.super_.cart;

public final class ViewModelFactory2 extends LambdaBase implements TwoArgFunction {
    public static final ViewModelFactory2 INSTANCE = new ViewModelFactory2();

    @Override
    public final Object invoke(Object o, Object o1) {
        // The arguments must be a Scope2 and FactoryParameters, or the casts throw
        // ClassCastException.
        Scope2 scope = (Scope2) o;
        FactoryParameters parameters = (FactoryParameters) o1;
        ImageLoader.checkParamNotNull(scope, "$this$factory");
        ImageLoader.checkParamNotNull(parameters, "it");
        return new ViewModel2();
    }

    public ViewModelFactory2() {
        super(2);
    }
}
