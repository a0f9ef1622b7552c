/*
 * Singleton supplier that reads the IN_APP_CONFIG value through
 * MindboxExceptionHandler.runCatchingOr with a null fallback, and returns an empty string instead
 * of null.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;

public final class InAppConfigProvider extends LambdaBase implements Function0 {
    public static final InAppConfigProvider INSTANCE = new InAppConfigProvider();

    public InAppConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        String config = MindboxExceptionHandler.INSTANCE.runCatchingOr(null, new ConfigKey("IN_APP_CONFIG", null));
        return config == null ? "" : config;
    }
}
