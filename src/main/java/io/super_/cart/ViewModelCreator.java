/*
 * Koin view-model definition for SearchViewModel: from the scope and the parameters, it reads a
 * SearchAdjustments parameter and resolves the Router under that object's qualifier. It then
 * builds the view model with the interactor and error builder from the scope, plus a
 * ProductPresenter that shares the same router.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewModelCreator extends Lambda<SearchViewModel> implements Function2<Scope, ParametersHolder, SearchViewModel> {
    public static final ViewModelCreator instance = new ViewModelCreator();

    @Override
    public final SearchViewModel invoke(Scope o, ParametersHolder o1) {
        Scope $this$viewModel = o;
        ParametersHolder $params = o1;
        ImageLoader.checkParamNotNull($this$viewModel, "$this$viewModel");
        ImageLoader.checkParamNotNull($params, "<name for destructuring parameter 0>");
        // getOrNull yields null when no SearchAdjustments was passed, and the next line calls
        // getQualifier on the result, so a SearchAdjustments parameter must be supplied.
        SearchAdjustments adjustments = (SearchAdjustments) $params.getOrNull(Reflection.getOrCreateKotlinClass(SearchAdjustments.class));
        Router router = (Router) $this$viewModel.get(Reflection.getOrCreateKotlinClass(Router.class), adjustments.getQualifier(), null);
        // The same router instance goes to both the view model and the presenter, so both use the
        // Router resolved under that qualifier.
        return new SearchViewModel(
                router,
                ((SearchInteractor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SearchInteractor.class), null, null)),
                (UiErrorBuilder) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UiErrorBuilder.class), null, null),
                new ProductPresenter(
                    router,
                        null,
                    (CartProductUpdater) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CartProductUpdater.class), null, null)
                )
        );
    }

    public ViewModelCreator() {
        super(2);
    }
}
