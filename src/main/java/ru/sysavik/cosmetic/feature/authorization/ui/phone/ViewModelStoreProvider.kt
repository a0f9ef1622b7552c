/*
 * Reads the store from the owner function on each call, so the owner is looked up only when a
 * store is needed.
 */
package ru.sysavik.cosmetic.feature.authorization.ui.phone

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val owner: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner().viewModelStore
    }
}
