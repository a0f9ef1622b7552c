/*
 * Runnable that picks one of several actions by an int kind and casts the stored object to the
 * type that action needs. Kinds 0, 1, 2, 3, 5 and 6 each make a single call on the object. Every
 * other kind, including 4, runs a one-time Firebase Messaging setup that reads a stored flag and
 * manifest meta-data before configuring proxy notifications. The object passed to the constructor
 * must match the kind, or the cast in run throws ClassCastException.
 */
package io.super_.cart;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object object;

    @Override
    public final void run() {
        int kind = this.kind;
        int i = 0;
        switch (kind) {
            case 0:
                ((OnBackPressedDispatcher) this.object).b();
                return;
            case 1:
                ((Toolbar) this.object).r();
                return;
            case 2:
                ((androidx.emoji2.text.f.b) this.object).c();
                return;
            case 3: {
                AppDatabase.QueryListener queryListener = ((LoggingStatement) this.object).queryListener;
                Collections.emptyList();
                queryListener.onQuery();
                return;
            }
            case 5:
                ((QueuedClient) this.object).flushQueue();
                return;
            case 6: {
                InstallationsClient client = (InstallationsClient) this.object;
                Object lock = InstallationsClient.LOCK;
                client.refresh(false);
                return;
            }
            default: {
                Context context = ((FirebaseMessaging) this.object).d;
                Context applicationContext = context.getApplicationContext();
                // Uses the application context when there is one and otherwise the context itself;
                // a stored proxy_notification_initialized value of true ends the task with no
                // change.
                if ((applicationContext == null ? context : applicationContext).getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    return;
                }
                // Delegation defaults to true and is turned off only by an explicit false in the
                // manifest meta-data.
                boolean z = true;
                try {
                    Context appContext = context.getApplicationContext();
                    PackageManager packageManager = appContext.getPackageManager();
                    if (packageManager != null) {
                        // 128 is PackageManager.GET_META_DATA, which makes the returned
                        // ApplicationInfo include metaData.
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                        if (applicationInfo != null) {
                            BaseBundle bundle = applicationInfo.metaData;
                            if (bundle != null && bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                z = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // delegation stays enabled when the package info is missing
                }
                // i is reused here as a flag: it is 1 on API 29 and later, where the proxy setup
                // is applied, while older versions get a completed null result instead.
                if (Build.VERSION.SDK_INT >= 29) {
                    i = 1;
                }
                if (i == 0) {
                    TaskResults.forValue(null);
                    return;
                } else {
                    ProxyNotificationSetup.apply(context, z, new TaskSource<>());
                    return;
                }
            }
        }
    }

    public TaskRunner(Object obj, int i) {
        this.kind = i;
        this.object = obj;
    }
}
