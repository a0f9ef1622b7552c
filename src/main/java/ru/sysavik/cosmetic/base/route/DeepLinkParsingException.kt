package ru.sysavik.cosmetic.base.route

import ru.sysavik.cosmetic.base.domain.DomainException

/**
 * Ошибка парсинга DeepLink
 */
class DeepLinkParsingException(
    override val message: String,
    e: Exception
) : DomainException(e)
