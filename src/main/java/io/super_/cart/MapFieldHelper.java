/*
 * Merge helper for BytesKeyMap values that are passed in as plain Objects.
 */
package io.super_.cart;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapFieldHelper {
    /**
     * Returns left unchanged when pairs is empty. Otherwise, a left whose mutable flag is false is
     * replaced by a new map (a copy if it has entries) before putAll, so that map is never written
     * to. A mutable left is changed in place and returned.
     */
    public static final Object plus(Object left, Object pairs) {
        BytesKeyMap target = (BytesKeyMap) left;
        AbstractMap map = (BytesKeyMap) pairs;
        if (!map.isEmpty()) {
            if (!target.mutable) {
                if (target.isEmpty()) {
                    target = new BytesKeyMap();
                } else {
                    target = new BytesKeyMap(target);
                }
            }
            target.checkMutable();
            if (!map.isEmpty()) {
                target.putAll(map);
            }
        }
        return target;
    }

    public static final void failOnFirstEntry(Object left, Object pairs) {
        BytesKeyMap map = (BytesKeyMap) left;
        EntryHandler handler = (EntryHandler) pairs;
        if (!map.isEmpty()) {
            Iterator iterator = map.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                entry.getKey();
                entry.getValue();
                throw null;
            }
        }
    }
}
