/*
 * Marks an order status that cannot be mapped, and carries no cause.
 */
package ru.sysavik.cosmetic.feature.order.domain

import ru.sysavik.cosmetic.base.domain.DomainException.Common.MappingException

class InvalidOrderStatusException : MappingException(null)
