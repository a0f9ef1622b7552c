/*
 * Builds the app's Koin module once, when the class loads. The catalog qualifier is assigned first
 * because the Koin module DSL runs ModuleDefinitions immediately, and the definitions read
 * AppModules.catalogQualifier while the module is being built.
 */
package io.super_.cart;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class AppModules {
   public static final FlowQualifiers catalogQualifier;
   public static final AppModules INSTANCE;
   public static final Module appModule;

   static {
      AppModules instance = new AppModules();
      INSTANCE = instance;
      catalogQualifier = new FlowQualifiers("CATALOG");
      appModule = ModuleDSLKt.module(false, ModuleDefinitions.INSTANCE);
   }
}
