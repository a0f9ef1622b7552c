/*
 * Stateless CacheKey singleton whose updateDigest adds no bytes, leaving any MessageDigest
 * unchanged.
 */
package io.super_.cart;

import java.security.MessageDigest;

public final class EmptySignature implements CacheKey {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDigest(MessageDigest messageDigest) {}
    @Override
    public String toString() {return "EmptySignature";}
}
