package ru.sysavik.cosmetic.feature.profile.ui.personal_info

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.FormField
import io.super_.cart.OrdersLoadingResult
import io.super_.cart.PersonalInfoViewModel
import io.super_.cart.PhoneMaskUtils
import io.super_.cart.ProfileEvent
import io.super_.cart.AppUtils2.Companion.getScreenArguments
import io.super_.cart.setOnDebouncedClickListener
import java.time.LocalDate
import java.time.ZoneOffset
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ui.view.InputFieldView
import ru.sysavik.cosmetic.databinding.FragmentPersonalInfoBinding

class PersonalInfoFragment : BaseFragment(R.layout.fragment_personal_info) {

    private val viewBinding by viewBinding(FragmentPersonalInfoBinding::bind)
    /**
     * The screen arguments (the opening flow's router qualifier) are handed to the view model when it
     * is created, so navigation is driven from the view model in that flow.
     */
    private val viewModel by viewModel<PersonalInfoViewModel> { parametersOf(getScreenArguments()) }

    override fun onViewCreated(view: View) {

        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            viewBinding.vLoading.isVisible = state.isStateOne
            viewBinding.vZeroScreen.isVisible = state.isStateThreeOrFour
            state.zeroScreenViewState?.let(viewBinding.vZeroScreen::bindState)
            viewBinding.layoutContainer.isVisible = state.isStateTwo
            // Each emission rewrites all five fields; setTextIfChanged leaves the one being typed in alone.
            viewBinding.ifvPhone.setTextIfChanged(state.profile?.phone)
            bindInputField(viewBinding.ifvFirstName, state.firstNameField)
            bindInputField(viewBinding.ifvLastName, state.lastNameField)
            bindInputField(viewBinding.ifvEmail, state.emailField)
            bindInputField(viewBinding.ifvBirthday, state.birthdayField)
            birthday = state.birthdayField.date
        }

        // Deleting the account asks for confirmation first; saving hides the keyboard.
        viewModel.ordersLoadingEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is OrdersLoadingResult.OnOrdersLoadingStarted -> confirmAccountDeletion()
                is OrdersLoadingResult.OnOrdersLoadingFailed -> viewBinding.ifvEmail.hideKeyboard()
            }
        }

        // The window pans over the keyboard, so the focused field stays in sight.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        with(viewBinding) {

            // Phone is read-only and has no text listener, so its value comes only from state.
            ifvPhone.isEnabled = false
            PhoneMaskUtils.apply(ifvPhone.binding.etInput, null)

            toolbar.viewBinding.ivBack.setOnDebouncedClickListener {
                viewModel.handleUiEvent(ProfileEvent.BackClicked.INSTANCE)
            }

            tvSave.setOnDebouncedClickListener {
                viewModel.handleUiEvent(ProfileEvent.SaveClicked.INSTANCE)
            }

            tvDeleteAccount.setOnDebouncedClickListener {
                viewModel.handleUiEvent(ProfileEvent.OrdersRequested.INSTANCE)
            }

            vZeroScreen.setOnButtonClickListener {
                viewModel.handleUiEvent(ProfileEvent.RetryClicked.INSTANCE)
            }

            ifvFirstName.binding.etInput.doAfterTextChanged {
                // A null editable becomes an empty string, so the view model never receives null.
                viewModel.handleUiEvent(ProfileEvent.FirstNameChanged(it?.toString().orEmpty()))
            }

            ifvLastName.binding.etInput.doAfterTextChanged {
                viewModel.handleUiEvent(ProfileEvent.LastNameChanged(it?.toString().orEmpty()))
            }

            ifvEmail.binding.etInput.doAfterTextChanged { viewModel.handleUiEvent(ProfileEvent.EmailChanged(it?.toString().orEmpty())) }
            // Next on email moves on to the birthday picker. Returning true consumes the action,
            // and other actions keep their default handling.
            ifvEmail.editorActionListener = { id ->
                when (id) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        ifvBirthday.binding.etInput.performClick()
                        true
                    }

                    else -> false
                }
            }

            // Birthday is set only through this click and has no text listener; the field takes no
            // focus, so the first tap opens the calendar.
            ifvBirthday.binding.etInput.isFocusable = false
            ifvBirthday.binding.etInput.setOnDebouncedClickListener {
                pickBirthday()
            }
        }
    }

    private fun bindInputField(view: InputFieldView, formField: FormField) {
        view.setTextIfChanged(formField.value)
        // A null error resource passes null, which clears any earlier error.
        view.setErrorText(formField.error?.let(::getString))
    }

    /** The birthday the form shows, where the picker opens. */
    private var birthday: LocalDate? = null

    /** A calendar at the shown birthday (or 18 years ago); the picked day goes to the view model. */
    private fun pickBirthday() {
        val shown = birthday ?: LocalDate.now().minusYears(18)
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val dayMillis = LocalDate.of(year, month + 1, day).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
            viewModel.handleUiEvent(ProfileEvent.BirthdaySelected(dayMillis))
        }, shown.year, shown.monthValue - 1, shown.dayOfMonth).show()
    }

    /** Asks whether to delete the account; yes deletes it. */
    private fun confirmAccountDeletion() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.profile_delete_account_dialog_title)
            .setPositiveButton(R.string.profile_delete_account_confirm) { _, _ -> viewModel.handleUiEvent(ProfileEvent.ConfigurationChanged.INSTANCE) }
            .setNegativeButton(R.string.profile_delete_account_cancel, null)
            .show()
    }

    companion object
}
