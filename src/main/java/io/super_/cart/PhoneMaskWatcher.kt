package io.super_.cart

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a Russian phone in the mask "+7 (XXX) XXX-XX-XX" while it is typed and hands on the
 * masked text and whether all ten digits after +7 are there.
 */
class PhoneMaskWatcher(
    private val editText: EditText,
    private val listener: (String, Boolean) -> Unit,
) : TextWatcher {

    private var selfChange = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        if (selfChange) return
        var digits = editable.filter { it.isDigit() }.toString()
        // The country code is part of the mask: a leading 7 or 8 typed by the user is taken as it.
        if (digits.startsWith("7") || digits.startsWith("8")) digits = digits.drop(1)
        digits = digits.take(NUMBER_LENGTH)
        val masked = if (digits.isEmpty() && editable.isEmpty()) "" else mask(digits)
        if (masked != editable.toString()) {
            selfChange = true
            editText.setText(masked)
            editText.setSelection(masked.length)
            selfChange = false
        }
        listener(masked, digits.length == NUMBER_LENGTH)
    }

    private fun mask(digits: String): String = buildString {
        append("+7")
        digits.forEachIndexed { index, digit ->
            when (index) {
                0 -> append(" (")
                3 -> append(") ")
                6, 8 -> append('-')
            }
            append(digit)
        }
    }

    private companion object {
        const val NUMBER_LENGTH = 10
    }
}

/** Puts the phone mask on the field; [listener] gets the masked text and whether it is complete. */
fun EditText.addOnTextChangedListener(listener: (String, Boolean) -> Unit) {
    addTextChangedListener(PhoneMaskWatcher(this, listener))
}
