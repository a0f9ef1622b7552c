package ru.sysavik.cosmetic.feature.authorization.ui.phone

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import io.super_.cart.OtpViewModel
import io.super_.cart.createViewModelFactory
import io.super_.cart.getKoinScope

/**
 * Runs only when the lazy ViewModel is first read. OtpViewModel is resolved by class alone, with
 * no qualifier and no parameters, in the fragment's Koin scope.
 */
internal class KoinViewModelProvider(
    private val owner: () -> ViewModelStoreOwner, private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return createViewModelFactory(
            owner = owner(),
            viewModelClass = OtpViewModel::class,
            qualifier = null,
            parameters = null,
            scope = fragment.getKoinScope()
        )
    }
}
