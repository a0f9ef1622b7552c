package ru.sysavik.cosmetic.feature.profile.ui.profile

import android.view.View
import io.super_.cart.DelegatesAdapter
import io.super_.cart.DividerDecoration
import io.super_.cart.ItemDelegate
import io.super_.cart.ObserverAdapter
import io.super_.cart.ProfileBindingFunction
import io.super_.cart.ProfileClickListener
import io.super_.cart.ProfileItem
import io.super_.cart.ProfileItemMatcher
import io.super_.cart.ProfileRecycleHandler
import io.super_.cart.ProfileUiEvent
import io.super_.cart.ProfileViewHolderFactory
import io.super_.cart.StoreViewModel
import io.super_.cart.items
import io.super_.cart.lazyViewModel
import io.super_.cart.setOnDebouncedClickListener
import io.super_.cart.viewBindingDelegate
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle

internal class ProfileFragment : BaseFragment(R.layout.fragment_profile) {
  private val viewBinding by viewBindingDelegate(ProfileBindingFactory())
  /**
   * Used as a property delegate, so the view model is obtained through these producers on first
   * access rather than when the fragment is constructed.
   */
  private val viewModel: StoreViewModel by run {
    // The fragment itself owns the view model store.
    val ownerProducer = FragmentProvider(this)
    val factoryProducer = ViewModelFactory(ownerProducer, this)
    lazyViewModel(StoreViewModel::class, ViewModelStoreProvider(ownerProducer), factoryProducer)
  }

  /**
   * The click lambda reads viewModel only when an item is clicked, so building the adapter as a
   * field does not touch the view model early.
   */
  private val adapter = DelegatesAdapter<List<ProfileItem>>(
    ItemDelegate(
      matcher = ProfileItemMatcher,
      viewHolderFactory = ProfileViewHolderFactory(),
      bindingFunction = ProfileBindingFunction(
        onItemClick = { item: ProfileItem -> viewModel.handleUiEvent(ProfileUiEvent.ItemClick(item)) },
      ),
      recycleHandler = ProfileRecycleHandler,
    ),
  )

  override fun onViewCreated(view: View) {

    // Observing with viewLifecycleOwner ties the observer to the view, so a re-created view does
    // not add a second live observer.
    viewModel.events.observe(viewLifecycleOwner, ObserverAdapter(this, 2))

    with(viewBinding) {
      tvLogout.setOnDebouncedClickListener(ProfileClickListener(this@ProfileFragment))

      rvContent.addItemDecoration(DividerDecoration(requireContext(), false, 2046))
      rvContent.bindAdapterToLifecycle(adapter)
      // Shows every ProfileItem constant in declaration order; reordering the constants reorders
      // the list.
      adapter.items = ProfileItem.values().toList()
    }
  }

  companion object
}
