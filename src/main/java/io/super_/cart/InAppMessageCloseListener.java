/*
 * Click handler that dismisses an in-app message. It clears the controller's static isShowing
 * flag, then removes the controller's overlay view and its message view from the controller's root
 * view.
 */
package io.super_.cart;

import android.view.View;
import android.view.ViewGroup;

public final class InAppMessageCloseListener implements View.OnClickListener {
    public final InAppMessageController owner;
    public final ImageContent2 inAppType;

    public InAppMessageCloseListener(InAppMessageController owner, ImageContent2 inAppType) {
        this.owner = owner;
        this.inAppType = inAppType;
    }

    public final void onClick(View view) {
        InAppMessageController controller = this.owner;
        ImageContent2 type = this.inAppType;
        ImageLoader.checkParamNotNull(controller, "this$0");
        ImageLoader.checkParamNotNull(type, "$inAppType");
        // The flag is cleared before the removals, so it drops even when there is no root view to
        // remove the views from.
        InAppMessageController.isShowing = false;
        ViewGroup viewGroup = controller.rootView;
        // rootView is read again before each removal, and that removal is skipped when rootView is
        // null.
        if (viewGroup != null) {
            viewGroup.removeView(controller.overlayView);
        }
        viewGroup = controller.rootView;
        if (viewGroup != null) {
            viewGroup.removeView(controller.messageView);
        }
    }
}
