/*
 * Stand-in for the Mindbox Android SDK (cloud.mindbox.mobile_sdk), which is not served by any Maven
 * registry. It holds only the members the app calls.
 */
package cloud.mindbox.mobile_sdk.managers;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Objects;
import java.util.Timer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Follows the activities and the process lifecycle for the SDK. MindboxInitializer registers it
 * with Application.registerActivityLifecycleCallbacks, adds it as an observer of the process
 * lifecycle and passes four handlers: one called with each resumed activity, one called with each
 * started activity, one called when the app comes to the foreground and one called when it goes to
 * the background.
 */
public final class LifecycleManager implements Application.ActivityLifecycleCallbacks,
        LifecycleEventObserver {

    /**
     * The repeating timer that TimerStartAction starts for the current foreground period. It is
     * cancelled when the app goes to the background or a new foreground period starts.
     */
    public Timer i;

    /** True while the app is in the foreground. */
    public boolean k;

    /**
     * Set by the app when it attaches this manager again after a second init. The next ON_START,
     * which adding the observer again replays, is then reported as a move to the foreground even
     * though the app was already there. The flag is cleared by that ON_START.
     */
    public boolean l;

    private final Function1<? super Activity, ?> onActivityResumed;
    private final Function1<? super Activity, ?> onActivityStarted;
    private final Function0<?> onAppMovedToForeground;
    private final Function0<?> onAppMovedToBackground;

    /**
     * @param currentActivityName class name of the activity init was called from, or null (the
     *     stand-in does not use it)
     * @param currentIntent that activity's intent, or null (the stand-in does not use it)
     * @param isAppInBackground whether the app was in the background when the manager was made
     */
    public LifecycleManager(String currentActivityName, Intent currentIntent,
            boolean isAppInBackground,
            Function1<? super Activity, ?> onActivityResumed,
            Function1<? super Activity, ?> onActivityStarted,
            Function0<?> onAppMovedToForeground,
            Function0<?> onAppMovedToBackground) {
        this.k = !isAppInBackground;
        this.onActivityResumed = Objects.requireNonNull(onActivityResumed, "onActivityResumed");
        this.onActivityStarted = Objects.requireNonNull(onActivityStarted, "onActivityStarted");
        this.onAppMovedToForeground =
                Objects.requireNonNull(onAppMovedToForeground, "onAppMovedToForeground");
        this.onAppMovedToBackground =
                Objects.requireNonNull(onAppMovedToBackground, "onAppMovedToBackground");
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            onAppStarted();
        } else if (event == Lifecycle.Event.ON_STOP) {
            onAppStopped();
        }
    }

    private void onAppStarted() {
        boolean reattached = l;
        l = false;
        if (k && !reattached) {
            return;
        }
        k = true;
        cancelTimer();
        onAppMovedToForeground.invoke();
    }

    private void onAppStopped() {
        if (!k) {
            return;
        }
        k = false;
        cancelTimer();
        onAppMovedToBackground.invoke();
    }

    private void cancelTimer() {
        Timer timer = i;
        i = null;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        onActivityStarted.invoke(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        onActivityResumed.invoke(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
