package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

public final class CartViewModelInitializer extends LambdaBase implements TwoArgFunction {

    public static final CartViewModelInitializer instance = new CartViewModelInitializer();

    public CartViewModelInitializer() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        DiScope scope = (DiScope) first;
        ParametersHolder parameters = (ParametersHolder) second;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
        // The screen arguments must be among the parameters; their routerQualifier selects which
        // Router is resolved.
        ScreenArguments args = (ScreenArguments) parameters.getFirstOfType(KotlinClasses.of(ScreenArguments.class));
        ResultBundle routerQualifier = args.routerQualifier;
        Router router = (Router) scope.get(KotlinClasses.of(Router.class), routerQualifier, null);
        CatalogInteractor interactor = (CatalogInteractor) scope.get(KotlinClasses.of(CatalogInteractor.class), null, null);
        CartProductUpdater updater = (CartProductUpdater) scope.get(KotlinClasses.of(CartProductUpdater.class), null, null);
        // A new mapper is made for each view model instead of being taken from the scope.
        ProductMapper mapper = new ProductMapper(0, 1, null);
        // The presenter shares the same router as the view model, so it is resolved first.
        ProductPresenter presenter = new ProductPresenter(router, mapper, updater);
        ProductRequest request = (ProductRequest) scope.get(KotlinClasses.of(ProductRequest.class), null, null);
        ProductNavigator navigator = (ProductNavigator) scope.get(KotlinClasses.of(ProductNavigator.class), null, null);
        return new ProductsCatalogViewModel(args, router, interactor, presenter, request, navigator);
    }
}
