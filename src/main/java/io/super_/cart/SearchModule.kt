package io.super_.cart

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The search: its repository over the catalogue API, its interactor, and its view model on the router
 * of the flow that opened it (ViewModelCreator reads it from the screen's SearchAdjustments).
 */
val searchModule = module {
    factory<ResponseFetcher> { SearchRepositoryImpl(get(), ProductMapper(), PaginationMapper()) }
    factory { SearchInteractor(get()) }
    viewModel(definition = ViewModelCreator.instance)
}
