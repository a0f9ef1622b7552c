package io.super_.cart

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The profile menu's view model, with the profile flow's router. */
val profileMenuModule = module {
    viewModel { StoreViewModel(get(TabConfig.PROFILE.routerQualifier), get(), get()) }
}
