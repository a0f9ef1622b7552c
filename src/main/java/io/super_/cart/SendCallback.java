/*
 * Called with the boolean outcome of an event send. It launches a SendEventCoroutine on
 * MindboxPushSetup's coroutine scope, handing over the event, the send parameters and the latch
 * that EventSender waits on. It returns Unit without waiting for the coroutine.
 */
package io.super_.cart;

import android.content.Context;

import cloud.mindbox.mobile_sdk.models.Event;

import java.util.concurrent.CountDownLatch;

public final class SendCallback extends LambdaBase implements OneArgFunction {
    public final Event event;
    public final boolean flag;
    public final Context context;
    public final Object parent;
    public final int code;
    public final int attempt;
    public final CountDownLatch latch;

    public SendCallback(Event event, boolean flag, Context context, Object parent, int code, int attempt, CountDownLatch latch) {
        super(1);
        this.event = event;
        this.flag = flag;
        this.context = context;
        this.parent = parent;
        this.code = code;
        this.attempt = attempt;
        this.latch = latch;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a Boolean: any other type fails the cast, and null fails the
        // unboxing.
        boolean booleanValue = (Boolean) object;
        MindboxPushSetup mindboxPushSetup = MindboxPushSetup.INSTANCE;
        AppUtils2.asyncCoroutineWithDefaults(MindboxPushSetup.coroutineScope, null, 0,
                new SendEventCoroutine(booleanValue, event, flag, context, parent, code, attempt, latch, null), 3);
        return UnitValue.INSTANCE;
    }
}
