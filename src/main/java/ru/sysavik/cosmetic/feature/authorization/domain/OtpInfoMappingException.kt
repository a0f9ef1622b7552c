/*
 * Mapping exception built with a null cause, whose cause getter always returns null.
 */
package ru.sysavik.cosmetic.feature.authorization.domain

import ru.sysavik.cosmetic.base.domain.DomainException.Common.MappingException

class OtpInfoMappingException protected constructor() : MappingException(null) {

    override val cause: Exception?
        get() = null
}
