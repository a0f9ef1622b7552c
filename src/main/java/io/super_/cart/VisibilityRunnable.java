package io.super_.cart;

import android.content.Context;
import android.view.View;

public final class VisibilityRunnable implements Runnable {
    public final int kind;
    public final boolean visible;
    public final Object action;
    public final Object view;

    public VisibilityRunnable(boolean visible, OneArgFunction visibleAction, View view) {
        this.kind = 1;
        this.visible = visible;
        this.action = visibleAction;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ContextRunner.runWithContext((Context) action, visible, (ContextCallback) view);
                break;
            default: {
                OneArgFunction visibleAction = (OneArgFunction) action;
                View target = (View) this.view;
                ImageLoader.checkParamNotNull(visibleAction, "$visibleAction");
                ImageLoader.checkParamNotNull(target, "$this_changeAlphaAndVisibilityWithAnimation");
                if (visible) {
                    visibleAction.invoke(target);
                }
                break;
            }
        }
    }
}
