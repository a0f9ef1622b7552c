/*
 * Stateless three-argument navigation action. Given a Router, a result key for AddressEditEvent
 * and a result bundle, it checks all three for null. It then forwards to an AddressSelectionScreen
 * built from the key. The shared INSTANCE can be reused because it holds no fields.
 */
package io.super_.cart;

import com.github.terrakok.cicerone.Forward;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateWithResultAction extends Lambda<Unit> implements Function3<Router, ScreenResultKey<AddressEditEvent>, ResultBundle, Unit> {
    public static final NavigateWithResultAction INSTANCE = new NavigateWithResultAction();

    public NavigateWithResultAction() {
        super(3);
    }

    @Override
    public final Unit invoke(Router receiver, ScreenResultKey<AddressEditEvent> resultKey, ResultBundle data) {
        Router router = receiver;
        ScreenResultKey<AddressEditEvent> key = resultKey;
        ResultBundle other = data;
        ImageLoader.checkParamNotNull(router, "$this$navigateWithResult");
        ImageLoader.checkParamNotNull(key, "resultKey");
        ImageLoader.checkParamNotNull(other, "<anonymous parameter 1>");
        // The selection screen's creator is built from the result key and handed to the forward command.
        AddressSelectionScreen callbackAdapter = new AddressSelectionScreen(key);
        // Cicerone's Forward opens the screen on top of the current one, and execute hands the
        // command to the router. Unit is returned so the action fits where a Kotlin function is
        // expected.
        router.execute(
                new Forward(new NavigationCommand(
                        null, callbackAdapter, true
                ))
        );
        return Unit.INSTANCE;
    }
}
