package io.super_.cart

/** A new user's form; [idCode] is the one the OTP verification returned. */
data class RegistrationRequest(
    val birthday: String,
    val firstName: String,
    val email: String?,
    val idCode: String,
    val isAdsAgreementSelected: Boolean,
)
