/*
 * A transition listener that, when a transition ends, hides one view and makes a list of other
 * views visible. Start, cancel, pause and resume do nothing.
 */
package io.super_.cart;

import androidx.transition.Transition;

import android.view.View;

import java.util.ArrayList;

public final class VisibilityRestoreCallback implements Transition.TransitionListener {
    public final View view;
    /**
     * A raw list whose elements are each cast to View, so an element of any other type throws
     * ClassCastException.
     */
    public final ArrayList views;
    
    public VisibilityRestoreCallback(final View view, final ArrayList views) {
        this.view = view;
        this.views = views;
    }
    
    @Override
    public final void onTransitionEnd(final Transition transition) {
        // The listener removes itself first, so this runs once per registration. The view becomes
        // GONE, taking no layout space, before the list views are shown.
        transition.removeListener(this);
        this.view.setVisibility(View.GONE);
        for (int size = this.views.size(), i = 0; i < size; ++i) {
            ((View)this.views.get(i)).setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public final void onTransitionStart(final Transition transition) {
    }
    
    @Override
    public final void onTransitionCancel(final Transition transition) {
    }
    
    @Override
    public final void onTransitionPause(final Transition transition) {
    }
    
    @Override
    public final void onTransitionResume(final Transition transition) {
    }
}
