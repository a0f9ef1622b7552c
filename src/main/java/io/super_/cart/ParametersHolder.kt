/*
 * Holds an ordered list of injected values and returns the first on request, throwing
 * NoParameterFoundException when the list is empty.
 */
package io.super_.cart

import org.koin.ext.getFullName

import kotlin.reflect.KClass
import org.koin.core.error.NoParameterFoundException

class ParametersHolder(val values: List<Any> = arrayListOf()) {

    /**
     * clazz feeds only the error message; the cast to T is unchecked.
     */
    fun <T : Any> getFirstOfType(clazz: KClass<*>): T {
        if (values.size > 0) {
            return values[0] as T
        }

        throw NoParameterFoundException("Can't get injected parameter #0 from $this for type '${clazz.getFullName()}'")
    }

    override fun toString(): String = "DefinitionParameters${values.toList()}"
}
