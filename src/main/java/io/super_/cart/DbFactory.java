/*
 * Container factory that builds a new Db each time it is invoked, so any reuse of the instance
 * depends on how the container registers it. The scope and parameters are only null-checked.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

public final class DbFactory extends FunctionReference implements Function2 {
  public static final DbFactory instance;

  @Override
  public final Object invoke(Object p1, Object p2) {
    Scope2 scope = (Scope2) p1;
    ParametersHolder params = (ParametersHolder) p2;
    ImageLoader.checkParamNotNull(scope, "$this$single");
    ImageLoader.checkParamNotNull(params, "it");
    return new Db();
  }

  static {
    DbFactory factory = new DbFactory();
    instance = factory;
  }

  public DbFactory() {
    super(2);
  }
}
