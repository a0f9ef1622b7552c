/*
 * Makes the Koin-backed factory for RegistrationViewModel, resolved in the fragment's Koin scope
 * with no qualifier. Unlike the phone screen's version, it carries a parameters function.
 */
package ru.sysavik.cosmetic.feature.authorization.ui.registration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import io.super_.cart.RegistrationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder

internal class KoinViewModelProvider(
    private val owner: () -> ViewModelStoreOwner,
    private val parameters: () -> ParametersHolder,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        // parameters is passed uncalled, so the arguments are read when Koin builds the view
        // model, not when this factory is made.
        return KoinViewModelFactory(RegistrationViewModel::class, fragment.getKoinScope(), null, parameters)
    }
}
