package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.feature.search.ui.SearchFragment;

/**
 * The search field's end icon: clears the query. R8 had merged the password field's toggle (kind 0)
 * into this class; it stands in {@link PasswordToggleClickListener}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object aTarget, int aKind) {
        kind = aKind;
        target = aTarget;
    }

    @Override public void onClick(View view) {
        SearchFragment fragment = (SearchFragment) target;
        ImageLoader.checkParamNotNull(fragment, "this$0");
        fragment.getViewModel().handleUiEvent(SearchUiEvent.ClearQuery.INSTANCE);
    }
}
