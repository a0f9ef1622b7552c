package io.super_.cart;

import androidx.core.view.ContentInfoCompat;

import android.view.View;

import java.util.WeakHashMap;

public final class WindowInsetsApplier implements InsetsHandler {
    /**
     * Holds no state, so this single shared instance serves every caller.
     */
    public static final WindowInsetsApplier INSTANCE = new WindowInsetsApplier();

    @Override
    public final ContentInfoCompat applyInsets(ContentInfoCompat contentInfo) {
        // Only reads the shared view registry; the payload is passed through unchanged.
        WeakHashMap<View, ViewAnimatorWrapper> viewAnimators = ViewCompatHelper.viewAnimators;
        return contentInfo;
    }
}
