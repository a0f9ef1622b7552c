package io.super_.cart

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The promocode dialog's view model, on the cart processor's updater, and its creator as the cart looks it up. */
val promocodeViewModelModule = module {
    viewModel { PromocodeViewModel(get(), PromocodeMapper()) }
    single<Creator<FragmentFactory, DialogFragment>>(CartScreens.promocodeDialog) {
        // FunctionTable's promocode kind builds the dialog, typed as a plain Fragment.
        object : Creator<FragmentFactory, DialogFragment> {
            override fun create(argument: FragmentFactory) =
                FunctionTable.PROMOCODE_FRAGMENT_FACTORY.create(argument) as DialogFragment
        }
    }
}
