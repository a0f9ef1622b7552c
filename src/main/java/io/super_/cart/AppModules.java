package io.super_.cart;

public final class AppModules {
   public static final NavigationQualifiers catalogQualifier;
   public static final AppModules INSTANCE;
   public static final DiModule appModule;

   static {
      AppModules instance = new AppModules();
      INSTANCE = instance;
      // This must be set before appModule is built, because the module definitions read this
      // qualifier.
      catalogQualifier = new NavigationQualifiers("CATALOG");
      appModule = AppUtils.createModule(ModuleDefinitions.INSTANCE);
   }
}
