/*
 * Returns the owner's source certificates as X509Certificate each time it is invoked.
 */
package io.super_.cart

import java.security.cert.X509Certificate

class CertificateListLoader(
    @JvmField val owner: CertificateOwner
) : () -> List<X509Certificate> {
    override fun invoke(): List<X509Certificate> {
        // A null source or any non-X.509 entry throws.
        return owner.source!!
            .certificates()
            .map { it as X509Certificate }
    }
}
