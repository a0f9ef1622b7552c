package io.super_.cart

import org.koin.dsl.module

/**
 * The login's domain and data layer: its API, mapper, repository and interactors, and the token refresh on 401.
 */
val authModule = module {
    single(definition = AuthorizationApiFactory.INSTANCE)
    single { AuthMapper() }
    single<AuthorizationRepository> { AuthorizationRepositoryImpl(get(), get(), get(), get()) }
    single { AuthorizationInteractor(get()) }
    factory { OtpInteractor(get()) }
    single { AppConfigurationChangePublisher() }
    single { TokenAuthenticator() }
    // Created at start: it installs the refresh into the authenticator before the first request.
    single(createdAtStart = true) { TokenRefresher(get(), get(), get()) }
}
