package io.super_.cart;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless three-argument function, shared through INSTANCE. Its arguments are the router
 * receiver, a result key and a result bundle.
 */
public final class NavigateWithResultAction extends LambdaBase implements Function3 {
    public static final NavigateWithResultAction INSTANCE = new NavigateWithResultAction();

    public NavigateWithResultAction() {
        super(3);
    }

    @Override
    public final Object invoke(Object receiver, Object resultKey, Object data) {
        // Casts throw ClassCastException when called with arguments of other types.
        BaseRouter router = (Router) receiver;
        ScreenResultKey key = (ScreenResultKey) resultKey;
        ResultBundle other = (ResultBundle) data;
        Intrinsics.checkParamNotNull(router, "$this$navigateWithResult");
        Intrinsics.checkParamNotNull(key, "resultKey");
        Intrinsics.checkParamNotNull(other, "<anonymous parameter 1>");
        // The value read here is not used.
        int navOptionsValue = NavOptions.value;
        // The adapter is built from the result key and handed to the forward command.
        CallbackAdapter callbackAdapter = new CallbackAdapter(key);
        router.execute(
                new ForwardCommand(
                        null, callbackAdapter, true
                )
        );
        return UnitValue.INSTANCE;
    }
}
