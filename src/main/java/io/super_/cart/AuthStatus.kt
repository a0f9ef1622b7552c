package io.super_.cart

/**
 * Whether the user is logged in; a logged-in user has the tokens that the backend issued.
 */
sealed class AuthStatus {

    data class Authorized(val accessToken: String, val refreshToken: String) : AuthStatus()

    object Unauthorized : AuthStatus()
}
