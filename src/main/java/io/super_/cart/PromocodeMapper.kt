package io.super_.cart

import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.error_handling.UiError
import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.feature.cart.domain.InvalidPromocodeException

/** The message of a failed promocode: its own for an unknown code, the general one otherwise. */
class PromocodeMapper : UiErrorBuilder() {

    fun map(error: DomainException): UiError =
        if (error is InvalidPromocodeException) UiError(error, R.string.promocode_invalid, null, null) else toUiError(error)
}
