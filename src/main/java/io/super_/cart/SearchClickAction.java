package io.super_.cart;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.sysavik.cosmetic.feature.search.ui.SearchFragment;

public final class SearchClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final SearchFragment $this_with;

    public SearchClickAction(SearchFragment searchFragment) {
        super(1);
        this.$this_with = searchFragment;
    }

    @Override
    public final Unit invoke(View view) {
        // Throws on a null view, though the view is not used further. Every click sends the same
        // Back event.
        ImageLoader.checkParamNotNull(view, "it");
        SearchFragment searchFragment = this.$this_with;
        searchFragment.getViewModel().handleUiEvent(SearchUiEvent.Back.INSTANCE);
        return Unit.INSTANCE;
    }
}
