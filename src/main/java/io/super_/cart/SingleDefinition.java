package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

public final class SingleDefinition extends LambdaBase implements Function2<Scope2, ParametersHolder, Router> {

    public static final SingleDefinition instance = new SingleDefinition();

    public SingleDefinition() {
        super(2);
    }

    @Override
    public final Router invoke(Scope2 single, ParametersHolder holder) {
        Scope2 $this$single = single;
        ParametersHolder it = holder;
        ImageLoader.checkParamNotNull($this$single, "$this$single");
        ImageLoader.checkParamNotNull(it, "it");

        QualifierHolder qualifierHolder = QualifierHolder.instance;

        // Resolves AppConfig under the cart qualifier, not the default binding, and exposes its
        // router as the singleton Router.
        AppConfig appConfig = (AppConfig) $this$single.get(Reflection.getOrCreateKotlinClass(AppConfig.class), QualifierHolder.cartQualifier.value, null);
        return (Router) appConfig.router;
    }

}
