package io.super_.cart;

public final class ViewModelCreator extends h71 implements wr0 {
    public static final ViewModelCreator instance = new ViewModelCreator();

    @Override
    public final Object invoke(Object o, Object o1) {
        kg2 $this$viewModel = (kg2) o;
        sv1 $params = (sv1) o1;
        ImageLoader.checkParamNotNull($this$viewModel, "$this$viewModel");
        ImageLoader.checkParamNotNull($params, "<name for destructuring parameter 0>");
        SearchAdjustments adjustments = (SearchAdjustments) $params.a(s82.a(SearchAdjustments.class));
        // The qualifier from the SearchAdjustments parameter selects which Router is resolved.
        Router router = (Router) $this$viewModel.a(s82.a(Router.class), adjustments.qualifier, null);
        // The same router instance goes to both the view model and the presenter.
        return new SearchViewModel(
                router,
                ((SearchInteractor) $this$viewModel.a(s82.a(SearchInteractor.class), null, null)),
                (SearchConfig) $this$viewModel.a(s82.a(SearchConfig.class), null, null),
                new ProductPresenter(
                    router,
                        new nw2(0, 1, null),
                    (CartProductUpdater) $this$viewModel.a(s82.a(CartProductUpdater.class), null, null)
                )
        );
    }

    public ViewModelCreator() {
        // 2 is the number of arguments invoke takes.
        super(2);
    }
}
