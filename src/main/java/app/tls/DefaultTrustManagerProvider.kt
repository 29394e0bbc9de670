package app.tls

import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Builds a TrustManagerFactory with the default policy and returns
 * the first X509TrustManager inside it.
 */
class DefaultTrustManagerProvider : () -> X509TrustManager {
    override fun invoke(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // The cast selects the KeyStore overload; a null store means the platform default trust
        // anchors.
        factory.init(null as KeyStore?)
        return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }
}
