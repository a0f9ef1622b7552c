package io.super_.cart;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpBindingInitializer extends LambdaBase implements OneArgFunction {

    public static final NoOpBindingInitializer INSTANCE = new NoOpBindingInitializer();

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((AdapterDelegateViewBindingViewHolder) obj, "$this$adapterDelegateViewBinding");
        return UnitValue.INSTANCE;
    }

    public NoOpBindingInitializer() {
        super(1);
    }
}
