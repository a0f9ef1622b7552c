package io.super_.cart;

import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionValues;
import androidx.transition.TransitionValuesMaps;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A transition made of child transitions. When `ordered` is true all children start together; when
 * false they run one after another in the order they were added. Settings made on the group go to
 * current children and, through `flags`, to children added later.
 */
public class TransitionGroup extends BaseTransition {
    public ArrayList<BaseTransition> children = new ArrayList<>();
    public boolean ordered = true;
    public boolean started = false;
    /**
     * Bits for settings to pass on in addTransition: 1 interpolator, 2 match order, 4 path motion,
     * 8 epicenter callback. Duration has no bit; any value of zero or more is passed on.
     */
    public int flags = 0;
    /**
     * Children that have not yet ended in the current run; the group ends when this reaches zero.
     */
    public int pendingCount = 0;

    /**
     * Removes the specified target view from this set and all child transitions.
     *
     * @param view The view to remove.
     * @return This transitionSet object.
     */
    @Override
    public final BaseTransition removeTarget(View view) {
        // Children are updated first, then the group's own target list.
        for (int i = 0; i < this.children.size(); ++i)
            this.children.get(i).removeTarget(view);
        this.targets.remove(view);
        return this;
    }

    @Override
    public final void start() {
        // A group with no children still reports a full start and end, so listeners waiting for
        // its end are not left waiting.
        if (this.children.isEmpty()) {
            this.notifyStart();
            this.notifyEnd();
        } else {
            // One shared counting listener per run. It removes itself from each child as that
            // child ends, so a later start() does not count twice.
            ChildCountListener childCountListener = new ChildCountListener(this);
            for (BaseTransition item : this.children) {
                item.addListener(childCountListener);
            }
            // Set before any child starts, because a child that ends at once decrements it. For
            // example, 3 children give 3, and the group ends after the third child ends.
            this.pendingCount = this.children.size();
            // False means sequential: each child's end starts the next, and only the first child
            // is started here.
            if (!this.ordered) {
                for (int i = 1; i < this.children.size(); ++i) {
                    final BaseTransition previous = this.children.get(i - 1);
                    final BaseTransition next = this.children.get(i);
                    previous.addListener(new StartNextListener(next));
                }
                BaseTransition first = this.children.get(0);
                if (first != null) {
                    first.start();
                }
            } else {
                // Played together: every child is started at once.
                for (BaseTransition item2 : this.children) {
                    item2.start();
                }
            }
        }
    }

    @Override
    public final void setEpicenterCallback(BaseTransition.EpicenterCallback epicenterCallback) {
        this.epicenterCallback = epicenterCallback;
        // Records that children added later must also get this callback.
        this.flags |= 8;
        final int size = this.children.size();
        for (int i = 0; i < size; ++i) {
            this.children.get(i).setEpicenterCallback(epicenterCallback);
        }
    }

    /**
     * Returns a description of this Transition and its child Transitions, complete with subclass-
     * specific information, for debugging purposes.
     *
     * @param prefix A non-null String prefix to be used to indicate child hierarchy structure in
     *               the returned string.
     *
     * @return The child transition hierarchy of the description.
     */
    @Override
    public final String describe(String prefix) {
        String descriptor = super.describe(prefix);
        // Each nesting level adds two spaces to the prefix, so a child of a child is indented by
        // four.
        for (int i = 0; i < this.children.size(); ++i) {
            descriptor = StringBuilders.of(descriptor, "\n").
                    append(this.children.get(i).describe(prefix + "  ")).toString();
        }
        return descriptor;
    }

    /**
     * Adds {@code transition} to the set. Transitions are by default played together. If
     * {@link #setOrdering(int)} is called with 1 then the transitions play sequentially
     * instead. The duration, interpolator, match order, path motion and epicenter callback
     * already set on this set are passed on to the added transition.
     *
     * @param transition A non-null Transition to be played together or in sequence with other
     *                   Transitions.
     *
     * @return This transitionSet object.
     */
    public final TransitionGroup addTransition(BaseTransition transition) {
        this.children.add(transition);
        transition.parent = this;
        long j = this.duration;
        // A negative duration counts as unset and is not forced onto the child.
        if (j >= 0) {
            transition.setDuration(j);
        }
        if ((this.flags & 1) != 0) {
            transition.setInterpolator(this.interpolator);
        }
        if ((this.flags & 2) != 0) {
            transition.setMatchOrder();
        }
        if ((this.flags & 4) != 0) {
            transition.setPathMotion(this.pathMotion);
        }
        if ((this.flags & 8) != 0) {
            transition.setEpicenterCallback(this.epicenterCallback);
        }
        return this;
    }

