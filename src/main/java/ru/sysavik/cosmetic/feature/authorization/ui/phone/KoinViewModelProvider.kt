/*
 * Makes the factory that lets createViewModelLazy get OtpViewModel from Koin, resolved in the
 * fragment's Koin scope. Each invoke builds a new factory.
 */
package ru.sysavik.cosmetic.feature.authorization.ui.phone

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import io.super_.cart.OtpViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi

internal class KoinViewModelProvider(
    private val owner: () -> ViewModelStoreOwner, private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        // The two nulls pass no qualifier and no parameters to Koin.
        return KoinViewModelFactory(OtpViewModel::class, fragment.getKoinScope(), null, null)
    }
}
