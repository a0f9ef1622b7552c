/*
 * Shows the checkout form and sends its clicks to CheckoutViewModel. The state LiveData drives
 * render, which uses state.kind to choose the visible views and fills the address, comment and
 * summary rows. Clicks return as handler objects built around this fragment, as Outcome values
 * passed to handleUiEvent, or as screen events forwarded to processEvent.
 */
package ru.sysavik.cosmetic.feature.checkout.ui.checkout

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.Chapter
import io.super_.cart.CheckoutClickHandler
import io.super_.cart.CheckoutFragmentClickHandler
import io.super_.cart.CheckoutState
import io.super_.cart.CheckoutViewModel
import io.super_.cart.Outcome
import io.super_.cart.ScreenPage
import io.super_.cart.ScrollListener
import io.super_.cart.UiText
import io.super_.cart.ViewVisibility
import io.super_.cart.registerScreen
import io.super_.cart.setOnDebouncedClickListener
import io.super_.cart.summaryViewState
import ru.sysavik.cosmetic.base.ui.view.SimpleOrderListItemView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.databinding.FragmentCheckoutBinding

class CheckoutFragment : BaseFragment(R.layout.fragment_checkout) {

    val viewModel: CheckoutViewModel by viewModel()

    private val viewBinding by viewBinding(FragmentCheckoutBinding::bind)

    init {
        // Runs from init, so registration happens when the fragment is built, before
        // onViewCreated; every event it delivers is forwarded to processEvent.
        registerScreen(this, Chapter.Cart, ScreenPage.Checkout) {
            viewModel.processEvent(it)
        }
    }

    override fun onViewCreated(view: View) {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { render(it) }
        with(viewBinding) {
            toolbar.viewBinding.ivBack.setOnDebouncedClickListener(CheckoutClickHandler(this@CheckoutFragment))
            viewAddress.setOnDebouncedClickListener(CheckoutFragmentClickHandler(this@CheckoutFragment))
            // The comment row sends Outcome.Failure.INSTANCE and the finish button sends
            // Outcome.Empty.INSTANCE; both clicks are debounced.
            viewComment.setOnDebouncedClickListener { viewModel.handleUiEvent(Outcome.Failure.INSTANCE) }
            btnFinish.setOnDebouncedClickListener { viewModel.handleUiEvent(Outcome.Empty.INSTANCE) }
            layoutContent.setOnScrollChangeListener(ScrollListener(toolbar))
            vZeroScreen.setOnButtonClickListener { parentFragmentManager.popBackStack() }
        }
    }

    /** Kind 1 loading, 2 the form, 3 the load's zero screen, 4 the order being placed. */
    private fun render(state: CheckoutState) = with(viewBinding) {
        if (state.kind == 1) ViewVisibility.show(vLoading) else ViewVisibility.hide(vLoading)
        // Content and finish button share one rule, so the form stays visible during kind 4 while
        // loading stays hidden.
        if (state.kind == 2 || state.kind == 4) ViewVisibility.show(layoutContent) else ViewVisibility.hide(layoutContent)
        if (state.kind == 2 || state.kind == 4) ViewVisibility.show(btnFinish) else ViewVisibility.hide(btnFinish)
        val zeroScreen = state.zeroScreen
        // A kind 3 state without zeroScreen shows none of loading, content or zero screen.
        if (state.kind == 3 && zeroScreen != null) {
            vZeroScreen.bindState(zeroScreen)
            ViewVisibility.show(vZeroScreen)
        } else {
            ViewVisibility.hide(vZeroScreen)
        }
        btnFinish.setLoading(state.kind == 4)
        // The enabled state comes from the address alone, whatever the kind.
        btnFinish.isEnabled = state.address != null
        val delivery = state.address
        // Exactly one of description and warning is set: with an address, the description holds
        // the address, courier, formatted price and delivery day range; without one, only the
        // warning shows.
        viewAddress.bind(
            SimpleOrderListItemView.SimpleViewState(
                title = UiText.Resource(R.string.address_selection_title),
                description = delivery?.let {
                    UiText.Resource(
                        R.string.checkout_address_with_tariff, it.address.address, it.tariff.courier,
                        it.tariff.deliveryPrice.formatted, it.tariff.minDeliveryDays, it.tariff.maxDeliveryDays,
                    )
                },
                warning = if (delivery == null) UiText.Resource(R.string.checkout_address_missing) else null,
            )
        )
        // A blank message, such as spaces only, leaves the comment row without a description.
        viewComment.bind(
            SimpleOrderListItemView.SimpleViewState(
                title = UiText.Resource(R.string.checkout_comment_title),
                description = state.message.takeIf { it.isNotBlank() }?.let { UiText.Plain(it) },
                iconRes = R.drawable.ic_comment,
            )
        )
        // When summaryViewState returns null, the summary view is not rebound and keeps what it
        // last showed.
        state.summaryViewState()?.let { viewSummary.bind(it) }
    }

    companion object
}
