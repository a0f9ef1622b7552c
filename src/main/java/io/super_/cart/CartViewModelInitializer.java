/*
 * Koin factory that builds a ProductsCatalogViewModel from the ScreenArguments passed as
 * parameters. The arguments' routerQualifier selects which Router the scope returns. That same
 * router goes to the view model and to a new ProductPresenter, which is built with a new
 * ProductMapper and the scoped CartProductUpdater. The other dependencies come from the scope
 * unqualified.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The products catalogue's view model definition: on the router of the flow its screen arguments
 * name, with a product presenter of its own.
 */
public final class CartViewModelInitializer implements Function2<Scope, ParametersHolder, ProductsCatalogViewModel> {
    public static final CartViewModelInitializer instance = new CartViewModelInitializer();

    public CartViewModelInitializer() {
    }

    @Override
    public final ProductsCatalogViewModel invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
        // The parameters must hold a ScreenArguments; otherwise getOrNull returns null and the
        // next line fails on the field read.
        ScreenArguments args = (ScreenArguments) parameters.getOrNull(Reflection.getOrCreateKotlinClass(ScreenArguments.class));
        ResultBundle routerQualifier = args.routerQualifier;
        Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), routerQualifier, null);
        CatalogInteractor interactor = (CatalogInteractor) scope.get(Reflection.getOrCreateKotlinClass(CatalogInteractor.class), null, null);
        CartProductUpdater updater = (CartProductUpdater) scope.get(Reflection.getOrCreateKotlinClass(CartProductUpdater.class), null, null);
        ProductMapper mapper = new ProductMapper();
        ProductPresenter presenter = new ProductPresenter(router, mapper, updater);
        ProductRequest request = (ProductRequest) scope.get(Reflection.getOrCreateKotlinClass(ProductRequest.class), null, null);
        // The scoped AppEventTracker is wrapped in a new CatalogAnalytics for each view model.
        CatalogAnalytics navigator = new CatalogAnalytics((AppEventTracker) scope.get(Reflection.getOrCreateKotlinClass(AppEventTracker.class), null, null));
        return new ProductsCatalogViewModel(args, router, interactor, presenter, request, navigator);
    }
}
