package io.super_.cart

/**
 * The outcome of a domain call: a [Success] with its value or a [Failure] with its error.
 */
sealed class Result<out E, out T> {

    data class Success<out T>(@JvmField val value: T) : Result<Nothing, T>()

    data class Failure<out E>(@JvmField val value: E) : Result<E, Nothing>()
}

/** The success value, or the failure's error thrown. */
fun <E : Throwable, T> Result<E, T>.getOrThrow(): T = when (this) {
    is Result.Success -> value
    is Result.Failure -> throw value
}
