package io.super_.cart;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: Bearer <access token>" to every request while the user is logged in.
 */
public final class InterceptorStub implements Interceptor
{
    public final AppSettings appSettings;

    public InterceptorStub(AppSettings appSettings) {
        ImageLoader.checkParamNotNull(appSettings, "appSettings");
        this.appSettings = appSettings;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        AuthStatus status = appSettings.getAuthStatus();
        Request request = chain.request();
        // Logout and delete-account pass their own header, read before the status was cleared.
        if (status instanceof AuthStatus.Authorized && request.header("Authorization") == null) {
            Request.Builder builder = request.newBuilder();
            NetworkErrorUtilsKt.addAuthHeader(builder, (AuthStatus.Authorized) status);
            request = builder.build();
        }
        return chain.proceed(request);
    }
}
