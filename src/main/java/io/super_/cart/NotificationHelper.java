/*
 * Holds the system NotificationManager, looked up once from the given context by the notification
 * service name.
 */
package io.super_.cart;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService("notification");
    }

    static {
        new HashSet<>();
    }
}
