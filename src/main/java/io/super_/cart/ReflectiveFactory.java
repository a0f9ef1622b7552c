/*
 * Factory whose create invokes a stored static method with the stored class and mode as arguments.
 * Anything thrown, including InvocationTargetException, is rethrown unchanged through sneakyThrow
 * rather than wrapped or unwrapped.
 */
package io.super_.cart;

import java.lang.reflect.Method;

public final class ReflectiveFactory extends FactoryBase {

  public final Method method;
  public final Class<?> type;
  public final int mode;

  public ReflectiveFactory(Method method, Class<?> type, int mode) {
    super();
    this.method = method;
    this.type = type;
    this.mode = mode;
  }

  @Override
  public final Object create() {
    try {
      return method.invoke(null, type, mode);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public final String toString() {
    return type.getName();
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
