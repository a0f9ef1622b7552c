package io.super_.cart

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** Declares a single in a module, as Koin's `single { }` does; the caller queues it when created at start. */
object SingleDeclarations {

    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun <T> declare(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
