/*
 * Implements the untyped transition operations of FragmentTransitionBase for ViewTransition
 * objects by casting each Object argument. Merging builds TransitionGroup containers, while
 * addTargets and swapTargets walk down through nested groups and act only on leaf transitions. The
 * hide, remove-target and epicenter methods attach listener or callback objects that act when the
 * transition runs. canHandle is the type check that keeps the casts valid; a non-ViewTransition
 * passed to the other methods throws ClassCastException.
 */
package io.super_.cart;

import androidx.constraintlayout.motion.widget.ViewTransition;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

@SuppressLint("RestrictedApi")
public class TransitionImpl extends FragmentTransitionBase
{
    @Override
    public final void addTarget(final Object o, final View view) {
        ((ViewTransition)o).addTarget(view);
    }
    
    /**
     * A null transition is ignored, and every child of a group is visited recursively. A leaf
     * receives all views in list only when isEmptyTransition is false for it and
     * FragmentTransitionBase.isNullOrEmpty accepts its targets list.
     */
    @Override
    public final void addTargets(final Object o, final ArrayList<View> list) {
        final ViewTransition transition = (ViewTransition)o;
        if (transition == null) {
            return;
        }
        if (transition instanceof TransitionGroup) {
            final TransitionGroup transitionGroup = (TransitionGroup)transition;
            for (int size = transitionGroup.children.size(), k = 0; k < size; ++k) {
                this.addTargets(transitionGroup.getTransitionAt(k), list);
            }
        }
        else if (!isEmptyTransition(transition) && FragmentTransitionBase.isNullOrEmpty(transition.targets)) {
            for (int size = list.size(), j = 0; j < size; ++j) {
                transition.addTarget(list.get(j));
            }
        }
    }
    
    @Override
    public final void beginDelayedTransition(final ViewGroup viewGroup, final Object o) {
        TransitionLauncher.beginDelayed(viewGroup, (ViewTransition)o);
    }
    
    @Override
    public final boolean canHandle(final Object o) {
        return o instanceof ViewTransition;
    }
    
    /**
     * A null transition clones to null instead of throwing.
     */
    @Override
    public final Object cloneTransition(final Object o) {
        ViewTransition clone;
        if (o != null) {
            clone = ((ViewTransition)o).clone();
        }
        else {
            clone = null;
        }
        return clone;
    }
    
    /**
     * Combines up to three transitions. The first two become a TransitionGroup with ordering 1
     * when both exist; otherwise the result is whichever one is non-null. If o3 is present, that
     * result and o3 are then wrapped in a further group. Example: o null, o2 = T and o3 = U give a
     * group holding T and U, while three nulls give null.
     */
    @Override
    public final Object mergeTransitionsInSequence(final Object o, Object o2, final Object o3) {
        final ViewTransition transition = (ViewTransition)o;
        final ViewTransition transition2 = (ViewTransition)o2;
        final ViewTransition transition3 = (ViewTransition)o3;
        if (transition != null && transition2 != null) {
            final TransitionGroup transitionGroup = new TransitionGroup();
            transitionGroup.addTransition(transition);
            transitionGroup.addTransition(transition2);
            transitionGroup.setOrdering(1);
            // From here on, o2 is reused to hold the merged result.
            o2 = transitionGroup;
        }
        else if (transition != null) {
            o2 = transition;
        }
        else if (transition2 != null) {
            o2 = transition2;
        }
        else {
            o2 = null;
        }
        if (transition3 != null) {
            final TransitionGroup transitionGroup2 = new TransitionGroup();
            if (o2 != null) {
                transitionGroup2.addTransition((ViewTransition)o2);
            }
            transitionGroup2.addTransition(transition3);
            return transitionGroup2;
        }
        return o2;
    }
    
    /**
     * o may be null and is then left out; o2 is always added.
     */
    @Override
    public final Object mergeTransitionsTogether(final Object o, final Object o2) {
        final TransitionGroup transitionGroup = new TransitionGroup();
        if (o != null) {
            transitionGroup.addTransition((ViewTransition)o);
        }
        transitionGroup.addTransition((ViewTransition)o2);
        return transitionGroup;
    }
    
    @Override
    public final void scheduleHideFragmentView(final Object o, final View view, final ArrayList<View> list) {
        ((ViewTransition)o).addListener(new VisibilityRestoreCallback(view, list));
    }
    
