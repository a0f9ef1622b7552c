/*
 * A component that creates a Handler on the main looper only when first asked for one. At
 * construction it builds lifecycle, scope and dispatcher helpers bound to itself, and it reports
 * that it needs no setup.
 */
package io.super_.cart;

import android.os.Looper;

public final class HandlerPresenter extends BaseComponent {
    public LooperHandler handler;

    public HandlerPresenter(ComponentRegistry registry) {
        super(registry);
    }

    public final void ensureHandler() {
        checkInitialized();
        if (handler == null) {
            handler = new LooperHandler(Looper.getMainLooper());
        }
    }

    @Override
    public final boolean requiresSetup() {
        return false;
    }

    public final LifecycleTracker lifecycle = new LifecycleTracker(this);

    public final ScopeTracker scope = new ScopeTracker(this);

    public final EmojiEditTextHelper dispatcher = new EmojiEditTextHelper(this);
}
