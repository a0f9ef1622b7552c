/*
 * Describes a message schema through a PresenterView, a text and an object array. Its int flags
 * are decoded from the leading chars of the text, and bit 0 of the flags selects the syntax.
 */
package io.super_.cart;

import com.google.crypto.tink.shaded.protobuf.MessageSchema;

public final class MessageInfo implements MessageSchema {
    public final PresenterView info;
    public final String text;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(PresenterView aInfo, String aText, Object[] aObjects) {
        info = aInfo;
        text = aText;
        objects = aObjects;
        // The flags are stored as a variable-length value in the leading chars of the text
        char first = aText.charAt(0);
        if (first < '\ud800') {
            flags = first;
            return;
        }
        // Each char at or above 0xD800 adds its low 13 bits, and the first char below 0xD800 ends
        // the value.
        int value = first & 8191;
        int index = 1;
        int shift = 13;
        char next;
        while (true) {
            int nextIndex = index + 1;
            next = aText.charAt(index);
            if (next < '\ud800') {
                break;
            }
            value |= (next & 8191) << shift;
            shift += 13;
            index = nextIndex;
        }
        // Example: 0xD801 then 0x0002 gives 0x1801 | 2<<13 = 0x5801.
        flags = value | next << shift;
    }

    @Override
    public PresenterView getInfo() {
        return info;
    }

    @Override
    public int getSyntax() {
        // A clear bit 0 makes isProto3 true and this return 2.
        return (flags & 1) == 1? 1 : 2;
    }

    @Override
    public boolean isProto3() {
        return (flags & 1) == 0;
    }
}
