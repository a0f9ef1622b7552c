/*
 * Shows a delivery address form: the view model's FormState fills the address, flat, entrance,
 * floor and intercom fields, and each user action goes back as a FormEvent through handleUiEvent.
 * Edits flow out as events, the view model publishes a new state, and render writes it back
 * through setTextIfChanged. Tapping the address field is handed to AddressDetailsClickHandler with
 * this fragment, and pausing hides the keyboard.
 */
package ru.sysavik.cosmetic.feature.address.ui.details

import android.view.View
import android.view.WindowManager
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.AddressDetailsClickHandler
import io.super_.cart.AddressEditViewModel
import io.super_.cart.AndroidUtils
import io.super_.cart.FormEvent
import io.super_.cart.FormState
import io.super_.cart.AppUtils2.Companion.getScreenArguments
import io.super_.cart.setOnDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.databinding.FragmentAddressDetailsBinding

class AddressDetailsFragment : BaseFragment(R.layout.fragment_address_details) {

    /**
     * Koin builds the view model with this screen's arguments passed as its parameter.
     */
    val viewModel: AddressEditViewModel by viewModel { parametersOf(getScreenArguments()) }

    private val viewBinding: FragmentAddressDetailsBinding by viewBinding(FragmentAddressDetailsBinding::bind)

    override fun onViewCreated(view: View) {
        // Bound to the view lifecycle, so a recreated view gets the latest state again from
        // LiveData and refills its fields.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { render(it) }

        // Makes the window resize when the keyboard opens, so the lower fields and the done button
        // stay reachable; this fragment never restores the previous mode.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        with(viewBinding) {
            toolbar.viewBinding.ivBack.setOnDebouncedClickListener { viewModel.handleUiEvent(FormEvent.Back) }

            ifvAddress.setOnDebouncedClickListener(AddressDetailsClickHandler(this@AddressDetailsFragment))

            // The typed text is kept in the view model, not the fields, so it survives view
            // recreation.
            ifvFlat.textChangedListener = { viewModel.handleUiEvent(FormEvent.FlatChanged(it)) }
            ifvEntrance.textChangedListener = { viewModel.handleUiEvent(FormEvent.EntranceChanged(it)) }
            ifvFloor.textChangedListener = { viewModel.handleUiEvent(FormEvent.FloorChanged(it)) }
            ifvIntercom.textChangedListener = { viewModel.handleUiEvent(FormEvent.IntercomChanged(it)) }

            btnDone.setOnDebouncedClickListener { viewModel.handleUiEvent(FormEvent.Confirm) }
        }
    }

    override fun onPause() {
        super.onPause()

        // The activity can be null once the fragment is detached, so the keyboard is hidden only
        // when one exists.
        activity?.let { activity ->
            AndroidUtils.hideKeyboard(activity)
        }
    }

    /** The chosen address and the typed details; done is enabled once an address is chosen. */
    private fun render(state: FormState) = with(viewBinding) {
        // A missing deliveryInfo or address becomes an empty string, which clears the field.
        ifvAddress.setTextIfChanged(state.deliveryInfo?.address?.address.orEmpty())
        ifvFlat.setTextIfChanged(state.flat.orEmpty())
        ifvEntrance.setTextIfChanged(state.entrance.orEmpty())
        ifvFloor.setTextIfChanged(state.floor.orEmpty())
        ifvIntercom.setTextIfChanged(state.intercom.orEmpty())
        btnDone.isEnabled = state.deliveryInfo != null
    }

    companion object
}
