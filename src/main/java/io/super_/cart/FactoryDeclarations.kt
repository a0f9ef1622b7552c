package io.super_.cart

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

/** Declares a factory in a module, as Koin's `factory { }` does. */
object FactoryDeclarations {

    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun <T> declare(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> =
        FactoryInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
