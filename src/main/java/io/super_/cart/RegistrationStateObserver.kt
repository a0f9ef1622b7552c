package io.super_.cart

import androidx.lifecycle.Observer
import java.time.format.DateTimeFormatter
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.ui.view.OverlayLoaderView.Companion.updateVisibility
import ru.sysavik.cosmetic.feature.authorization.ui.registration.RegistrationFragment

/**
 * Shows the registration form: the picked birthday, the email error, the done button (enabled for
 * a complete form) and the overlay while the form is sent.
 */
internal class RegistrationStateObserver(private val fragment: RegistrationFragment) : Observer<RegistrationForm> {

    override fun onChanged(value: RegistrationForm) {
        val binding = fragment.viewBinding
        binding.ifvName.setTextIfChanged(value.name)
        binding.ifvEmail.setTextIfChanged(value.email)
        binding.ifvBirthday.setTextIfChanged(value.birthday?.format(DAY_MONTH_YEAR) ?: "")
        binding.ifvEmail.setErrorText(
            if (value.isEmailValid) null else fragment.getString(R.string.authorization_registration_email_error)
        )
        binding.btnDone.isEnabled = value.isDoneEnabled
        binding.btnDone.setLoading(value.isLoading)
        binding.viewOverlayLoader.updateVisibility(value.isLoading)
    }

    private companion object {
        val DAY_MONTH_YEAR: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }
}
