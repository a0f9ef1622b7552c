/*
 * Two-argument function, shared through INSTANCE, that builds an AppLaunchAnalytics: it casts its
 * arguments to a Scope2 and a ParametersHolder, rejects either being null, and fills the
 * constructor from the scope.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

import ru.sysavik.cosmetic.feature.analytics.core.AppLaunchAnalytics;

public final class AppLaunchAnalyticsFactory extends LambdaBase implements Function2 {
   public static final AppLaunchAnalyticsFactory INSTANCE = new AppLaunchAnalyticsFactory();

   public AppLaunchAnalyticsFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object paramsArg) {
      Scope2 scope = (Scope2) scopeArg;
      ParametersHolder params = (ParametersHolder) paramsArg;
      ImageLoader.checkParamNotNull(scope, "$this$factory");
      ImageLoader.checkParamNotNull(params, "it");
      // Both dependencies are looked up by their Kotlin class, with null passed for the other two
      // get arguments.
      return new AppLaunchAnalytics((AppSettings)scope.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null), (AnalyticsTracker)scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
   }
}
