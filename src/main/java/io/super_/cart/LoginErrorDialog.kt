package io.super_.cart

import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.error_handling.UiError

/** Shows a failure of the login screens in a dialog: its message, its description and an OK button. */
fun Fragment.showLoginErrorDialog(error: UiError) {
    val context = requireContext()
    MaterialAlertDialogBuilder(context)
        .setTitle(error.errorMessage.resolve(context))
        .setMessage(error.errorDescription?.resolve(context))
        .setPositiveButton(R.string.authorization_error_dialog_ok, null)
        .show()
}
