/*
 * Singleton definition function: each call looks up AppConfig in the given scope, under the
 * qualifier of ConfigQualifiers' current entry, and returns the value held in that config's
 * settings.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import org.koin.core.qualifier.Qualifier;

public final class SingleResolver extends LambdaBase implements Function2 {
    public static final SingleResolver instance = new SingleResolver();

    public SingleResolver() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope2 scope2 = (Scope2) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        ImageLoader.checkParamNotNull(scope2, "$this$single");
        ImageLoader.checkParamNotNull(parametersHolder, "");
        ConfigQualifiers qualifiers = ConfigQualifiers.INSTANCE;
        // The qualifier is read on every call, so the config chosen follows whatever
        // ConfigQualifiers.current holds at resolution time.
        Qualifier qualifier = ConfigQualifiers.current.qualifier;
        return ((AppConfig) scope2.get(Reflection.getOrCreateKotlinClass(AppConfig.class), qualifier,
                null)).settings.value;
    }
}
