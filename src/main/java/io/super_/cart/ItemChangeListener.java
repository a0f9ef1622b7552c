/*
 * Declares two callbacks keyed by a TransportContext, one for an insertion and one for a removal.
 */
package io.super_.cart;

import com.google.android.datatransport.runtime.TransportContext;

public interface ItemChangeListener {

    void onItemInserted(TransportContext itemData, int after, boolean z);

    void onItemRemoved(TransportContext position, int removedCount);
}
