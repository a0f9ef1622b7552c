package io.super_.cart

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * Koin qualifiers shared across the app's modules.
 */
object AppDiNames {

    @JvmField
    val instance: AppDiNames = this

    /** The Retrofit of the app backend. */
    @JvmField
    val retrofitKey: Qualifier = named("retrofit")
}
