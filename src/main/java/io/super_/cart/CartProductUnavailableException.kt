package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException

/** The product can't be put into the cart: it is not available. */
class CartProductUnavailableException : DomainException(null), CartError
