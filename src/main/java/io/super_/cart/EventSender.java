/*
 * Sends one event over HTTP and blocks the calling thread until the outcome has been handled. The
 * request method comes from the event type, the URL from EventUrlBuilder and the body from the
 * event text parsed as JSON, and the request is then queued. Its success and error listeners, like
 * any exception thrown while building or queueing, route into one SendCallback, which holds the
 * latch this method waits on at the end.
 */
package io.super_.cart;

import android.content.Context;

import cloud.mindbox.mobile_sdk.models.Configuration;
import cloud.mindbox.mobile_sdk.models.Event;

import java.util.concurrent.CountDownLatch;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventSender {
    public boolean isSent;

    public final void sendEvent(
            Context context,
            Configuration configuration, String deviceUuid, Event event, Object parent, int code, int attempt, boolean flag, boolean urlFlag) {
        ImageLoader.checkParamNotNull(context, "context");
        ImageLoader.checkParamNotNull(configuration, "configuration");
        ImageLoader.checkParamNotNull(deviceUuid, "deviceUuid");
        ImageLoader.checkParamNotNull(event, "event");
        ImageLoader.checkParamNotNull(parent, "parent");


        // Single-count latch handed to SendCallback; the wait at the end of this method ends only
        // once something counts it down.
        CountDownLatch countDownLatch = new CountDownLatch(1);

        SendCallback sendCallback = new SendCallback(event, flag, context, parent, code, attempt, countDownLatch);
        SuccessCallback successCallback = new SuccessCallback(sendCallback);
        StatusCodeCallback kotlinFunction0 = new StatusCodeCallback(sendCallback);

        try {
            EventType eventType = event.getEventType();

            // Only sync operations are sent with request method 0, every other event type with method 1
            boolean isPost;
            if (eventType instanceof EventType.Install ||
                    eventType instanceof EventType.InfoUpdate ||
                    eventType instanceof EventType.Delivery ||
                    eventType instanceof EventType.Click ||
                    eventType instanceof EventType.Visit ||
                    eventType instanceof EventType.AsyncOperation ||
                    eventType instanceof EventType.Keepalive) {
                isPost = true;
            } else if (eventType instanceof EventType.SyncOperation) {
                isPost = false;
            } else {

                // An event type outside the known subtypes throws here and lands in the catch
                // below, which reports it as an exception error.
                throw new NoWhenBranchMatchedException();
            }

            String buildUrl = EventUrlBuilder.INSTANCE.buildUrl(configuration, deviceUuid, urlFlag, event);
            String body = event.getBody();
            JSONObject jsonObject = null;
            // A missing body, or one that is not valid JSON, leaves the request body null instead
            // of failing the send.
            if (body != null) {
                try {
                    jsonObject = new JSONObject(body);
                } catch (JSONException ignored) {
                }
            }
            EventRequest request = new EventRequest(
                    isPost ? 1 : 0,
                    buildUrl,
                    configuration,
                    jsonObject,
                    new EventSendListener(successCallback),
                    new ErrorResponseListener(successCallback, kotlinFunction0),
                    MindboxExceptionHandler.INSTANCE.handleOrDefault(Boolean.FALSE, new ContextFlagLambda(context)).booleanValue());

            request.setShouldCache(false);
            request.setRetryPolicy(new TimeoutRetryPolicy(60000, 0, 1.0f));
            RequestQueueHolder queue = RequestQueueHolder.Companion.getInstance(context);
            if (queue != null) {
                queue.add(request);
            }
        } catch (Exception e) {

            // Any exception from building or queueing the request is logged and passed to the
            // status-code callback as an ExceptionError; that callback wraps the same SendCallback
            // the listeners use.
            MindboxLogger.INSTANCE.error(EventUrlBuilder.INSTANCE, "Sending event was failure with exception", e);
            kotlinFunction0.invoke(new MindboxError.ExceptionError(e));
        }
        try {

            // Blocks the caller until the latch reaches zero; if the thread is interrupted, the
            // method logs against parent and returns.
            countDownLatch.await();
        } catch (InterruptedException e) {
            MindboxLogger.INSTANCE.error(parent, "doWork -> sending was interrupted", e);
        }
    }
}
