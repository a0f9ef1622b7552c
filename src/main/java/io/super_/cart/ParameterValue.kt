package io.super_.cart

import android.content.Context

/** The value of a product card parameter, turned into text with the resources of a [Context]. */
sealed class ParameterValue {

    /** The text of this value. */
    abstract fun getText(context: Context): String

    /** A value shown as it is. */
    data class TextValue(val text: String) : ParameterValue() {
        override fun getText(context: Context): String = text
    }

    /** A value put into the format string [format], e.g. "%s г". */
    data class FormattedValue(val format: Int, val value: String) : ParameterValue() {
        override fun getText(context: Context): String = context.getString(format, value)
    }

    /** A count put into the plural [plural], whose form [quantity] picks, with [args] as its arguments. */
    class PluralValue(val plural: Int, val quantity: Int, vararg val args: Any) : ParameterValue() {
        override fun getText(context: Context): String =
            context.resources.getQuantityString(plural, quantity, *args)

        override fun equals(other: Any?): Boolean = other is PluralValue &&
            plural == other.plural && quantity == other.quantity && args.contentEquals(other.args)

        override fun hashCode(): Int = (plural * 31 + quantity) * 31 + args.contentHashCode()

        override fun toString(): String = "PluralValue(plural=$plural, quantity=$quantity, args=${args.contentToString()})"
    }
}