    @Override
    public final void scheduleRemoveTargets(final Object o, final Object o2, final ArrayList arrayList, final Object o3, final ArrayList list) {
        ((ViewTransition)o).addListener(new SwapTargetsCallback(this, o2, arrayList, o3, list));
    }
    
    /**
     * The rect is stored by reference in the callback, so later changes to it move the epicenter.
     */
    @Override
    public final void setEpicenterFromRect(final Object o, final Rect rect) {
        ((ViewTransition)o).setEpicenterCallback(new EmptyTransitionListener(rect));
    }
    
    @Override
    public final void setEpicenterFromView(final Object o, final View view) {
        // A null view leaves any existing epicenter callback in place. Otherwise the bounds are
        // captured now, so later movement of the view does not change the epicenter.
        if (view != null) {
            final ViewTransition transition = (ViewTransition)o;
            final Rect rect = new Rect();
            getBoundsOnScreen(view, rect);
            transition.setEpicenterCallback(new HideEmptyCallback(rect));
        }
    }
    
    @Override
    public final void setSharedElementTargets(final Object o, final View view, final ArrayList<View> list) {
        // Rebuilds the group's own targets: each view in list is expanded through addViewsToList,
        // and then view is added last. view is also appended to the caller's list, and addTargets
        // then offers that whole list to the eligible leaf transitions.
        final ViewTransition transition = (TransitionGroup)o;
        final ArrayList<View> targets = transition.targets;
        targets.clear();
        for (int size = list.size(), i = 0; i < size; ++i) {
            FragmentTransitionBase.addViewsToList(targets, list.get(i));
        }
        targets.add(view);
        list.add(view);
        this.addTargets(transition, list);
    }
    
    @Override
    public final void swapSharedElementTargets(final Object o, final ArrayList<View> list, final ArrayList<View> list2) {
        // A null group is left unchanged. Otherwise the group's own targets become exactly list2
        // before its leaves are swapped.
        final ViewTransition transition = (TransitionGroup)o;
        if (transition != null) {
            transition.targets.clear();
            transition.targets.addAll(list2);
            this.swapTargets(transition, list, list2);
        }
    }
    
    @Override
    public final Object wrapTransitionInSet(final Object o) {
        Object o2;
        // null stays null, and anything else is wrapped in a new single-child TransitionGroup.
        if (o == null) {
            o2 = null;
        }
        else {
            final TransitionGroup transitionGroup = new TransitionGroup();
            transitionGroup.addTransition((ViewTransition)o);
            o2 = transitionGroup;
        }
        return o2;
    }
    
    /**
     * Walks groups recursively. A leaf is changed only when its targets have the same size as list
     * and contain all of it, so leaves that only partly overlap are skipped.
     */
    public final void swapTargets(final Object o, final ArrayList<View> list, final ArrayList<View> list2) {
        final ViewTransition transition = (ViewTransition)o;
        if (transition instanceof TransitionGroup) {
            final TransitionGroup transitionGroup = (TransitionGroup)transition;
            for (int size = transitionGroup.children.size(), j = 0; j < size; ++j) {
                this.swapTargets(transitionGroup.getTransitionAt(j), list, list2);
            }
        }
        else if (!isEmptyTransition(transition)) {
            final ArrayList<View> targets = transition.targets;
            if (targets.size() == list.size() && targets.containsAll(list)) {
                int size2;
                if (list2 == null) {
                    size2 = 0;
                }
                else {
                    size2 = list2.size();
                }
                // The list2 views are added before the list views are removed. Example: with
                // targets [A, B], list [B, A] and list2 [C], C is added, then A and B are removed
                // in reverse list order, leaving [C].
                for (int k = 0; k < size2; ++k) {
                    transition.addTarget(list2.get(k));
                }
                for (int l = list.size() - 1; l >= 0; --l) {
                    transition.removeTarget(list.get(l));
                }
            }
        }
    }
    
    // True when the transition has target ids set.
    public static boolean isEmptyTransition(final ViewTransition transition) {
        return !FragmentTransitionBase.isNullOrEmpty(transition.targetIds) || !FragmentTransitionBase.isNullOrEmpty(null) || !FragmentTransitionBase.isNullOrEmpty(null);
    }
}
