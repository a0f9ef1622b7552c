/*
 * Converts between JSON arrays and Java collections using a codec for each element. The factory
 * offers a codec only for unannotated List, Collection or Set types, and looks up the element
 * codec from the registry. Subclasses choose the concrete collection through newCollection.
 * Reading fills a fresh collection element by element between beginArray and endArray, and writing
 * emits each element in iteration order.
 */
package io.super_.cart;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

public abstract class CollectionAdapter<C extends Collection<T>, T> extends JsonCodec<C> {

  public static final JsonCodec.Factory FACTORY = new JsonCodec.Factory() {
    @Override
    @Nullable
    public final JsonCodec<?> create(Type type,
        Set<? extends Annotation> annotations, CodecRegistry registry) {
      Class<?> rawType = TypeUtils.getRawType(type);

      // Any annotation makes this factory decline the type by returning null.
      if (!annotations.isEmpty()) {
        return null;
      }

      final JsonCodec<?> jsonAdapter;

      if (rawType == List.class || rawType == Collection.class) {
        jsonAdapter = new CollectionAccumulator(
            registry.adapter(TypeUtils.collectionElementType(type, Collection.class))
        );
        return jsonAdapter.nullSafe();
      }

      if (rawType == Set.class) {
        jsonAdapter = new SetJsonAdapter(
            registry.adapter(TypeUtils.collectionElementType(type, Collection.class))
        );
        return jsonAdapter.nullSafe();
      }

      // Other raw types, such as ArrayList, are declined.
      return null;
    }
  };

  public final JsonCodec<T> elementAdapter;

  public CollectionAdapter(JsonCodec<T> elementAdapter) {
    this.elementAdapter = elementAdapter;
  }

  @Override
  public final C fromJson(
      JsonInput reader) {
    C collection = newCollection();
    reader.beginArray();
    while (reader.hasNext()) {
      collection.add(elementAdapter.fromJson(reader));
    }
    reader.endArray();
    return collection;
  }

  @Override
  public final void writeJson(JsonOutput writer, C value) {
    writer.beginArray();
    for (T element : value) {
      elementAdapter.writeJson(writer, element);
    }
    writer.endArray();
  }

  @Override
  public final String toString() {
    return elementAdapter + ".collection()";
  }

  public abstract C newCollection();
}
