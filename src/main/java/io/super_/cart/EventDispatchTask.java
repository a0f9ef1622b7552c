/*
 * Sends a batch of Mindbox events one at a time through a single EventSender, with the same device
 * id, configuration and payload for every event in the batch. Before each event the loop checks
 * the sender's isSent flag and returns early once that flag is set, so later events are dropped.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import cloud.mindbox.mobile_sdk.models.Configuration;
import cloud.mindbox.mobile_sdk.models.Event;

import java.util.List;

public final class EventDispatchTask extends LambdaBase implements Function0<UnitValue> {

    public final List<Event> events;
    public final EventSender dispatcher;
    public final Context context;
    public final Configuration configuration;
    public final Object payload;

    @Override
    public final UnitValue invoke() {
        // The last valid index, passed along with each event: for three events it is 2, and for an
        // empty list it is -1 and the loop never runs.
        int endIndex = this.events.size() - 1;
        Iterable $this$forEachIndexedUnsafe$iv = this.events;
        EventSender eventSender = this.dispatcher;
        Context context2 = this.context;
        // The device id is read once, so every event in this batch carries the same value.
        String deviceUUID = SdkHolder.instance.getDeviceId();
        Configuration configuration2 = this.configuration;
        Object obj = this.payload;
        int index$iv = 0;
        for (Object item$iv : $this$forEachIndexedUnsafe$iv) {
            int index$iv2 = index$iv + 1;
            // Guards against the index wrapping negative after Integer.MAX_VALUE sends.
            if (index$iv < 0) {
                FlowUtils.throwIndexOverflow();
                throw null;
            }
            Event it = (Event) item$iv;
            if (!eventSender.isSent) {
                eventSender.sendEvent(context2, configuration2, deviceUUID, it, obj, index$iv, endIndex, false, true);
                index$iv = index$iv2;
            } else {
                return UnitValue.INSTANCE;
            }
        }
        return UnitValue.INSTANCE;
    }

    public EventDispatchTask(List<Event> events, EventSender dispatcher, Context context, Configuration configuration, Object payload) {
        super(0);
        this.events = events;
        this.dispatcher = dispatcher;
        this.context = context;
        this.configuration = configuration;
        this.payload = payload;
    }

}
