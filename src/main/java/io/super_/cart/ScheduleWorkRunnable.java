/*
 * Runnable that logs through ia1.c() with xb0.d and the work spec's field a, then passes the
 * WorkSpec to scheduler.a.c.
 */
package io.super_.cart;

import androidx.work.impl.model.WorkSpec;

public final class ScheduleWorkRunnable implements Runnable {
    public final xb0 scheduler;
    public final WorkSpec workSpec;

    public ScheduleWorkRunnable(xb0 scheduler, WorkSpec workSpec) {
        this.scheduler = scheduler;
        this.workSpec = workSpec;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ia1.c().a(xb0.d, String.format("Scheduling work %s", this.workSpec.a), new Throwable[0]);
        this.scheduler.a.c(this.workSpec);
    }
}
