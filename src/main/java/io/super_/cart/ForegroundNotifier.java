/*
 * Runnable that posts the given notification through the system NotificationManager, taken from
 * the service's application context.
 */
package io.super_.cart;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundNotifier implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;

    public ForegroundNotifier(SystemForegroundService systemForegroundService, int i, Notification notification) {
        this.service = systemForegroundService;
        // Posting again with the same id replaces the notification already shown under that id.
        this.notificationId = i;
        this.notification = notification;
    }

    @Override
    public final void run() {
        ((NotificationManager) this.service.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).notify(this.notificationId, this.notification);
    }
}
