package io.super_.cart;

/**
 * Serves as both the element and its own key, so a lookup with INSTANCE finds this element.
 */
public final class EmptyContext implements ExecutionContext.Element, ExecutionContext.Key<EmptyContext> {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public <R> R fold(R r, TwoArgFunction<? super R, ? super ExecutionContext.Element, ? extends R> operation) {
        ImageLoader.checkParamNotNull(operation, "operation");
        return operation.invoke(r, this);
    }

    @Override
    public <E extends ExecutionContext.Element> E get(ExecutionContext.Key<E> key) {
        return ExecutionContext.Element.Defaults.get(this, key);
    }

    @Override
    public ExecutionContext.Key<?> getKey() {
        return this;
    }

    @Override
    public ExecutionContext minusKey(ExecutionContext.Key<?> key) {
        return ExecutionContext.Element.Defaults.minusKey(this, key);
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        return ExecutionContext.Element.Defaults.plus(this, context);
    }
}
