/*
 * Walks the chars of a CharSequence in order, using a public index as the cursor.
 */
package io.super_.cart;

import kotlin.collections.CharIterator;

public final class CharSequenceIterator extends CharIterator {
    public int index;
    public final CharSequence sequence;

    public CharSequenceIterator(CharSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public char nextChar() {
        CharSequence charSequence = sequence;
        int i = index;
        index = i + 1;
        // Post-increments the index, so calling past the end lets charAt throw; check hasNext
        // first.
        return charSequence.charAt(i);
    }

    @Override
    public boolean hasNext() {
        // Length is re-read on each call rather than cached.
        return index < sequence.length();
    }
}
