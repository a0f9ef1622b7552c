package io.super_.cart;

/**
 * The state that a UTF-8 check carries past the end of its input when a multi-byte sequence is cut
 * off: -1 when the bytes read so far are already malformed, else the read bytes packed little-end first.
 */
public final class Utf8States {

    private Utf8States() {
    }

    /** State for the sequence whose lead byte is bytes[index - 1] and which the limit cuts off after 0 to 2 more bytes. */
    public static int incompleteStateFor(byte[] bytes, int index, int limit) {
        int lead = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return lead > (byte) 0xF4 ? -1 : lead;
            case 1:
                return incompleteStateFor(lead, bytes[index]);
            case 2:
                return incompleteStateFor(lead, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }

    private static int incompleteStateFor(int lead, int second) {
        return (lead > (byte) 0xF4 || second > (byte) 0xBF) ? -1 : lead ^ (second << 8);
    }

    private static int incompleteStateFor(int lead, int second, int third) {
        return (lead > (byte) 0xF4 || second > (byte) 0xBF || third > (byte) 0xBF) ? -1 : lead ^ (second << 8) ^ (third << 16);
    }
}
