/*
 * JSON array element that keeps its items in a public ArrayList. Equality, hashing and iteration
 * all delegate to that list, so two arrays are equal when they hold equal elements in the same
 * order.
 */
package io.super_.cart;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArray
extends JsonElement
implements Iterable<JsonElement> {
    public final ArrayList<JsonElement> elements = new ArrayList();

    @Override
    public final boolean equals(Object object) {
        return object == this || object instanceof JsonArray && ((JsonArray)object).elements.equals(this.elements);
    }

    @Override
    public final int hashCode() {
        return this.elements.hashCode();
    }

    @Override
    public final Iterator<JsonElement> iterator() {
        return this.elements.iterator();
    }

    @Override
    public final String getAsString() {
        // Only a one-element array converts to a string, by delegating to that element; an empty
        // or longer array throws IllegalStateException.
        if (this.elements.size() != 1) throw new IllegalStateException();
        return this.elements.get(0).getAsString();
    }

    /**
     * Gson's JsonElement asks each element for a deep copy: a new array holding a deep copy of
     * every element.
     */
    @Override
    public final JsonArray deepCopy() {
        JsonArray copy = new JsonArray();
        for (JsonElement element : this.elements) {
            copy.elements.add(element.deepCopy());
        }
        return copy;
    }
}
