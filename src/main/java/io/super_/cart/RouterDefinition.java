/*
 * A Koin single definition that supplies the cart's Router by taking the router out of the
 * AppConfig registered under the cart's config qualifier.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RouterDefinition extends LambdaBase<Router> implements Function2<Scope, ParametersHolder, Router> {

    public static final RouterDefinition INSTANCE = new RouterDefinition();

    public RouterDefinition() {
        super(2);
    }

    @Override
    public final Router invoke(Scope single, ParametersHolder holder) {
        Scope $this$single = single;
        ParametersHolder it = holder;
        // The scope and the parameters are only null-checked, and the parameters are otherwise
        // ignored.
        ImageLoader.checkParamNotNull($this$single, "$this$single");
        ImageLoader.checkParamNotNull(it, "it");

        CartDi cartDi = CartDi.INSTANCE;

        // Resolves AppConfig under the cart qualifier, not the default binding, and exposes its
        // router as the singleton Router.
        AppConfig appConfig = (AppConfig) $this$single.get(Reflection.getOrCreateKotlinClass(AppConfig.class), CartDi.TAG.configQualifier, null);
        // The raw AppConfig leaves router untyped, so it is cast here. The cast throws
        // ClassCastException if that config holds something other than a Router.
        return (Router) appConfig.router;
    }

}
