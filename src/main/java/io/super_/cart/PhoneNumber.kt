package io.super_.cart

/** A phone number as it is shown, e.g. "+7 (000) 123-45-67". */
data class PhoneNumber(val phoneNumber: String)
