package io.super_.cart;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The crash reporter's controller (CrashlyticsController): keeps the session log of breadcrumbs and
 * non-fatal events, written one at a time on its worker thread.
 */
public final class CrashController {

    /** Entries kept; the oldest are dropped past this. */
    public static final int MAX_LOG_ENTRIES = 64;

    public final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Crashlytics Exception Handler");
        thread.setDaemon(true);
        return thread;
    });

    private final ArrayDeque<String> log = new ArrayDeque<>();

    /** Appends a breadcrumb; the timestamp is in milliseconds since the core started. */
    public void writeToLog(long timestamp, String message) {
        append(timestamp + " " + message);
    }

    /** Reports a non-fatal exception of that thread with the breadcrumbs logged before it. */
    public void writeNonFatal(long timestamp, Thread thread, Throwable throwable) {
        String breadcrumbs;
        synchronized (this) {
            breadcrumbs = String.join("\n", log);
        }
        Log.w("FirebaseCrashlytics", "Non-fatal exception at " + timestamp + " on " + thread.getName()
                + "; session log:\n" + breadcrumbs, throwable);
        append(timestamp + " non-fatal on " + thread.getName() + ": " + throwable);
    }

    private synchronized void append(String entry) {
        if (log.size() == MAX_LOG_ENTRIES) {
            log.removeFirst();
        }
        log.addLast(entry);
    }
}
