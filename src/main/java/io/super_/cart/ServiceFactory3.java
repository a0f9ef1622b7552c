/*
 * Koin factory definition for CatalogInteractor, exposed as the singleton INSTANCE. The class
 * holds no state of its own.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ServiceFactory3 extends LambdaBase implements Function2 {
    public static final ServiceFactory3 INSTANCE = new ServiceFactory3();

    public ServiceFactory3() {
        // Arity 2 matches the scope and parameters pair that Koin passes to a definition.
        super(2);
    }

    /**
     * Factory: every call builds a new CatalogInteractor over the CatalogRepository resolved with no
     * qualifier or parameters. params is only null-checked.
     */
    @Override
    public final Object invoke(Object scope, Object params) {
        Scope factoryScope = (Scope) scope;
        ParametersHolder it = (ParametersHolder) params;
        ImageLoader.checkParamNotNull(factoryScope, "$this$factory");
        ImageLoader.checkParamNotNull(it, "it");
        Object instance = factoryScope.get(Reflection.getOrCreateKotlinClass(CatalogRepository.class), null, null);
        CatalogRepository dataSource = (CatalogRepository) instance;
        return new CatalogInteractor(dataSource);
    }
}
