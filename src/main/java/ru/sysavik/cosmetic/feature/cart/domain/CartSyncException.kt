package ru.sysavik.cosmetic.feature.cart.domain

import io.super_.cart.CartError
import ru.sysavik.cosmetic.base.domain.DomainException

/** Ошибка синхронизации корзины. */
internal class CartSyncException(cause: DomainException) : DomainException(cause), CartError
