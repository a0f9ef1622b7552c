/*
 * Koin definition lambda that builds the AuthorizationApi. It resolves the Retrofit instance from
 * the calling scope and asks Retrofit to create the interface's implementation. The lambda ignores
 * its parameters, so one shared INSTANCE serves every resolution.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

public final class AuthorizationApiFactory extends Lambda<AuthorizationApi> implements Function2<Scope, ParametersHolder, AuthorizationApi> {
   public static final AuthorizationApiFactory INSTANCE = new AuthorizationApiFactory();

   /**
    * Gets the Retrofit from the scope and returns what its create gives for AuthorizationApi.class.
    */
   @Override
   public final AuthorizationApi invoke(Scope scope, ParametersHolder params) {
      Object api = ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(AuthorizationApi.class);
      return (AuthorizationApi) api;
   }

   public AuthorizationApiFactory() {
      // The 2 is the lambda's arity and matches the two arguments of invoke.
      super(2);
   }
}
