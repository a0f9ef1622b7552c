package io.super_.cart

/** The stages of the personal info screen, as ProfileFormState.state holds them. */
object PersonalInfoScreenStage {
    const val LoadingStage = 1
    const val IdleStage = 2
    const val LoadingErrorStage = 3
    const val InputsErrorStage = 4
}
