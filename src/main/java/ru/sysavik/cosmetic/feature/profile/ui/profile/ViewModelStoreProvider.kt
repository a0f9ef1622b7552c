package ru.sysavik.cosmetic.feature.profile.ui.profile

import io.super_.cart.ModelStore
import io.super_.cart.ModelStoreOwner

internal class ViewModelStoreProvider(val ownerProvider: Function0<ModelStoreOwner>) : Function0<ModelStore> {
  /**
   * Reads the store from the owner on each call.
   */
  override fun invoke(): ModelStore = ownerProvider().viewModelStore
}
