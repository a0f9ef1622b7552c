/*
 * Handles the search field's keyboard action: the search action sends a Submit event to the
 * fragment's view model and hides the keyboard, returning true to mark it consumed. Any other
 * action returns false and is left to default handling.
 */
package io.super_.cart;

import android.view.KeyEvent;
import android.widget.TextView;

import ru.sysavik.cosmetic.feature.search.ui.SearchFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener
{
    public final SearchFragment fragment;

    public SearchEditorActionListener(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        SearchFragment fragment = this.fragment;
        // The fragment was captured at construction, and this check fails if it was null.
        ImageLoader.checkParamNotNull(fragment, "this$0");
        boolean handled;
        // 3 is the IME search action
        if (actionId == 3) {
            fragment.getViewModel().handleUiEvent(SearchUiEvent.Submit.INSTANCE);
            fragment.hideKeyboard();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
