package io.super_.cart;

import com.android.volley.Request;
import com.android.volley.Response;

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
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(str);
        }
    }

    @Override
    public final Response<String> parseNetworkResponse(HttpResponse2 httpResponse) {
        String str;
        try {
            str = new String(httpResponse.body, HeaderParser.parseCharset(httpResponse.headerMap, "ISO-8859-1"));
        } catch (UnsupportedEncodingException unused) {
            str = new String(httpResponse.body);
        }
        return new Response<>(str, HeaderParser.parseCacheHeaders(httpResponse));
    }
}
