/*
 * Mapper that returns the shared scheduled executor held by the executors registrar and ignores
 * the provider it is given; it also hosts a linear scaling helper.
 */
package io.super_.cart;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorProvider implements ResultMapper {
  public static final ScheduledExecutorProvider instance;

  public static float scaleAndOffset(float value, float origin, float scale, float offset) {
    // Example: value 5, origin 1, scale 2 and offset 3 give (5 - 1) * 2 + 3 = 11.
    return (value - origin) * scale + offset;
  }

  @Override
  public Object map(DependencyProvider provider) {
    return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
  }

  static {
    ScheduledExecutorProvider provider = new ScheduledExecutorProvider();
    instance = provider;
  }
}
