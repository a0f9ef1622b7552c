/*
 * Causeless domain exception whose fixed Russian message says an unauthorized user's token can't
 * be refreshed.
 */
package ru.sysavik.cosmetic.feature.authorization.domain

import ru.sysavik.cosmetic.base.domain.DomainException

class CantRefreshUnauthorizedUserToken : DomainException(null) {

    override val message: String = "Нельзя выполнить рефреш токена для неавторизованного " +
            "пользователя"

}
