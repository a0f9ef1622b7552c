package io.super_.cart;

import com.google.android.gms.common.util.MapUtils;

import cloud.mindbox.mobile_sdk.models.Configuration;
import cloud.mindbox.mobile_sdk.models.Event;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Внутренняя часть кода SDK для построения URL события
 */
public final class EventUrlBuilder {

    public static final EventUrlBuilder INSTANCE = new EventUrlBuilder();

    public static final LazyValue gson = (LazyValue) LazyFactory.lazyOf(GsonProvider.INSTANCE);

    public static final LazyValue scope = (LazyValue) LazyFactory.lazyOf(ScopeProvider.INSTANCE);

    /**
     * The device UUID parameter is put first for every event type; a type that matches none of the
     * branches below gets only this one parameter.
     */
    public final String buildUrl(Configuration configuration, String deviceUUID, boolean enableTimeOffset, Event event) {
        String uniqKey;
        KeyValue[] pairs = new KeyValue[1];
        String deviceUuidKey = EventParam.DEVICE_UUID.getValue();
        pairs[0] = new KeyValue<>(deviceUuidKey, deviceUUID);
        Map<String, String> allParams = new HashMap<>(CoroutineUtils.mapCapacity(1));
        MapUtils.putAll(allParams, pairs);
        EventType eventType = event.getEventType();
        // These five types get endpoint id, operation, transaction id and time offset, the fullest
        // parameter set of the branches.
        if ((eventType instanceof EventType.Variant1) || (eventType instanceof EventType.Variant2) || (eventType instanceof EventType.Variant3) || (eventType instanceof EventType.Variant4) || (eventType instanceof EventType.Variant5)) {
            allParams.put(EventParam.ENDPOINT_ID.getValue(), configuration.getEndpointId());
            allParams.put(EventParam.OPERATION.getValue(), event.getEventType().getOperation());
            allParams.put(EventParam.TRANSACTION_ID.getValue(), event.getTransactionId());
            String value = EventParam.DATE_TIME_OFFSET.getValue();
            String offset = formatTimeOffset(event.getEnqueueTimestamp(), enableTimeOffset);
            allParams.put(value, offset);
        } else if ((eventType instanceof EventType.Variant6) != false) {
            allParams.put(EventParam.ENDPOINT_ID.getValue(), configuration.getEndpointId());
            String value2 = EventParam.UNIQ_KEY.getValue();
            HashMap<String, String> additionalFields = event.getAdditionalFields();
            // Either a null additional-fields map or a missing key yields an empty value, so the
            // parameter is still present in the URL.
            if (additionalFields == null || (uniqKey = additionalFields.get(AdditionalField.UNIQ_KEY.getFieldName())) == null) {
                uniqKey = "";
            }
            allParams.put(value2, uniqKey);
            allParams.put(EventParam.TRANSACTION_ID.getValue(), event.getTransactionId());
            String value3 = EventParam.DATE_TIME_OFFSET.getValue();
            String offset2 = formatTimeOffset(event.getEnqueueTimestamp(), enableTimeOffset);
            allParams.put(value3, offset2);
        } else if (eventType instanceof EventType.Variant7) {
            allParams.put(EventParam.TRANSACTION_ID.getValue(), event.getTransactionId());
            String value4 = EventParam.DATE_TIME_OFFSET.getValue();
            String offset3 = formatTimeOffset(event.getEnqueueTimestamp(), enableTimeOffset);
            allParams.put(value4, offset3);
        } else if (eventType instanceof EventType.Variant8) {
            allParams.put(EventParam.ENDPOINT_ID.getValue(), configuration.getEndpointId());
            allParams.put(EventParam.OPERATION.getValue(), event.getEventType().getOperation());
        }
        // The endpoint is appended straight after the domain with no separator added, so the
        // endpoint string must supply its own leading slash.
        StringBuilder sb = StringBuilderFactory.create("https://").append(configuration.getDomain()).append(event.getEventType().getEndpoint());
        ParamsEncoder paramsEncoder = new ParamsEncoder(allParams);
        MindboxExceptionHandler mindboxExceptionHandler = MindboxExceptionHandler.INSTANCE;
        // The encoded parameter string returned by the exception handler's process call, which is
        // given the encoder, is appended after the endpoint.
        return sb.append((String) mindboxExceptionHandler.process("", paramsEncoder)).toString();
    }

    public static final Gson getGson() {
        return (Gson) gson.getValue();
    }

    /**
     * Gives the age of the event in milliseconds as text, or "0" when offsets are disabled.
     */
    public final String formatTimeOffset(long enqueueTimestamp, boolean enableOffset) {
        if (!enableOffset) {
            return "0";
        }
        // Example: enqueued at 1000 and now 4500 gives "3500"; a timestamp later than the clock
        // gives a negative number.
        return String.valueOf(System.currentTimeMillis() - enqueueTimestamp);
    }
}
