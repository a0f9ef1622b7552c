/*
 * Container factory that resolves the AppConfig registered under the AppDi name key and returns
 * only its nested config value, so dependents get that value rather than the whole AppConfig. One
 * shared instance is exposed for registration, and the parameters are only null-checked.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import org.koin.core.qualifier.Qualifier;

public final class ConfigValueFactory extends FunctionReference implements Function2 {
  public static final ConfigValueFactory instance;

  @Override
  public final Object invoke(Object p1, Object p2) {
    Scope2 scope = (Scope2) p1;
    ParametersHolder params = (ParametersHolder) p2;
    ImageLoader.checkParamNotNull(scope, "$this$single");
    ImageLoader.checkParamNotNull(params, "it");
    AppDi di = AppDi.instance;
    Qualifier key = AppDi.names.key;
    return ((AppConfig) scope.get(Reflection.getOrCreateKotlinClass(AppConfig.class), key, null)).config.value;
  }

  static {
    ConfigValueFactory factory = new ConfigValueFactory();
    instance = factory;
  }

  public ConfigValueFactory() {
    super(2);
  }
}
