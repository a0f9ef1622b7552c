package io.super_.cart

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The promocode dialog's view model, on the cart processor's updater. */
val promocodeViewModelModule = module {
    viewModel { PromocodeViewModel(get(), PromocodeMapper()) }
}
