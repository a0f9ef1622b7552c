/*
 * Volley success listener that logs the send under EventUrlBuilder.INSTANCE and passes the
 * response, rendered with JSONObject.toString, to onSuccess.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;

import org.json.JSONObject;

public final class EventSendListener implements Response.Listener {

    public final EventUrlBuilder owner;

    public final OneArgFunction onSuccess;

    public EventSendListener(OneArgFunction onSuccess) {
        EventUrlBuilder instance = EventUrlBuilder.INSTANCE;
        this.owner = instance;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void onResponse(Object obj) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.onSuccess, "$onSuccess");
        Logger.INSTANCE.log(this.owner, "Event from background successful sent");
        // The response must be a JSONObject; any other type fails this cast before onSuccess runs.
        String text = ((JSONObject) obj).toString();
        Intrinsics.checkNotNullExpressionValue(text, "it.toString()");
        this.onSuccess.invoke(text);
    }
}
