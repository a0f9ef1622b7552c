/*
 * Builds a ConfigStore for a dependency-injection factory by resolving a ConfigSource from the
 * given scope, with no qualifier or parameters, and wrapping it; every call creates a new store.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

public final class FactoryDefinition extends LambdaBase implements Function2<Scope2, ParametersHolder, ConfigStore> {

    public static final FactoryDefinition instance = new FactoryDefinition();

    public FactoryDefinition() {
        super(2);
    }

    @Override
    public final ConfigStore invoke(Scope2 factory, ParametersHolder holder) {
        Scope2 $this$factory = factory;
        ParametersHolder it = holder;
        ImageLoader.checkParamNotNull($this$factory, "$this$factory");
        ImageLoader.checkParamNotNull(it, "it");
        return new ConfigStore((ConfigSource) $this$factory.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null));
    }

}
