package io.super_.cart;

public final class CopyElementsFold extends LambdaBase implements wr0 {
    public static final CopyElementsFold INSTANCE = new CopyElementsFold();

    public CopyElementsFold() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e60 coroutineContext = (e60) obj;
        e60.a element = (e60.a) obj2;
        return coroutineContext.p(element instanceof ScopedContinuation ? ((ScopedContinuation) element).copy() : element);
    }
}
