/*
 * Wraps a byte array as an immutable byte string, reading bytes, size, hashes and text straight
 * from the array starting at index 0. equals first compares sizes and, where both cached hashes
 * are known, the hashes, then falls back to a byte-by-byte loop. Comparison with any other byte
 * string kind is handed to the other object.
 */
package io.super_.cart;

import okio.ByteString;

import java.nio.charset.Charset;
import java.util.Objects;

public class LiteralByteString extends ByteStringBase {
    /**
     * Stored as passed, not copied here, so a caller that changes the array afterwards changes
     * this string.
     */
    public final byte[] bytes;

    /**
     * Does nothing here; subclasses may override it, and equals calls it on the other string
     * before comparing bytes.
     */
    public void validate() {
    }

    public LiteralByteString(byte[] bytes) {
        Objects.requireNonNull(bytes);
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public byte internalByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    /**
     * Folds the first length bytes into hash with multiplier 31 using signed byte values. For
     * example, hash 1 and bytes {2, -1} give (1*31+2)*31-1 = 1022; a length above size() throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final int partialHash(int hash, int length) {
        byte[] data = this.bytes;
        Charset charset = CharsetHolder.charset;
        for (int index = 0; index < length; index++) {
            hash = (hash * 31) + data[index];
        }
        return hash;
    }

    @Override
    public final ByteString substring() {
        int length = ByteString.checkRange(0, 47, size());
        // An empty checked range returns the shared EMPTY string instead of a new object.
        return length == 0 ? ByteString.EMPTY : new SubstringByteString(this.bytes, length);
    }

    @Override
    public final String decodeString(Charset charset) {
        return new String(this.bytes, 0, size(), charset);
    }

    @Override
    public final void writeTo(ImageLoader imageLoader) {
        com.google.android.gms.internal.measurement.a output = (com.google.android.gms.internal.measurement.a) imageLoader;
        // Writes all size() bytes; the output must be the measurement output type, or the cast
        // throws ClassCastException.
        output.K(this.bytes, size());
    }

    @Override
    public final boolean isValidUtf8() {
        return com.google.android.gms.internal.measurement.c.d(this.bytes, 0, size());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteString)) {
            return false;
        }
        if (size() != ((ByteString) obj).size()) {
            return false;
        }
        // Two empty strings are equal without reading any bytes.
        if (size() == 0) {
            return true;
        }
        // For another byte string kind the other object decides, so its own comparison rules
        // apply.
        if (!(obj instanceof LiteralByteString)) {
            return obj.equals(this);
        }
        LiteralByteString literalByteString = (LiteralByteString) obj;
        int thisHash = this.hash;
        int otherHash = literalByteString.hash;
        // A cached hash of 0 is treated as unknown, so differing hashes prove inequality only when
        // both are non-zero.
        if (thisHash == 0 || otherHash == 0 || thisHash == otherHash) {
            int size = size();
            if (size > literalByteString.size()) {
                throw new IllegalArgumentException("Length too large: " + size + size());
            } else if (size <= literalByteString.size()) {
                byte[] thisBytes = this.bytes;
                byte[] otherBytes = literalByteString.bytes;
                literalByteString.validate();
                int index = 0;
                int otherIndex = 0;
                // Walks both arrays from index 0; the first mismatch gives false, and reaching
                // size gives true.
                while (true) {
                    if (index >= size) {
                        return true;
                    }
                    if (thisBytes[index] != otherBytes[otherIndex]) {
                        break;
                    }
                    index++;
                    otherIndex++;
                }
            } else {
                throw new IllegalArgumentException(TextJoiner.join("Ran off end of other: 0, ", size, ", ", literalByteString.size()));
            }
        }
        return false;
    }
}
