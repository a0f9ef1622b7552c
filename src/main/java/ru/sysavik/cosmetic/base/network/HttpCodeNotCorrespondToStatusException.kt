package ru.sysavik.cosmetic.base.network

import io.super_.cart.HttpStatus

/**
 * Если по коду ответа нельзя определить класс ошибки из HttpStatus.
 */
internal data class HttpCodeNotCorrespondToStatusException @JvmOverloads constructor(
    val httpCode: HttpStatus,
    override val message: String? = "Error"
) : NetworkLayerException(null)
