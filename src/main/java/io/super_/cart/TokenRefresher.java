/*
 * Wires token refreshing into a TokenAuthenticator, whose listener becomes a RefreshFailureHandler
 * and whose refreshTokenFunc becomes a RefreshAction. When the authenticator calls the action, the
 * action reads the current auth state. For an authorized user it runs UnauthorizedErrorCoroutine
 * synchronously with runBlocking and returns its result. For an unauthorized user it returns a
 * Failure holding CanNotRefreshTokenWhenUnauthorized.
 */
package io.super_.cart;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

import ru.sysavik.cosmetic.base.domain.CanNotRefreshTokenWhenUnauthorized;
import ru.sysavik.cosmetic.base.domain.DomainException;

public final class TokenRefresher {

    public final AuthorizationInteractor authorizationInteractor;
    public final AppConfigurationChangePublisher appConfigurationChangeListener;
    public final RefreshFailureHandler refreshCallback;

    public TokenRefresher(
        AuthorizationInteractor authorizationInteractor,
        AppConfigurationChangePublisher appConfigurationChangeListener,
        TokenAuthenticator authenticator
    ) {
        ImageLoader.checkParamNotNull(authorizationInteractor, "authorizationInteractor");
        ImageLoader.checkParamNotNull(appConfigurationChangeListener, "appConfigurationChangeListener");
        // The authenticator is not kept as a field; the constructor only configures it.
        ImageLoader.checkParamNotNull(authenticator, "authenticator");
        this.authorizationInteractor = authorizationInteractor;
        this.appConfigurationChangeListener = appConfigurationChangeListener;
        // This instance is passed out only after both fields are assigned, so they are already set
        // whenever the handler reads them.
        refreshCallback = new RefreshFailureHandler(this);

        // Refreshes the token while the user is logged in, fails for unauthorized users.
        final class RefreshAction extends Lambda<Result<DomainException, AuthStatus.Authorized>> implements Function0<Result<DomainException, AuthStatus.Authorized>> {
            @Override
            public final Result<DomainException, AuthStatus.Authorized> invoke() {
                AuthStatus currentState = TokenRefresher.this.authorizationInteractor.state();
                Result<DomainException, AuthStatus.Authorized> result;
                if (currentState instanceof AuthStatus.Authorized) {
                    UnauthorizedErrorCoroutine block = new UnauthorizedErrorCoroutine(TokenRefresher.this);
                    try {
                        // runBlocking blocks the calling thread until the coroutine finishes, so
                        // the action must be called on a thread that may block.
                        result = BuildersKt.<Result<DomainException, AuthStatus.Authorized>>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.invoke((Continuation) continuation));
                    } catch (InterruptedException interrupted) {
                        // Propagates unchanged, as from Kotlin, which declares no checked exceptions.
                        throw TokenRefresher.<RuntimeException>sneakyThrow(interrupted);
                    }
                } else {
                    if (!(currentState instanceof AuthStatus.Unauthorized)) {
                        // Any state other than Authorized or Unauthorized has no branch here and throws.
                        throw new NoWhenBranchMatchedException();
                    }
                    CanNotRefreshTokenWhenUnauthorized unauthorized = new CanNotRefreshTokenWhenUnauthorized();
                    // Unauthorized users get a Failure carrying the error instead of a thrown exception.
                    result = (Result) new Result.Failure<>(unauthorized);
                }
                return result;
            }

            public RefreshAction() {
                super(0);
            }
        }

        RefreshAction refreshAction = new RefreshAction();
        // Both hooks are installed at the very end, after refreshCallback exists; through them the
        // authenticator keeps references to this instance.
        authenticator.listener = refreshCallback;
        authenticator.refreshTokenFunc = refreshAction;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
