/*
 * Moves one piece of work to the foreground and reports the outcome through future. It checks the
 * work's record, tells the notifier to start foreground with the work id and ForegroundInfo, then
 * starts a service with an intent built for that id. Any Throwable on the way is caught and stored
 * in future instead of propagating.
 */
package io.super_.cart;

import androidx.work.ForegroundInfo;
import androidx.work.impl.foreground.ForegroundProcessor;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.utils.futures.AbstractFuture;

import java.util.UUID;

public final class ForegroundStartRunnable implements Runnable {
    public final Context context;
    public final ResultFuture future;
    public final ForegroundInfo foregroundInfo;
    public final ForegroundProcessor processor;
    public final UUID workId;

    public ForegroundStartRunnable(ForegroundProcessor foregroundProcessor, ResultFuture resultFuture, UUID uuid, ForegroundInfo foregroundInfo, Context context) {
        this.processor = foregroundProcessor;
        this.future = resultFuture;
        this.workId = uuid;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }

    @Override
    public final void run() {
        String str;
        try {
            // If future's a is already an AbstractFuture.b, every step is skipped and future is
            // simply completed with null.
            if (!(this.future.a instanceof AbstractFuture.b)) {
                str = this.workId.toString();
                WorkSpecState spec = ((androidx.work.impl.model.b) this.processor.workSpecDao).f(str);
                // A work id with no record, or whose record reports it finished, is rejected; this
                // exception lands in future through the catch below.
                if (spec == null || spec.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                ((ForegroundNotifierImpl) this.processor.notifier).startForeground(str, this.foregroundInfo);
                Intent intent = androidx.work.impl.foreground.a.b(this.context, str, this.foregroundInfo);
                Context context = this.context;
                context.startService(intent);
            }
            this.future.set(null);
        } catch (Throwable th) {
            this.future.setException(th);
        }
    }
}
