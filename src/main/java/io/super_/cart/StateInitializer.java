/*
 * State-builder block for a state machine. In the state being built, it binds CartEvent.Refresh
 * events to an EventHandlerLambda created around that state builder, then returns Unit.
 */
package io.super_.cart;

public final class StateInitializer extends LambdaBase implements OneArgFunction {
    public static final StateInitializer INSTANCE = new StateInitializer();

    public StateInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        StateMachine.Builder.State it = (StateMachine.Builder.State) p1;
        AnyKt.checkParamNotNull(it, "$this$state");
        EventHandlerLambda handler = new EventHandlerLambda(it);
        it.bind(new StateMachine.Key<>(CartEvent.Refresh.class, null), handler);
        return UnitValue.INSTANCE;
    }
}
