package ru.sysavik.cosmetic.feature.promocode.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import io.super_.cart.PromocodeViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi

internal class ViewModelFactory(val ownerProvider: Function0<ViewModelStoreOwner>, val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
  /**
   * The factory resolves the view model from this fragment's Koin scope when the lazy delegate first
   * needs it.
   */
  @OptIn(KoinInternalApi::class)
  override fun invoke(): ViewModelProvider.Factory {
    val scope = fragment.getKoinScope()
    // The factory is built within this fragment's scope.
    return KoinViewModelFactory(PromocodeViewModel::class, scope, null, null)
  }
}
