/*
 * Holds the application module, built once from DiModuleInit.
 */
package io.super_.cart;

public final class DiModules {

  public static final DiModules INSTANCE = new DiModules();

  public static final DependencyModule appModule =
      AppUtils.createModule(DiModuleInit.INSTANCE);
}
