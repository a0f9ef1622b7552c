/*
 * Tracks the ids of WorkSpecs that carry one kind of constraint and tells a WorkConstraintsTracker
 * whether that constraint holds for them. replace rebuilds the id list and then joins or leaves
 * the ConstraintTracker. The tracker pushes new values through onConstraintChanged, which stores
 * each value and calls updateCallback. Subclasses decide which specs count through hasConstraint,
 * and which tracked values block work through isConstrained.
 */
package io.super_.cart;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import org.koin.core.logger.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;

public abstract class ConstraintController<T> implements ConstraintListener<T> {

    /**
     * Holds the ids from the last replace call for which hasConstraint held. While this list is
     * empty, updateCallback sends nothing.
     */
    public final ArrayList matchingWorkSpecIds = new ArrayList();
    public ConstraintTracker<T> tracker;
    /**
     * Holds the last value pushed by the tracker. It stays null until one arrives, and
     * updateCallback treats null as constrained.
     */
    public T currentValue;
    public ConstraintCallback callback;

    public interface ConstraintCallback {
    }

    public final void replace(Iterable<WorkSpec> workSpecs) {
        this.matchingWorkSpecIds.clear();
        for (WorkSpec spec : workSpecs) {
            if (hasConstraint(spec)) {
                this.matchingWorkSpecIds.add(spec.id);
            }
        }
        if (this.matchingWorkSpecIds.isEmpty()) {
            this.tracker.removeListener(this);
        } else {
            ConstraintTracker<T> constraintTracker = this.tracker;
            synchronized (constraintTracker.lock) {
                // The first listener starts tracking and reads the initial state.
                if (constraintTracker.listeners.add(this)) {
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.currentState = constraintTracker.getInitialState();
                        Logger.get().debug(ConstraintTracker.TAG, String.format("%s: initial state = %s", constraintTracker.getClass().getSimpleName(), constraintTracker.currentState));
                        constraintTracker.startTracking();
                    }
                    // This runs only when the controller was newly added, so a controller that is
                    // already registered is not pushed the current state again. A first listener
                    // receives the state that was just read.
                    onConstraintChanged(constraintTracker.currentState);
                }
            }
        }
        // Called again at the end so the callback reflects the new id list even when no fresh
        // value arrived, for example when the tracker already held this listener.
        updateCallback(this.callback, this.currentValue);
    }

    @Override
    public final void onConstraintChanged(T t) {
        this.currentValue = t;
        updateCallback(this.callback, t);
    }

    public final void updateCallback(ConstraintCallback constraintCallback, T t) {
        if (!this.matchingWorkSpecIds.isEmpty()) {
            if (constraintCallback == null) {
                return;
            }
            // A missing value counts as constrained. Every listed id is reported as not met until
            // the tracker supplies a value for which isConstrained is false.
            if (t == null || isConstrained(t)) {
                ArrayList ids = this.matchingWorkSpecIds;
                // The callback must be a WorkConstraintsTracker; any other ConstraintCallback
                // fails this cast.
                WorkConstraintsTracker workTracker = (WorkConstraintsTracker) constraintCallback;
                synchronized (workTracker.lock) {
                    WorkConstraintsCallback workCallback = workTracker.callback;
                    if (workCallback != null) {
                        workCallback.onAllConstraintsNotMet(ids);
                    }
                }
                return;
            }
            ArrayList ids = this.matchingWorkSpecIds;
            WorkConstraintsTracker workTracker = (WorkConstraintsTracker) constraintCallback;
            synchronized (workTracker.lock) {
                ArrayList<String> metIds = new ArrayList<>();
                for (String id : (ArrayList<String>) ids) {
                    // An id is passed on only when the WorkConstraintsTracker reports all of its
                    // constraints met, not just this controller's constraint.
                    if (workTracker.areAllConstraintsMet(id)) {
                        Logger.get().debug(WorkConstraintsTracker.TAG, String.format("Constraints met for %s", id));
                        metIds.add(id);
                    }
                }
                WorkConstraintsCallback workCallback = workTracker.callback;
                if (workCallback != null) {
                    workCallback.onAllConstraintsMet(metIds);
                }
            }
        }
    }

    public ConstraintController(ConstraintTracker<T> constraintTracker) {
        this.tracker = constraintTracker;
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(T value);
}
