package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.feature.search.ui.SearchFragment;

public final class SearchClickAction extends LambdaBase implements OneArgFunction {
    public final SearchFragment $this_with;

    public SearchClickAction(SearchFragment searchFragment) {
        super(1);
        this.$this_with = searchFragment;
    }

    @Override
    public final Object invoke(Object view) {
        // Throws on a null view, though the view is not used further. Every click sends the same
        // ViewClicked event.
        ImageLoader.checkParamNotNull((View) view, "it");
        SearchFragment searchFragment = this.$this_with;
        SearchFragment.Companion companion = SearchFragment.companion;
        searchFragment.getViewModel().handleEvent(SearchEvent.ViewClicked.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
