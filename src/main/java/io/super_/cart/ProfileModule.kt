/*
 * Declares the profile's objects as Koin singletons, so each is built once and then shared.
 */
package io.super_.cart

import org.koin.core.definition.Definition
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The profile: its API, cache, repository and interactor.
 */
val profileModule = module {
    single { get<Retrofit>().create(ProfileApi::class.java) }
    single { ProfileMapper() }
    // The cache's definition comes from a shared object cast to a ProfileCache definition.
    single(definition = PcServiceDefinition.INSTANCE as Definition<ProfileCache>)
    single<ProfileRepository> { ProfileRepositoryImpl(get(), get(), get(), get()) }
    single { ProfileInteractor(get()) }
}
