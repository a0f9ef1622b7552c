/*
 * AEAD cipher base bound to a key, whose createCipher builds a ChaCha20 engine from the given key
 * and round count.
 */
package io.super_.cart;

import java.security.InvalidKeyException;

public final class KeyedCipherFactory extends AeadCipherBase {
    public KeyedCipherFactory(byte[] key) throws InvalidKeyException {
        super(key);
    }

    @Override
    public final StreamCipherCore createCipher(byte[] key, int rounds) throws InvalidKeyException {
        return new ChaCha20Engine(key, rounds);
    }
}
