/*
 * View binding that holds a layout's root LinearLayout and its Button; getRoot returns the
 * LinearLayout, so the binding's root is the container, not the button.
 */
package io.super_.cart;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public final class LayoutButtonHolder implements ViewBinding {
    public final LinearLayout linearLayout;
    public final Button button;

    public LayoutButtonHolder(LinearLayout linearLayout, Button button) {
        this.linearLayout = linearLayout;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return this.linearLayout;
    }
}
