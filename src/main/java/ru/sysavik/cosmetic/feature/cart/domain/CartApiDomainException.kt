package ru.sysavik.cosmetic.feature.cart.domain

import io.super_.cart.CartError
import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.base.network.ApiException

/** Описывает ошибки, которые относятся к работе с API. */
internal sealed class CartApiDomainException(override val cause: Exception) : DomainException(cause), CartError {

	/**
	 * This empty companion lets extension functions be declared on
	 * CartApiDomainException.Companion.
	 */
	companion object

	/**
	 * Описывает общую ошибку работы с API.
	 *
	 * @property cause исключение api.
	 */
	class General(override val cause: ApiException) :
		CartApiDomainException(cause)
}
