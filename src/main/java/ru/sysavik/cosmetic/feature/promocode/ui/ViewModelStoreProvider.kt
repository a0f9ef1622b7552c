/*
 * Returns the view model store of whichever owner ownerProvider gives, asking for the owner again
 * on each call.
 */
package ru.sysavik.cosmetic.feature.promocode.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(val ownerProvider: Function0<ViewModelStoreOwner>) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = ownerProvider().viewModelStore
}
