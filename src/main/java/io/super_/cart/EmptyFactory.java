package io.super_.cart;

/**
 * Factory lambda that returns a new StatelessService on every call. Neither argument affects the
 * result.
 */
public final class EmptyFactory extends LambdaBase implements BinaryFunction {
    public static final EmptyFactory INSTANCE = new EmptyFactory();

    public EmptyFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope2 scope = (Scope2) o;
        ScopeParameters params = (ScopeParameters) o1;
        ImageLoader.checkParamNotNull(scope, "$this$factory");
        ImageLoader.checkParamNotNull(params, "it");
        return new StatelessService();
    }
}
