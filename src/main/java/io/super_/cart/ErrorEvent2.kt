package io.super_.cart

/** A failure of the personal info screen: loading the profile or saving it. */
sealed class ErrorEvent2 : ErrorEvent {
    abstract val exception: Exception

    override val error: Throwable get() = exception

    data class LoadFailed(override val exception: Exception) : ErrorEvent2()

    data class SaveFailed(override val exception: Exception) : ErrorEvent2()
}
