/*
 * Click handler that dismisses an in-app message. It clears the shared InAppPresenter.isShowing
 * flag and removes the presenter's dialog and overlay views from its container. Each removal reads
 * the container again and is skipped when it is null.
 */
package io.super_.cart;

import android.view.View;
import android.view.ViewGroup;

public final class InAppDismissListener implements View.OnClickListener {

    public final InAppPresenter presenter;

    public final InAppType inAppType;

    @Override
    public final void onClick(View view) {
        InAppPresenter presenter = this.presenter;
        InAppType inAppType = this.inAppType;
        ImageLoader.checkParamNotNull(presenter, "this$0");
        ImageLoader.checkParamNotNull(inAppType, "$inAppType");
        // The flag is static, so it is cleared for every presenter, and it is cleared even when no
        // container exists.
        InAppPresenter.isShowing = false;
        ViewGroup container = presenter.container;
        if (container != null) {
            container.removeView(presenter.dialog);
        }
        ViewGroup container2 = presenter.container;
        if (container2 != null) {
            container2.removeView(presenter.overlay);
        }
    }

    public InAppDismissListener(InAppPresenter presenter, InAppType inAppType) {
        this.presenter = presenter;
        this.inAppType = inAppType;
    }
}
