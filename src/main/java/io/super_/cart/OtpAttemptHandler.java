/*
 * Transition for a code request in the Idle OTP state. It generates a random UUID as the new
 * attempt id and asks the stored scope to move from Idle to Sending with that id.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

import java.util.UUID;

public final class OtpAttemptHandler extends FunctionBase implements Function2 {
    public final CartSnapshotSource.Transitions.Scope handler;

    public OtpAttemptHandler(CartSnapshotSource.Transitions.Scope scope) {
        super(2);
        this.handler = scope;
    }

    @Override
    public final Object invoke(Object p0, Object obj) {
        ImageLoader.checkParamNotNull((OtpState.Idle) p0, "$this$on");
        ImageLoader.checkParamNotNull((OtpAction.RequestCode) obj, "it");
        CartSnapshotSource.Transitions.Scope handler = this.handler;
        // A new UUID is made per request, so repeated requests each get a distinct attempt id.
        UUID randomUUID = UUID.randomUUID();
        ImageLoader.checkNotNullWithSuffix(randomUUID, "randomUUID()");
        return ((CartSnapshotSource.Transitions.Scope) null).moveTo(handler, (OtpState.Idle) p0, new OtpState.Sending(randomUUID));
    }
}
