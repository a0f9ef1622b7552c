package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Single definition that resolves the [Router] held by the registered [AppConfig].
 */
public final class ClientFactory2 extends LambdaBase implements Function2 {

    public static final ClientFactory2 INSTANCE = new ClientFactory2();

    public ClientFactory2() {
        // Arity 2, matching the scope and parameters passed to invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object paramsArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder defParams = (ParametersHolder) paramsArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(defParams, "it");
        CheckoutModule instance = CheckoutModule.INSTANCE;
        Qualifier qualifier = CheckoutModule.checkoutTag.configQualifier;
        // Parameters are not read. The Router comes from the AppConfig registered under the
        // checkout tag's qualifier; it learns the router qualifier it is resolved under.
        Router router = (Router) ((AppConfig) scope.get(Reflection.getOrCreateKotlinClass(AppConfig.class), qualifier, null)).router;
        router.routerQualifier = CheckoutModule.checkoutTag.routerQualifier;
        return router;
    }
}
