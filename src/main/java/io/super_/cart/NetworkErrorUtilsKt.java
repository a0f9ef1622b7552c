package io.super_.cart;

import okhttp3.internal.http2.ErrorCode;

import java.nio.charset.Charset;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;

import ru.sysavik.cosmetic.base.network.ApiErrorRemoteResponse;
import ru.sysavik.cosmetic.base.network.WrongErrorBodyFormatException;

public final class NetworkErrorUtilsKt {
    /**
     * Builds the error model from an error body, or throws WrongErrorBodyFormatException.
     */
    public static final ApiErrorRemoteResponse parseErrorResponse(ic2 body, HttpStatus.ErrorCode httpErrorCode, uk1 moshi) {
        ImageLoader.checkParamNotNull(body, "<this>");
        ImageLoader.checkParamNotNull(httpErrorCode, "httpErrorCode");
        ImageLoader.checkParamNotNull(moshi, "moshi");
        en source = body.g();
        ImageLoader.checkParamNotNull(source, "<this>");
        String rawBody = "";
        try {
            // Buffers the whole body, then decodes a clone, leaving the buffered bytes for the
            // parse below.
            source.A(Long.MAX_VALUE);
            zm buffer = source.d().clone();
            Charset charset = Charset.forName("UTF-8");
            ImageLoader.checkNotNullWithSuffix(charset, "forName(\"UTF-8\")");
            rawBody = buffer.f0(buffer.b, charset);
        } catch (Exception e) {
        }
        Either result;
        try {
            ApiErrorRemoteResponse response = (ApiErrorRemoteResponse) ix0.d(moshi, s82.b(ApiErrorRemoteResponse.class))
                    .a(new y41(source));
            result = new Either.Success<>(response);
        } catch (Exception e) {
            // Cancellation is rethrown rather than reported as a format error.
            if (e instanceof CancellationException) {
                throw (CancellationException) e;
            }
            result = new Either.Failure<>(e);
        }
        if (result instanceof Either.Success) {
            ApiErrorRemoteResponse apiErrorRemoteResponse = (ApiErrorRemoteResponse) ((Either.Success) result).value;
            // A parsed null counts as a format error, with no cause attached.
            if (apiErrorRemoteResponse != null) {
                return apiErrorRemoteResponse;
            }
            throw new WrongErrorBodyFormatException(null, httpErrorCode, rawBody);
        } else if (result instanceof Either.Failure) {
            throw new WrongErrorBodyFormatException((Exception) ((Either.Failure) result).error, httpErrorCode, rawBody);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Sets Authorization to "Bearer <token>" and returns the same builder.
     */
    public static final ja2.a addAuthHeader(ja2.a builder, AuthStatus.Authorized authStatus) {
        ImageLoader.checkParamNotNull(authStatus, "authStatus");
        builder.c.f("Authorization");
        builder.a("Authorization", bearerToken(authStatus.accessToken));
        return builder;
    }

    // Counts the responses in the chain that starts with the given one.
    public static final int priorResponseCount(fc2 response) {
        ImageLoader.checkParamNotNull(response, "<this>");
        return bj2.W(wi2.V(response, TokenSelector.INSTANCE));
    }

    public static final String bearerToken(String accessToken) {
        ImageLoader.checkParamNotNull(accessToken, "accessToken");
        // Example: token abc gives "Bearer abc".
        return "Bearer " + accessToken;
    }
}
