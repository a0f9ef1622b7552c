package io.super_.cart

import android.graphics.Paint
import android.widget.TextView

/** Text helpers for views. */
object UiExtensions {

    /** Shows [text] struck through, as an old price. */
    @JvmStatic
    fun setStrikeThroughText(view: TextView, text: CharSequence) {
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        view.text = text
    }
}
