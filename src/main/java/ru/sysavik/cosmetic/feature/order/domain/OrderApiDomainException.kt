/*
 * Wraps an ApiException as a DomainException and exposes it as a non-null cause.
 */
package ru.sysavik.cosmetic.feature.order.domain

import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.base.network.ApiException

class OrderApiDomainException(
	override val cause: ApiException,
) : DomainException(cause) {

	companion object
}
