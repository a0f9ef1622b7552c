package io.super_.cart

import androidx.lifecycle.ViewModel

/** The help screen: back, a call to the support line, a letter to the support address (both from resources). */
class HelpViewModel(
    private val router: Router,
    private val supportPhone: String,
    private val supportEmail: String,
) : ViewModel() {

    fun onBackClick() = router.navigateBack()

    fun onCallSupportClick() = router.navigateTo(PhoneCallCommand(PhoneNumber(supportPhone)))

    fun onEmailClick() = router.navigateTo(UrlTarget(null, UrlAction("mailto:$supportEmail", 6), null))
}
