/*
 * Static string and service helpers: concatenation of text, int and text, a single-element
 * exception-handler iterator, and an error-code name lookup.
 */
package io.super_.cart;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class ServiceUtils {
  public static String concat(String str, int i, String str2) {
    return str + i + str2;
  }

  public static Iterator iterator2() {
    try {
      return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
    } catch (Throwable th) {
      // Any failure building the handler is rethrown as ServiceConfigurationError, keeping the
      // cause and its message.
      throw new ServiceConfigurationError(th.getMessage(), th);
    }
  }

  public static String errorCodeName(int i) {
    return i == 1 ? "" : i == 2 ? "BAD_CONFIG" : i == 3 ? "AUTH_ERROR" : "null";
  }
}
