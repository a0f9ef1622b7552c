package io.super_.cart

import android.view.View
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.error_handling.UiError

/** Showing and hiding views, and the zero screen a failure shows. */
object ViewVisibility {

    /** Makes the view visible. */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Hides the view; it takes no room in the layout. */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** The zero screen of a failure: the warning image, the error's texts and its action. */
    @JvmStatic
    fun toZeroScreenState(uiError: UiError): ZeroScreenViewState =
        ZeroScreenViewState(
            uiError,
            R.drawable.ic_warning_center,
            uiError.errorMessage,
            uiError.errorDescription,
            uiError.action
        )
}

/** The zero screen of this failure, as [ViewVisibility.toZeroScreenState] builds it. */
fun UiError.toZeroScreenViewState(): ZeroScreenViewState = ViewVisibility.toZeroScreenState(this)
