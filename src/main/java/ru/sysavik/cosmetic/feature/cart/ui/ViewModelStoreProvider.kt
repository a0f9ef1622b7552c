/*
 * Returns the ViewModelStore of whichever owner the producer gives, asking the producer on every
 * call.
 */
package ru.sysavik.cosmetic.feature.cart.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
	private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {

	override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
