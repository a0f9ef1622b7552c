/*
 * Keeps entries per bucket name. The list a holds bucket names in first-use order, and the map b
 * holds each name's entry list. Both methods lock the instance.
 */
package io.super_.cart;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds registered entries grouped by bucket name.
 */
public final class qb2 {

  public final ArrayList a = new ArrayList<>();

  public final HashMap b = new HashMap<>();

  public final synchronized <T, R> List<Class<R>> b(Class<T> modelClass, Class<R> resourceClass) {
    ArrayList<Class<R>> ret = new ArrayList<>();

    for (String key : (ArrayList<String>) this.a) {
        List entryList = (List) this.b.get(key);
        if (entryList != null)
          for (a entry : (List<a>) entryList) {
              // Example: an entry from Object to BitmapDrawable matches a query for String and
              // Drawable, since Object accepts String and Drawable accepts BitmapDrawable.
              if (entry.a.isAssignableFrom(modelClass) && resourceClass.isAssignableFrom(entry.b) && !ret.contains(entry.b))
                  ret.add(entry.b);
          }
    }
    return ret;
}
  /**
   * Returns the stored list itself, creating and registering it first when the bucket is unknown.
   */
  public final synchronized List<a<?, ?>> a(String bucket) {
    if (!this.a.contains(bucket)) {
      this.a.add(bucket);
    }
    List list = (List) this.b.get(bucket);
    if (list == null) {
      list = new ArrayList<>();
      this.b.put(bucket, list);
    }
    return list;
  }

  public static final class a<T, R> {

    public final ResourceDecoder<T, R> c;

    public final Class<T> a;

    public final Class<R> b;

    public a(Class<T> inputType, Class<R> outputType, ResourceDecoder<T, R> decoder) {
      this.a = inputType;
      this.b = outputType;
      this.c = decoder;
    }
  }
}
