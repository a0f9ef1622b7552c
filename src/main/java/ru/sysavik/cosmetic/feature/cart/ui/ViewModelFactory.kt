package ru.sysavik.cosmetic.feature.cart.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import io.super_.cart.CartViewModel
import io.super_.cart.getKoinScope
import io.super_.cart.getViewModelFactory

internal class ViewModelFactory(
	private val ownerProducer: () -> ViewModelStoreOwner,
	private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

	/**
	 * Called by the lazy delegate when the ViewModel is first accessed. It takes its Koin scope
	 * from the given fragment.
	 */
	override fun invoke(): ViewModelProvider.Factory {
		val owner = ownerProducer()
		val scope = getKoinScope(fragment)
		return getViewModelFactory(owner, CartViewModel::class, null, null, scope)
	}
}
