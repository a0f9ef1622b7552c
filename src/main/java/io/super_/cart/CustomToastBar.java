/*
 * Material bottom bar that shows a CustomToastView, passing that view both as content and as the
 * content view callback, then clears the bar's background and padding so only the custom view is
 * visible.
 */
package io.super_.cart;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import ru.sysavik.cosmetic.base.ui.toast.CustomToastView;

public final class CustomToastBar extends BaseTransientBottomBar<CustomToastBar> {

    public static final CustomToastBar.Companion companion = new CustomToastBar.Companion();

    public CustomToastBar(ViewGroup parent, CustomToastView ourView) {
        super(parent, ourView, ourView);

        final View contentView = this.getView();
        final Context context = contentView.getContext();

        // A transparent fill keeps the bar's default background from showing around the custom
        // view.
        contentView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));

        final View contentView2 = this.getView();
        contentView2.setPadding(0, 0, 0, 0);
    }

    public static final class Companion {
    }
}
