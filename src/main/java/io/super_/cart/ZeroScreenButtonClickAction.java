/*
 * Click handler for the zero-screen button that passes the tap to whatever listener the view holds
 * at click time, and ignores the tap when none is set. Because the listener is read on each click,
 * one set after this handler was made still takes effect.
 */
package io.super_.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;

public final class ZeroScreenButtonClickAction extends Lambda implements Function1 {
    public final ZeroScreenView zeroScreenView;

    public ZeroScreenButtonClickAction(ZeroScreenView zeroScreenView) {
        super(1);
        this.zeroScreenView = zeroScreenView;
    }

    @Override
    public Object invoke(Object obj) {
        ImageLoader.checkParamNotNull((View) obj, "");
        Function0<?> onButtonClickListener = this.zeroScreenView.getOnButtonClickListener();
        if (onButtonClickListener != null) {
            onButtonClickListener.invoke();
        }
        return Unit.INSTANCE;
    }
}
