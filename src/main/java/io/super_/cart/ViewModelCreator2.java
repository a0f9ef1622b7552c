/*
 * Koin definition function used as one shared instance. Given a scope and its parameters, it
 * resolves three dependencies from the scope and returns a new CatalogViewModel built from them.
 * The parameters holder is only checked for null.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewModelCreator2 extends Lambda implements Function2 {
    public static final ViewModelCreator2 instance = new ViewModelCreator2();

    public ViewModelCreator2() {
        super(2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ImageLoader.checkParamNotNull((Scope) p0, "$this$viewModel");
        ImageLoader.checkParamNotNull((ParametersHolder) p1, "it");

        AppModules appModules = AppModules.INSTANCE;
        // Only the Router is resolved with the catalog qualifier. The interactor and error builder come
        // from unqualified definitions.
        ResultBundle resultBundle = AppModules.catalogQualifier.routerQualifier;


        // Koin's get fails when no definition matches, so all three types must be declared in the
        // graph. The arguments must stay in the order of CatalogViewModel's constructor: Router,
        // CatalogInteractor, ProductRequest.
        return new CatalogViewModel(
                (Router) ((Scope) p0).get(Reflection.getOrCreateKotlinClass(Router.class), resultBundle, null),
                (CatalogInteractor) ((Scope) p0).get(Reflection.getOrCreateKotlinClass(CatalogInteractor.class), null, null),
                (ProductRequest) ((Scope) p0).get(Reflection.getOrCreateKotlinClass(ProductRequest.class), null, null)
        );
    }
}
