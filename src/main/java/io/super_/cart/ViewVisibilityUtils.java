/*
 * Holds a platform transition helper and an implementation created by reflection that may be
 * absent, and sets one visibility on every view in a list.
 */
package io.super_.cart;

import android.view.View;

import java.util.ArrayList;

public final class ViewVisibilityUtils {
    public static final TransitionBackend implementation;
    public static final PlatformTransitionBackend helper;

    static {
        helper = new PlatformTransitionBackend();

        TransitionBackend impl;
        try {
            // Built through the no-argument constructor when the class loads; any exception leaves
            // implementation null, so callers must check for null.
            impl = (TransitionBackend) TransitionImpl.class.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // stays null when the implementation cannot be created
            impl = null;
        }

        implementation = impl;
    }

    public static void setVisibilityAll(ArrayList<View> viewList, int visibility) {
        if (viewList == null) {
            return;
        }
        // Walks from the last view to the first; an empty list changes nothing.
        for (int index = viewList.size() - 1; index >= 0; index--) {
            viewList.get(index).setVisibility(visibility);
        }
    }
}
