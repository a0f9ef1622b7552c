/*
 * Click handler that closes an in-app dialog. It clears the shared InAppDialog.isShowing flag,
 * then detaches the overlay and the dialog view from the dialog's container.
 */
package io.super_.cart;

import android.view.View;
import android.view.ViewGroup;

public final class DismissClickListener implements View.OnClickListener {
    public final InAppDialog inAppDialog;
    public final InAppType inAppType;

    public DismissClickListener(InAppDialog inAppDialog, InAppType inAppType) {
        this.inAppDialog = inAppDialog;
        this.inAppType = inAppType;
    }

    @Override
    public final void onClick(View view) {
        InAppDialog inAppDialog = this.inAppDialog;
        InAppType inAppType = this.inAppType;
        ImageLoader.checkParamNotNull(inAppDialog, "this$0");
        ImageLoader.checkParamNotNull(inAppType, "$inAppType");
        // The flag is static, so it is cleared for every dialog, and it is cleared before any view
        // is removed.
        InAppDialog.isShowing = false;
        ViewGroup viewGroup = inAppDialog.container;
        // With no container, only the flag changes. Otherwise each view is removed separately,
        // overlay first.
        if (viewGroup != null) {
            viewGroup.removeView(inAppDialog.overlay);
        }
        ViewGroup viewGroup2 = inAppDialog.container;
        if (viewGroup2 != null) {
            viewGroup2.removeView(inAppDialog.dialogView);
        }
    }
}
