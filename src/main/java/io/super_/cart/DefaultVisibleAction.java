/*
 * A Kotlin function object, shared through instance, that sets a view to VISIBLE when invoked,
 * mirroring DefaultInvisibleAction.
 */
package io.super_.cart;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the view; the default visibleAction of ViewExtensions.setVisible.
 */
public final class DefaultVisibleAction extends Lambda implements Function1 {
    public static final DefaultVisibleAction instance = new DefaultVisibleAction();

    public DefaultVisibleAction() {
        // Arity 1 matches the single View argument that invoke casts.
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        ImageLoader.checkParamNotNull((View) view, "it");
        ((View) view).setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
