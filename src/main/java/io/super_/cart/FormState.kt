package io.super_.cart

/** The address details form: the chosen delivery and the flat, entrance, floor and intercom typed in (null when blank). */
data class FormState(
    @JvmField val deliveryInfo: AddressWithTariff?,
    @JvmField val entrance: String?,
    @JvmField val floor: String?,
    @JvmField val intercom: String?,
    @JvmField val flat: String?,
)
