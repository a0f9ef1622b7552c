/*
 * One-argument Kotlin lambda that checks its parameter is not null, then returns, boxed as a
 * Boolean, whether it is an instance of the holder's class.
 */
package io.super_.cart;

import kotlin.jvm.internal.Lambda;

public final class KClassPredicate extends Lambda implements OneArgFunction {
    public final TypeRegistry.Holder<Object,Object> holder;

    @Override
    public final Object invoke(Object it) {
        ImageLoader.checkParamNotNull(it, "");
        return holder.klass.isInstance(it);
    }

    public KClassPredicate(TypeRegistry.Holder<Object,Object> holder) {
        super(1);
        this.holder = holder;
    }
}
