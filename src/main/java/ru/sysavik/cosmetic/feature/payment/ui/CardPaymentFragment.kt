package ru.sysavik.cosmetic.feature.payment.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.fragment.app.createViewModelLazy
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.AndroidUtils
import io.super_.cart.AppUtils
import io.super_.cart.AppUtils2
import io.super_.cart.AppUtils3
import io.super_.cart.CardPaymentBackClick
import io.super_.cart.CardPaymentClickHandler
import io.super_.cart.CoroutineUtils
import io.super_.cart.FlowUtils
import io.super_.cart.FragmentObserver
import io.super_.cart.PaymentViewModel
import io.super_.cart.UnitValue
import io.super_.cart.ViewExtensions
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.databinding.FragmentCardPaymentBinding

class CardPaymentFragment : BaseFragment(R.layout.fragment_card_payment) {

    private val viewModel: PaymentViewModel by createViewModelLazy(
            PaymentViewModel::class,
            { viewModelStore },
            {
                AppUtils3.createViewModelFactory(this,
                                                 PaymentViewModel::class,
                                                 null,
                                                 { FlowUtils.parametersOf(AppUtils2.getScreenArguments(this)) },
                                                 AppUtils.getKoinScope(this))
            },
    )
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
        viewModel.result.observe(viewLifecycleOwner, FragmentObserver(this, 2))
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, CardPaymentClickHandler(this))
        // Resizes the window for the soft keyboard instead of panning, so the page layout shrinks
        // above it.
        CoroutineUtils.softInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        with(viewBinding) {
            ViewExtensions.setOnClick(toolbar.viewBinding.ivBack, CardPaymentBackClick(this@CardPaymentFragment))
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.databaseEnabled = true
            // No cache: each page load is fetched from the network rather than from stored
            // responses.
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.webViewClient = UnitValue(this@CardPaymentFragment)
        }
    }

    companion object {
    }
}
