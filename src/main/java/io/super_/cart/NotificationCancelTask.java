/*
 * Runnable that, when run, cancels the notification with the stored id, using the
 * NotificationManager taken from the foreground service's application context.
 */
package io.super_.cart;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotificationCancelTask implements Runnable {
    public final SystemForegroundService service;
    /**
     * Must match the id the notification was posted with, or the cancel has no effect.
     */
    public final int notificationId;

    public NotificationCancelTask(SystemForegroundService systemForegroundService, int i) {
        this.service = systemForegroundService;
        this.notificationId = i;
    }

    @Override
    public final void run() {
        ((NotificationManager) this.service.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(this.notificationId);
    }
}
