/*
 * Gives typed access to the zero screen's views: the error image, the title, subtitle and
 * technical-info texts, the action and back buttons, and the buttons' barrier. It is built through
 * its public constructor from views the caller already holds.
 */
package io.super_.cart;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/view_zero_screen, written as the generated ones are. */
public final class ViewZeroScreenBinding implements ViewBinding {

    /**
     * getRoot returns this ConstraintLayout as its own type, so callers need no cast to use
     * constraint APIs.
     */
    private final ConstraintLayout rootView;
    public final Barrier barrierButtons;
    public final MaterialButton btnAction;
    public final ImageView ivBackButton;
    public final ImageView ivError;
    public final TextView tvErrorSubtitle;
    public final TextView tvErrorTechInfo;
    public final TextView tvErrorTitle;

    /**
     * Nothing is looked up or checked here, so the caller must pass the layout's views in this
     * parameter order.
     */
    public ViewZeroScreenBinding(ConstraintLayout rootView, Barrier barrierButtons, MaterialButton btnAction,
            ImageView ivBackButton, ImageView ivError, TextView tvErrorSubtitle, TextView tvErrorTechInfo,
            TextView tvErrorTitle) {
        this.rootView = rootView;
        this.barrierButtons = barrierButtons;
        this.btnAction = btnAction;
        this.ivBackButton = ivBackButton;
        this.ivError = ivError;
        this.tvErrorSubtitle = tvErrorSubtitle;
        this.tvErrorTechInfo = tvErrorTechInfo;
        this.tvErrorTitle = tvErrorTitle;
    }

    /**
     * The covariant return narrows ViewBinding's View to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
