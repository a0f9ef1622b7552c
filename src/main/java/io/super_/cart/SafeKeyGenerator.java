/*
 * Maps cache keys to hex-encoded SHA-256 strings. Results are memoized in a bounded cache, and
 * MessageDigest objects are reused from a pool rather than created on each call. Cache reads and
 * writes lock the cache, hashing runs outside that lock with a pooled digester, and the hex text
 * is built in a shared buffer under the buffer's own lock.
 */
package io.super_.cart;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public final class SafeKeyGenerator {
    public final BoundedCache<CacheKey, String> keyCache;
    public final ObjectPools.Pool digesterPool;

    public SafeKeyGenerator() {
        this.keyCache = new BoundedCache<>(1000L);
        this.digesterPool = (ObjectPools.Pool) ObjectPools.create(10, new DigesterFactory());
    }

    public final String getSafeKey(final CacheKey key) {
        String safeKey;
        // The cache is read under its lock; on a miss, hashing happens without holding it.
        synchronized (this.keyCache) {
            safeKey = this.keyCache.get(key);
        }
        // Two threads that miss the same key at once may both hash it, but they produce the same
        // string, so the later put only overwrites an equal value.
        if (safeKey == null) {
            final Object pooled = this.digesterPool.acquire();
            Objects.requireNonNull(pooled, "Argument must not be null");
            final Digester digester = (Digester) pooled;
            try {
                // The key writes its bytes into the digest, and digest() both returns the hash and
                // resets the digester, so it goes back to the pool ready for the next key.
                key.updateDigest(digester.messageDigest);
                final byte[] hash = digester.messageDigest.digest();
                // hex-encode the hash into the shared buffer
                final char[] buffer = HexUtil.HEX_BUFFER;
                // The buffer is static and shared, so the lock covers both filling it and copying
                // it into the new String.
                synchronized (buffer) {
                    // Each byte becomes two characters, high nibble first: byte 0xA7 is 167, which
                    // gives digits[10] followed by digits[7].
                    for (int i = 0; i < hash.length; i++) {
                        final int value = hash[i] & 0xff;
                        final int index = i * 2;
                        final char[] digits = HexUtil.HEX_DIGITS;
                        buffer[index] = digits[value >>> 4];
                        buffer[index + 1] = digits[value & 0xf];
                    }
                    safeKey = new String(buffer);
                }
            }
            finally {
                // The digester goes back to the pool even if updateDigest or digest throws.
                this.digesterPool.release(digester);
            }
        }
        // The put also runs on a cache hit and stores the same value again.
        synchronized (this.keyCache) {
            this.keyCache.put(key, safeKey);
            return safeKey;
        }
    }

    /**
     * Pool item pairing one MessageDigest with the state checker the pool asks for.
     */
    public static final class Digester implements ObjectPools.Poolable
    {
        public final MessageDigest messageDigest;
        public final StateChecker verifier;

        public Digester(final MessageDigest messageDigest) {
            this.verifier = new StateChecker.Default();
            this.messageDigest = messageDigest;
        }

        @Override
        public final StateChecker getStateChecker() {
            return this.verifier;
        }
    }

    public static final class DigesterFactory implements ObjectPools.Factory
    {
        @Override
        public final Digester create() {
            try {
                return new Digester(MessageDigest.getInstance("SHA-256"));
            }
            catch (NoSuchAlgorithmException ex) {
                // The checked exception is wrapped as unchecked; every Java platform has to
                // provide SHA-256.
                throw new RuntimeException(ex);
            }
        }
    }
}
