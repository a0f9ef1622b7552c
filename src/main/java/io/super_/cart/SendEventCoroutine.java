/*
 * Coroutine body run once for each event sent in a batch. It passes the event to the exception
 * handler's callback when logEvent is set, or otherwise shows a notification when notifyUser is
 * set. It then writes a progress line and counts down the shared latch, which tells a waiting
 * thread when every event in the batch is done. b makes a fresh copy with the same fields for a
 * new continuation, and invoke builds that copy and runs its body at once with Unit.
 */
package io.super_.cart;

import android.content.Context;

import cloud.mindbox.mobile_sdk.models.Event;

import java.util.concurrent.CountDownLatch;

@DebugInfo(c = "cloud.mindbox.mobile_sdk.managers.WorkerDelegate$sendEvent$1$1", f = "WorkerDelegate.kt", l = {}, m = "invokeSuspend")
public final class SendEventCoroutine extends rp2 implements wr0 {
    public final boolean logEvent;
    public final Event validEvent;
    public final boolean notifyUser;
    public final Context context;
    public final Object logSource;
    public final int eventIndex;
    public final int eventCount;
    public final CountDownLatch latch;

    public SendEventCoroutine(boolean logEvent, Event event, boolean notifyUser, Context context, Object logSource, int eventIndex, int eventCount, CountDownLatch countDownLatch, u50<? super SendEventCoroutine> continuation) {
        super(2, (u50) continuation);
        this.logEvent = logEvent;
        this.validEvent = event;
        this.notifyUser = notifyUser;
        this.context = context;
        this.logSource = logSource;
        this.eventIndex = eventIndex;
        this.eventCount = eventCount;
        this.latch = countDownLatch;
    }

    @Override
    public final u50<UnitValue> b(Object obj, u50<?> continuation) {
        return (u50<UnitValue>) (u50) new SendEventCoroutine(this.logEvent, this.validEvent, this.notifyUser, this.context, this.logSource, this.eventIndex, this.eventCount, this.latch, (u50) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendEventCoroutine coroutine = (SendEventCoroutine) (Object) b((ViewStateHolder) obj, (u50) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object obj) {
        AppUtils2.throwOnFailure(obj);
        if (this.logEvent) {
            Event event = this.validEvent;
            ImageLoader.checkParamNotNull(event, "event");
            ExceptionHandler exceptionHandler = MindboxExceptionHandler.INSTANCE;
            exceptionHandler.runCatchingOr(UnitValue.INSTANCE, new EventCallback(event));
        } else if (this.notifyUser) {
            Notifications.INSTANCE.show(this.context);
        }
        // Index and uid are joined with no separator: for example, index 2, uid abc and a batch of
        // 5 give "sent event index #2abc from 5".
        LogWriter.INSTANCE.write(this.logSource, "sent event index #" + this.eventIndex + "" + this.validEvent.getUid() + " from " + this.eventCount);
        // The countdown comes after both the send step and the log line, so a thread released by
        // the latch sees this event fully handled.
        this.latch.countDown();
        return UnitValue.INSTANCE;
    }
}
