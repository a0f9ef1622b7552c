package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

public final class ViewModelCreator2 extends FunctionBase implements Function2 {
    public static final ViewModelCreator2 instance = new ViewModelCreator2();

    public ViewModelCreator2() {
        super(2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The parameters holder is only null-checked and is not used to build the view model.
        ImageLoader.checkParamNotNull((Scope2) p0, "$this$viewModel");
        ImageLoader.checkParamNotNull((ParametersHolder) p1, "it");

        AppModules appModules = AppModules.instance;
        // Only the Router is resolved with the catalog qualifier. The interactor and request come
        // from unqualified definitions.
        ResultBundle resultBundle = AppModules.catalogQualifier.value;


        return new CatalogViewModel(
                (Router) ((Scope2) p0).get(Reflection.getOrCreateKotlinClass(Router.class), resultBundle, null),
                (CatalogInteractor) ((Scope2) p0).get(Reflection.getOrCreateKotlinClass(CatalogInteractor.class), null, null),
                (ProductRequest) ((Scope2) p0).get(Reflection.getOrCreateKotlinClass(ProductRequest.class), null, null)
        );
    }
}
