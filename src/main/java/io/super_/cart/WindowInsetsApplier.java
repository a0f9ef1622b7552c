/*
 * Shared receive-content behavior that handles none of the content it is given.
 */
package io.super_.cart;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

import android.view.View;

import java.util.WeakHashMap;

public final class WindowInsetsApplier implements OnReceiveContentViewBehavior {
    public static final WindowInsetsApplier INSTANCE = new WindowInsetsApplier();

    /**
     * Under the androidx contract, the returned payload is the part left unconsumed, so returning
     * all of it leaves every item to the view's default handling.
     */
    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfo) {
        // The payload is passed through unchanged.
        return contentInfo;
    }
}
