package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException

/** Checks that a delivery address has the parts an order request requires (postal code, region, its FIAS id). */
class CheckoutValidator {

    fun validate(address: Address) {
        val missing = listOf(
            "postal_code" to address.postalCode,
            "region" to address.region,
            "region_fias" to address.regionFias,
        ).filter { it.second.isNullOrBlank() }.map { it.first }
        if (missing.isNotEmpty()) {
            throw DomainException.Common.MappingException(IllegalArgumentException("Address lacks $missing"))
        }
    }
}
