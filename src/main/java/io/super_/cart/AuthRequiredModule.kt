package io.super_.cart

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The "log in first" dialog's view model, with the activity's router. */
val authRequiredModule = module {
    viewModel { AuthRequiredViewModel(get()) }
}
