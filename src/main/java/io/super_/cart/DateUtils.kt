package io.super_.cart

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The app's shared formatters: numbers as shown in Russian (a space between thousands and a comma
 * before the fraction).
 */
object DateUtils {

    private val russian = Locale("ru", "RU")

    private fun numberFormat(pattern: String): NumberFormat =
        DecimalFormat(pattern, DecimalFormatSymbols.getInstance(russian).apply { groupingSeparator = ' ' })

    /** Whole prices, e.g. 1 500. */
    @JvmField
    val integerPriceFormat: NumberFormat = numberFormat("#,##0")

    /** Prices with kopecks, always two digits, e.g. 15,50. */
    @JvmField
    val fractionalPriceFormat: NumberFormat = numberFormat("#,##0.00")

    /** Whole weights and capacities, e.g. 250. */
    @JvmField
    val integerFormat: NumberFormat = numberFormat("#,##0")

    /** Fractional weights, up to three digits (grams of a kilogram), e.g. 0,25. */
    @JvmField
    val weightFormat: NumberFormat = numberFormat("#,##0.###")

    /** Fractional capacities, up to three digits (millilitres of a litre), e.g. 1,5. */
    @JvmField
    val capacityFormat: NumberFormat = numberFormat("#,##0.###")

    /** Product amounts in the cart, up to two fraction digits, e.g. 1,5. */
    @JvmField
    val productAmount: NumberFormat = numberFormat("#,##0.##")

    /** Dates as the backend takes them: 1990-05-17. */
    @JvmField
    val yearMonthDayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /** Dates as the forms show them: 17.05.1990. */
    @JvmField
    val dayMonthYearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    /** The day of a date picker's selection, given as milliseconds of that day's start in UTC. */
    @JvmStatic
    fun toLocalDate(dayMillis: Long): LocalDate = Instant.ofEpochMilli(dayMillis).atZone(ZoneOffset.UTC).toLocalDate()
}
