package io.super_.cart

import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import ru.sysavik.cosmetic.feature.authorization.ui.registration.RegistrationFragment

/** Opens the date picker for the birthday; the picked day goes to the view model. */
internal class BirthdayClickListener(private val fragment: RegistrationFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val picker = MaterialDatePicker.Builder.datePicker().build()
        val onPicked = RegistrationResendAction(fragment)
        picker.addOnPositiveButtonClickListener { dayMillis -> onPicked.invoke(dayMillis) }
        picker.show(fragment.childFragmentManager, TAG)
    }

    private companion object {
        const val TAG = "BirthdayPicker"
    }
}
