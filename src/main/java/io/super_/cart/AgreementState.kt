package io.super_.cart

/** The "about the app" screen has no state of its own beyond being shown. */
enum class AgreementState { INITIAL }
