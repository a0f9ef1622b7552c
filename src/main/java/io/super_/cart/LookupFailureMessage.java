/*
 * Builds, only when invoke is called, a Koin log line for one dependency lookup that names the
 * requested class by its full name and the qualifier.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;
import org.koin.ext.KClassExtKt;

public final class LookupFailureMessage extends LambdaBase implements Function0 {
   public final KClass<?> key;
   public final Qualifier qualifier;

   public LookupFailureMessage(KClass<?> key, Qualifier qualifier) {
      super(0);
      this.key = key;
      this.qualifier = qualifier;
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = StringBuilderFactory.newBuilder("- lookup? t:'");
      KClass<?> type = this.key;
      // The qualifier is appended through its string form, so a null qualifier prints as null, as
      // in - lookup? t:'some.pkg.Foo' - q:'null' look in injected parameters.
      return builder.append(KClassExtKt.getFullName(type)).append("' - q:'").append(this.qualifier).append("' look in injected parameters").toString();
   }
}
