/*
 * Attaches a suppressed throwable to another through Throwable.addSuppressed, which the nested
 * holder's static initializer looks up once by reflection; also supplies a
 * FallbackThreadLocalRandom. If no addSuppressed taking a single Throwable is found, the lookup
 * stays null and addSuppressedSafely does nothing.
 */
package io.super_.cart;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import java.lang.reflect.Method;

public class ThrowableUtil {
   public void addSuppressedSafely(Throwable orig, Throwable suppressed) {
      ImageLoader.checkParamNotNull(orig, "cause");
      ImageLoader.checkParamNotNull(suppressed, "exception");
      // The first read of this field runs the holder's one-time lookup; later calls reuse the
      // cached Method.
      Method method = AddSuppressedMethodHolder.addSuppressedMethod;
      if (method != null) {
         try {
            method.invoke(orig, new Object[]{suppressed});
         } catch (Throwable thrown) {
            // Any failure from invoke, including its InvocationTargetException wrapper, is
            // rethrown as it is, neither declared nor wrapped.
            throw rethrow(thrown);
         }
      }
   }

   public Random createDefaultStrategy() {
      return new FallbackThreadLocalRandom();
   }

   // Rethrows any throwable without declaring it.
   private static final <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original throwable, checked or not, propagates
      // unchanged; the RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }

   public static final class AddSuppressedMethodHolder {
      public static final Method addSuppressedMethod;

      static {
         Method[] methods = Throwable.class.getMethods();
         ImageLoader.checkNotNullWithSuffix(methods, "throwableMethods");
         Method found = null;

         // Finds addSuppressed(Throwable).
         for (Method method : methods) {
            if (ImageLoader.equalsNullSafe(method.getName(), "addSuppressed")) {
               Class[] parameterTypes = method.getParameterTypes();
               ImageLoader.checkNotNullWithSuffix(parameterTypes, "it.parameterTypes");
               Class parameterType;
               // Only the overload with exactly one parameter can match; any other parameter count
               // yields null and is skipped.
               if (parameterTypes.length == 1) {
                  parameterType = parameterTypes[0];
               } else {
                  parameterType = null;
               }

               if (ImageLoader.equalsNullSafe(parameterType, Throwable.class)) {
                  found = method;
                  break;
               }
            }
         }

         addSuppressedMethod = found;

         // Scans for getSuppressed; the result is not kept.
         for (int index = 0; index < methods.length && !ImageLoader.equalsNullSafe(methods[index].getName(), "getSuppressed"); index++) {
         }
      }
   }
}
