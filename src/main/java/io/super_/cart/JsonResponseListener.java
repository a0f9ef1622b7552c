/*
 * Volley success listener that parses the JSON object response into a GeoTargetingDto with the
 * shared Gson instance, then resumes the callback with it.
 */
package io.super_.cart;

import com.android.volley.Response;

import org.json.JSONObject;

public final class JsonResponseListener<T> implements Response.Listener {
    public final ResultCallback<GeoTargetingDto> emitter;

    public JsonResponseListener(ResultCallback<? super GeoTargetingDto> continuation) {
        this.emitter = (ResultCallback<GeoTargetingDto>) continuation;
    }

    @Override
    public final void onResponse(Object response) {
        // A response that is not a JSONObject throws ClassCastException.
        JSONObject jsonObject = (JSONObject) response;
        ResultCallback<GeoTargetingDto> continuation = this.emitter;
        continuation.resume(EventUrlBuilder.getGson().fromJson(jsonObject.toString(), GeoTargetingDto.class));
    }
}
