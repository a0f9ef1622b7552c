/*
 * Factory lambda that resolves a ScopedDependency from the given scope, with no qualifier and no
 * parameters, and wraps it in a new DependentService on each call; the passed parameters are only
 * null-checked.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory4 extends LambdaBase implements Function2 {
  public static final ViewModelFactory4 INSTANCE = new ViewModelFactory4();

  public ViewModelFactory4() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj1) {
    Scope2 scope2 = (Scope2) obj;
    ParametersHolder parametersHolder = (ParametersHolder) obj1;
    Intrinsics.checkNotNullParameter(scope2, "$this$factory");
    Intrinsics.checkNotNullParameter(parametersHolder, "");
    return new DependentService((ScopedDependency) scope2.get(Reflection.getOrCreateKotlinClass(ScopedDependency.class), null, null));
  }
}
