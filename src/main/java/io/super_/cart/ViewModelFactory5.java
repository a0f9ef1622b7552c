/*
 * A factory lambda that builds an OtpViewModel from the receiver scope. It checks that both
 * arguments are non-null, then resolves Router, UiErrorBuilder, Settings and Analytics by Kotlin
 * class and passes them to the constructor in that order.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import okhttp3.internal.http2.Settings;

public final class ViewModelFactory5 extends LambdaBase implements Function2 {
    public static final ViewModelFactory5 instance = new ViewModelFactory5();

    public ViewModelFactory5() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope2 scope2 = (Scope2) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) params;
        ImageLoader.checkParamNotNull(scope2, "$this$viewModel");
        ImageLoader.checkParamNotNull(parametersHolder, "it");
        AppModules appModules = AppModules.instance;
        ResultBundle qualifier = AppModules.catalogQualifier.appModule;
        // Router is the only dependency looked up with a qualifier, the catalog module's. The
        // other three use no qualifier.
        Router router = (Router) scope2.get(Reflection.getOrCreateKotlinClass(Router.class), qualifier, null);
        UiErrorBuilder uiErrorBuilder = (UiErrorBuilder) scope2.get(Reflection.getOrCreateKotlinClass(UiErrorBuilder.class), null, null);
        Settings settings = (Settings) scope2.get(Reflection.getOrCreateKotlinClass(Settings.class), null, null);
        Analytics analytics = (Analytics) scope2.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null);
        return new OtpViewModel(router, uiErrorBuilder, settings, analytics);
    }
}
