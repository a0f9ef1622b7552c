/*
 * Click listener that reports a menu item selection for feature id 0 to the window callback in the
 * toolbar's field l, only when that callback is set and the toolbar's flag m is true.
 */
package io.super_.cart;

import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.d;

public final class ToolbarMenuClickListener implements View.OnClickListener {

    public final d popup;

    public final ToolbarMenuItem menuHelper;

    public ToolbarMenuClickListener(d toolbar) {
        this.popup = toolbar;
        // Built once here and reused on every click.
        this.menuHelper = new ToolbarMenuItem(toolbar.a.getContext(), toolbar.i);
    }

    @Override
    public final void onClick(View view) {
        d toolbar = this.popup;
        Window.Callback callback = toolbar.l;
        if (callback != null) {
            boolean ready = toolbar.m;
            if (ready) {
                callback.onMenuItemSelected(0, menuHelper);
            }
        }
    }
}
