package io.super_.cart

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The cart screen's view model, on the cart processor's updater. */
val cartViewModelModule = module {
    viewModel { CartViewModel(get()) }
}
