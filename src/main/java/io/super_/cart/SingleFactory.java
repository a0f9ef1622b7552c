/*
 * Two-argument factory that ignores its parameters holder, builds a Router on the result channel
 * of ResultModule's component, and returns it in an AppConfig whose second value is null.
 */
package io.super_.cart;

public final class SingleFactory extends LambdaBase implements wr0 {
    public static final SingleFactory INSTANCE = new SingleFactory();

    public SingleFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope2 scope2 = (Scope2) obj;
        sv1 parametersHolder = (sv1) obj2;
        ImageLoader.checkParamNotNull(scope2, "$this$single");
        ImageLoader.checkParamNotNull(parametersHolder, "");
        ResultModule resultModule = ResultModule.INSTANCE;
        ResultChannel resultChannel = ResultModule.component.resultChannel;
        Router router = new Router(resultChannel);
        return new AppConfig<>(router, null);
    }
}
