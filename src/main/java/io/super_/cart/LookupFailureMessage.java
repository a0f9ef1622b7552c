package io.super_.cart;

public final class LookupFailureMessage extends LambdaBase implements NoArgFunction {
   public final Matchable<?> key;
   public final LookupQualifier qualifier;

   public LookupFailureMessage(Matchable<?> key, LookupQualifier qualifier) {
      super(0);
      this.key = key;
      this.qualifier = qualifier;
   }

   /**
    * Built lazily for logging. A null qualifier prints as "null", giving output such as "- lookup?
    * t:'a.B' - q:'null' look in injected parameters".
    */
   @Override
   public final Object invoke() {
      StringBuilder builder = StringBuilderFactory.newBuilder("- lookup? t:'");
      Matchable<?> type = this.key;
      return builder.append(ClassNames.qualifiedNameOf(type)).append("' - q:'").append(this.qualifier).append("' look in injected parameters").toString();
   }
}
