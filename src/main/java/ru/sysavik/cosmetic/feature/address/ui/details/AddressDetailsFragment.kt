package ru.sysavik.cosmetic.feature.address.ui.details

import android.view.View
import android.view.WindowManager
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.AddressEditViewModel
import io.super_.cart.AndroidUtils
import io.super_.cart.getScreenArguments
import io.super_.cart.setOnDebouncedClickListener
import io.super_.cart.softInputMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.databinding.FragmentAddressDetailsBinding

class AddressDetailsFragment : BaseFragment(R.layout.fragment_address_details) {

    private val viewModel: AddressEditViewModel by viewModel { parametersOf(getScreenArguments()) }

    private val viewBinding: FragmentAddressDetailsBinding by viewBinding(FragmentAddressDetailsBinding::bind)

    override fun onViewCreated(view: View) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view never gets duplicate deliveries.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { viewModel.consume(it) }

        // Resize mode shrinks the window above the keyboard so lower fields and the done button
        // stay reachable.
        softInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        with(viewBinding) {
            toolbar.viewBinding.ivBack.setOnDebouncedClickListener { onBackPressed() }

            ifvAddress.setOnDebouncedClickListener { viewModel.onAddressClick() }

            // Every edit goes straight to the view model.
            ifvFlat.setTextChangedListener { viewModel.onFlatChanged(it) }
            ifvEntrance.setTextChangedListener { viewModel.onEntranceChanged(it) }
            ifvFloor.setTextChangedListener { viewModel.onFloorChanged(it) }
            ifvIntercom.setTextChangedListener { viewModel.onIntercomChanged(it) }

            btnDone.setOnDebouncedClickListener { viewModel.onDoneClick() }
        }
    }

    override fun onPause() {
        super.onPause()

        // Activity is null once the fragment is detached, and then there is no keyboard to hide.
        activity?.let { activity ->
            AndroidUtils.hideKeyboard(activity)
        }
    }

    companion object
}
