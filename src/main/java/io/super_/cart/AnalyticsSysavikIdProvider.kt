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

        // The id is read from the profile of a successful result; a failure gives null.
        val profileResult = profileInteractor.getProfile(false)

        return (profileResult as? Result.Success<Profile>)?.value?.sysavikId
    }
}
