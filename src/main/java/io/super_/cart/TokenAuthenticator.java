/*
 * Answers HTTP 401 responses for OkHttp. When the failed request carried an Authorization header,
 * was not the token refresh call and the response chain is short enough, it runs refreshTokenFunc
 * under the instance monitor and retries the request with the new header. In every other case it
 * calls onRefreshFailed, which logs the user out through the listener's owner and emits an
 * AuthAttemptsFailedException. Returning null tells OkHttp not to retry. Both refreshTokenFunc and
 * listener must be assigned before the first 401, or a lateinit error is thrown.
 */
package io.super_.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;

import ru.sysavik.cosmetic.base.domain.DomainException;
import ru.sysavik.cosmetic.base.logger.CrashReporter;
import ru.sysavik.cosmetic.base.network.ApiException;
import ru.sysavik.cosmetic.feature.authorization.domain.AuthAttemptsFailedException;

public final class TokenAuthenticator implements Authenticator {
    public Function0<? extends Result<? extends DomainException, AuthStatus.Authorized>> refreshTokenFunc;
    public RefreshFailureListener listener;
    public final Object lock = new Object();

    @Override
    public final Request authenticate(Route route, Response response) {
        ImageLoader.checkParamNotNull(response, "response");
        Objects.requireNonNull(this.lock);
        Request request = null;
        // The request that got this 401, on the first answer as on later ones.
        Request authenticatedRequest = response.request();
        ImageLoader.checkParamNotNull(authenticatedRequest, "<this>");
        // A 401 on a request sent without a token is reported to the crash reporter but still
        // handled below.
        if (authenticatedRequest.header("Authorization") == null) {
            CrashReporter.INSTANCE.logException(new IllegalStateException("Запрос вернулся с кодом 401, при этом в заголовке запроса не было токена авторизации. Запрос=" + authenticatedRequest.url()));
        }
        String authHeader = authenticatedRequest.header("Authorization");
        // The flag stays true when there is no header or the URL is the refresh endpoint, so a
        // failing refresh call never starts another refresh.
        boolean skipRefresh = true;
        if (authHeader != null) {
            String url = authenticatedRequest.url().toString();
            if (StringsKt.contains(url, "v1/auth/refresh", false)) {
            } else {
                skipRefresh = false;
            }
        }
        if (skipRefresh) {
            onRefreshFailed(response);
            Objects.requireNonNull(this.lock);
            return null;
        }
        // Locking on this makes concurrent 401s refresh one at a time instead of in parallel.
        synchronized (this) {
            // Gives up once the chain of responses up to this one is longer than 3.
            if (NetworkErrorUtilsKt.priorResponseCount(response) > 3) {
                onRefreshFailed(response);
                Objects.requireNonNull(this.lock);
                return null;
            }

            Function0<? extends Result<? extends DomainException, AuthStatus.Authorized>> function0 = this.refreshTokenFunc;
            if (function0 == null) {
                ImageLoader.throwLateinitUninitialized("refreshTokenFunc");
                throw null;
            }
            // The refresh runs synchronously while the lock is held.
            Result result = (Result) function0.invoke();
            if (result instanceof Result.Success) {
                AuthStatus.Authorized authStatus = (AuthStatus.Authorized) ((Result.Success) result).value;
                ImageLoader.checkParamNotNull(authStatus, "authStatus");
                // The retry copies the original request and adds the Authorization header from the
                // new auth status.
                Request.Builder aVar = authenticatedRequest.newBuilder();
                NetworkErrorUtilsKt.addAuthHeader(aVar, authStatus);
                request = aVar.build();
                return request;
            } else if (!(result instanceof Result.Failure)) {
                throw new NoWhenBranchMatchedException();
            } else {
                DomainException failure = (DomainException) ((Result.Failure) result).value;
                onRefreshFailed(response);
                Objects.requireNonNull(this.lock);
            }
        }
        // Reached only after a failed refresh, so the result is null and OkHttp gives up.
        return request;
    }

    public final void onRefreshFailed(Response response) {
        Result result;
        try {
            // The response is turned into an ApiException; if that conversion throws, the thrown
            // exception becomes the cause instead.
            ApiException e = ApiException.Factory.fromResponse(response);
            result = new Result.Success(e);
        } catch (Exception exception) {
            Exception exception1 = exception;
            // Cancellation is rethrown rather than wrapped, so coroutine cancellation still
            // propagates.
            if (exception1 instanceof CancellationException) {
                throw sneakyThrow(exception1);
            }
            result = new Result.Failure(exception1);
        }
        Exception exception2;
        if (result instanceof Result.Success) {
            exception2 = (Exception) ((Result.Success) result).value;
        } else if (result instanceof Result.Failure) {
            exception2 = (Exception) ((Result.Failure) result).value;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        RefreshFailureListener listener = this.listener;
        if (listener == null) {
            ImageLoader.throwLateinitUninitialized("onTokenRefreshAttemptsFailedListener");
            throw null;
        }
        AuthAttemptsFailedException exception = new AuthAttemptsFailedException(exception2);
        // The listener must be a RefreshFailureHandler; its owner supplies the interactor and the
        // event stream.
        TokenRefresher val = ((RefreshFailureHandler) listener).owner;
        ImageLoader.checkParamNotNull(val, "this$0");
        AuthorizationInteractor authorizationInteractor = val.authorizationInteractor;
        Objects.requireNonNull(authorizationInteractor);
        Result result2;
        Exception exception1;
        try {
            // Logout errors are captured; only those that shouldRethrow selects escape, and the
            // rest are dropped.
            authorizationInteractor.getAuthorizationRepository().logoutWhenRefreshFailed();
            Unit unit = Unit.INSTANCE;
            result2 = new Result.Success(unit);
        } catch (Exception defaultException2) {
            exception1 = defaultException2;
            if (exception1 instanceof CancellationException) {
                throw sneakyThrow(exception1);
            }
            result2 = new Result.Failure(exception1);
        }
        if (result2 instanceof Result.Success) {
            Result.Success aVar = (Result.Success) result2;
        } else if (result2 instanceof Result.Failure) {
            Exception e2 = (Exception) ((Result.Failure) result2).value;
            if (ShouldRethrowKt.shouldRethrow(e2)) {
                throw sneakyThrow(e2);
            }
            if (e2 instanceof DomainException) {
                DomainException e3 = (DomainException) e2;
            } else {
                new DomainException.Common.GeneralException(e2);
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // The failure event is emitted even when logout failed with an error that was not
        // rethrown.
        val.appConfigurationChangeListener.emit(exception);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Has no members; onRefreshFailed casts it to RefreshFailureHandler to reach the owner.
     */
    public interface RefreshFailureListener {
    }
}
