/*
 * ChaCha20 key-stream engine whose base class holds the key words. It lays out each 16-word block
 * state from the block counter and a 96-bit nonce.
 */
package io.super_.cart;

import java.security.InvalidKeyException;

public final class ChaCha20Engine extends StreamCipherBase {

    public ChaCha20Engine(byte[] rawKey, int blockCounter) throws InvalidKeyException {
        super(rawKey, blockCounter);
    }

    @Override
    public final int[] buildState(int[] nonce, int blockCounter) {
        // The nonce arrives as 32-bit words, so 3 words means 96 bits. A 2-word nonce fails with
        // the message "got a 64-bit nonce".
        if (nonce.length != 3) {
            throw new IllegalArgumentException(
                    String.format(
                            "ChaCha20 uses 96-bit nonces, but got a %d-bit nonce",
                            nonce.length * 32
                    )
            );
        } else {
            int[] newState = new int[16];
            StreamCipherBase.initState(newState, this.keyWords);
            // Word 12 takes the counter and words 13 to 15 take the three nonce words.
            newState[12] = blockCounter;
            System.arraycopy(nonce, 0, newState, 13, nonce.length);
            return newState;
        }
    }

    @Override
    public final int getNonceLength() {
        // 12 bytes, the same 96 bits as the three-word nonce.
        return 12;
    }
}
