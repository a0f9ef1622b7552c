package ru.sysavik.cosmetic.feature.promocode.ui

import androidx.fragment.app.Fragment
import io.super_.cart.ModelStoreOwner
import io.super_.cart.PromocodeViewModel
import io.super_.cart.fragmentScope
import io.super_.cart.viewModelFactory

internal class ViewModelFactory(val ownerProvider: Function0<ModelStoreOwner>, val fragment: Fragment) : Function0<Any> {
  /**
   * The owner is requested on each call, not captured at construction.
   */
  override fun invoke(): Any {
    val owner = ownerProvider()
    val scope = fragmentScope(fragment)
    // The factory is built within this fragment's scope.
    return viewModelFactory(owner, PromocodeViewModel::class, null, null, scope)
  }
}
