/*
 * Shows the profile screen: a list with one row per ProfileItem value, divider lines, and a logout
 * text view. The binding comes from ProfileBindingFactory. StoreViewModel is created lazily in the
 * fragment's own store through FragmentProvider, ViewModelStoreProvider and a Koin-backed
 * ViewModelFactory. Row taps and logout taps are debounced, and row taps reach the view model as
 * ProfileUiEvent.ItemClick.
 */
package ru.sysavik.cosmetic.feature.profile.ui.profile

import android.view.View
import androidx.fragment.app.createViewModelLazy
import io.super_.cart.DividerDecoration
import io.super_.cart.ProfileClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.super_.cart.ProfileItem
import io.super_.cart.ProfileUiEvent
import io.super_.cart.StoreViewModel
import io.super_.cart.setOnDebouncedClickListener
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle
import ru.sysavik.cosmetic.databinding.ItemProfileBinding

internal class ProfileFragment : BaseFragment(R.layout.fragment_profile) {
  /**
   * The factory calls requireView, so this binding may only be read while the fragment has a view.
   */
  private val viewBinding by viewBinding(ProfileBindingFactory())
  val viewModel: StoreViewModel by run {
    // The fragment itself owns the view model store.
    val ownerProducer = FragmentProvider(this)
    val factoryProducer = ViewModelFactory(ownerProducer, this)
    createViewModelLazy(StoreViewModel::class, ViewModelStoreProvider(ownerProducer), factoryProducer)
  }

  /**
   * The adapter is built when the fragment is constructed. The click lambda reads viewModel only
   * when a row is tapped, so creating the adapter doesn't create the view model.
   */
  private val adapter = ListDelegationAdapter<List<ProfileItem>>(
    adapterDelegateViewBinding<ProfileItem, ProfileItem, ItemProfileBinding>(
      { inflater, parent -> ItemProfileBinding.inflate(inflater, parent, false) },
    ) {
      binding.root.setOnDebouncedClickListener { viewModel.handleUiEvent(ProfileUiEvent.ItemClick(item)) }
      // Runs each time a row is bound and sets its title from the item's string resource.
      bind { binding.tvTitle.setText(item.titleRes) }
    },
  )

  override fun onViewCreated(view: View) {

    with(viewBinding) {
      tvLogout.setOnDebouncedClickListener(ProfileClickListener(this@ProfileFragment))

      rvContent.addItemDecoration(DividerDecoration(requireContext(), false, 2046))
      rvContent.bindAdapterToLifecycle(adapter)
      // Fills the list with every entry of ProfileItem.values(), in that array's order.
      adapter.items = ProfileItem.values().toList()
    }
  }

  companion object
}
