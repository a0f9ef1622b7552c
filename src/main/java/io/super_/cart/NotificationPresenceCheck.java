/*
 * No-argument function that reports, as a boxed Boolean, whether any of the app's active
 * notifications carries the stored id, scanning getActiveNotifications from the start and stopping
 * at the first match.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;

import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

public final class NotificationPresenceCheck extends LambdaBase implements Function0 {
   public final NotificationManager notificationManager;
   public final int notificationId;

   public NotificationPresenceCheck(NotificationManager manager, int id) {
      super(0);
      this.notificationManager = manager;
      this.notificationId = id;
   }

   @Override
   public final Object invoke() {
      boolean found;
      final StatusBarNotification[] notifications;
      search: {
         notifications = this.notificationManager.getActiveNotifications();
         ImageLoader.checkNotNullWithSuffix(notifications, "notificationManager.activeNotifications");
         final int id = this.notificationId;
         final int count = notifications.length;
         int index = 0;

         while(true) {
            if (index < count) {
               final StatusBarNotification notification = notifications[index];
               // Only the id is compared, so notifications posted with the same id under different
               // tags all count as a match.
               if (notification.getId() != id) {
                  ++index;
                  continue;
               }

               found = true;
               break search;
            }

            // Reached after the whole array is scanned, including an empty one, with no id match.
            found = false;
            break;
         }
      }

      return found;
   }
}
