/*
 * Shared singleton and constants: RecyclerView attribute ids, NONE and PENDING symbols, and static
 * helpers for value flows. As ValueProvider the instance returns the value of ComponentHolder's
 * current component on each provide call; as InstanceFactory each create call returns a new empty
 * ArrayDeque.
 */
package io.super_.cart;

import org.koin.core.instance.InstanceFactory;

import java.util.ArrayDeque;

import ru.sysavik.cosmetic.R;

public class FlowDefaults implements ValueProvider, InstanceFactory {
    public static final int[] RECYCLER_VIEW_ATTRS = {android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount,
            R.attr.stackFromEnd};
    public static final NamedSymbol NONE = new NamedSymbol("NONE");
    public static final NamedSymbol PENDING = new NamedSymbol("PENDING");
    public static final FlowDefaults INSTANCE = new FlowDefaults();

    @Override
    public Object provide() {
        ProviderSource source = Providers.DEFAULT;
        return ComponentHolder.INSTANCE.component().value();
    }

    // A null initial value is stored as a marker object.
    public static final MutableValueFlow mutableValueFlow(Object value) {
        return new ValueFlowImpl<>(value == null ? NullSurrogate.NULL : value);
    }

    // Returns the flow itself when the requested buffering adds nothing to it.
    public static final ValueFlow fuseValueFlow(StateValueFlow flow, ExecutionContext context, int capacity, OverflowPolicy overflow) {
        // Fuses unless overflow is DROP_OLDEST and capacity is 0, 1 or -2; for example capacity 1
        // with DROP_OLDEST returns the flow unchanged, while capacity 64 with DROP_OLDEST, or
        // capacity 1 with any other policy, is fused.
        if ((capacity >= 0 && capacity < 2 ? 1 : 0) == 0 && capacity != -2 || overflow != OverflowPolicy.DROP_OLDEST) {
            return FlowOperators.fuse(flow, context, capacity, overflow);
        }
        return flow;
    }

    @Override
    public Object create() {
        return new ArrayDeque<>();
    }
}
