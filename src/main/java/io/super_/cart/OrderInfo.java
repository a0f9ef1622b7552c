/*
 * AutoValue-backed immutable value with a title and a list of item strings.
 */
package io.super_.cart;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class OrderInfo {

    public abstract String getTitle();

    public abstract List<String> getItems();
}
