package io.super_.cart

/** Results the address details screen receives. */
sealed class AddressEditEvent : Event {
    /** The address selection screen picked [event], an address with its tariff. */
    class ScreenEventWrapper(@JvmField val event: AddressWithTariff) : AddressEditEvent()
}
