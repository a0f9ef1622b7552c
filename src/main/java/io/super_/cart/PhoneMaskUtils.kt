package io.super_.cart

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Shows a Russian phone number in its usual form, +7 (999) 000-00-01, while it is typed or set. */
object PhoneMaskUtils {

    /** Keeps [editText] masked; [onNumberChanged] gets the bare number (+79990000001) on each change. */
    @JvmStatic
    fun apply(editText: EditText, onNumberChanged: ((String) -> Unit)?) {
        editText.addTextChangedListener(object : TextWatcher {
            private var formatting = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                if (formatting) return
                val masked = format(s.toString())
                if (masked != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, masked)
                    formatting = false
                }
                onNumberChanged?.invoke(digitsOf(s.toString()).let { if (it.isEmpty()) "" else "+7$it" })
            }
        })
        editText.text?.let { if (it.isNotEmpty()) editText.setText(it.toString()) }
    }

    /** Up to ten digits after the country code (+7, or a leading 7 or 8 of an 11-digit number). */
    private fun digitsOf(text: String): String {
        val digits = text.filter(Char::isDigit)
        val hasCountryCode = text.trimStart().startsWith("+7") ||
            (digits.length > 10 && (digits[0] == '7' || digits[0] == '8'))
        return (if (hasCountryCode) digits.drop(1) else digits).take(10)
    }

    /** "+79990000001" or "9990000001" → "+7 (999) 000-00-01"; a partial number gets a partial mask. */
    @JvmStatic
    fun format(text: String): String {
        val d = digitsOf(text)
        if (d.isEmpty()) return ""
        val sb = StringBuilder("+7 (")
        d.forEachIndexed { i, c ->
            when (i) {
                3 -> sb.append(") ")
                6, 8 -> sb.append('-')
            }
            sb.append(c)
        }
        return sb.toString()
    }
}
