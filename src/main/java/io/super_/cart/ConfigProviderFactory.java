/*
 * Function that looks up the AppConfig registered under the AppQualifiers.config qualifier through
 * scope.a and returns that object's data.value, after labeled checks of both arguments.
 */
package io.super_.cart;

public final class ConfigProviderFactory extends h71 implements wr0 {

    public static final ConfigProviderFactory INSTANCE = new ConfigProviderFactory();

    public ConfigProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        kg2 scope = (kg2) o;
        sv1 parametersHolder = (sv1) o1;
        ImageLoader.checkParamNotNull(scope, "$this$single");
        ImageLoader.checkParamNotNull(parametersHolder, "it");
        // The qualifier is read from AppQualifiers.config on each call.
        do2 qualifier = AppQualifiers.config.qualifier;
        return ((AppConfig) scope.a(s82.a(AppConfig.class), qualifier, null)).data.value;
    }
}
