package io.super_.cart

/** The access and refresh tokens the backend issued for the user. */
data class AuthTokens(val accessToken: String, val refreshToken: String)
