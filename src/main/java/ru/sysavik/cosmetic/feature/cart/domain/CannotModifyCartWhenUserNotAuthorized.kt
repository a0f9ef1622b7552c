package ru.sysavik.cosmetic.feature.cart.domain

import io.super_.cart.CartError
import io.super_.cart.ExpectedError
import ru.sysavik.cosmetic.base.domain.DomainException

/**
 * Изменять корзину нельзя, пока пользователь не авторизован.
 */
internal class CannotModifyCartWhenUserNotAuthorized : DomainException(null), CartError, ExpectedError
