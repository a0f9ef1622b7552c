/*
 * Makes a field map read-only in two stages. Repeated-field values, whether held in the array
 * entries or in the overflow map, are replaced first, and then the base class freezes the map
 * itself.
 */
package io.super_.cart;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImmutableFieldMap extends FieldMapBase {
  public ImmutableFieldMap(int initialCapacity) {
    super(initialCapacity);
  }

  // Wraps the values of repeated fields in unmodifiable lists before freezing the map.
  @Override
  public final void makeImmutable() {
    // Skipped once the map is immutable, so the lists are never wrapped twice.
    if (!isImmutable) {
      for (int i = 0; i < getNumArrayEntries(); i++) {
        final Map.Entry entry = entryAt(i);
        if (((FieldDescriptorInfo) entry.getKey()).isRepeated()) {
          final List value =
              (List) entry.getValue();
          // unmodifiableList is a view, not a copy, so later changes to the original list still
          // show through it.
          entry.setValue(Collections.unmodifiableList(value));
        }
      }
      // When there is no overflow, the loop runs over a shared empty set and
      // overflowEntries.entrySet is never called.
      for (final Map.Entry entry : overflowEntries.isEmpty() ? EmptyCollections.EMPTY_SET : overflowEntries.entrySet()) {
        if (((FieldDescriptorInfo) entry.getKey()).isRepeated()) {
          final List value =
              (List) entry.getValue();
          entry.setValue(Collections.unmodifiableList(value));
        }
      }
    }
    super.makeImmutable();
  }
}
