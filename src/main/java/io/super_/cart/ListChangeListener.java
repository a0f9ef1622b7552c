/*
 * Listener that receives lists of string items that were added or removed.
 */
package io.super_.cart;

import java.util.List;

public interface ListChangeListener {
    void onItemsAdded(List<String> items);

    void onItemsRemoved(List<String> items);
}
