/*
 * Shared helper that implements three factory interfaces. It supplies a scheduler created through
 * SchedulerProvider's supplier and a new empty sorted set. It also holds the attribute arrays for
 * a coordinator layout and for its children's layout parameters.
 */
package io.super_.cart;

import androidx.work.impl.Schedulers;

import com.appsflyer.R;

import java.util.TreeSet;

public final class ViewAttributes implements InstanceConstructor, ValueFactory, ValueSupplier {
    public static final ViewAttributes instance = new ViewAttributes();



    public static final int[] coordinatorLayoutAttrs = new int[] {R.attr.keylines, R.attr.statusBarBackground};

    public static final int[] coordinatorLayoutLayoutAttrs = new int[] {android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};

    public static final ViewAttributes sharedInstance = new ViewAttributes();

    @Override
    public Object provideScheduler() {
        SchedulerConfig riSchedulers = Schedulers.config;
        return SchedulerProvider.supplier.get().create();
    }

    @Override
    public Object newSortedSet() {
        // The TreeSet has no comparator, so the elements added to it must be mutually Comparable.
        return new TreeSet();
    }
}
