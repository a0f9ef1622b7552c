/*
 * Two-argument function that casts its arguments to kg2 and sv1, passes each to
 * ImageLoader.checkParamNotNull with a label, and returns a new ActionHandler on every call.
 */
package io.super_.cart;

public final class ActionFactory extends h71 implements wr0 {

    public static final ActionFactory INSTANCE = new ActionFactory();

    public ActionFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        kg2 scope = (kg2) o;
        sv1 parametersHolder = (sv1) o1;
        ImageLoader.checkParamNotNull(scope, "$this$factory");
        ImageLoader.checkParamNotNull(parametersHolder, "it");
        return new ActionHandler();
    }
}
