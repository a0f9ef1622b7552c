/*
 * Stand-in for the Mindbox Android SDK's cancelling of the lifecycle manager's keep-alive timer (the
 * block that TimerStartAction runs through the SDK's exception handler before it starts a new
 * timer), which no Maven registry serves.
 */
package io.super_.cart;

import cloud.mindbox.mobile_sdk.managers.LifecycleManager;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Cancels the manager's running timer, if any, and forgets it. */
public final class LifecycleManagerAction implements Function0<Unit> {

    public final LifecycleManager manager;

    public LifecycleManagerAction(LifecycleManager manager) {
        this.manager = manager;
    }

    @Override
    public Unit invoke() {
        Timer timer = manager.i;
        manager.i = null;
        if (timer != null) {
            timer.cancel();
        }
        return Unit.INSTANCE;
    }
}