    /**
     * Stores any value on the group, but only a value of zero or more is pushed to current
     * children.
     */
    public final TransitionGroup setDurationForChildren(long j) {
        this.duration = j;
        if (j >= 0) {
            final ArrayList<BaseTransition> arrayList = this.children;
            if (arrayList != null) {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    this.children.get(i).setDuration(j);
                }
            }
        }
        return this;
    }

    public final TransitionGroup setInterpolatorForChildren(TimeInterpolator timeInterpolator) {
        // The flag is set before the loop so that children added later also get this interpolator.
        this.flags |= 1;
        ArrayList<BaseTransition> arrayList = this.children;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                this.children.get(i).setInterpolator(timeInterpolator);
            }
        }
        this.interpolator = timeInterpolator;
        return this;
    }

    @Override
    public final void pause(View view) {
        // Pauses the group first, then each child with the same view.
        super.pause(view);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).pause(view);
        }
    }

    @Override
    public final void resume(View view) {
        // Resumes the group first, then each child with the same view.
        super.resume(view);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).resume(view);
        }
    }

    /**
     * Sets the play order of this set's child transitions.
     *
     * @param ordering 1 to play the child transitions in the order in which they were
     *                 added, or 0 to play them together.
     *
     * @return This transitionSet object.
     */
    public final TransitionGroup setOrdering(int ordering) {
        // 0 sets `ordered` to true, so children play together. 1 sets it to false, so they play in
        // sequence. Any other value throws.
        if (ordering == 0) {
            this.ordered = true;
        } else {
            if (ordering != 1) {
                throw new AndroidRuntimeException(NumberTexts.concat("Invalid parameter for TransitionSet "
                        + "ordering: ", ordering));
            }
            this.ordered = false;
        }
        return this;
    }

    /**
     * Adds the given view as a target of this set and of all child transitions.
     *
     * @param view The target view.
     *
     * @return This transitionSet object.
     */
    @Override
    public final BaseTransition addTarget(View view) {
        // Children are updated first, then the group's own target list.
        for (int i = 0; i < this.children.size(); ++i)
            this.children.get(i).addTarget(view);
        this.targets.add(view);
        return this;
    }

    /**
     * Creates the animators of all child transitions. A start delay set on this set is added
     * to every child's own delay when the children play together, and only to the first
     * child's when they play sequentially.
     */
    @Override
    public final void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues, TransitionValuesMaps endValues,
            ArrayList<TransitionValues> startValuesList, ArrayList<TransitionValues> endValuesList) {
        long startDelay = this.startDelay;
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            BaseTransition child = this.children.get(i);
            // A group delay applies only when it is positive. It goes to every child when they
            // play together, but only to the first child in sequence, since later ones start when
            // the one before them ends. For example, a group delay of 100 ms and a child delay of
            // 50 ms give 150 ms; a child with no delay gets 100 ms.
            if (startDelay > 0L && (this.ordered || i == 0)) {
                long childStartDelay = child.startDelay;
                if (childStartDelay > 0L) {
                    child.setStartDelay(childStartDelay + startDelay);
                } else {
                    child.setStartDelay(startDelay);
                }
            }
            child.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    /**
     * Sets the duration of this transitionSet and all of its child transitions.
     * This value will change the duration of all current children as well as any children
     * added in the future. If you don't want the duration of child transitions to be forced,
     * set the duration on the child transition itself instead of on the TransitionGroup.
     *
     * @param duration The length of the animation, in milliseconds.
     * @return This transitionSet object.
     */
    @Override
    public final BaseTransition setDuration(long duration) {
        this.setDurationForChildren(duration);
        return this;
    }

    /**
     * Sets the startDelay of this TransitionSet. It is applied to the child transitions
     * when their animators are created, according to whether ordering is sequential or
     * together.
     *
     * @param startDelay The length of the delay, in milliseconds.
     * @return This transitionSet object.
     */
    @Override
    public final BaseTransition setStartDelay(long startDelay) {
        // Not pushed to children here; createAnimators applies it when animators are built.
        this.startDelay = startDelay;
        return this;
    }

    /**
     * Sets the interpolator of this transitionSet and all of its child transitions.
     * This value will change the interpolator of all current children as well as any children
     * added in the future. If you don't want the interpolator of child transitions to be forced,
     * set the interpolator on the child transition itself instead of on the TransitionGroup.
     *
     * @param interpolator The interpolator that will be the interpolator on all children.
     *
     * @return This transitionSet object.
     */
    @Override
    public final BaseTransition setInterpolator(TimeInterpolator interpolator) {
        setInterpolatorForChildren(interpolator);
        return this;
    }

    /**
     * Setting a PathMotion on a TransitionSet causes that PathMotion to override
     * the PathMotion set on any child Transitions.
     *
     * @param pathMotion The PathMotion that child transitions will inherit.
     */
    @Override
    public final void setPathMotion(MotionPath pathMotion) {
        super.setPathMotion(pathMotion);
        // Records that children added later must also get this path motion.
        this.flags |= 4;
        if (this.children != null) {
            for (int i = 0; i< this.children.size(); i++) {
                this.children.get(i).setPathMotion(pathMotion);
            }
        }
    }

    /**
     * Passes the match order setting on to all current and future child transitions.
     */
    @Override
    public final void setMatchOrder() {
        // Records that children added later must also get the match order.
        this.flags |= 2;
        final int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).setMatchOrder();
        }
    }

    @Override
    public final BaseTransition addListener(BaseTransition.TransitionListener listener) {
        super.addListener(listener);
        return this;
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        // Values are captured only for a view the group itself targets. Each child that also
        // targets the view writes into the same TransitionValues and is listed in
        // targetedTransitions, so several children can share one entry.
        if (this.isValidTarget(transitionValues.view)) {
            for (BaseTransition child : this.children) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public final void captureValues(TransitionValues transitionValues) {
        // Unlike start and end capture, there is no target check here; every child sees every
        // view.
        final int size = this.children.size();
        for (int i = 0; i < size; ++i) {
            this.children.get(i).captureValues(transitionValues);
        }
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        // Same rule as end values: a view must be a target of both the group and the child.
        if (this.isValidTarget(transitionValues.view)) {
            for (BaseTransition child : this.children) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public final BaseTransition removeListener(BaseTransition.TransitionListener listener) {
        super.removeListener(listener);
        return this;
    }

    /**
     * Returns the child transition at the given index, or null if the index is out of range.
     */
    public final BaseTransition getTransitionAt(int index) {
        // An out-of-range index, including a negative one, gives null instead of throwing.
        if (index >= 0 && index < this.children.size()) {
            return this.children.get(index);
        }
        return null;
    }

    @Override
    public final BaseTransition clone() {
        final TransitionGroup clone = (TransitionGroup) super.clone();
        // A new list of cloned children, so changing the clone's children does not touch this
        // group's. Each cloned child's parent points at the clone.
        clone.children = new ArrayList<BaseTransition>();
        final int size = this.children.size();
        for (int i = 0; i < size; ++i)  {
            final BaseTransition child = this.children.get(i).clone();
            clone.children.add(child);
            child.parent = clone;
        }
        return clone;
    }

    /**
     * Internal listener class used to count the TransitionSet's children as they
     * finish. When all children are done, the set itself is ended.
     */
    public static final class ChildCountListener extends TransitionListenerAdapter {

        public TransitionGroup owner;

        public ChildCountListener(TransitionGroup transitionGroup) {
            owner = transitionGroup;
        }

        @Override
        public final void onTransitionStart() {
            // In a together run several children start; only the first start is reported for the
            // group.
            if (!owner.started) {
                owner.notifyStart();
                owner.started = true;
            }
        }

        @Override
        public final void onTransitionEnd(BaseTransition transition) {
            --owner.pendingCount;
            // Clearing `started` lets the next run report its start again.
            if (owner.pendingCount == 0) {
                owner.started = false;
                owner.notifyEnd();
            }
            // Removed so that a later start(), which adds a new listener, does not decrement twice
            // for one child.
            transition.removeListener(this);
        }
    }

    /**
     * StartNextListener knows how to start the next Transition upon completion of the current one
     * when playing TransitionSet sequentially
     */
    public static final class StartNextListener extends TransitionListenerAdapter {
        public final BaseTransition next;

        public StartNextListener(BaseTransition next) {
            this.next = next;
        }

        @Override
        public final void onTransitionEnd(BaseTransition transition) {
            // Starts the following child only after this one ends. The listener then removes
            // itself, because each start() builds a new chain.
            next.start();
            transition.removeListener(this);
        }
    }
}
