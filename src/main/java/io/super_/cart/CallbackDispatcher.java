/*
 * Delivers a font result to every consumer waiting under one key: it takes that key's list out of
 * FontLoader.pendingRequests while holding FontLoader.lock, then calls each consumer in list
 * order.
 */
package io.super_.cart;

import java.util.ArrayList;

public final class CallbackDispatcher implements ValueConsumer {
    public final String key;

    @Override
    public final void accept(Object obj) {
        FontLoader.FontResult fontResult = (FontLoader.FontResult) obj;
        ArrayList<ValueConsumer<FontLoader.FontResult>> arrayList;
        synchronized (FontLoader.lock) {
            ListMap<String, ArrayList<ValueConsumer<FontLoader.FontResult>>> listMap = FontLoader.pendingRequests;
            arrayList = listMap.getOrDefault(key, null);
            if (arrayList == null) {
                return;
            }
            // Removing the entry inside the lock means a later call for the same key finds null
            // and returns, so each waiting list receives the result only once.
            listMap.remove(key);
        }
        // Callbacks run outside the lock, after the key is no longer pending.
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).accept(fontResult);
        }
    }

    public CallbackDispatcher(String str) {
        this.key = str;
    }
}
