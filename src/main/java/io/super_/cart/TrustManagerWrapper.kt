/*
 * Adapts OkHttp's CertificateChainCleaner to Android's X509TrustManagerExtensions, so the platform
 * checks the server chain against the hostname and returns the chain it accepted. Equality and
 * hashing depend only on the identity of the wrapped trust manager, so two wrappers around one
 * manager compare equal.
 */
package io.super_.cart

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * A [q33] that wraps an [X509TrustManager] and [X509TrustManagerExtensions].
 * @property trustManager The X509TrustManager to wrap.
 * @property extensions The X509TrustManagerExtensions to use.
 */
class TrustManagerWrapper(
    val trustManager: X509TrustManager,
    val extensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

    override fun equals(other: Any?): Boolean =
        other is TrustManagerWrapper && other.trustManager === trustManager

    override fun hashCode(): Int = System.identityHashCode(trustManager)

    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        val list: List<Certificate>
        try {
            @Suppress("UNCHECKED_CAST")
            val x509Array = (chain as List<X509Certificate>)
                .toTypedArray()
            // The result is the chain returned by the platform check, not the input list; "RSA" is
            // passed as the auth type.
            list = extensions
                .checkServerTrusted(x509Array, "RSA", hostname)
            return list
        } catch (exp: CertificateException) {
            // A rejected chain surfaces as SSLPeerUnverifiedException, keeping the
            // CertificateException as its cause.
            throw SSLPeerUnverifiedException(exp.message).apply {
                initCause(exp)
            }
        }
    }
}
