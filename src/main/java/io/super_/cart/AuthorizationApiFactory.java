package io.super_.cart;

public final class AuthorizationApiFactory extends h71 implements wr0 {
   public static final AuthorizationApiFactory INSTANCE = new AuthorizationApiFactory();

   /**
    * Gets a vc2 from the scope and returns what its b gives for AuthorizationApi.class.
    */
   @Override
   public final Object invoke(Object scopeArg, Object paramsArg) {
      kg2 scope = (kg2) scopeArg;
      sv1 params = (sv1) paramsArg;
      Object api = ((vc2) scope.a(s82.a(vc2.class), null, null)).b(AuthorizationApi.class);
      return (AuthorizationApi) api;
   }

   public AuthorizationApiFactory() {
      super(2);
   }
}
