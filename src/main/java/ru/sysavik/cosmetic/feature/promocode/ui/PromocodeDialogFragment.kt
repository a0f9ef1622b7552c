package ru.sysavik.cosmetic.feature.promocode.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.AndroidUtils
import io.super_.cart.PromocodeClickListener
import io.super_.cart.PromocodeEvent2
import io.super_.cart.PromocodeViewModel
import io.super_.cart.PromocodeViewState
import io.super_.cart.setOnDebouncedClickListener
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.DialogFragmentSupportingBottomSheetBehavior

class PromocodeDialogFragment : DialogFragmentSupportingBottomSheetBehavior() {

  /**
   * Used as a property delegate, so the view model is obtained through these producers on first
   * access.
   */
  val viewModel: PromocodeViewModel by run {
    // The fragment itself owns the view model store.
    val ownerProducer = FragmentProvider(this)
    val factoryProducer = ViewModelFactory(ownerProducer, this)
    createViewModelLazy(PromocodeViewModel::class, ViewModelStoreProvider(ownerProducer), factoryProducer)
  }
  private val viewBinding by viewBinding(PromocodeBindingFactory())

  override fun onPause() {
    super.onPause()
    // activity is null once the fragment is detached; then no keyboard is hidden.
    activity?.let { AndroidUtils.hideKeyboard(it) }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewBinding.ifvPromocode.hideKeyboard()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The background goes on the inner content container, not the root.
    viewBinding.rootContentPromocode.setBackgroundResource(R.drawable.bg_bottom_sheet_dialog)
    viewModel.stateLiveData.observe(viewLifecycleOwner, ::render)

    with(viewBinding) {
      ifvPromocode.textChangedListener = { viewModel.handleUiEvent(PromocodeEvent2.OnPromocodeTextChanged(it)) }
      btnPromocode.setOnDebouncedClickListener(PromocodeClickListener(this@PromocodeDialogFragment))
      // rootView is the same FrameLayout as the binding root, so this listener is on the whole
      // dialog view: a tap outside the content closes the dialog.
      rootView.setOnClickListener { dismiss() }
    }
  }

  /** Shows the code, its message and the apply button's state; closes once the code is applied. */
  private fun render(state: PromocodeViewState) = with(viewBinding) {
    if (!state.isDialogActive) {
      dismiss()
      return
    }
    ifvPromocode.setTextIfChanged(state.promocode)
    ifvPromocode.setErrorText(state.promocodeError?.resolve(requireContext()))
    btnPromocode.setLoading(state.isLoading)
    btnPromocode.isEnabled = state.isPromocodeReady && state.isNotLoading
  }

  companion object
}
