package ru.sysavik.cosmetic.feature.promocode.ui

import android.view.View
import io.super_.cart.DismissClickListener
import io.super_.cart.PromocodeClickListener
import io.super_.cart.PromocodeObserver
import io.super_.cart.PromocodeTextChangedListener
import io.super_.cart.PromocodeViewModel
import io.super_.cart.hideKeyboard
import io.super_.cart.lazyViewModel
import io.super_.cart.setOnDebouncedClickListener
import io.super_.cart.viewBindingDelegate
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.DialogFragmentSupportingBottomSheetBehavior

class PromocodeDialogFragment : DialogFragmentSupportingBottomSheetBehavior() {

  /**
   * Used as a property delegate, so the view model is obtained through these producers on first
   * access.
   */
  private val viewModel: PromocodeViewModel by run {
    // The fragment itself owns the view model store.
    val ownerProducer = FragmentProvider(this)
    val factoryProducer = ViewModelFactory(ownerProducer, this)
    lazyViewModel(PromocodeViewModel::class, ViewModelStoreProvider(ownerProducer), factoryProducer)
  }
  private val viewBinding by viewBindingDelegate(PromocodeBindingFactory())

  override fun onPause() {
    super.onPause()
    // activity is null once the fragment is detached; then no keyboard is hidden.
    activity?.hideKeyboard()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewBinding.ifvPromocode.hideKeyboard()
  }

  override fun onViewCreated(view: View) {
    // The background goes on the inner content container, not the root.
    viewBinding.rootContentPromocode.setBackgroundResource(R.drawable.bg_bottom_sheet_dialog)
    viewModel.stateLiveData.observe(viewLifecycleOwner, PromocodeObserver(this, 3))

    with(viewBinding) {
      ifvPromocode.setTextChangedListener(PromocodeTextChangedListener(this@PromocodeDialogFragment))
      btnPromocode.setOnDebouncedClickListener(PromocodeClickListener(this@PromocodeDialogFragment))
      // rootView is the same FrameLayout as the binding root, so this listener is on the whole
      // dialog view.
      rootView.setOnClickListener(DismissClickListener(this@PromocodeDialogFragment, 1))
    }
  }

  companion object
}
