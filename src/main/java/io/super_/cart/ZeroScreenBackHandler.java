/*
 * Handler for a zero-screen view: invoked with a non-null View, it runs that view's back-button
 * listener if one is set and returns Unit.
 */
package io.super_.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;

public final class ZeroScreenBackHandler extends Lambda implements Function1 {
    public final ZeroScreenView zeroScreenView;

    public ZeroScreenBackHandler(ZeroScreenView zeroScreenView) {
        super(1);
        this.zeroScreenView = zeroScreenView;
    }

    @Override
    public final Object invoke(Object object) {
        ImageLoader.checkParamNotNull((View) object, "");
        // The listener is read at call time, so setting or clearing it after this handler was
        // created takes effect; with no listener set, the call does nothing.
        Function0<?> onBackButtonClickListener = zeroScreenView.getOnBackButtonClickListener();
        if (onBackButtonClickListener != null) {
            onBackButtonClickListener.invoke();
        }
        return Unit.INSTANCE;
    }
}
