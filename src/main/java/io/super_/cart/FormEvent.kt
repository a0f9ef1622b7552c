package io.super_.cart

/** The address details screen's actions. */
sealed class FormEvent : Event {
    /** The address was tapped: pick another one. */
    object Submit : FormEvent()

    /** Done: hand the delivery with the typed details back. */
    object Confirm : FormEvent()

    object Back : FormEvent()

    class FlatChanged(@JvmField val value: String) : FormEvent()
    class EntranceChanged(@JvmField val value: String) : FormEvent()
    class FloorChanged(@JvmField val value: String) : FormEvent()
    class IntercomChanged(@JvmField val value: String) : FormEvent()
}
