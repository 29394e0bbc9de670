/*
 * Wraps another SSLSocketFactory so that each socket it creates is passed to
 * EnrollmentClient.configureSocket before being returned. Every createSocket overload follows the
 * same path: delegate, cast to SSLSocket, configure, return. A delegate that returns a non-SSL
 * socket makes the cast throw ClassCastException.
 */
package app.enrollment

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Applies the client's socket configuration to every socket it creates.
 */
class TlsSocketFactory (private val delegate : SSLSocketFactory,private val configurator : EnrollmentClient) : SSLSocketFactory() {
    /**
     * Cipher suite queries are answered directly by the delegate.
     */
    override fun getDefaultCipherSuites() = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites() = delegate.supportedCipherSuites

    override fun createSocket(host: String, port: Int) =
        delegate.createSocket(host,port).also { configurator.configureSocket(it as SSLSocket) }

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int) =
        delegate.createSocket(host, port, localHost, localPort).also { configurator.configureSocket(it as SSLSocket) }

    override fun createSocket(host: InetAddress, port: Int) =
        delegate.createSocket(host, port).also { configurator.configureSocket(it as SSLSocket) }

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int) =
        delegate.createSocket(address, port, localAddress, localPort).also { configurator.configureSocket(it as SSLSocket) }

    /**
     * Layers TLS over the existing socket s; with autoClose true, closing the returned socket also
     * closes s.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean) =
        delegate.createSocket(s, host, port, autoClose).also { configurator.configureSocket(it as SSLSocket) }

    /**
     * This socket is still unconnected, so it is configured before any connect or handshake.
     */
    override fun createSocket() =
        delegate.createSocket().also { configurator.configureSocket(it as SSLSocket) }
}
