/*
 * Holds a Moshi JsonAdapter.Factory returning null for every request; Moshi reads null as the
 * factory declining, so lookup moves on to the next factory.
 */
package io.super_.cart;

import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.annotation.Nullable;

public final class NullAdapterFactoryHolder<T> extends JsonAdapter<T> {

  // Factory that never supplies an adapter.
  public static final Factory FACTORY = new Factory() {
    @Nullable
    @Override
    public final JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
      return null;
    }
  };
}
