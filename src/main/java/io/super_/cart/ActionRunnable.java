/*
 * Runs one of several deferred actions on a stored target, chosen by the integer given to the
 * constructor, so one Runnable class can be posted for unrelated jobs. Each case casts target to
 * the type it expects, so the id and the target's type must match or run throws
 * ClassCastException. The cases cover recreating an activity, closing a throttle gate and clearing
 * its slots, executing a held task, calling a view binding property, and syncing a dropdown's
 * popup state. Ids 0 to 4 pick the named cases, and any other id falls to the dropdown case.
 */
package io.super_.cart;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import java.util.Arrays;
import java.util.Collections;

public final class ActionRunnable implements Runnable {
    /**
     * Picks the branch in run; a value outside 0 to 4 takes the default dropdown branch.
     */
    public final int actionId;
    public final Object target;

    @Override
    public final void run() {
        // Set once a relaunch has been started; if it is still false at the end, plain recreate()
        // runs as the last resort.
        boolean recreated;
        switch (this.actionId) {
            case 0:
                h30.d((h30) this.target);
                break;
            case 1:
                Activity activity = (Activity) this.target;
                int mode = DelegateSettings.mode;
                // A finishing activity is skipped, so nothing is relaunched for a screen that is
                // closing.
                if (!activity.isFinishing()) {
                    Class<?> cls = h1.a;
                    recreated = false;
                    // Below API 28 the activity is relaunched through reflection; recreate() is the fallback
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate();
                        recreated = true;
                    } else if (!(h1.a() && h1.f == null || h1.e == null && h1.d == null)) {
                        try {
                            Object token = h1.c.get(activity);
                            if (token != null) {
                                Object activityThread = h1.b.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    h1.a lifecycleCallbacks = new h1.a(activity);
                                    // The callbacks are registered before the relaunch call so
                                    // they are in place while it runs, and the finally block posts
                                    // a cleanup runnable with the same application and callbacks
                                    // whether or not the call throws.
                                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                    h1.g.post(new PendingTokenRunnable(lifecycleCallbacks, token));
                                    try {
                                        if (h1.a()) {
                                            h1.f.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        h1.g.post(new CallbacksCleanupRunnable(application, lifecycleCallbacks));
                                    }
                                    recreated = true;
                                }
                            }
                        } catch (Throwable unused) {
                            recreated = false;
                        }
                    }
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                break;
            case 2:
                ThrottleGate throttleGate = (ThrottleGate) this.target;
                // Closes the gate and clears every slot flag while holding both monitors, the
                // gate's first and then the slots'.
                synchronized (throttleGate) {
                    throttleGate.open = false;
                    ThrottleGate.Slots slots = throttleGate.slots;
                    synchronized (slots) {
                        Arrays.fill(slots.flags, false);
                        slots.released = true;
                    }
                }
                break;
            case 3:
                Tasks.Task task = ((WorkHolder) this.target).task;
                Collections.emptyList();
                task.execute();
                break;
            case 4:
                LifecycleViewBindingProperty lifecycleViewBindingProperty = (LifecycleViewBindingProperty) this.target;
                Handler handler = LifecycleViewBindingProperty.d;
                ImageLoader.checkParamNotNull(lifecycleViewBindingProperty, "");
                lifecycleViewBindingProperty.b();
                break;
            default:
                DropdownHolder dropdownHolder = (DropdownHolder) this.target;
                // The new popup state reaches the callback before lastPopupShowing is updated, so
                // the callback can still read the previous value from the holder.
                boolean popupShowing = dropdownHolder.popupWindow.isPopupShowing();
                dropdownHolder.onPopupShowingChanged(popupShowing);
                dropdownHolder.lastPopupShowing = popupShowing;
                break;
        }
    }

    /**
     * Arguments come as target and then id, the reverse of the field order.
     */
    public ActionRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }
}
