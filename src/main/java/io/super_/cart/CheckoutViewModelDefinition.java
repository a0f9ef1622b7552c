/*
 * Koin view-model definition for checkout: called with a scope and parameters, it takes the
 * routers, interactor, navigator, navigation history and toast provider from the scope, builds the
 * error mapper and analytics callback itself, and returns a new CheckoutViewModel. The INSTANCE
 * holds no state; each call resolves its dependencies again.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CheckoutViewModelDefinition extends LambdaBase implements Function2 {

    public static final CheckoutViewModelDefinition INSTANCE = new CheckoutViewModelDefinition();

    public CheckoutViewModelDefinition() {
        // Arity 2 matches invoke's receiver and argument.
        super(2);
    }

    /**
     * A receiver that is not a Koin Scope, or args that are not a ParametersHolder, throws
     * ClassCastException in the first casts.
     */
    @Override
    public final Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) args;
        ImageLoader.checkParamNotNull(scope, "$this$viewModel");
        ImageLoader.checkParamNotNull(parameters, "it");
        // The Router bound under AddressFlowScreens.resultRouter must also be a
        // ToolbarStyleHolder, or this cast fails.
        ToolbarStyleHolder toolbarStyleHolder = (ToolbarStyleHolder)scope.get(Reflection.getOrCreateKotlinClass(Router.class), AddressFlowScreens.resultRouter, null);
        CheckoutModule instance = CheckoutModule.INSTANCE;
        ResultBundle tag = CheckoutModule.checkoutTag.routerQualifier;
        // The Routers are resolved with a qualifier: the activity's (the toolbar style holder) and
        // the checkout tag's. The others use the default binding.
        Router router = (Router)scope.get(Reflection.getOrCreateKotlinClass(Router.class), tag, null);
        CheckoutInteractor interactor = (CheckoutInteractor)scope.get(Reflection.getOrCreateKotlinClass(CheckoutInteractor.class), null, null);
        // Built here rather than taken from the scope, so each view model gets its own mapper.
        CartErrorMapper errorMapper = new CartErrorMapper(1);
        RouteNavigator navigator = (RouteNavigator)scope.get(Reflection.getOrCreateKotlinClass(RouteNavigator.class), null, null);
        // Analytics gets the Android context that Koin holds; a new callback is made for each view
        // model.
        ViewCallback callback = new CheckoutAnalytics(new Analytics(ModuleExtKt.androidContext(scope)));
        AnalyticsNavHistory navHistory = (AnalyticsNavHistory)scope.get(Reflection.getOrCreateKotlinClass(AnalyticsNavHistory.class), null, null);
        ToastProvider toastProvider = (ToastProvider)scope.get(Reflection.getOrCreateKotlinClass(ToastProvider.class), null, null);
        // Argument order follows CheckoutViewModel's constructor.
        return new CheckoutViewModel(toolbarStyleHolder, router, interactor, errorMapper, navigator, callback, navHistory, toastProvider);
    }
}
