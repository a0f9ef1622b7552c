/*
 * Shows address suggestions for the typed text in a list, or a zero screen in place of the list
 * whenever the state carries one. The view model is built with this screen's arguments, and each
 * state it emits is pushed into the suggestions adapter and the two views' visibility. The back
 * button, the address field's text changes and editor actions, and the zero-screen button are each
 * handed to a listener object built with this fragment. A suggestion tap goes to the view model as
 * a UI event. The keyboard is hidden when the fragment pauses and again when it stops.
 */
package ru.sysavik.cosmetic.feature.address.ui.selection

import android.view.View
import android.view.WindowManager

import by.kirich1409.viewbindingdelegate.viewBinding

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.super_.cart.AddressSelectedListener
import io.super_.cart.AddressSelectionClickAction
import io.super_.cart.AddressSelectionInvoker
import io.super_.cart.AddressSelectionState
import io.super_.cart.AddressSelectionStepListener
import io.super_.cart.AddressSelectionUiEvent
import io.super_.cart.AddressSelectionViewModel
import io.super_.cart.AddressSuggestItem
import io.super_.cart.AndroidUtils
import io.super_.cart.ViewVisibility
import io.super_.cart.AppUtils2.Companion.getScreenArguments
import io.super_.cart.setOnDebouncedClickListener
import ru.sysavik.cosmetic.databinding.FragmentAddressSelectionBinding
import ru.sysavik.cosmetic.databinding.ItemAddressSuggestBinding

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle

internal class AddressSelectionFragment : BaseFragment(
    R.layout.fragment_address_selection
) {

    /**
     * Created lazily through Koin on first access, passing the screen arguments as its
     * construction parameters.
     */
    val viewModel: AddressSelectionViewModel by viewModel { parametersOf(getScreenArguments()) }

    private val viewBinding by viewBinding(FragmentAddressSelectionBinding::bind)

    /**
     * Lists are diffed off the main thread with SuggestDiffCallback, and each row is a single view
     * whose text is the suggestion's address.
     */
    private val suggestsAdapter = AsyncListDifferDelegationAdapter<AddressSuggestItem>(
        SuggestDiffCallback,
        adapterDelegateViewBinding<AddressSuggestItem, AddressSuggestItem, ItemAddressSuggestBinding>(
            { inflater, parent -> ItemAddressSuggestBinding.inflate(inflater, parent, false) }
        ) {
            // The listener is set once when the row is created, but it reads item when clicked, so
            // a recycled row reports the suggestion it currently shows.
            binding.root.setOnDebouncedClickListener {
                viewModel.handleUiEvent(AddressSelectionUiEvent.SuggestClick(item.suggest))
            }
            bind { binding.root.text = item.suggest.address }
        }
    )

    override fun onPause() {
        super.onPause()

        // The keyboard is closed here through the address field, and again in onStop through the
        // activity.
        viewBinding.ifvAddress.hideKeyboard()
    }

    override fun onStop() {
        super.onStop()

        activity?.let { AndroidUtils.hideKeyboard(it) }
    }

    override fun onViewCreated(view: View) {
        viewModel.stateLiveData
            .observe(viewLifecycleOwner) { render(it) }

        // The soft input mode is set on the activity's window, so it applies to every screen in
        // that activity.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        with(viewBinding) {
            toolbar.viewBinding.ivBack
                .setOnDebouncedClickListener(AddressSelectionClickAction(this@AddressSelectionFragment))
            ifvAddress.textChangedListener =
                AddressSelectedListener(this@AddressSelectionFragment)
            ifvAddress.editorActionListener =
                AddressSelectionStepListener(this@AddressSelectionFragment)
            vZeroScreen.setOnButtonClickListener(AddressSelectionInvoker(this@AddressSelectionFragment))

            rvSuggests.bindAdapterToLifecycle(suggestsAdapter)
        }
    }

    /** The suggestions, or the zero screen of a failed request. */
    private fun render(state: AddressSelectionState) = with(viewBinding) {
        // The list always gets the new items, even when a zero screen hides it. For example, a
        // state with a zero screen and three items shows only the zero screen.
        suggestsAdapter.items = state.items
        val zeroScreen = state.zeroScreen
        if (zeroScreen != null) {
            vZeroScreen.bindState(zeroScreen)
            ViewVisibility.show(vZeroScreen)
            ViewVisibility.hide(rvSuggests)
        } else {
            ViewVisibility.hide(vZeroScreen)
            ViewVisibility.show(rvSuggests)
        }
    }

    /** Suggestions are the same item when their address text is. */
    private object SuggestDiffCallback : DiffUtil.ItemCallback<AddressSuggestItem>() {
        /**
         * Two suggestions with the same address text count as one row, so DiffUtil treats that row
         * as updated rather than removed and re-added.
         */
        override fun areItemsTheSame(oldItem: AddressSuggestItem, newItem: AddressSuggestItem) =
            oldItem.suggest.address == newItem.suggest.address

        /**
         * Full equality decides whether the row is rebound, so a change to any other field with
         * the same address still refreshes the row.
         */
        override fun areContentsTheSame(oldItem: AddressSuggestItem, newItem: AddressSuggestItem) = oldItem == newItem
    }

    companion object
}
