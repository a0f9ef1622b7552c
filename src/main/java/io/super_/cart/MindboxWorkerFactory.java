/*
 * Singleton WorkManager factory that checks all three arguments for null, then builds a
 * MindboxOneTimeEventWorker only when the requested class name exactly equals that worker's class
 * name. For any other name it returns null, which WorkManager reads as this factory not handling
 * that worker.
 */
package io.super_.cart;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import cloud.mindbox.mobile_sdk.services.MindboxOneTimeEventWorker;

public final class MindboxWorkerFactory extends WorkerFactory {
    public static final MindboxWorkerFactory INSTANCE = new MindboxWorkerFactory();

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        ImageLoader.checkParamNotNull(appContext, "appContext");
        ImageLoader.checkParamNotNull(workerClassName, "workerClassName");
        ImageLoader.checkParamNotNull(workerParameters, "workerParameters");

        return (!ImageLoader.equalsNullSafe(workerClassName, MindboxOneTimeEventWorker.class.getName()))
                ? null : new MindboxOneTimeEventWorker(appContext, workerParameters);
    }
}
