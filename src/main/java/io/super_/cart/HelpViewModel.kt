package io.super_.cart

import androidx.lifecycle.ViewModel

/** The help screen: back, a call to the support line, a letter to the support address. */
class HelpViewModel(private val router: Router) : ViewModel() {

    fun onBackClick() = router.navigateBack()

    fun onCallSupportClick() = router.navigateTo(PhoneCallCommand(PhoneNumber(SUPPORT_PHONE)))

    fun onEmailClick() = router.navigateTo(UrlTarget(null, UrlAction("mailto:$SUPPORT_EMAIL"), null))

    companion object {
        const val SUPPORT_PHONE = "+7 (000) 123-45-67"
        const val SUPPORT_EMAIL = "support@shop.example"
    }
}
