package ru.sysavik.cosmetic.feature.payment.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.AndroidUtils
import io.super_.cart.PaymentEvent
import io.super_.cart.PaymentViewModel
import io.super_.cart.PaymentWebViewClient
import io.super_.cart.AppUtils2.Companion.getScreenArguments
import io.super_.cart.setOnDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.databinding.FragmentCardPaymentBinding

class CardPaymentFragment : BaseFragment(R.layout.fragment_card_payment) {

    /** The screen arguments (router qualifier, payment URL, result key) go to the view model when it is created. */
    private val viewModel: PaymentViewModel by viewModel { parametersOf(getScreenArguments()) }
    private val viewBinding by viewBinding(FragmentCardPaymentBinding::bind)

    override fun onDetach() {
        super.onDetach()
        // Null-checked because the fragment may have no host activity at this point.
        activity?.let { AndroidUtils.hideKeyboard(it) }
    }

    /**
     * JavaScript is enabled on purpose below; this only silences the lint warning.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View) {
        // The web view shows the page the view model holds; it goes elsewhere only through the view model.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            if (viewBinding.webView.url != state.path) viewBinding.webView.loadUrl(state.path)
        }
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed. Leaving the page counts as a failed payment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.handleUiEvent(PaymentEvent.Empty)
        })
        // Resizes the window for the soft keyboard instead of panning, so the page layout shrinks
        // above it.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        with(viewBinding) {
            toolbar.viewBinding.ivBack.setOnDebouncedClickListener { viewModel.handleUiEvent(PaymentEvent.Empty) }
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.databaseEnabled = true
            // No cache: each page load is fetched from the network rather than from stored
            // responses.
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.webViewClient = PaymentWebViewClient { url -> viewModel.handleUiEvent(PaymentEvent.Result(url)) }
        }
    }

    companion object {
    }
}
