/*
 * Wraps one delegate object and serves four callback roles over it, each method casting the
 * delegate to the type that role needs. It replays pending analytics breadcrumbs once the
 * connector arrives, records cursor rows as dropped events, hands out factory-made values, and
 * copies a background task's outcome into a completion. An instance works only for the role that
 * matches its delegate's type.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import ru.sysavik.cosmetic.base.logger.CrashReporter;

/** The other roles that R8 had merged into {@link CallbackDispatcher2}, unchanged. */
public final class CallbackDispatcher2Roles implements Evaluator.Provider, EventStore.CursorFunction, ResultSource.ResultListener, DeferredHandler {
    /**
     * Its runtime type decides which role methods can be called; any other method fails with
     * ClassCastException on the cast.
     */
    public final Object delegate;

    public CallbackDispatcher2Roles(Object obj) {
        this.delegate = obj;
    }

    /**
     * Tries the "clx" origin first and falls back to "crash"; if both registrations return null,
     * it only logs, and the proxy keeps its pending list with no receivers set.
     */
    @Override
    public final void onResult(ComponentProvider componentProvider) {
        AnalyticsDeferredProxy analyticsDeferredProxy = (AnalyticsDeferredProxy) this.delegate;
        Objects.requireNonNull(analyticsDeferredProxy);
        Log.d("FirebaseCrashlytics", "AnalyticsConnector now available.");
        AnalyticsConnector connector = (AnalyticsConnector) componentProvider.get();
        ConnectorEventLogger client = new ConnectorEventLogger(connector);
        AnalyticsListener listener = new AnalyticsListener();
        AnalyticsConnector.Handle handle = connector.registerListener("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.registerListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics listener.");
            BreadcrumbReceiver breadcrumbReceiver = new BreadcrumbReceiver(7);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            TimedEventLogger eventLogger = new TimedEventLogger(client);
            // Replay and hand-over both run under the proxy's lock, so other code that also locks
            // the proxy sees either the pending list or the new receivers, never a state halfway
            // between.
            synchronized (analyticsDeferredProxy) {
                // Replay breadcrumbs collected before the connector was available
                for (Breadcrumb breadcrumb : (ArrayList<Breadcrumb>) analyticsDeferredProxy.pendingBreadcrumbs) {
                    breadcrumbReceiver.onEvent(breadcrumb);
                }
                listener.breadcrumbReceiver = breadcrumbReceiver;
                listener.eventLogger = eventLogger;
                analyticsDeferredProxy.breadcrumbReceiver = breadcrumbReceiver;
                analyticsDeferredProxy.eventLogger = eventLogger;
            }
            return;
        }
        Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public final Object provide() {
        // Asks the factory for a new value on each call.
        return ((ValueFactory) this.delegate).create();
    }

    /**
     * Reads each remaining row from the cursor's current position, column 0 as the event id and
     * column 1 as its string. Two rows record two drops, both with MAX_RETRIES_REACHED; the result
     * is always null.
     */
    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.delegate;
        Cursor cursor = (Cursor) obj;
        EventEncoding encoding = EventStore.ENCODING;
        Objects.requireNonNull(eventStore);
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            eventStore.recordDroppedEvent(i, DroppedEvent.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public final Object onTaskComplete(BackgroundTask task) {
        TaskCompletion completion = (TaskCompletion) this.delegate;
        ExecutorService executorService = TaskAwaiter.EXECUTOR;
        // A successful task passes its result on. A failed one passes its exception, and if that
        // exception is null, requireNonNull throws instead.
        if (task.isSuccessful()) {
            completion.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            completion.setException(exception);
        }
        return null;
    }
}
