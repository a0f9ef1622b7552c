package io.super_.cart;

import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * Called with a Throwable when value was not delivered. It runs handler on value and reports any
 * resulting exception to the coroutine context.
 */
public final class UndeliveredHandler extends LambdaBase implements OneArgFunction {
    public final OneArgFunction<Object, UnitValue> handler;
    public final CoroutineEnvironment context;
    public final Object value;
    
    public UndeliveredHandler(final OneArgFunction<Object, UnitValue> handler, final Object value, final CoroutineEnvironment context) {
        super(1);
        this.handler = handler;
        this.value = value;
        this.context = context;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final Throwable t = (Throwable)o;
        final OneArgFunction<Object, UnitValue> handler = this.handler;
        final Object value = this.value;
        final CoroutineEnvironment context = this.context;
        final UndeliveredElementException exception = CoroutineHelper.callUndeliveredElement(handler, value, null);
        // Only a non-null exception is passed on.
        if (exception != null) {
            FlowUtils.handleCoroutineException(context, exception);
        }
        return UnitValue.INSTANCE;
    }
}
