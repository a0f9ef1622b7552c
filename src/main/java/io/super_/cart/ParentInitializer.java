/*
 * A one-argument function on an adapter-delegate view holder that does nothing but check its
 * argument is not null and return Unit. It holds no state, so one shared INSTANCE serves every
 * use.
 */
package io.super_.cart;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ParentInitializer extends LambdaBase<Unit> implements Function1<AdapterDelegateViewBindingViewHolder<?, ?>, Unit> {

    public static final ParentInitializer INSTANCE = new ParentInitializer();

    @Override
    public final Unit invoke(AdapterDelegateViewBindingViewHolder<?, ?> obj) {
        // The parameter name marks the holder as the receiver of an adapterDelegateViewBinding
        // block. A null argument throws here.
        Intrinsics.checkNotNullParameter((AdapterDelegateViewBindingViewHolder) obj, "$this$adapterDelegateViewBinding");
        return Unit.INSTANCE;
    }

    public ParentInitializer() {
        super(1);
    }
}
