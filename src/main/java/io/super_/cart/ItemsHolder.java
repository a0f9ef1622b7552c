package io.super_.cart;

import com.google.android.datatransport.cct.internal.LogRequest;
import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * AutoValue generates the concrete subclass that implements getItems.
 */
@AutoValue
public abstract class ItemsHolder {
    public abstract List<LogRequest> getItems();

}
