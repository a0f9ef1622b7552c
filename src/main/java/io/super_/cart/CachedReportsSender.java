/*
 * Handles the settings-loaded callback at startup. With settings present it notifies the
 * controller, uploads cached reports on the held executor, then clears the saver's settings. Every
 * path returns a task already completed with null.
 */
package io.super_.cart;

import kotlinx.coroutines.scheduling.Task;

import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Submits the cached reports once settings are available.
 */
public final class CachedReportsSender implements SettingsSuccessCallback {

    public final Executor executor;
    public final CrashlyticsOwner owner;

    public CachedReportsSender(
            CrashlyticsOwner owner,
            Executor executor) {
        this.owner = owner;
        this.executor = executor;
    }

    @Override
    public final Task onSuccess(Object appSettingsData) {
        // A null payload only logs a warning, so startup continues and no cached report is sent.
        if ((AppSettingsData) appSettingsData == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }

        SettingsReporter.handleSettingsLoaded(owner.reporter.controller);
        owner.reporter.controller.reportsUploader.sendCachedReports(executor, null);
        owner.reporter.controller.reportsSaver.setSettings(null);
        return Tasks.forResult(null);
    }
}
