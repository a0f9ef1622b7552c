/*
 * Uses Android's SSLSockets API for ALPN. It enables session tickets, sets the protocol names
 * offered on a socket, and reads back the negotiated protocol.
 */
package io.super_.cart

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
internal class SslSocketConfigurator : SslSocketSupport {
    override fun isSupported(socket: SSLSocket): Boolean =
        SSLSockets.isSupportedSocket(socket)

    /**
     * An empty applicationProtocol means none was negotiated, so it is reported as null.
     */
    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? =
        when (val protocol = socket.applicationProtocol) {
            "" -> null
            else -> protocol
        }

    /**
     * True only on Android at API 29 or higher, the level the SSLSockets calls here need.
     */
    override fun isAndroidSupported(): Boolean =
        TlsPlatform.isAndroid() && Build.VERSION.SDK_INT >= 29

    @SuppressLint("NewApi")
    @Throws(IOException::class)
    override fun configureProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<NetworkProtocol>
    ) {
        try {
            SSLSockets.setUseSessionTickets(socket, true)
            // getSSLParameters returns a copy, so the changed parameters must be assigned back to
            // take effect.
            socket.sslParameters = socket.sslParameters.apply {
                applicationProtocols =
                    TlsPlatform.alpnProtocolNames(protocols).toTypedArray()
            }

        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException, such as one for an unsupported socket, is rethrown as
            // an IOException.
            throw IOException("Android internal error", e)
        }
    }
}
