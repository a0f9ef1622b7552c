/*
 * Checks whether a range of bytes is well-formed UTF-8. ASCII bytes at the start are skipped, then
 * each lead byte's signed value picks a sequence length, and its continuation bytes are checked
 * along with the ranges that exclude overlong forms, surrogates and code points above U+10FFFF. A
 * bad sequence stops the walk with state -1, and a sequence cut off at the end stores a nonzero
 * lead or Utf8States.incompleteStateFor's result. The answer is true only when state is still 0.
 */
package io.super_.cart;

public abstract class Utf8Validator {
     /**
      * len is used as the exclusive end index, not as a count from off, so the bytes from off up
      * to len are checked.
      */
     public final boolean isWellFormedUtf8(byte[] bytes, int off, int len) {
        int j = off;
        int limit = len;
        // skip the leading ASCII bytes
        while (j < limit && bytes[j] >= 0) {
            j++;
        }
        // A range made up of ASCII bytes alone is valid without further work.
        if (j >= limit) {
            return true;
        }
        int state = 0;
        int i = j;
        while (i < limit) {
            int pos = i + 1;
            int lead = bytes[i];
            if (lead < 0) {
                // Signed values below -32 are bytes under 0xE0; that includes stray continuation
                // bytes and 0xC0 and 0xC1, which the -62 test below rejects.
                if (lead < -32) {
                    // two-byte sequence
                    if (pos >= limit) {
                        // A two-byte sequence cut off at the end stores its lead, which is
                        // negative, so the result is false.
                        state = lead;
                        break;
                    }
                    // Continuation bytes run from 0x80 to 0xBF, which as signed bytes are -128 to
                    // -65, so anything above -65 is not a continuation.
                    if (lead < -62 || bytes[pos] > -65) {
                        state = -1;
                        break;
                    }
                    i = pos + 1;
                } else if (lead < -16) {
                    // three-byte sequence
                    if (pos >= limit - 1) {
                        state = Utf8States.incompleteStateFor(bytes, pos, limit);
                        break;
                    }
                    byte second = bytes[pos];
                    // After 0xE0 (-32) the second byte must be at least 0xA0 (-96) to rule out
                    // overlong forms, and after 0xED (-19) it must be below 0xA0 to rule out
                    // surrogates.
                    if (second > -65 || (lead == -32 && second < -96) || (lead == -19 && -96 <= second)) {
                        state = -1;
                        break;
                    }
                    if (bytes[pos + 1] > -65) {
                        state = -1;
                        break;
                    }
                    i = pos + 2;
                } else {
                    // four-byte sequence
                    if (pos >= limit - 2) {
                        state = Utf8States.incompleteStateFor(bytes, pos, limit);
                        break;
                    }
                    byte second = bytes[pos];
                    // One shift rejects overlong 0xF0 sequences, code points above U+10FFFF and
                    // leads above 0xF4. For 0xF0 0x80: -16 << 28 is 0, -128 + 112 is -16, and -16
                    // >> 30 is -1, so it fails. For 0xF4 0x90: 4 << 28 is 0x40000000, -112 + 112
                    // is 0, and the shift gives 1, so it fails too.
                    if (second > -65 || (lead << 28) + (second + 112) >> 30 != 0) {
                        state = -1;
                        break;
                    }
                    if (bytes[pos + 1] > -65) {
                        state = -1;
                        break;
                    }
                    if (bytes[pos + 2] > -65) {
                        state = -1;
                        break;
                    }
                    i = pos + 3;
                }
            } else {
                // ASCII bytes that follow a multi-byte sequence advance one at a time.
                i = pos;
            }
        }
        if (state == 0) {
            return true;
        }
        return false;
    }
}
