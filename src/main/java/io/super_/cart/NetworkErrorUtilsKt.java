/*
 * Helpers for OkHttp requests and responses: parsing an error body into ApiErrorRemoteResponse
 * with Moshi, replacing the Authorization header with a bearer token, and counting a response's
 * prior-response chain. parseErrorResponse keeps a raw copy of the body for its exception, so a
 * malformed error body is reported with the HTTP status and the text that failed to parse.
 */
package io.super_.cart;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.nio.charset.Charset;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.sequences.SequencesKt;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import ru.sysavik.cosmetic.base.network.ApiErrorRemoteResponse;
import ru.sysavik.cosmetic.base.network.WrongErrorBodyFormatException;

public final class NetworkErrorUtilsKt {
    public static final ApiErrorRemoteResponse parseErrorResponse(ResponseBody body, HttpStatus.ErrorStatus httpErrorCode, Moshi moshi) {
        ImageLoader.checkParamNotNull(body, "<this>");
        ImageLoader.checkParamNotNull(httpErrorCode, "httpErrorCode");
        ImageLoader.checkParamNotNull(moshi, "moshi");
        BufferedSource source = body.source();
        ImageLoader.checkParamNotNull(source, "<this>");
        String rawBody = "";
        try {
            // Buffers the whole body, then reads a clone so the source keeps its bytes for the
            // JSON parse below. If this step fails, rawBody stays empty and parsing still runs.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer().clone();
            Charset charset = Charset.forName("UTF-8");
            ImageLoader.checkNotNullWithSuffix(charset, "forName(\"UTF-8\")");
            rawBody = buffer.readString(buffer.size(), charset);
        } catch (Exception e) {
        }
        Either result;
        try {
            ApiErrorRemoteResponse response = moshi.adapter(ApiErrorRemoteResponse.class)
                    .fromJson(JsonReader.of(source));
            result = new Either.Right<>(response);
        } catch (Exception e) {
            // Cancellation is rethrown rather than wrapped, so coroutine cancellation is not
            // reported as a format error.
            if (e instanceof CancellationException) {
                throw (CancellationException) e;
            }
            result = new Either.Left<>(e);
        }
        if (result instanceof Either.Right) {
            ApiErrorRemoteResponse apiErrorRemoteResponse = (ApiErrorRemoteResponse) ((Either.Right) result).value;
            // fromJson yields null for a JSON null body; that case is thrown with no cause.
            if (apiErrorRemoteResponse != null) {
                return apiErrorRemoteResponse;
            }
            throw new WrongErrorBodyFormatException(null, httpErrorCode, rawBody);
        } else if (result instanceof Either.Left) {
            throw new WrongErrorBodyFormatException((Exception) ((Either.Left) result).value, httpErrorCode, rawBody);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final Request.Builder addAuthHeader(Request.Builder builder, AuthStatus.Authorized authStatus) {
        ImageLoader.checkParamNotNull(authStatus, "authStatus");
        // Removing first keeps a single Authorization header even if the builder already had one.
        builder.removeHeader("Authorization");
        builder.addHeader("Authorization", bearerToken(authStatus.getAccessToken()));
        return builder;
    }

    // Counts the responses in the chain that starts with the given one.
    public static final int priorResponseCount(Response response) {
        ImageLoader.checkParamNotNull(response, "<this>");
        // TokenSelector steps to priorResponse() until null, and the count includes the starting
        // response: a response reached after one redirect gives 2.
        return SequencesKt.count(SequencesKt.generateSequence(response, TokenSelector.INSTANCE));
    }

    public static final String bearerToken(String accessToken) {
        ImageLoader.checkParamNotNull(accessToken, "accessToken");
        return "Bearer " + accessToken;
    }
}
