package ru.sysavik.cosmetic.feature.authorization.ui.registration

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.AuthScreen
import io.super_.cart.BirthdayClickListener
import io.super_.cart.Chapter
import io.super_.cart.ContainerClickListener
import io.super_.cart.DoneClickListener
import io.super_.cart.EmailTextWatcher
import io.super_.cart.FinishTermsClickHandler
import io.super_.cart.LinkifiedText
import io.super_.cart.NameEditorActionListener
import io.super_.cart.NavigationRegistrar
import io.super_.cart.RegistrationClickHandler
import io.super_.cart.RegistrationTextWatcher
import io.super_.cart.RegistrationViewModel
import io.super_.cart.StateObserver
import io.super_.cart.getScreenArguments
import io.super_.cart.hideKeyboard
import io.super_.cart.setOnDebouncedClickListener
import io.super_.cart.softInputMode
import io.super_.cart.toParameters
import ru.sysavik.cosmetic.R

/**
 * Screen for entering personal details. The ViewModel is built from the screen arguments and
 * scoped to this fragment.
 */
internal class RegistrationFragment : Fragment(R.layout.fragment_registration) {
    
    private val fragmentProvider = FragmentProvider(fragment = this)
    /**
     * Screen arguments are read inside a lambda, so they are taken only when the factory builds
     * the ViewModel, never while the fragment is being constructed.
     */
    private val viewModelFactoryProvider =
        KoinViewModelProvider(fragmentProvider, { getScreenArguments().toParameters() }, fragment = this)
    /**
     * Uses this fragment's own store, so the ViewModel and its parameters live and die with this
     * fragment.
     */
    private val viewModel by createViewModelLazy(
        viewModelClass = RegistrationViewModel::class,
        storeProducer = ViewModelStoreProvider(fragmentProvider),
        factoryProducer = viewModelFactoryProvider
    )
    /**
     * Valid only while the view exists; onPause and onStop both run before onDestroyView, so the
     * keyboard calls below may read it.
     */
    private val viewBinding by viewBinding(BindingFactory)
    
    init {
        // Registered at construction. The lambda reads viewModel only when an event arrives,
        // creating it then if needed.
        NavigationRegistrar.register(
            fragment = this,
            chapter = Chapter.Auth,
            screen = AuthScreen.PersonalInfo
        ) { event -> viewModel.processEvent(event) }
    }
    
    override fun onPause() {
        super.onPause()
        viewBinding.ifvName.hideKeyboard()
    }
    
    override fun onStop() {
        super.onStop()
        
        activity?.hideKeyboard()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // viewLifecycleOwner removes the observer with the view, so recreating the view from the
        // back stack adds no duplicate.
        viewModel.state.observe(viewLifecycleOwner, StateObserver(this, 1))
        // The window pans to keep the focused field visible instead of resizing.
        softInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        
        // Inside apply, this is the binding, so each listener names this@RegistrationFragment
        // explicitly.
        viewBinding.apply {
            toolbar.viewBinding.ivBack.setOnDebouncedClickListener(
                onclick = RegistrationClickHandler(fragment = this@RegistrationFragment)
            )
            
            ifvBirthday.binding.etInput.setOnDebouncedClickListener(
                onclick = BirthdayClickListener(fragment = this@RegistrationFragment)
            )
            
            ifvName.binding.etInput.addTextChangedListener(
                RegistrationTextWatcher(fragment = this@RegistrationFragment)
            )
            
            ifvName.setEditorActionListener(NameEditorActionListener(fragment = this@RegistrationFragment, binding = viewBinding))
            
            ifvEmail.binding.etInput.addTextChangedListener(
                EmailTextWatcher(fragment = this@RegistrationFragment)
            )
            
            btnDone.setOnDebouncedClickListener(
                onclick = DoneClickListener(fragment = this@RegistrationFragment)
            )
        
            layoutContainer.setOnClickListener(ContainerClickListener(this@RegistrationFragment, 0))
            
            LinkifiedText(
                context = requireContext(),
                agreement = LinkifiedText.Agreement.AuthorizationTermsAgreement(),
                actionTitle = getString(R.string.button_finish),
                clickHandler = FinishTermsClickHandler(fragment = this@RegistrationFragment)
            ).applyTo(textView = tvTermsOfUse)
        }
    }
    
    companion object
    
}
