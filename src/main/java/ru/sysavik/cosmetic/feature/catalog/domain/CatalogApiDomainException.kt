/*
 * Wraps an ApiException as a DomainException and returns that same error both as its cause and as
 * its exception property.
 */
package ru.sysavik.cosmetic.feature.catalog.domain

import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.base.network.ApiException

public class CatalogApiDomainException(
    override val cause: ApiException
) : DomainException(cause) {

    override val exception: Exception
        get() = cause

    public companion object
}
