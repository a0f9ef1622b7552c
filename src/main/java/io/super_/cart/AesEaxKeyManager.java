/*
 * Plugs AES-EAX keys into Tink's key-type framework. The primitive factory builds an AES-EAX
 * cipher from a stored key's raw bytes and IV size. validateKey and validateFormat apply the same
 * rules: a valid AES key size and an IV of 12 or 16 bytes. The key factory creates new keys from a
 * format by filling in fresh random bytes, and parseKey and parseFormat read the serialized
 * protobuf forms.
 */
package io.super_.cart;

import com.google.crypto.tink.proto.AesEax;
import com.google.crypto.tink.proto.AesEaxKeyFormat;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.crypto.tink.internal.KeyTypeManager;
import com.google.crypto.tink.internal.PrimitiveFactory;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class AesEaxKeyManager extends KeyTypeManager {
    public AesEaxKeyManager() {
        super(AesEaxKey.class, new PrimitiveFactory(AesEaxCipher.class) {
            @Override
            public final Object getPrimitive(Object o) throws InvalidAlgorithmParameterException, InvalidKeyException,
                    BadPaddingException, IllegalBlockSizeException {
                AesEaxKey key = (AesEaxKey) o;
                // The cipher gets the key value as a byte array plus the IV size held in the key's
                // params.
                return new AesEax(key.getKeyValue().toByteArray(), key.getParams().getIvSize());
            }
        });
    }

    @Override
    public final String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.AesEaxKey";
    }

    @Override
    public final void validateKey(com.google.crypto.tink.shaded.protobuf.x message) throws GeneralSecurityException {
        AesEaxKey key = (AesEaxKey) message;
        // Checks run in order: version, then key length, then IV size; the first failure throws
        // GeneralSecurityException and skips the rest.
        Validators.validateVersion(key.getVersion());
        Validators.validateAesKeySize(key.getKeyValue().size());
        // Only 12 or 16 is accepted; for example, a key with an IV size of 8 throws here even
        // though its key length passed.
        if (key.getParams().getIvSize() != 12 && key.getParams().getIvSize() != 16) {
            throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
        }
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.x parseKey(ByteSequence byteString) {
        return AesEaxKey.parseFrom(byteString, com.google.crypto.tink.shaded.protobuf.i.a());
    }

    @Override
    public final KeyMaterial.KeyType keyMaterialType() {
        return KeyMaterial.KeyType.SYMMETRIC;
    }

    @Override
    public final KeyFactory<AesEaxKeyFormat, AesEaxKey> keyFactory() {
        return new KeyFactory(AesEaxKeyFormat.class) {
            @Override
            public final void validateFormat(com.google.crypto.tink.shaded.protobuf.x message) throws GeneralSecurityException {
                AesEaxKeyFormat format = (AesEaxKeyFormat) message;
                // Same rules as validateKey, but the key size here is the number the format
                // declares rather than the length of real key bytes.
                Validators.validateAesKeySize(format.getKeySize());
                if (format.getParams().getIvSize() != 12 && format.getParams().getIvSize() != 16) {
                    throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
                }
            }

            @Override
            public final com.google.crypto.tink.shaded.protobuf.x parseFormat(ByteSequence byteString) {
                return AesEaxKeyFormat.parseFrom(byteString, com.google.crypto.tink.shaded.protobuf.i.a());
            }

            @Override
            public final Object createKey(com.google.crypto.tink.shaded.protobuf.x message) {
                AesEaxKeyFormat format = (AesEaxKeyFormat) message;
                com.google.crypto.tink.shaded.protobuf.n.a keyBuilder = AesEaxKey.newBuilder();
                // Key material comes from Tink's secure random source and is sized by the format;
                // a key size of 32 yields 32 random bytes.
                byte[] keyValue = Random.randBytes(format.getKeySize());
                ByteSequence keyBytes = ByteSequence.copyFrom(keyValue, 0, keyValue.length);
                // keyBuilder.n() comes before each of the three writes to keyBuilder.b_3 below,
                // which set the key value, copy the format's params and reset the version.
                keyBuilder.n();
                AesEaxKey.setKeyValue((AesEaxKey) keyBuilder.b_3, keyBytes);
                AesEaxParams params = format.getParams();
                keyBuilder.n();
                AesEaxKey.setParams((AesEaxKey) keyBuilder.b_3, params);
                Objects.requireNonNull(AesEaxKeyManager.this);
                keyBuilder.n();
                AesEaxKey.resetVersion((AesEaxKey) keyBuilder.b_3);
                return (AesEaxKey) keyBuilder.k();
            }
        };
    }
}
