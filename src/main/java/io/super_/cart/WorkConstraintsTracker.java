/*
 * Holds seven constraint controllers built on the application context and decides, for a work id,
 * whether any of them blocks it. All three methods lock the same private object, so updating the
 * tracked specs, checking an id and clearing the lists never interleave. b detaches this tracker
 * from each controller, passes the new specs to all of them, and then attaches it again. a returns
 * false with a log line at the first controller that blocks the id, and c empties every non-empty
 * controller list.
 */
package io.super_.cart;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

public final class WorkConstraintsTracker implements t40.a {
    public static final String d = ia1.e("WorkConstraintsTracker");
    public final ListChangeListener a;
    public final t40<?>[] b;
    public final Object c;

    public WorkConstraintsTracker(Context context, Marker workTaskExecutor, ListChangeListener listChangeListener) {
        // Controllers get the application context, so the tracker keeps no reference to a
        // short-lived context passed in.
        Context applicationContext = context.getApplicationContext();
        this.a = listChangeListener;
        this.b = new t40[]{new ConstraintTracker1(applicationContext, workTaskExecutor), new ConstraintTracker2(applicationContext, workTaskExecutor), new ConstraintTracker3(applicationContext, workTaskExecutor), new ConstraintTracker4(applicationContext, workTaskExecutor), new ConstraintTracker5(applicationContext, workTaskExecutor), new ConstraintTracker6(applicationContext, workTaskExecutor), new ConstraintTracker7(applicationContext, workTaskExecutor)};
        this.c = new Object();
    }

    public final void b(Iterable<WorkSpec> iterable) {
        synchronized (this.c) {
            // detach every controller, update the tracked work, then attach again
            for (t40 constraintController : this.b) {
                if (constraintController.d != null) {
                    constraintController.d = null;
                    constraintController.e(null, constraintController.b);
                }
            }
            t40<?>[] constraintControllerArr = this.b;
            for (t40<?> constraintController2 : constraintControllerArr) {
                constraintController2.d(iterable);
            }
            t40<?>[] constraintControllerArr2 = this.b;
            for (t40 constraintController3 : constraintControllerArr2) {
                if (constraintController3.d != this) {
                    constraintController3.d = this;
                    constraintController3.e(this, constraintController3.b);
                }
            }
        }
    }

    public final boolean a(String workId) {
        synchronized (this.c) {
            for (t40 constraintController : this.b) {
                Object obj = constraintController.b;
                // Only the first blocking controller is logged; an id listed by several
                // controllers still gives one false.
                if (obj != null && constraintController.c(obj) && constraintController.a.contains(workId)) {
                    ia1.c().a(d, String.format("Work %s constrained by %s", workId, constraintController.getClass().getSimpleName()));
                    return false;
                }
            }
            // When no controller blocks the id, including when every list is empty, the work may
            // proceed.
            return true;
        }
    }

    public final void c() {
        synchronized (this.c) {
            for (t40 constraintController : this.b) {
                // Empty lists are skipped, so only controllers that held work get the notifying
                // call.
                if (!constraintController.a.isEmpty()) {
                    constraintController.a.clear();
                    constraintController.c.b(constraintController);
                }
            }
        }
    }
}
