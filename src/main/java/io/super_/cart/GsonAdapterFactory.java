/*
 * Creates a Gson TypeAdapter for the requested type token, using the given Gson instance.
 */
package io.super_.cart;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public interface GsonAdapterFactory {
   <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
