package io.super_.cart;

public final class ErrorHandlerAction extends ArityLambda implements Func1 {
    public final OwnerLock handler;
    public final Object payload;

    public ErrorHandlerAction(OwnerLock handler) {
        super(1);
        this.handler = handler;
        this.payload = (Object)null;

    }

    /**
     * Ignores the error. It always unlocks handler with a null payload and returns UnitValue.
     */
    public Object invoke(Object o) {
        Throwable error = (Throwable) o;
        handler.unlock((Object)this.payload);
        return UnitValue.INSTANCE;
    }

}
