/*
 * Marks a rejected promo code as an expected cart error with no cause.
 */
package ru.sysavik.cosmetic.feature.cart.domain

import io.super_.cart.CartError
import io.super_.cart.ExpectedError
import ru.sysavik.cosmetic.base.domain.DomainException

internal class InvalidPromocodeException : DomainException(null), CartError, ExpectedError
