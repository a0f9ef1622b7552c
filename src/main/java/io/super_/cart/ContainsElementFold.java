package io.super_.cart;

public final class ContainsElementFold extends LambdaBase implements wr0 {
    public static final ContainsElementFold INSTANCE = new ContainsElementFold();

    public ContainsElementFold() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean found = (Boolean) obj;
        e60.a element = (e60.a) obj2;
        return found || element instanceof ScopedContinuation;
    }
}
