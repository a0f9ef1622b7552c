/*
 * Factory lambda that only null-checks its scope and parameters and returns a new FactoryService
 * on every call; the shared INSTANCE serves as the definition.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyFactoryDefinition extends LambdaBase implements Function2 {

  public static final EmptyFactoryDefinition INSTANCE = new EmptyFactoryDefinition();

  public EmptyFactoryDefinition() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj1) {
    Scope2 scope2 = (Scope2) obj;
    ParametersHolder parametersHolder = (ParametersHolder) obj1;
    Intrinsics.checkNotNullParameter(scope2, "$this$factory");
    Intrinsics.checkNotNullParameter(parametersHolder, "");
    return new FactoryService();
  }
}
