package io.super_.cart;

import android.graphics.Rect;

/**
 * The epicenter callback that setEpicenterFromRect installs: it reports the rectangle that it was given.
 */
public final class EmptyTransitionListener extends ViewTransition.EpicenterCallback {
    public final Rect epicenter;

    public EmptyTransitionListener(Rect epicenter) {
        this.epicenter = epicenter;
    }

    @Override
    public final Rect onGetEpicenter(ViewTransition transition) {
        return epicenter;
    }
}
