package io.super_.cart

import android.content.Context
import androidx.annotation.StringRes

/**
 * Text for the screen, kept without a Context until it is shown: a string resource with its
 * format arguments, a format resource whose arguments may be texts themselves, or a plain string.
 */
sealed class UiText {

    /** The text as shown, in the context's locale. */
    abstract fun resolve(context: Context): String

    /** A string resource formatted with [args] as they are. */
    class Resource(@StringRes val resId: Int, vararg val args: Any) : UiText() {

        override fun resolve(context: Context): String = context.getString(resId, *args)

        override fun equals(other: Any?): Boolean =
            other is Resource && other.resId == resId && other.args.contentEquals(args)

        override fun hashCode(): Int = 31 * resId + args.contentHashCode()

        override fun toString(): String = "Resource(resId=$resId, args=${args.contentToString()})"
    }

    /** A format resource; arguments that are texts are resolved before formatting. */
    class Formatted(@StringRes val resId: Int, vararg val formatArgs: Any) : UiText() {

        override fun resolve(context: Context): String {
            val resolved = formatArgs.map { if (it is UiText) it.resolve(context) else it }
            return context.getString(resId, *resolved.toTypedArray())
        }

        override fun equals(other: Any?): Boolean =
            other is Formatted && other.resId == resId && other.formatArgs.contentEquals(formatArgs)

        override fun hashCode(): Int = 31 * resId + formatArgs.contentHashCode()

        override fun toString(): String =
            "Formatted(resId=$resId, formatArgs=${formatArgs.contentToString()})"
    }

    /** A string shown as it is. */
    data class Plain(val value: String) : UiText() {
        override fun resolve(context: Context): String = value
    }
}
