package io.super_.cart

/**
 * The screen of the authorization flow (phone, code, registration), opened with [source] as the
 * flow fragment's screen arguments.
 */
class AuthorizationRoute(
    key: String?,
    source: AuthorizationSource,
    clearContainer: Boolean,
) : NavigationCommand(key, AuthorizationFlowCreator(source), clearContainer)
