/*
 * Builds a Tink KeyData protobuf from a type URL and raw key bytes, then wraps it. The bytes are
 * copied into a ByteSequence that covers their full length. The output prefix type is chosen from
 * the integer that ProfileStageKt.ordinal(1) returns.
 */
package io.super_.cart;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class KeyDataWrapper {
    public final KeyDataProto keyData;

    public KeyDataWrapper(KeyDataProto keyData2) {
        this.keyData = keyData2;
    }

    public static KeyDataWrapper createKeyData(String typeUrl, byte[] value) {
        com.google.crypto.tink.shaded.protobuf.n.a keyDataBuilder = KeyDataProto.newBuilder();
        keyDataBuilder.n();
        KeyDataProto.setTypeUrl((KeyDataProto) keyDataBuilder.b_3, typeUrl);

        ByteSequence valueByteString = ByteSequence.copyFrom(value, 0, value.length);
        keyDataBuilder.n();
        KeyDataProto.setValue((KeyDataProto) keyDataBuilder.b_3, valueByteString);

        int c = ProfileStageKt.ordinal(1);
        OutputPrefixType valuePrefix;

        // Results 0 to 3 map to TINK, LEGACY, RAW and CRUNCHY in that order; any other result
        // throws IllegalArgumentException before the key is built.
        if (c != 0) {

            if (c == 1) {
                valuePrefix = OutputPrefixType.LEGACY;
            } else if (c == 2) {
                valuePrefix = OutputPrefixType.RAW;
            } else if (c == 3) {
                valuePrefix = OutputPrefixType.CRUNCHY;
            } else {
                throw new IllegalArgumentException("Unknown output prefix type");
            }
        } else {
            valuePrefix = OutputPrefixType.TINK;
        }
        keyDataBuilder.n();
        KeyDataProto.setOutputPrefixType((KeyDataProto) keyDataBuilder.b_3, valuePrefix);

        return new KeyDataWrapper((KeyDataProto) keyDataBuilder.k());
    }
}
