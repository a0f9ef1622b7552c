package io.super_.cart

/** Names of the personal info screen's stages, for ProfileFormState.toString. */
object FormStateNames {
    @JvmStatic
    fun toName(stage: Int): String = when (stage) {
        PersonalInfoScreenStage.LoadingStage -> "LoadingStage"
        PersonalInfoScreenStage.IdleStage -> "IdleStage"
        PersonalInfoScreenStage.LoadingErrorStage -> "LoadingErrorStage"
        PersonalInfoScreenStage.InputsErrorStage -> "InputsErrorStage"
        else -> "null"
    }
}
