/*
 * Wraps an exception together with the message, optional description and optional action that a
 * screen shows for it. Because it extends BaseException, it can be thrown or passed on like any
 * other error. All texts are UiText values. The secondary constructor and ErrorFactory build those
 * values from string resource ids.
 */
package ru.sysavik.cosmetic.base.architecture.ui.error_handling

import androidx.annotation.StringRes
import io.super_.cart.UiText
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.BaseException

data class UiError(
    override val cause: Exception,
    val errorMessage: UiText,
    val errorDescription: UiText?,
    val action: ErrorAction?
) : BaseException(cause) {

    override val exception: kotlin.Exception
        get() = cause

    /**
     * Maps each resource id to UiText.Resource. A null description or action id stays null instead
     * of becoming a resource.
     */
    constructor(
        cause: kotlin.Exception,
        @StringRes errorMessage: Int,
        @StringRes errorDescription: Int?,
        @StringRes action: Int?
    ) :
            this(
                cause = cause,
                errorMessage = UiText.Resource(errorMessage),
                errorDescription = errorDescription?.let { UiText.Resource(it) },
                action = action?.let { ErrorAction(it) }
            )

    data class ErrorAction(val title: UiText) {
        constructor(
            err: Int,
        ) : this(title = UiText.Resource(err))

        override fun toString(): String = "action=$title"
    }

    companion object ErrorFactory {
        /**
         * Always uses the general message and description, so only the action differs between
         * callers.
         */
        fun create(cause: Exception, action: ErrorAction) =
            UiError(
                cause = cause,
                errorMessage = UiText.Resource(R.string.error_general_message),
                errorDescription = UiText.Resource(R.string.error_general_description),
                action = action
            )

        fun withRetryAction(cause: Exception) =
            create(
                cause = cause,
                action = ErrorAction(R.string.error_general_action_retry)
            )
    }
}
