/*
 * A Kotlin function object, shared through instance, that sets a view to INVISIBLE when invoked
 * and returns Unit as a Unit lambda must.
 */
package io.super_.cart;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hides the view, keeping its place; the default invisibleAction of ViewExtensions.setVisible.
 */
public final class DefaultInvisibleAction extends Lambda implements Function1 {
    public static final DefaultInvisibleAction instance = new DefaultInvisibleAction();

    public DefaultInvisibleAction() {
        // Arity 1 matches the single View argument that invoke casts.
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        ImageLoader.checkParamNotNull((View) view, "it");
        ((View) view).setVisibility(View.INVISIBLE);
        return Unit.INSTANCE;
    }
}
