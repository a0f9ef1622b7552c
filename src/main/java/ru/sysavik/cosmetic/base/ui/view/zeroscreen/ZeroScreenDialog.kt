/*
 * A bottom sheet dialog that hosts a ZeroScreenView, sends its button taps to a close action and
 * observes events from a ZeroScreenViewModel. The view model is created lazily with factory as its
 * parameter. factory is read only when the parameter lambda runs, so assign it before
 * onViewCreated first touches viewModel.
 */
package ru.sysavik.cosmetic.base.ui.view.zeroscreen

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import io.super_.cart.DialogZeroScreenBinding
import io.super_.cart.IndexedConsumer
import io.super_.cart.ParameterUtils
import io.super_.cart.UiExtensions
import io.super_.cart.ViewBindingUtils
import io.super_.cart.ViewModelFactoryProvider
import io.super_.cart.ViewModelLazyFactory
import io.super_.cart.ZeroScreenArguments
import io.super_.cart.ZeroScreenCallback
import io.super_.cart.ZeroScreenCloseAction
import io.super_.cart.ZeroScreenViewModel
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseBottomSheetDialogFragment

/**
 * Диалог с экраном-заглушкой.
 */
class ZeroScreenDialog :
    BaseBottomSheetDialogFragment(R.layout.dialog_zero_screen) {

    private val viewBinding: DialogZeroScreenBinding by ViewBindingUtils.fragmentViewBinding(this) { fragment: Fragment ->
        val view = fragment.requireView()
        val zeroScreenView = ViewBindingUtils.findChildViewById(view, R.id.viewZeroScreen) as ZeroScreenView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.viewZeroScreen)
            )
        // The layout root must be a LinearLayout; otherwise this cast throws.
        DialogZeroScreenBinding(view as LinearLayout, zeroScreenView)
    }

    /**
     * Вьюмодель экрана-заглушки, получающая [factory] в параметрах.
     */
    private val viewModel: ZeroScreenViewModel by run {
        // factory sits inside a lambda, so it is read when the parameters are requested, not when
        // this delegate is built.
        val parameters = { ParameterUtils.parametersOf(factory) }
        val ownerProducer: () -> Fragment = { this }
        val factoryProducer = {
            val owner = ownerProducer()
            ViewModelFactoryProvider.getViewModelFactory(
                owner,
                ZeroScreenViewModel::class,
                null,
                parameters,
                UiExtensions.getComponentScope(this)
            )
        }
        // Both the ViewModel store and the factory owner are this fragment, so the view model
        // lives in this fragment's own store.
        ViewModelLazyFactory.createViewModelLazy(
            this,
            ZeroScreenViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer
        )
    }

    /**
     * Параметр, передаваемый во вью модель при ее создании.
     */
    var factory: ZeroScreenArguments? = null

    override fun onViewCreated(view: View) {
        // The observation is tied to viewLifecycleOwner, so it stops when the dialog's view is
        // destroyed.
        viewModel.events.observe(viewLifecycleOwner, IndexedConsumer(ZeroScreenCallback(this), 0))

        viewBinding.zeroScreenView.onButtonClickListener = ZeroScreenCloseAction(this)
    }

    companion object
}
