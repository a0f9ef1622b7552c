package io.super_.cart

import androidx.fragment.app.Fragment

/** Runs before a terms link opens its document: the keyboard of the login screen is hidden first. */
class TermsLinkClickHandler(private val fragment: Fragment) : () -> Unit {

    override fun invoke() {
        fragment.activity?.let { AndroidUtils.hideKeyboard(it) }
    }
}
