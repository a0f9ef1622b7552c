package io.super_.cart;

import kotlin.jvm.internal.Reflection;

/**
 * Factory lambda that builds a new CartRepositoryImpl on every call, using the CartApi and
 * CartMapper resolved from the scope.
 */
public final class ServiceFactory4 extends LambdaBase implements BinaryFunction {
    public static final ServiceFactory4 INSTANCE = new ServiceFactory4();

    public ServiceFactory4() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope2 scope = (Scope2) o;
        ScopeParameters params = (ScopeParameters) o1;
        ImageLoader.checkParamNotNull(scope, "$this$factory");
        ImageLoader.checkParamNotNull(params, "it");
        return new CartRepositoryImpl((CartApi) scope.get(Reflection.getOrCreateKotlinClass(CartApi.class), null, null), (CartMapper) scope.get(Reflection.getOrCreateKotlinClass(CartMapper.class), null, null));
    }
}
