/*
 * Volley GET request (method 0) that decodes the response body to a String and hands it to a
 * listener. cancel clears the listener under a lock, and deliverResponse reads it under the same
 * lock, so a response that arrives after cancel is dropped.
 */
package io.super_.cart;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public final class TextRequest extends Request {
    public final Object lock = new Object();
    public com.android.volley.Response.Listener<String> listener;

    public TextRequest(String str, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(0, str, errorListener);
        this.listener = listener;
    }

    @Override
    public final void cancel() {
        super.cancel();
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void deliverResponse(Object obj) {
        String str = (String) obj;
        com.android.volley.Response.Listener<String> listener;
        synchronized (this.lock) {
            // The listener is copied under the lock and called outside it, so the callback never
            // runs while the lock is held.
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(str);
        }
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse httpResponse) {
        String str;
        try {
            // The charset comes from the Content-Type header and defaults to ISO-8859-1; an
            // unsupported charset falls back to the platform default.
            str = new String(httpResponse.data, HttpHeaderParser.parseCharset(httpResponse.headers, "ISO-8859-1"));
        } catch (UnsupportedEncodingException unused) {
            str = new String(httpResponse.data);
        }
        return Response.success(str, HttpHeaderParser.parseCacheHeaders(httpResponse));
    }
}
