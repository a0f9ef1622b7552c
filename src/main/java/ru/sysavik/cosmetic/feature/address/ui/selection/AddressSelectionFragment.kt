package ru.sysavik.cosmetic.feature.address.ui.selection

import android.view.View
import android.view.WindowManager

import by.kirich1409.viewbindingdelegate.viewBinding

import io.super_.cart.AddressSelectedListener
import io.super_.cart.AddressSelectionAction
import io.super_.cart.AddressSelectionClickAction
import io.super_.cart.AddressSelectionInvoker
import io.super_.cart.AddressSelectionStepListener
import io.super_.cart.AddressSelectionViewModel
import io.super_.cart.AddressSuggestBindingInflater
import io.super_.cart.AddressSuggestItem
import io.super_.cart.AddressSuggestItemMatcher
import io.super_.cart.AddressSuggestViewHolderBinder
import io.super_.cart.FragmentAddressSelectionBinding
import io.super_.cart.FragmentStateObserver
import io.super_.cart.ListItem
import io.super_.cart.ListItemDiffCallback
import io.super_.cart.ParentLayoutInflaterProvider
import io.super_.cart.hideKeyboard
import io.super_.cart.ia2
import io.super_.cart.kf0
import io.super_.cart.qd
import io.super_.cart.setOnDebouncedClickListener
import io.super_.cart.setSoftInputMode

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle

internal class AddressSelectionFragment : BaseFragment(
    R.layout.fragment_address_selection
) {

    private val viewModel: AddressSelectionViewModel by viewModel { parametersOf(ia2.k(this)) }

    private val viewBinding by viewBinding(FragmentAddressSelectionBinding::bind)

    /**
     * The adapter is built with the fragment, before any view exists, so the click binder reads
     * viewModel only when a suggestion is tapped.
     */
    private val suggestsAdapter = qd<ListItem>(
        ListItemDiffCallback(),
        kf0(
            AddressSuggestBindingInflater.INSTANCE,
            AddressSuggestItemMatcher(),
            AddressSuggestViewHolderBinder { item: AddressSuggestItem ->
                viewModel.onAction(AddressSelectionAction.SuggestClick(item.suggest))
            },
            ParentLayoutInflaterProvider.INSTANCE
        )
    )

    override fun O() {
        super.O()

        // The keyboard is closed here through the address field, and again in R through the
        // activity.
        viewBinding.ifvAddress.dismissKeyboard()
    }

    override fun R() {
        super.R()

        activity?.hideKeyboard()
    }

    override fun S(view: View) {
        // Bound to viewLifecycleOwner so state updates stop once the view is destroyed and never
        // reach a stale binding.
        viewModel.state
            .observe(viewLifecycleOwner, FragmentStateObserver(this, 1))

        // Resize mode shrinks the window when the keyboard opens, so the suggestion list and zero
        // screen stay visible above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        with(viewBinding) {
            toolbar.viewBinding.ivBack
                .setOnDebouncedClickListener(AddressSelectionClickAction(this@AddressSelectionFragment))
            ifvAddress.textChangedListener =
                AddressSelectedListener(this@AddressSelectionFragment)
            ifvAddress.editorActionListener =
                AddressSelectionStepListener(this@AddressSelectionFragment)
            vZeroScreen.onButtonClickListener =
                AddressSelectionInvoker(this@AddressSelectionFragment)

            rvSuggests.bindAdapterToLifecycle(suggestsAdapter)
        }
    }

    companion object
}
