package io.super_.cart

import androidx.annotation.StringRes
import java.time.LocalDate

/** One input of the personal info form: its current value and the error shown under it, if any. */
sealed class FormField {

    /** The text the field holds ("" when empty). */
    abstract val value: String

    @get:StringRes
    abstract val errorResId: Int?

    /** The error to show, null when the field is fine. */
    val error: Int? get() = errorResId

    fun hasValue(): Boolean = value.isNotBlank()

    /** A free text field (first and last name). */
    data class TextField(override val value: String = "", override val errorResId: Int? = null) : FormField()

    /** The birthday, picked from a calendar; its text is the date as the form shows it. */
    data class BirthdayField(val date: LocalDate? = null, override val errorResId: Int? = null) : FormField() {
        override val value: String get() = date?.format(DateUtils.dayMonthYearFormatter).orEmpty()
    }

    /** The e-mail; [isValid] tells whether it looks like an address. */
    data class SelectField(override val value: String = "", override val errorResId: Int? = null) : FormField() {
        val isValid: Boolean get() = EMAIL.matches(value.trim())
    }

    private companion object {
        val EMAIL = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
    }
}
