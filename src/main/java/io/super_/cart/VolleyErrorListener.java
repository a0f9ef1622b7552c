/*
 * Turns a Volley error callback into a coroutine failure: onErrorResponse resumes the held
 * Continuation with a failed Result wrapping the VolleyError, so the suspended caller gets that
 * error thrown.
 */
package io.super_.cart;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorListener implements Response.ErrorListener
{
    public final Continuation<String> continuation;

    public VolleyErrorListener(Continuation<? super String> continuation)
    {
        this.continuation = (Continuation<String>) continuation;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        Continuation<String> target = continuation;
        Intrinsics.checkNotNullParameter(error,"error");
        // A Continuation may be resumed only once per suspension.
        target.resumeWith(ResultKt.createFailure(error));
    }
}
