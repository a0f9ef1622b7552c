/*
 * Drives the screen with name, email and birthday fields. RegistrationViewModel is created on
 * first read through Koin, with the screen arguments as its parameters, and the binding is created
 * on first read through BindingFactory. onViewCreated subscribes to the state and error streams
 * and attaches a listener object, given the fragment, to each control. The keyboard is hidden on
 * pause through the name field and on stop for the whole activity.
 */
package ru.sysavik.cosmetic.feature.authorization.ui.registration

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.AndroidUtils
import io.super_.cart.BirthdayClickListener
import io.super_.cart.Chapter
import io.super_.cart.DoneClickListener
import io.super_.cart.EmailTextWatcher
import io.super_.cart.LinkifiedText
import io.super_.cart.NameEditorActionListener
import io.super_.cart.RegistrationClickHandler
import io.super_.cart.RegistrationStateObserver
import io.super_.cart.RegistrationTextWatcher
import io.super_.cart.RegistrationViewModel
import io.super_.cart.ScreenPage
import io.super_.cart.TermsLinkClickHandler
import io.super_.cart.registerScreen
import io.super_.cart.AppUtils2.Companion.getScreenArguments
import io.super_.cart.setOnDebouncedClickListener
import io.super_.cart.showLoginErrorDialog
import org.koin.core.parameter.parametersOf
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.ui.SoftInputModeModifier

internal class RegistrationFragment : Fragment(R.layout.fragment_registration) {
    
    private val fragmentProvider = FragmentProvider(fragment = this)
    /**
     * The lambda captures the fragment and runs only when Koin builds the view model, so
     * getScreenArguments is called on the first read of viewModel, not during construction.
     */
    private val viewModelFactoryProvider =
        KoinViewModelProvider(fragmentProvider, { parametersOf(getScreenArguments()) }, fragment = this)
    val viewModel by createViewModelLazy(
        viewModelClass = RegistrationViewModel::class,
        storeProducer = ViewModelStoreProvider(fragmentProvider),
        factoryProducer = viewModelFactoryProvider
    )
    /**
     * Declared after viewModel, but both are lazy, so declaration order does not decide creation
     * order.
     */
    val viewBinding by viewBinding(BindingFactory)
    
    /**
     * The event lambda does not read viewModel until an event arrives.
     */
    init {
        registerScreen(
            fragment = this,
            section = Chapter.Auth,
            page = ScreenPage.AuthPersonalInfo
        ) { event -> viewModel.processEvent(event) }
    }
    
    override fun onPause() {
        super.onPause()
        viewBinding.ifvName.hideKeyboard()
    }
    
    override fun onStop() {
        super.onStop()
        
        activity?.let { AndroidUtils.hideKeyboard(it) }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner, RegistrationStateObserver(this))
        viewModel.errorEvents.observe(viewLifecycleOwner) { showLoginErrorDialog(it) }
        // Uses ADJUST_PAN where the phone screen uses ADJUST_RESIZE; the instance is not kept.
        SoftInputModeModifier(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        
        // Inside apply, this is the binding, so the fragment is passed as
        // this@RegistrationFragment.
        viewBinding.apply {
            toolbar.viewBinding.ivBack.setOnDebouncedClickListener(
                RegistrationClickHandler(this@RegistrationFragment)
            )
            
            // The birthday field reacts to a debounced tap on its input, not to typing.
            ifvBirthday.binding.etInput.setOnDebouncedClickListener(
                BirthdayClickListener(fragment = this@RegistrationFragment)
            )
            
            ifvName.binding.etInput.addTextChangedListener(
                RegistrationTextWatcher(this@RegistrationFragment)
            )
            
            // viewBinding here is the fragment's property, the same binding that apply receives.
            ifvName.editorActionListener = NameEditorActionListener(fragment = this@RegistrationFragment, binding = viewBinding)
            
            ifvEmail.binding.etInput.addTextChangedListener(
                EmailTextWatcher(fragment = this@RegistrationFragment)
            )
            
            btnDone.setOnDebouncedClickListener(
                DoneClickListener(fragment = this@RegistrationFragment)
            )
        
            // A tap beside the fields hides the keyboard.
            layoutContainer.setOnClickListener { AndroidUtils.hideKeyboard(requireActivity()) }
            
            // Same agreement text as the phone screen, but with the button_finish string as the
            // action title.
            LinkifiedText(
                context = requireContext(),
                agreement = LinkifiedText.Agreement.AuthorizationTermsAgreement(),
                actionTitle = getString(R.string.button_finish),
                clickHandler = TermsLinkClickHandler(fragment = this@RegistrationFragment)
            ).applyTo(tvTermsOfUse)
        }
    }
    
    companion object
    
}
