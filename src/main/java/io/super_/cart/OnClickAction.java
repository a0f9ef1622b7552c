/*
 * Adapts a no-argument callback into a one-argument function for view clicks. It null-checks the
 * View, runs the callback, otherwise ignores the view, and returns UnitValue.
 */
package io.super_.cart;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import android.view.View;

public final class OnClickAction extends Lambda implements OneArgFunction {
    public final Function0<UnitValue> onClick;

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        ImageLoader.checkParamNotNull(view, "it");
        this.onClick.invoke();
        return UnitValue.INSTANCE;
    }

    public OnClickAction(Function0<UnitValue> mask2Suspend) {
        super(1);
        this.onClick = mask2Suspend;
    }
}
