package io.super_.cart

/** The phone as the masked field shows it ("+7 (999) 123-45-67") and as it is sent (digits, leading +). */
object PhoneNumbers {

    /** Drops the mask's spaces, brackets and dashes. */
    @JvmStatic
    fun unformat(formatted: String): String {
        val digits = formatted.filter { it.isDigit() }
        return if (formatted.trimStart().startsWith("+")) "+$digits" else digits
    }

    /** A Russian number of 11 digits in the mask's form; any other number is shown as it is. */
    @JvmStatic
    fun format(phone: String): String {
        val d = phone.filter { it.isDigit() }
        if (d.length != 11) return phone
        return "+${d[0]} (${d.substring(1, 4)}) ${d.substring(4, 7)}-${d.substring(7, 9)}-${d.substring(9, 11)}"
    }
}
