/*
 * Stand-in for the Mindbox Android SDK's keep-alive task (what the lifecycle manager's timer runs
 * every 20 minutes of a foreground period), which no Maven registry serves. Nothing is sent to
 * Mindbox: each keep-alive is logged.
 */
package io.super_.cart;

import cloud.mindbox.mobile_sdk.managers.LifecycleManager;

import java.util.TimerTask;

public final class LifecycleTimerTask extends TimerTask {

    public final LifecycleManager manager;

    public LifecycleTimerTask(LifecycleManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        SdkLogger.INSTANCE.d(manager, "keepalive, app in foreground: " + manager.k);
    }
}
