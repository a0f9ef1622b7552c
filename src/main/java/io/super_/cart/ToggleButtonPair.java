/*
 * View binding that holds two MaterialButton references. getRoot returns root, and the toggle
 * button is kept beside it for direct access.
 */
package io.super_.cart;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public final class ToggleButtonPair implements ViewBinding {

    public final MaterialButton root;
    public final MaterialButton toggleButton;

    public ToggleButtonPair(MaterialButton root, MaterialButton toggleButton) {
        this.root = root;
        this.toggleButton = toggleButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
