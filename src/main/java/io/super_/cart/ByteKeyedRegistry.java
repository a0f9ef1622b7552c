/*
 * Groups entries of a type P into lists keyed by byte arrays, wrapping each array in ByteArrayKey
 * so arrays with equal contents reach the same list. findEntries answers lookups and returns an
 * empty list for unknown keys, and getEntries reads the list stored under CryptoFormat.RAW_PREFIX.
 * Entry and ByteArrayKey copy the bytes they receive, so later changes to a caller's array do not
 * reach them.
 */
package io.super_.cart;

import com.google.crypto.tink.CryptoFormat;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.subtle.Hex;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ByteKeyedRegistry<P> {

    public final Class<P> type;

    /**
     * Keys compare by content through ByteArrayKey; bare byte[] keys would compare by identity.
     */
    public final ConcurrentHashMap<ByteKeyedRegistry.ByteArrayKey, List<ByteKeyedRegistry.Entry<P>>> bytesToEntries;

    public ByteKeyedRegistry.Entry<P> entry;

    public ByteKeyedRegistry(Class<P> type) {
        super();
        this.type = type;
        this.bytesToEntries = new ConcurrentHashMap<>();
    }

    /**
     * An unknown key yields an immutable empty list rather than null.
     */
    public final List<ByteKeyedRegistry.Entry<P>> findEntries(byte[] key) {
        List<ByteKeyedRegistry.Entry<P>> entries = this.bytesToEntries.get(new ByteKeyedRegistry.ByteArrayKey(key));
        if (entries == null) {
            entries = Collections.emptyList();
        }

        return entries;
    }

    public final List<ByteKeyedRegistry.Entry<P>> getEntries() {
        return this.findEntries(CryptoFormat.RAW_PREFIX);
    }

    public static final class Entry<P> {

        public final P value;

        public final byte[] key;

        public final KeyStatusType descriptor;

        public final OutputPrefixType options;

        /**
         * key must be non-null, since its length is read for the copy.
         */
        public Entry(Object value, byte[] key, KeyStatusType descriptor, OutputPrefixType options) {
            super();
            this.value = (P) value;
            this.key = Arrays.copyOf(key, key.length);
            this.descriptor = descriptor;
            this.options = options;
        }

        /**
         * Returns a copy so callers cannot change the stored key.
         */
        public final byte[] getKey() {
            byte[] current = this.key;
            return current != null ? Arrays.copyOf(current, current.length) : null;
        }
    }

    public static final class ByteArrayKey implements Comparable {

        public final byte[] bytes;

        public ByteArrayKey(byte[] bytes) {
            super();
            this.bytes = Arrays.copyOf(bytes, bytes.length);
        }

        /**
         * Shorter keys sort first; keys of equal length compare by their first differing byte as a
         * signed value. For example [1, 2] against [1, 5] gives -3, and [9] against [1, 1] gives
         * -1.
         */
        @Override
        public final int compareTo(Object o) {
            ByteKeyedRegistry.ByteArrayKey other = (ByteKeyedRegistry.ByteArrayKey) o;
            int result;
            if (this.bytes.length == other.bytes.length) {
                result = 0;
                int index = 0;

                for(int size = this.bytes.length; index < size; ++index) {
                    if (this.bytes[index] != other.bytes[index]) {
                        result = this.bytes[index];
                        int otherByte = other.bytes[index];
                        return result - otherByte;
                    }
                }

                return result;
            } else {
                result = this.bytes.length;
                return result - other.bytes.length;
            }
        }

        /**
         * Content equality, consistent with hashCode, so equal byte sequences map to one key.
         */
        @Override
        public final boolean equals(Object other) {
            return other instanceof ByteKeyedRegistry.ByteArrayKey && Arrays.equals(this.bytes, ((ByteKeyedRegistry.ByteArrayKey)other).bytes);
        }

        @Override
        public final int hashCode() {
            return Arrays.hashCode(this.bytes);
        }

        /**
         * Renders the bytes as hex text.
         */
        @Override
        public final String toString() {
            return Hex.encode(this.bytes);
        }
    }
}
