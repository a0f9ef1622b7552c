/*
 * Click handler for an in-app message: it disables the content view, runs the supplied callback,
 * and then removes the content and background views from the container when mo2.y is false for
 * either redirectUrl or intentData.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

public final class InAppButtonClickListener implements View.OnClickListener {
    public final InAppRenderer view;
    public final Function0 onInAppClick;
    public final InAppType inAppType;

    public InAppButtonClickListener(InAppRenderer renderer, Function0 onInAppClick, InAppType inAppType) {
        view = renderer;
        this.onInAppClick = onInAppClick;
        this.inAppType = inAppType;
    }

    @Override
    public final void onClick(View view) {
        InAppRenderer renderer = this.view;
        Function0 onInAppClick = this.onInAppClick;
        InAppType inAppType = this.inAppType;
        // These checks restate the non-null contract of the captured fields, so a null value fails
        // here before any view changes.
        Intrinsics.checkNotNullParameter(renderer, "this$0");
        Intrinsics.checkNotNullParameter(onInAppClick, "$onInAppClick");
        Intrinsics.checkNotNullParameter(inAppType, "$inAppType");
        View contentView = renderer.contentView;
        // contentView and container may be null, so each view step is guarded; a missing container
        // leaves both views attached.
        if (contentView != null) {
            contentView.setEnabled(false);
        }
        onInAppClick.invoke();
        // The cast requires an InAppType.SimpleImage, and any other subtype throws
        // ClassCastException after the callback has already run.
        InAppType.SimpleImage image = (InAppType.SimpleImage) inAppType;
        if (!mo2.y(image.redirectUrl) || !mo2.y(image.intentData)) {
            ViewGroup viewGroup = renderer.container;
            if (viewGroup != null) {
                viewGroup.removeView(renderer.contentView);
            }
            ViewGroup viewGroup2 = renderer.container;
            if (viewGroup2 != null) {
                viewGroup2.removeView(renderer.backgroundView);
            }
        }
    }
}
