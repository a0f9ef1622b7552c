package ru.sysavik.cosmetic.feature.profile.ui.personal_info

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.FormField
import io.super_.cart.PersonalInfoViewModel
import io.super_.cart.PersonalInfoVmStatus
import io.super_.cart.PhoneMaskUtils
import io.super_.cart.findNavigator
import io.super_.cart.hideKeyboard
import io.super_.cart.setOnDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ui.view.InputFieldView
import ru.sysavik.cosmetic.databinding.FragmentPersonalInfoBinding

class PersonalInfoFragment : BaseFragment(R.layout.fragment_personal_info) {

    private val viewBinding by viewBinding(FragmentPersonalInfoBinding::bind)
    /**
     * The navigator is handed to the view model when it is created, so navigation is driven from
     * the view model.
     */
    private val viewModel by viewModel<PersonalInfoViewModel> { parametersOf(findNavigator()) }

    override fun onViewCreated(view: View) {

        viewModel.stateLiveData.observe(viewLifecycleOwner) { status ->
            viewBinding.vLoading.isVisible = status == PersonalInfoVmStatus.Loading
            viewBinding.vZeroScreen.isVisible = status == PersonalInfoVmStatus.Error
            viewBinding.layoutContainer.isVisible = status == PersonalInfoVmStatus.Content
        }

        // Each emission rewrites all five fields, including the one the user is typing in.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            bindInputField(viewBinding.ifvPhone, state.phone)
            bindInputField(viewBinding.ifvFirstName, state.firstName)
            bindInputField(viewBinding.ifvLastName, state.lastName)
            bindInputField(viewBinding.ifvEmail, state.email)
            bindInputField(viewBinding.ifvBirthday, state.birthday)
        }

        hideKeyboard(32)

        with(viewBinding) {

            // Phone is read-only and has no text listener, so its value comes only from state.
            ifvPhone.isEnabled = false
            PhoneMaskUtils.apply(ifvPhone.binding.etInput, null)

            toolbar.viewBinding.ivBack.setOnDebouncedClickListener {
                findNavigator().navigateUpFrom(this@PersonalInfoFragment)
            }

            tvSave.setOnDebouncedClickListener {
                viewModel.save()
            }

            tvDeleteAccount.setOnDebouncedClickListener {
                viewModel.onDeleteAccountClick()
            }

            vZeroScreen.setOnButtonClickListener {
                viewModel.onErrorScreenActionClick()
            }

            ifvFirstName.binding.etInput.doAfterTextChanged {
                // A null editable becomes an empty string, so the view model never receives null.
                viewModel.updateFirstName(it?.toString().orEmpty())
            }

            ifvLastName.binding.etInput.doAfterTextChanged {
                viewModel.updateLastName(it?.toString().orEmpty())
            }

            ifvEmail.binding.etInput.doAfterTextChanged { viewModel.updateEmail(it?.toString().orEmpty()) }
            // Next on email moves on to the birthday picker. Returning true consumes the action,
            // and other actions keep their default handling.
            ifvEmail.setEditorActionListener { id ->
                when (id) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        ifvBirthday.performClick()
                        true
                    }

                    else -> false
                }
            }

            // Birthday is set only through this click and has no text listener.
            ifvBirthday.binding.etInput.setOnDebouncedClickListener {
                viewModel.onBirthdayClick()
            }
        }
    }

    private fun bindInputField(view: InputFieldView, formField: FormField) {
        view.setTextIfChanged(formField.text)
        // A null error resource passes null, which clears any earlier error.
        view.setErrorText(formField.errorRes?.let(::getString))
    }

    companion object
}
