package ru.sysavik.cosmetic.feature.checkout.ui.checkout

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.Chapter
import io.super_.cart.CheckoutViewModel
import io.super_.cart.Screen
import io.super_.cart.ToolbarScrollChangeListener
import io.super_.cart.setOnDebouncedClickListener
import io.super_.cart.subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.databinding.FragmentCheckoutBinding

class CheckoutFragment : BaseFragment(R.layout.fragment_checkout) {

    private val viewModel: CheckoutViewModel by viewModel()

    private val viewBinding by viewBinding(FragmentCheckoutBinding::bind)

    /**
     * Registered in init rather than onViewCreated, so it runs once per fragment instance and is
     * not repeated each time the view is recreated.
     */
    init {
        subscribe(Chapter.Cart, Screen.Checkout) {
            viewModel.onEvent(it)
        }
    }

    override fun onViewCreated(view: View) {
        // Observing with viewLifecycleOwner ties the observer to the view, so a recreated view
        // does not leave a stale observer behind.
        viewModel.state.observe(viewLifecycleOwner) { render(it) }
        with(viewBinding) {
            toolbar.viewBinding.ivBack.setOnDebouncedClickListener { viewModel.onBackClick() }
            viewAddress.setOnDebouncedClickListener { viewModel.onChangeAddressClicked() }
            viewComment.setOnDebouncedClickListener { viewModel.onCommentClicked() }
            btnFinish.setOnDebouncedClickListener { viewModel.onConfirmOrderClicked() }
            layoutContent.setOnScrollChangeListener(ToolbarScrollChangeListener(toolbar))
            // This button pops the back stack directly instead of going through the view model.
            vZeroScreen.setOnButtonClickListener { parentFragmentManager.popBackStack() }
        }
    }

    companion object
}
