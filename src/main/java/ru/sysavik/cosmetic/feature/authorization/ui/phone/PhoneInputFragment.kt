/*
 * Runs the phone-number entry screen. The binding comes from BindingFactory and OtpViewModel comes
 * from Koin, and both are created on first read. onViewCreated subscribes observers to the view
 * model's state and error streams and hands the fragment itself to a listener object for each
 * control. The keyboard is hidden on pause through the phone field and again on stop for the whole
 * activity.
 */
package ru.sysavik.cosmetic.feature.authorization.ui.phone

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.AndroidUtils
import io.super_.cart.Chapter
import io.super_.cart.LinkifiedText
import io.super_.cart.LoginEvent
import io.super_.cart.OtpViewModel
import io.super_.cart.PhoneCheckedListener
import io.super_.cart.PhoneInputClickListener
import io.super_.cart.PhoneInputHandler
import io.super_.cart.PhoneInputStateObserver
import io.super_.cart.PhoneKeyListener
import io.super_.cart.ScreenPage
import io.super_.cart.TermsLinkClickHandler
import io.super_.cart.addOnTextChangedListener
import io.super_.cart.registerScreen
import io.super_.cart.setOnDebouncedClickListener
import io.super_.cart.showLoginErrorDialog
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.ui.SoftInputModeModifier

internal class PhoneInputFragment : Fragment(R.layout.fragment_phone_input) {
    
    val viewBinding by viewBinding(BindingFactory)
    private val fragmentProvider = FragmentProvider(fragment = this)
    /**
     * The store comes from this fragment, so the view model lives as long as the fragment. The
     * store and factory producers run only on the first read of viewModel.
     */
    val viewModel by createViewModelLazy(
        viewModelClass = OtpViewModel::class,
        storeProducer = ViewModelStoreProvider(fragmentProvider),
        factoryProducer = KoinViewModelProvider(fragmentProvider, fragment = this)
    )
    
    /**
     * registerScreen runs in the constructor, but the event lambda reads viewModel only when an
     * event arrives, so the view model is not created here.
     */
    init {
        registerScreen(
            fragment = this,
            section = Chapter.Auth,
            page = ScreenPage.AuthMobile
        ) { event -> viewModel.processEvent(event) }
    }
    
    override fun onPause() {
        super.onPause()
        
        viewBinding.ifvPhone.hideKeyboard()
    }
    
    override fun onStop() {
        super.onStop()
        
        activity?.let { AndroidUtils.hideKeyboard(it) }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner ends each subscription when the view is destroyed, so
        // a recreated view does not gain duplicate observers.
        viewModel.stateLiveData.observe(viewLifecycleOwner, PhoneInputStateObserver(this, 0))
        viewModel.errorEvents.observe(viewLifecycleOwner) { showLoginErrorDialog(it) }
        
        // The instance is not kept; the registration screen passes ADJUST_PAN here instead.
        SoftInputModeModifier(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        
        // Debounced, so quick repeat taps on the toolbar action do not send Dismissed several
        // times.
        viewBinding.toolbar.viewBinding.ivAction.setOnDebouncedClickListener {
            viewModel.handleUiEvent(LoginEvent.Dismissed.INSTANCE)
        }
        
        // These listeners receive the fragment and reach the view model and binding through it.
        viewBinding.ifvPhone.binding.etInput.addOnTextChangedListener(PhoneInputHandler(this))
        
        viewBinding.ifvPhone.editorActionListener = PhoneKeyListener(this)
        
        viewBinding.btnRequestCode.setOnDebouncedClickListener(PhoneInputClickListener(this))
        
        viewBinding.switchAds.setOnCheckedChangeListener(PhoneCheckedListener(this))
        
        LinkifiedText(
            context = requireContext(),
            agreement = LinkifiedText.Agreement.AuthorizationTermsAgreement(),
            actionTitle = getString(R.string.button_next),
            clickHandler = TermsLinkClickHandler(fragment = this)
        ).applyTo(viewBinding.tvTermsOfUse)
    }
    
    companion object
    
}
