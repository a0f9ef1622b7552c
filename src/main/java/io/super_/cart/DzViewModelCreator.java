package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

/**
 * Builds a CheckoutViewModel from the dependencies in a scope. It has no state, so one INSTANCE is
 * shared.
 */
public final class DzViewModelCreator extends LambdaBase implements Function2 {

    public static final DzViewModelCreator INSTANCE = new DzViewModelCreator();

    public DzViewModelCreator() {
        // The declared arity of 2 matches invoke(receiver, args).
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        Scope2 scope = (Scope2) receiver;
        ParametersHolder parameters = (ParametersHolder) args;
        ImageLoader.checkParamNotNull(scope, "$this$viewModel");
        ImageLoader.checkParamNotNull(parameters, "it");
        ToolbarStyleHolder toolbarStyleHolder = (ToolbarStyleHolder)scope.get(Reflection.getOrCreateKotlinClass(ToolbarStyleHolder.class), null, null);
        CheckoutModule instance = CheckoutModule.INSTANCE;
        ResultBundle tag = CheckoutModule.checkoutTag.tag;
        // Router is the only dependency resolved with a qualifier, the checkout tag. The others
        // use the default binding.
        Router router = (Router)scope.get(Reflection.getOrCreateKotlinClass(Router.class), tag, null);
        CheckoutInteractor interactor = (CheckoutInteractor)scope.get(Reflection.getOrCreateKotlinClass(CheckoutInteractor.class), null, null);
        // The error mapper is created anew on each call instead of coming from the scope.
        CartErrorMapper errorMapper = new CartErrorMapper(1);
        RouteNavigator navigator = (RouteNavigator)scope.get(Reflection.getOrCreateKotlinClass(RouteNavigator.class), null, null);
        viewCallback callback = (viewCallback)scope.get(Reflection.getOrCreateKotlinClass(viewCallback.class), null, null);
        AnalyticsNavHistory navHistory = (AnalyticsNavHistory)scope.get(Reflection.getOrCreateKotlinClass(AnalyticsNavHistory.class), null, null);
        return new CheckoutViewModel(toolbarStyleHolder, router, interactor, errorMapper, navigator, callback, navHistory);
    }
}
