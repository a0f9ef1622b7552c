package io.super_.cart

import android.view.KeyEvent
import android.widget.TextView
import ru.sysavik.cosmetic.base.ui.view.InputFieldView

/** Hands the field's editor actions to the view's listener; without a listener the action is not consumed. */
class InputFieldEditorActionListener(private val view: InputFieldView) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean =
        view.editorActionListener?.invoke(actionId) ?: false
}
