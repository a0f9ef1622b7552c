/*
 * Koin dependency factory. Each call builds a new CartRepositoryImpl from the CartApi and the
 * CartMapper that the scope resolves, both looked up with no qualifier and no parameters. The
 * parameters holder is only null-checked.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ServiceFactory4 extends LambdaBase implements Function2 {
    /**
     * Single stateless instance; every dependency comes from the scope passed in on each call.
     */
    public static final ServiceFactory4 INSTANCE = new ServiceFactory4();

    public ServiceFactory4() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder params = (ParametersHolder) o1;
        ImageLoader.checkParamNotNull(scope, "$this$factory");
        ImageLoader.checkParamNotNull(params, "it");
        return new CartRepositoryImpl((CartApi) scope.get(Reflection.getOrCreateKotlinClass(CartApi.class), null, null), (CartMapper) scope.get(Reflection.getOrCreateKotlinClass(CartMapper.class), null, null));
    }
}
