package io.super_.cart

import org.koin.dsl.module

/**
 * The login's domain and data layer: its API, mapper, repository and interactors.
 */
val authModule = module {
    single(definition = AuthorizationApiFactory.INSTANCE)
    single { AuthMapper() }
    single<AuthorizationRepository> { AuthorizationRepositoryImpl(get(), get(), get(), get()) }
    single { AuthorizationInteractor(get()) }
    factory { OtpInteractor(get()) }
}
