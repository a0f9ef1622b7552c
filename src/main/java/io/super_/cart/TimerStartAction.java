/*
 * Zero-argument lambda that first runs a LifecycleManagerAction for the manager through
 * MindboxExceptionHandler.runCatchingUnit. It then starts a non-daemon Timer running
 * LifecycleTimerTask and stores that Timer in the manager's field i.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;

import cloud.mindbox.mobile_sdk.managers.LifecycleManager;

import java.util.Objects;
import java.util.Timer;

public final class TimerStartAction extends LambdaBase implements Function0 {
    public final LifecycleManager manager;

    public TimerStartAction(LifecycleManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        LifecycleManager manager = this.manager;
        Objects.requireNonNull(manager);
        MindboxExceptionHandler.INSTANCE.runCatchingUnit(new LifecycleManagerAction(manager));
        LifecycleManager timerOwner = this.manager;
        // false makes the timer thread non-daemon; it keeps running until the Timer is cancelled.
        Timer timer = new Timer(false);
        // Runs every 20 minutes, first run after 20 minutes
        timer.schedule(new LifecycleTimerTask(timerOwner), 1200000L, 1200000L);
        // Each invoke creates a fresh Timer and replaces the reference in i.
        timerOwner.i = timer;
        return UnitValue.INSTANCE;
    }
}
