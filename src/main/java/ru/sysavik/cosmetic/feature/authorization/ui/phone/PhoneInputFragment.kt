package ru.sysavik.cosmetic.feature.authorization.ui.phone

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.AuthScreen
import io.super_.cart.BackClickListener
import io.super_.cart.Chapter
import io.super_.cart.LinkifiedText
import io.super_.cart.NavigationRegistrar
import io.super_.cart.OtpViewModel
import io.super_.cart.PhoneCheckedListener
import io.super_.cart.PhoneInputClickListener
import io.super_.cart.PhoneInputHandler
import io.super_.cart.PhoneInputStateObserver
import io.super_.cart.PhoneKeyListener
import io.super_.cart.TermsLinkClickHandler
import io.super_.cart.addOnTextChangedListener
import io.super_.cart.hideKeyboard
import io.super_.cart.setOnDebouncedClickListener
import io.super_.cart.softInputMode
import ru.sysavik.cosmetic.R

/**
 * Screen for entering the phone number. The ViewModel, binding and every listener are tied to this
 * one fragment instance.
 */
internal class PhoneInputFragment : Fragment(R.layout.fragment_phone_input) {
    
    /**
     * Built by BindingFactory on first read and valid only while the view exists. onPause and
     * onStop run before onDestroyView, so reading it there is allowed.
     */
    private val viewBinding by viewBinding(BindingFactory)
    private val fragmentProvider = FragmentProvider(fragment = this)
    /**
     * Uses this fragment's own store, not the activity's, so the ViewModel is dropped with the
     * fragment. It is created on first read.
     */
    private val viewModel by createViewModelLazy(
        viewModelClass = OtpViewModel::class,
        storeProducer = ViewModelStoreProvider(fragmentProvider),
        factoryProducer = KoinViewModelProvider(fragmentProvider, fragment = this)
    )
    
    /**
     * Registered at construction, before any view exists. The lambda reads viewModel only when an
     * event arrives, which creates the ViewModel at that moment if it is not created yet.
     */
    init {
        NavigationRegistrar.register(
            fragment = this,
            chapter = Chapter.Auth,
            screen = AuthScreen.Mobile
        ) { event -> viewModel.processEvent(event) }
    }
    
    override fun onPause() {
        super.onPause()
        
        viewBinding.ifvPhone.hideKeyboard()
    }
    
    override fun onStop() {
        super.onStop()
        
        activity?.hideKeyboard()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
        // returning from the back stack does not stack a second observer.
        viewModel.state.observe(viewLifecycleOwner, PhoneInputStateObserver(this, 0))
        
        // The window is resized rather than panned, so content below the field is laid out above
        // the keyboard.
        softInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        
        viewBinding.toolbar.viewBinding.ivAction.setOnDebouncedClickListener(
            onclick = BackClickListener(fragment = this)
        )
        
        viewBinding.ifvPhone.binding.etInput.addOnTextChangedListener(PhoneInputHandler(fragment = this))
        
        viewBinding.ifvPhone.setEditorActionListener(PhoneKeyListener(fragment = this))
        
        viewBinding.btnRequestCode.setOnDebouncedClickListener(
            onclick = PhoneInputClickListener(fragment = this)
        )
        
        viewBinding.switchAds.setOnCheckedChangeListener(PhoneCheckedListener(fragment = this))
        
        LinkifiedText(
            context = requireContext(),
            agreement = LinkifiedText.Agreement.AuthorizationTermsAgreement(),
            actionTitle = getString(R.string.button_next),
            clickHandler = TermsLinkClickHandler(fragment = this)
        ).applyTo(textView = viewBinding.tvTermsOfUse)
    }
    
    companion object
    
}
