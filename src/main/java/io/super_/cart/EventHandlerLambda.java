/*
 * Two-argument function that casts its arguments to a SnapshotState.Source state and a
 * SnapshotEvent.Trigger event, null-checks both and returns the handler's transition from that
 * state to SnapshotState.Target; the event is not otherwise used.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

public final class EventHandlerLambda extends LambdaBase implements TwoArgFunction {

    public final CartSnapshotSource.Builder.StateBuilder handler;

    public EventHandlerLambda(CartSnapshotSource.Builder.StateBuilder handler) {
        super(2);
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object state, Object event) {
        SnapshotState.Source receiver = (SnapshotState.Source) state;
        SnapshotEvent.Trigger it = (SnapshotEvent.Trigger) event;
        Intrinsics.checkNotNullParameter(receiver, "$this$on");
        Intrinsics.checkNotNullParameter(it, "it");
        return ((CartSnapshotSource.Builder.StateBuilder) null).transitionTo(this.handler, receiver, SnapshotState.Target.INSTANCE);
    }
}
