/*
 * Performs certificate enrollment over HTTPS. It builds Basic auth headers and RSA-signed PKCS#10
 * requests, sends them through the GET and POST helpers, and installs the certificates that come
 * back. Every request goes through openTlsConnection, which picks its trust from the stored server
 * config whose address matches the URL host and hands this client to TlsSocketFactory.
 * parseCertificates turns a JSON reply into a CA PKCS12 store and a client PKCS12 store. It relies
 * on a key pair already placed in certStore.pendingKeyPairs under the same request id. Progress is
 * published through statusFlow and messageFlow, which status and message expose read-only.
 */
package app.enrollment

import android.util.Base64
import app.settings.EnrollmentState
import app.settings.Logger
import app.settings.ServerConfig
import app.settings.TransmissionController
import app.tls.AppContextHolder
import emergency.TrackingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.ByteArrayInputStream
import java.io.FileOutputStream
import java.net.URL
import java.security.KeyPair
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

class EnrollmentClient(
    val certStore: AppContextHolder,
    val settings: TransmissionController,
    val logRepository: Logger
) {
    @JvmField val statusFlow = MutableStateFlow(EnrollmentState.NOT_STARTED)
    val status: StateFlow<EnrollmentState> = statusFlow.asStateFlow()

    @JvmField val messageFlow = MutableStateFlow("")
    val message: StateFlow<String> = messageFlow.asStateFlow()

    @JvmField val certificateFlow = MutableStateFlow<String?>(null)

    // The view model reads status and message as the stand-in state flows.
    @JvmField val enrollmentState = flow.follow(status)
    @JvmField val enrollmentStatus = flow.follow(message)


    /**
     * The header is built from the UTF-8 bytes of user:password. NO_WRAP keeps the Base64 on one
     * line, since a line break would split the header. Example: user a with password b encodes
     * "a:b" to "YTpi", giving "Basic YTpi".
     */
    fun basicAuthHeader(username: String, password: String): String {
        val raw = "$username:$password".toByteArray(Charsets.UTF_8)
        return "Basic " + Base64.encodeToString(raw, Base64.NO_WRAP)
    }

    // -----------------------------------------------------------------------
    // CSR builder (Bouncy Castle bcpkix)
    // -----------------------------------------------------------------------

    fun buildCsr(kp: KeyPair, cn: String, o: String, ou: String): ByteArray {
        // cn, o and ou are spliced into the DN string without escaping, so they must not contain
        // commas or equals signs, or they would be read as extra attributes.
        val name = X500Name("CN=$cn, O=$o, OU=$ou")
        val csrBuilder = JcaPKCS10CertificationRequestBuilder(name, kp.public)
        // SHA256WithRSA requires kp to be an RSA pair. The request is signed with its own private
        // key, and encoded returns the DER bytes.
        val signer = JcaContentSignerBuilder("SHA256WithRSA").build(kp.private)
        return csrBuilder.build(signer).encoded
    }

    fun configureSocket(socket: SSLSocket) {
        val wanted = listOf("TLSv1.2", "TLSv1.3")
        // Only TLSv1.2 and TLSv1.3 are kept, in the socket's own order. If the socket supports
        // neither, the enabled list becomes empty and no handshake can succeed.
        val supported = socket.supportedProtocols.filter { it in wanted }.toTypedArray()
        socket.enabledProtocols = supported
    }

    /**
     * Any status outside 2xx throws before the body is read. A 2xx body is returned whole as text.
     */
    fun httpGet(url: String, authHeader: String): String {
        val conn = openTlsConnection(url)
        conn.requestMethod = "GET"
        conn.setRequestProperty("Authorization", authHeader)
        conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8")
        // Both timeouts are 15 seconds and are set before responseCode opens the connection.
        conn.connectTimeout = 15_000
        conn.readTimeout = 15_000

        val code = conn.responseCode
        if (code !in 200..299) {
            throw Exception("HTTP $code from $url")
        }
        return conn.inputStream.bufferedReader().readText()
    }

    /**
     * doOutput must be set before outputStream is requested. The stream is closed by use before
     * responseCode completes the request and waits for the reply.
     */
    fun httpPost(url: String, body: String, authHeader: String): String {
        val conn = openTlsConnection(url)
        conn.requestMethod = "POST"
        conn.setRequestProperty("Authorization", authHeader)
        conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8")
        conn.doOutput = true
        conn.connectTimeout = 15_000
        conn.readTimeout = 15_000

        conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }

        val code = conn.responseCode
        if (code !in 200..299) {
            throw Exception("HTTP $code from $url")
        }
        return conn.inputStream.bufferedReader().readText()
    }

    /**
     * Parse XML → map of name→value pairs (first occurrence of each name).
     */
    fun parseNameEntries(xml: String): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        val factory = XmlPullParserFactory.newInstance()
        val parser = factory.newPullParser()
        parser.setInput(xml.reader())

        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.name == "nameEntry") {
                val name = parser.getAttributeValue(null, "name")
                val value = parser.getAttributeValue(null, "value")
                if (name != null && value != null && !map.containsKey(name)) {
                    map[name] = value
                }
            }
            event = parser.next()
        }
        return map
    }

    private fun decodePem(pem: String): ByteArray {
        // Every line that starts with five dashes (the BEGIN and END markers) is dropped, and the
        // rest are joined, so Base64 line breaks disappear before decoding.
        val stripped = pem.lines()
            .filter { !it.startsWith("-----") }
            .joinToString("")
        return Base64.decode(stripped, Base64.DEFAULT)
    }

    /**
     * Trusts what the stored server at the url's host trusts: everything (any host name too) when it
     * is marked trustAllCerts, else its stored CA chain, else the platform's anchors.
     */
    fun openTlsConnection(url: String): HttpsURLConnection {
        // The stored server must match the URL host exactly; when none does, known is null.
        val known = (TrackingRepository.read(settings, 19) as List<ServerConfig>).firstOrNull { it.address == URL(url).host }
        val trustAll = known?.trustAllCerts == true
        val anchors = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // With no matching server, init(null) falls back to the platform anchors. caStoreFile is
        // keyed by server id, the same key parseCertificates uses as requestId when it writes the
        // CA store.
        anchors.init(known?.let { certStore.loadStore(certStore.caStoreFile(it.id)) })
        // A fresh context is built on every call, so changes to stored servers take effect on the
        // next request.
        val ctx = SSLContext.getInstance("TLSv1.2")
        ctx.init(null, if (trustAll) arrayOf<TrustManager>(TrustAllManager()) else anchors.trustManagers, SecureRandom())
        val factory = TlsSocketFactory(ctx.socketFactory, this)
        return (URL(url).openConnection() as HttpsURLConnection).apply {
            sslSocketFactory = factory
            // The hostname verifier is replaced only when trustAll is set; otherwise the
            // connection keeps its default verifier.
            if (trustAll) hostnameVerifier = AllowAllHostnameVerifier()
        }
    }

    fun parseCertificates(json: JSONObject, requestId: String) {
        val caCerts = ArrayList<ByteArray>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // Every key starting with "ca" is taken as a bare Base64 certificate body. PEM markers
            // are added only so decodePem can strip them again.
            if (key.startsWith("ca")) {
                val pem = json.getString(key)
                val der = decodePem("-----BEGIN CERTIFICATE-----\n$pem\n-----END CERTIFICATE-----")
                caCerts.add(der)
            }
        }

        // With no ca keys, no CA store is written and any existing file for this requestId stays
        // untouched.
        if (caCerts.isNotEmpty()) {
            val cf = CertificateFactory.getInstance("X.509")
            val caStore = KeyStore.getInstance("PKCS12").apply { load(null, null) }
            // The ca-0, ca-1 aliases follow the JSONObject's key iteration order, not the
            // numbering in the key names.
            val loadedCerts = caCerts.mapIndexed { i, der ->
                val c = cf.generateCertificate(ByteArrayInputStream(der)) as X509Certificate
                caStore.setCertificateEntry("ca-$i", c)
                certStore.logger.info("CertStore", "CA cert stored [$i]: ${c.subjectDN}")
                c
            }
            val caFile = certStore.caStoreFile(requestId)
            FileOutputStream(caFile).use { caStore.store(it, "atakatak".toCharArray()) }
            logRepository.info("Enrollment", "Trust chain installed (${loadedCerts.size} CA certs)")
        }

        // optString yields an empty string when signedCert is missing, so a reply that holds only
        // CA entries skips the client store.
        val signedCertPem = json.optString("signedCert", "")
        if (signedCertPem.isNotBlank()) {
            val der = decodePem("-----BEGIN CERTIFICATE-----\n$signedCertPem\n-----END CERTIFICATE-----")
            val cf = CertificateFactory.getInstance("X.509")
            val clientCert = cf.generateCertificate(ByteArrayInputStream(der)) as X509Certificate
            // remove consumes the pending pair, so a second reply for the same requestId finds
            // none and only logs an error.
            val kp = certStore.pendingKeyPairs.remove(requestId)
            if (kp == null) {
                certStore.logger.error("CertStore", "No pending key pair found for $requestId")
            } else {
                // The CA certificates are parsed again from the same DER bytes so the chain is
                // stored leaf first, followed by the CAs.
                val caCertObjects = caCerts.map {
                    cf.generateCertificate(ByteArrayInputStream(it))
                }
                val allCerts = listOf<Certificate>(clientCert) + caCertObjects

                val clientStore = KeyStore.getInstance("PKCS12").apply { load(null, null) }
                clientStore.setKeyEntry(
                    "client-key",
                    kp.private,
                    "atakatak".toCharArray(),
                    allCerts.toTypedArray()
                )
                certStore.clientStoreFile(requestId).outputStream().use {
                    clientStore.store(it, "atakatak".toCharArray())
                }
                certStore.logger.info("CertStore", "Client PKCS12 saved (${allCerts.size} certs): ${clientCert.subjectDN}")
            }
            // This is logged even when no key pair was found and no client store was saved.
            logRepository.info("Enrollment", "Client certificate installed")
        }
    }
}
