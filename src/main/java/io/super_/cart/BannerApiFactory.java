/*
 * Container factory for the banner API: from the resolving scope it looks up the Retrofit instance
 * registered under a named qualifier and asks it to build a BannerApi implementation. The single
 * shared instance is what gets registered, and the parameters holder is only null-checked.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

public final class BannerApiFactory extends Lambda implements Function2 {
  public static final BannerApiFactory instance;

  @Override
  public final Object invoke(Object p1, Object p2) {
    Scope scope = (Scope) p1;
    ParametersHolder params = (ParametersHolder) p2;
    ImageLoader.checkParamNotNull(scope, "$this$single");
    ImageLoader.checkParamNotNull(params, "it");
    AppDiNames names = AppDiNames.instance;
    Qualifier retrofitKey = AppDiNames.retrofitKey;
    return ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), retrofitKey,
        null)).create(BannerApi.class);
  }

  static {
    BannerApiFactory factory = new BannerApiFactory();
    instance = factory;
  }

  public BannerApiFactory() {
    super(2);
  }
}
