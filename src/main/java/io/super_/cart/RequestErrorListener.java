/*
 * Volley error callback that completes a waiting request: it resumes the stored continuation
 * handle with a failure result built from the VolleyError.
 */
package io.super_.cart;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RequestErrorListener implements Response.ErrorListener {
    public final ContinuationHandle<ApiResponse> continuation;

    public RequestErrorListener(ContinuationHandle<? super ApiResponse> asyncResult) {
        // An unchecked cast narrows the wildcard handle to ApiResponse; this listener only ever
        // passes failures to it.
        this.continuation = (ContinuationHandle<ApiResponse>) asyncResult;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ContinuationHandle<ApiResponse> continuation = this.continuation;
        ImageLoader.checkNotNullWithSuffix(error, "error");
        // resumes the waiting caller with the request failure
        continuation.resumeWith(ResultFactory.createFailure(error));
    }
}
