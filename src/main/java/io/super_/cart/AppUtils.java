package io.super_.cart;

import android.content.Context;
import android.widget.TextView;

/**
 * Text helpers of views: struck-through text, a UiText message, and text that hides its view when
 * empty. The other roles R8 had merged in are in AppUtilsMergedRoles.
 */
public final class AppUtils {

    public static final void setStrikeThroughText(TextView view, String text) {
        ImageLoader.checkParamNotNull(view, "<this>");
        view.setText((CharSequence) text);
        view.setPaintFlags(view.getPaintFlags() | 16);
    }

    public static final void setMessageText(TextView view, UiText textMessage) {
        ImageLoader.checkParamNotNull(textMessage, "textMessage");
        Context context = view.getContext();
        ImageLoader.checkNotNullWithSuffix(context, "context");
        view.setText(textMessage.resolve(context));
    }

    public static final void setTextOrHide(TextView view, String text) {
        if (text == null || text.length() == 0) {
            ViewVisibility.hide(view);
        } else {
            view.setText((CharSequence) text);
            ViewVisibility.show(view);
        }
    }
}
