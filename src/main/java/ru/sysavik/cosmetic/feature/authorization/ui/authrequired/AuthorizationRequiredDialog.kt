/*
 * Shows a bottom sheet that asks the user to sign in. Its one button sends AuthClick to the
 * Koin-provided AuthRequiredViewModel and then closes the sheet.
 */
package ru.sysavik.cosmetic.feature.authorization.ui.authrequired

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.AuthRequiredUiEvent
import io.super_.cart.AuthRequiredViewModel
import io.super_.cart.setOnDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseBottomSheetDialogFragment
import ru.sysavik.cosmetic.databinding.DialogAuthorizationRequiredBinding

/**
 * AuthorizationRequiredDialog
 *
 * Диалог необходимости авторизоваться
 */
class AuthorizationRequiredDialog : BaseBottomSheetDialogFragment(R.layout.dialog_authorization_required) {

    /** Opens the authorization flow when "log in" is tapped. */
    private val viewModel: AuthRequiredViewModel by viewModel()

    /**
     * Binds to the layout that the constructor passes to the base class.
     */
    private val viewBinding by viewBinding(DialogAuthorizationRequiredBinding::bind)

    override fun onViewCreated(view: View) {
        viewBinding.btnAuth.setOnDebouncedClickListener {
            // The event goes to the view model before dismiss() runs, while the sheet is still
            // shown.
            viewModel.handleUiEvent(AuthRequiredUiEvent.AuthClick)
            dismiss()
        }
    }

    companion object
}
