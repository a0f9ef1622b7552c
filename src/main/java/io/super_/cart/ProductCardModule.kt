package io.super_.cart

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The product card: its API, repository, use case and analytics, and its view model on the router of
 * the flow that opened it (the router qualifier of its arguments).
 */
val productCardModule = module {
    single { get<Retrofit>().create(ProductCardApi::class.java) }
    factory<ProductCardRepository> { ProductCardRepositoryImpl(get(), BrandWrapper(BrandMapper())) }
    factory { ProductCardUseCase(get()) }
    factory { ProductCardAnalytics(get()) }
    viewModel { (args: ProductCardArgs) ->
        val router = get<Router>(args.routerQualifier)
        ProductCardViewModel(args, router, get(), ProductPresenter(router, null, get()), UiErrorBuilder(), get())
    }
}
