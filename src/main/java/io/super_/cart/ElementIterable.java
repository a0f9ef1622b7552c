/*
 * Minimal contract for types that hand out an iterator over their elements.
 */
package io.super_.cart;

import java.util.Iterator;

public interface ElementIterable<T> {
    Iterator<T> iterator();
}
