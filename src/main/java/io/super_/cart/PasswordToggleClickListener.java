/*
 * Switches a password field between masked and plain text on each click, puts the cursor back
 * where it was, then has the delegate refresh.
 */
package io.super_.cart;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;


/**
 * Toggles a password field's masking; the click role of PasswordToggleDelegate that R8 had merged
 * into {@link ClickDispatcher} (its kind 0).
 */
public final class PasswordToggleClickListener implements View.OnClickListener {
    /**
     * Cast to PasswordToggleDelegate on each click, so any other object fails there.
     */
    public final Object target;

    public PasswordToggleClickListener(Object aTarget) {
        target = aTarget;
    }

    @Override public void onClick(View view) {
        // Toggle password visibility while keeping the cursor position
        PasswordToggleDelegate delegate = (PasswordToggleDelegate) target;
        EditText textField = delegate.textField;
        if (textField != null) {
            // Read before the masking changes, so the cursor can be put back afterwards.
            int selectionEnd = textField.getSelectionEnd();
            EditText current = delegate.textField;
            EditText toUpdate;
            PasswordTransformationMethod method;
            // A masked field becomes plain (null method); any other field gets the password
            // masking.
            if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                toUpdate = delegate.textField;
                method = null;
            } else {
                toUpdate = delegate.textField;
                method = PasswordTransformationMethod.getInstance();
            }
            toUpdate.setTransformationMethod(method);
            // A negative end means the field has no selection, so none is set.
            if (selectionEnd >= 0) {
                delegate.textField.setSelection(selectionEnd);
            }
            delegate.refreshState();
        }
        return;
    }
}
