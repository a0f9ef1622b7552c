/*
 * Gives CartViewModel's creation to Koin, resolving it in the fragment's own Koin scope with no
 * qualifier and no extra parameters.
 */
package ru.sysavik.cosmetic.feature.cart.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import io.super_.cart.CartViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi

internal class ViewModelFactory(
	private val ownerProducer: () -> ViewModelStoreOwner,
	private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

	@OptIn(KoinInternalApi::class)
	override fun invoke(): ViewModelProvider.Factory {
		val scope = fragment.getKoinScope()
		return KoinViewModelFactory(CartViewModel::class, scope, null, null)
	}
}
