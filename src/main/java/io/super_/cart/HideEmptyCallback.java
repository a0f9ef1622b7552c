package io.super_.cart;

import android.graphics.Rect;

/**
 * The epicenter callback that setEpicenterFromView installs: it reports the view's bounds on screen.
 */
public final class HideEmptyCallback extends ViewTransition.EpicenterCallback {
    public final Rect epicenter;

    public HideEmptyCallback(Rect epicenter) {
        this.epicenter = epicenter;
    }

    @Override
    public final Rect onGetEpicenter(ViewTransition transition) {
        return epicenter;
    }
}
