/*
 * AutoValue value type exposing a list of entries through one abstract getter.
 */
package io.super_.cart;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ItemsHolder {
    public abstract List<ListEntry> getItems();

}
