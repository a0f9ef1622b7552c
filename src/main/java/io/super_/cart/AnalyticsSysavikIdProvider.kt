package io.super_.cart

import ru.sysavik.cosmetic.feature.profile.domain.model.Profile

class AnalyticsSysavikIdProvider(
    private val authorizationInteractor: AuthorizationInteractor,
    private val profileInteractor: ProfileInteractor,
) {
    suspend fun getOrNull(): String? {
        val authState = authorizationInteractor.state()

        // Any state other than Authorized gives null without requesting the profile.
        if (authState !is AuthStatus.Authorized) {
            return null
        }

        // The id is read from the right side of the result cast to Profile.
        val profileResult = profileInteractor.getProfile(false)

        return (profileResult.getRight() as Profile?)?.accountId
    }
}
