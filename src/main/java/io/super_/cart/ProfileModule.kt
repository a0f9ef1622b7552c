package io.super_.cart

import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The profile: its API, cache, repository and interactor.
 */
val profileModule = module {
    single { get<Retrofit>().create(ProfileApi::class.java) }
    single { ProfileMapper() }
    single { ProfileCache(get()) }
    single<ProfileRepository> { ProfileRepositoryImpl(get(), get(), get(), get()) }
    single { ProfileInteractor(get()) }
}
