/*
 * A WorkManager WorkerFactory whose createWorker ignores its arguments and always returns null
 * instead of a worker.
 */
package io.super_.cart;

import androidx.work.WorkerFactory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class NullWorkerFactory extends WorkerFactory {
    @Override
    public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        return null;
    }
}
