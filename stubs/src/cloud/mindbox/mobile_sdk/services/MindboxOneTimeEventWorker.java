/*
 * Stand-in for the Mindbox Android SDK (cloud.mindbox.mobile_sdk), which is not served by any Maven
 * registry. It holds only the members the app calls.
 */
package cloud.mindbox.mobile_sdk.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * The one-time event worker that MindboxWorkerFactory creates by class name. The stand-in SDK keeps
 * no event queue of its own (the app sends its events with its own EventSender), so a run of this
 * worker has nothing left to do and succeeds.
 */
public final class MindboxOneTimeEventWorker extends Worker {

    public MindboxOneTimeEventWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
