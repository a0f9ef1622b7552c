package io.super_.cart;

import kotlin.NoWhenBranchMatchedException;

import ru.sysavik.cosmetic.base.domain.CanNotRefreshTokenWhenUnauthorized;

/**
 * Connects the authenticator to this refresher. It installs a callback and an action that
 * refreshes on demand.
 */
public final class TokenRefresher {

    public final AuthorizationInteractor authorizationInteractor;
    public final AppConfigurationChangeListener appConfigurationChangeListener;
    public final RefreshCallback refreshCallback;

    public TokenRefresher(
        AuthorizationInteractor authorizationInteractor,
        AppConfigurationChangeListener appConfigurationChangeListener,
        TokenAuthenticator authenticator
    ) {
        ImageLoader.checkParamNotNull(authorizationInteractor, "authorizationInteractor");
        ImageLoader.checkParamNotNull(appConfigurationChangeListener, "appConfigurationChangeListener");
        ImageLoader.checkParamNotNull(authenticator, "authenticator");
        this.authorizationInteractor = authorizationInteractor;
        this.appConfigurationChangeListener = appConfigurationChangeListener;
        refreshCallback = new RefreshCallback(this, 5);

        // Refreshes the token while the session is expired, fails for anonymous users.
        final class RefreshAction extends LambdaBase implements Func0 {
            @Override
            public final Object invoke() {
                // The state is read each time the action runs, not at construction, so the branch
                // follows the current session.
                AuthState currentState = TokenRefresher.this.authorizationInteractor.getState();
                EitherResult result;
                if (currentState instanceof AuthState.Expired) {
                    RefreshTokenBlock block = new RefreshTokenBlock(TokenRefresher.this, null);
                    // runBlocking holds the calling thread until the refresh block finishes, so
                    // the authenticator gets a finished result back synchronously.
                    result = (EitherResult) CoroutineBuilders.runBlocking(EmptyContext.INSTANCE, block);
                } else {
                    if (!(currentState instanceof AuthState.Anonymous)) {
                        // Any state other than Expired or Anonymous has no branch here and throws.
                        throw new NoWhenBranchMatchedException();
                    }
                    CanNotRefreshTokenWhenUnauthorized unauthorized = new CanNotRefreshTokenWhenUnauthorized();
                    // Anonymous users get a Left carrying the error instead of a thrown exception.
                    result = new EitherResult.Left<>(unauthorized);
                }
                return result;
            }

            public RefreshAction() {
                super(0);
            }
        }

        RefreshAction refreshAction = new RefreshAction();
        authenticator.authenticationCallback = refreshCallback;
        authenticator.actionRefreshToken = refreshAction;
    }
}
