package ru.sysavik.cosmetic.feature.authorization.domain

import ru.sysavik.cosmetic.base.domain.DomainException

/**
 * Has no cause. The fixed message says an unauthorized user cannot be logged out.
 */
class CantLogoutUnauthorizedUser : DomainException(null) {

    override val message: String = "Нельзя выполнить выход для неавторизованного пользователя"

}
