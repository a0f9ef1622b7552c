/*
 * A one-argument callback that, when invoked with a Throwable, runs the stored undelivered-element
 * handler on the stored value. Any exception that handler raises is routed to the coroutine
 * exception handler of the stored context.
 */
package io.super_.cart;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

public final class UndeliveredHandler extends LambdaBase implements OneArgFunction {
    public final Function1<Object, Unit> handler;
    public final CoroutineContext context;
    public final Object value;
    
    public UndeliveredHandler(final Function1<Object, Unit> handler, final Object value, final CoroutineContext context) {
        super(1);
        this.handler = handler;
        this.value = value;
        this.context = context;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final Throwable t = (Throwable)o;
        final Function1<Object, Unit> handler = this.handler;
        final Object value = this.value;
        final CoroutineContext context = this.context;
        // The Throwable argument is not passed on, and null goes in as the prior exception. So a
        // returned UndeliveredElementException comes only from this handler call.
        final UndeliveredElementException exception = OnUndeliveredElementKt.callUndeliveredElementCatchingException(handler, value, null);
        if (exception != null) {
            CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
        }
        // Always returns UnitValue.INSTANCE, even after reporting an exception.
        return UnitValue.INSTANCE;
    }
}
