/*
 * Forwards each finished text edit of an InputFieldView, as a String, to the view's text-changed
 * listener; the other two TextWatcher callbacks do nothing.
 */
package io.super_.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

import ru.sysavik.cosmetic.base.ui.view.InputFieldView;

public final class InputFieldTextWatcher implements TextWatcher {
    public final InputFieldView view;

    public InputFieldTextWatcher(InputFieldView view) {
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        String obj = editable.toString();
        // The listener is looked up on every edit, so one set or cleared after this watcher was
        // attached takes effect on the next change; with none set, the edit is dropped.
        Function1<String, Unit> textChangedListener = this.view.getTextChangedListener();
        if (textChangedListener == null) {
            return;
        }
        textChangedListener.invoke(obj);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
