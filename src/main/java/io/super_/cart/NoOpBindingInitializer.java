package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpBindingInitializer extends LambdaBase implements OneArgFunction {

    public static final NoOpBindingInitializer INSTANCE = new NoOpBindingInitializer();

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((BindingViewHolder) obj, "$this$adapterDelegateViewBinding");
        return UnitValue.INSTANCE;
    }

    public NoOpBindingInitializer() {
        super(1);
    }
}
