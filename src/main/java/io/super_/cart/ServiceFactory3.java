package io.super_.cart;

import kotlin.jvm.internal.Reflection;

public final class ServiceFactory3 extends LambdaBase implements TwoArgFunction {
    public static final ServiceFactory3 INSTANCE = new ServiceFactory3();

    public ServiceFactory3() {
        super(2);
    }

    /**
     * Factory: every call builds a new CatalogInteractor over the AsyncDataSource resolved with no
     * qualifier or parameters. params is only null-checked.
     */
    @Override
    public final Object invoke(Object scope, Object params) {
        InjectionScope factoryScope = (InjectionScope) scope;
        InjectionParameters it = (InjectionParameters) params;
        AnyKt.checkParamNotNull(factoryScope, "$this$factory");
        AnyKt.checkParamNotNull(it, "it");
        Object instance = factoryScope.get(Reflection.getOrCreateKotlinClass(AsyncDataSource.class), null, null);
        AsyncDataSource dataSource = (AsyncDataSource) instance;
        return new CatalogInteractor(dataSource);
    }
}
