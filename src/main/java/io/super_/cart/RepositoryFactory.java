/*
 * Singleton two-argument factory that builds a LocalDataRepository from a scope. It takes the
 * Android context, a DataSource and a Gson instance from the scope, with no qualifier and no
 * parameters. Both arguments must be non-null.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import com.google.gson.Gson;

public final class RepositoryFactory extends LambdaBase implements TwoArgFunction {

    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope2 scope2 = (Scope2) scope;
        FactoryParams factoryParams = (FactoryParams) params;
        ImageLoader.checkParamNotNull(scope2, "$this$factory");
        ImageLoader.checkParamNotNull(factoryParams, "it");
        return new LocalDataRepository(AppUtils2.getAndroidContext(scope2), (DataSource) scope2.get(Reflection.getOrCreateKotlinClass(DataSource.class), null, null), (Gson) scope2.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
    }
}
