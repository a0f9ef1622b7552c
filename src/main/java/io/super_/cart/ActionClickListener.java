/*
 * Forwards every click on any view it is attached to straight to the owner's onActionClicked,
 * ignoring which view fired it.
 */
package io.super_.cart;

import android.view.View;

public final class ActionClickListener implements android.view.View.OnClickListener {
    public final ActionHost owner;

    public ActionClickListener(ActionHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onActionClicked();
    }
}
