package io.super_.cart;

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
    public final String asString() {
        if (this.elements.size() != 1) throw new IllegalStateException();
        return this.elements.get(0).asString();
    }
}
