package io.super_.cart;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A Glide cache key whose identifying bytes are written by updateDigest; Glide's disk cache reads them through it.
 */
public interface CacheKey extends Key {
    /** Adds the bytes that identify this key to the digest. */
    void updateDigest(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        updateDigest(messageDigest);
    }
}
