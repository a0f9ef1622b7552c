/*
 * One-argument callback that releases the given coroutine mutex with a null owner when invoked. It
 * returns the unit value whatever throwable it receives.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Mutex;

public final class ErrorHandlerAction extends LambdaBase implements Function1 {
    public final Mutex handler;
    public final Object payload;

    public ErrorHandlerAction(Mutex handler) {
        super(1);
        this.handler = handler;
        this.payload = (Object)null;

    }

    public Object invoke(Object o) {
        Throwable error = (Throwable) o;
        handler.unlock((Object)this.payload);
        return UnitValue.INSTANCE;
    }

}
