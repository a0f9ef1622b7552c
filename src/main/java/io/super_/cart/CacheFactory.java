/*
 * Koin single body that checks its scope and parameters and then ignores them. It returns a new
 * AppConfig around a fresh DefaultRouter, with null as the second argument.
 */
package io.super_.cart;

public final class CacheFactory extends LambdaBase implements TwoArgFunction {

    public static final CacheFactory instance = new CacheFactory();

    public CacheFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Scope2 $this$single = (Scope2) o;
        InjectionParams it = (InjectionParams) o2;

        ImageLoader.checkParamNotNull($this$single, "$this$single");
        ImageLoader.checkParamNotNull(it, "it");
        return new AppConfig<>(new DefaultRouter(), null);
    }
}
