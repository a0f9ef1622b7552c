/*
 * Exposes the primary and secondary known certificate fingerprints as one array, primary first.
 */
package io.super_.cart;

public final class EncodingTypes {
    public static final CertificateFingerprint[] ENCODINGS = {KnownFingerprints.PRIMARY, KnownFingerprints.SECONDARY};
}
