// Stands in for the CoT server: HTTPS certificate enrolment (TLS config, CSR signing by its own CA) and a TLS streaming port.
package server;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;

/**
 * One CA made at start signs the HTTPS and streaming server certificates and every client CSR.
 * HTTPS (basic auth): GET CONFIG_PATH gives the certificate config XML (nameEntry O and OU of the CA),
 * POST SIGN_PATH?clientUid=UID with a base64 PKCS#10 CSR gives JSON {"signedCert": base64 DER,
 * "ca0": base64 DER of the CA}. The streaming port takes TLS clients holding a certificate of this CA
 * and prints each CoT event they send.
 */
public final class EnrollmentServerStandIn {

    public static final String CONFIG_PATH = "/Marti/api/tls/config";
    public static final String SIGN_PATH = "/Marti/api/tls/signClient/v2";
    private static final int VALIDITY_DAYS = 30;
    private static final char[] KEY_PASSWORD = "standin".toCharArray();
    private static final String ORGANIZATION = "Pathwise Stand-in";
    private static final String UNIT = "Enrollment";

    private final SecureRandom random = new SecureRandom();
    private final X500Name caName = new X500Name("CN=Stand-in CA, O=" + ORGANIZATION + ", OU=" + UNIT);
    /**
     * A new CA key is made on every start, so certificates enrolled with an earlier run fail the
     * streaming handshake; a CoT server keeps its CA across restarts.
     */
    private final KeyPair caKeys = newKeyPair();
    private final X509Certificate caCert;
    private final SSLContext tls;
    // Public so a run in the same process can read the bound ports (port 0 picks a free one) and stop.
    public final HttpsServer https;
    public final SSLServerSocket streaming;

    public EnrollmentServerStandIn(String bindHost, int apiPort, int streamPort, String user, String password)
            throws Exception {
        caCert = sign(caName, caKeys.getPublic(), true, null);
        KeyPair serverKeys = newKeyPair();
        GeneralName san = bindHost.matches("[0-9.:]+") ? new GeneralName(GeneralName.iPAddress, bindHost)
                : new GeneralName(GeneralName.dNSName, bindHost);
        X509Certificate serverCert = sign(new X500Name("CN=" + bindHost), serverKeys.getPublic(), false, san);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("server", serverKeys.getPrivate(), KEY_PASSWORD, new X509Certificate[] {serverCert, caCert});
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("ca", caCert);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, KEY_PASSWORD);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), random);

        https = HttpsServer.create(new InetSocketAddress(bindHost, apiPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        BasicAuthenticator auth = new BasicAuthenticator("enrollment") {
            @Override
            public boolean checkCredentials(String u, String p) {
                return user.equals(u) && password.equals(p);
            }
        };
        https.createContext(CONFIG_PATH, guard("GET", CONFIG_PATH, "application/xml", this::config)).setAuthenticator(auth);
        https.createContext(SIGN_PATH, guard("POST", SIGN_PATH, "application/json", this::signClient)).setAuthenticator(auth);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();

        streaming = (SSLServerSocket) tls.getServerSocketFactory()
                .createServerSocket(streamPort, 50, InetAddress.getByName(bindHost));
        streaming.setNeedClientAuth(true);
        Thread acceptor = new Thread(this::acceptStreams, "cot-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public void stop() throws IOException {
        https.stop(0);
        streaming.close();
    }

    private interface Answer {
        String answer(HttpExchange exchange) throws Exception;
    }

    // Answers 200 with the handler's body; a wrong method or path gives 405 or 404, a failure 400.
    private static HttpHandler guard(String method, String path, String type, Answer handler) {
        return exchange -> {
            int code = 200;
            String body;
            try {
                if (!exchange.getRequestURI().getPath().equals(path)) {
                    code = 404;
                    body = "Not found";
                } else if (!exchange.getRequestMethod().equals(method)) {
                    code = 405;
                    body = "Method not allowed";
                } else {
                    body = handler.answer(exchange);
                }
            } catch (Exception e) {
                code = 400;
                body = "Bad request: " + e.getMessage();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", code == 200 ? type : "text/plain");
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        };
    }

    private String config(HttpExchange exchange) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><certificateConfig validityDays=\""
                + VALIDITY_DAYS + "\"><nameEntries><nameEntry name=\"O\" value=\"" + ORGANIZATION
                + "\"/><nameEntry name=\"OU\" value=\"" + UNIT + "\"/></nameEntries></certificateConfig>";
    }

    private String signClient(HttpExchange exchange) throws Exception {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // Takes plain base64 or PEM armour around it.
        JcaPKCS10CertificationRequest csr = new JcaPKCS10CertificationRequest(
                Base64.getMimeDecoder().decode(body.replaceAll("-----[^-]+-----", "")));
        if (!csr.isSignatureValid(new JcaContentVerifierProviderBuilder().build(csr.getPublicKey()))) {
            throw new IllegalArgumentException("CSR signature does not verify");
        }
        X509Certificate client = sign(csr.getSubject(), csr.getPublicKey(), false, null);
        System.out.println("Signed " + client.getSubjectX500Principal().getName() + " for clientUid="
                + query(exchange).get("clientUid"));
        Base64.Encoder b64 = Base64.getEncoder();
        return "{\"signedCert\":\"" + b64.encodeToString(client.getEncoded()) + "\",\"ca0\":\""
                + b64.encodeToString(caCert.getEncoded()) + "\"}";
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                map.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        return map;
    }

    // A certificate signed by the CA: the CA itself, a server certificate with its address, or a client.
    private X509Certificate sign(X500Name subject, PublicKey key, boolean ca, GeneralName address) throws Exception {
        long now = System.currentTimeMillis();
        X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(caName, new BigInteger(64, random),
                new Date(now - 60_000L), new Date(now + VALIDITY_DAYS * 86_400_000L), subject, key);
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(ca));
        if (ca) {
            builder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
        } else {
            builder.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(
                    address != null ? KeyPurposeId.id_kp_serverAuth : KeyPurposeId.id_kp_clientAuth));
        }
        if (address != null) {
            builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(address));
        }
        PrivateKey signer = caKeys.getPrivate();
        return new JcaX509CertificateConverter()
                .getCertificate(builder.build(new JcaContentSignerBuilder("SHA256WithRSA").build(signer)));
    }

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void acceptStreams() {
        while (!streaming.isClosed()) {
            try {
                Socket socket = streaming.accept();
                Thread reader = new Thread(() -> printEvents(socket), "cot-" + socket.getPort());
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                if (!streaming.isClosed()) {
                    System.out.println("Accept failed: " + e.getMessage());
                }
            }
        }
    }

    // Prints each <event ...> ... </event> as it completes; a client without a CA certificate fails the handshake.
    private static void printEvents(Socket socket) {
        // Events are only printed here; a CoT server also passes each one on to its other
        // connected clients.
        String peer = socket.getRemoteSocketAddress().toString();
        try (socket; Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)) {
            ((SSLSocket) socket).startHandshake();
            System.out.println("Streaming client connected: " + peer);
            StringBuilder buffer = new StringBuilder();
            char[] chunk = new char[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.append(chunk, 0, n);
                for (int end; (end = buffer.indexOf("</event>")) >= 0; ) {
                    int start = buffer.indexOf("<event");
                    String event = buffer.substring(start >= 0 && start < end ? start : 0, end + 8);
                    System.out.println(event.trim());
                    buffer.delete(0, end + 8);
                }
            }
            System.out.println("Streaming client left: " + peer);
        } catch (IOException e) {
            System.out.println("Streaming client " + peer + " dropped: " + e.getMessage());
        }
    }

    /** Arguments (pairs, any order): [--host 127.0.0.1] [--api-port 8446] [--stream-port 8089] [--user enrol] [--password secret]. */
    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>(Map.of("--host", "127.0.0.1", "--api-port", "8446",
                "--stream-port", "8089", "--user", "enrol", "--password", "secret"));
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (!options.containsKey(args[i])) {
                throw new IllegalArgumentException("Unknown option " + args[i]);
            }
            options.put(args[i], args[i + 1]);
        }
        EnrollmentServerStandIn standIn = new EnrollmentServerStandIn(options.get("--host"),
                Integer.parseInt(options.get("--api-port")), Integer.parseInt(options.get("--stream-port")),
                options.get("--user"), options.get("--password"));
        System.out.println("Enrollment HTTPS on " + options.get("--host") + ":" + standIn.https.getAddress().getPort()
                + " (GET " + CONFIG_PATH + ", POST " + SIGN_PATH + "?clientUid=UID), user " + options.get("--user")
                + "; CoT TLS streaming on port " + standIn.streaming.getLocalPort());
        Thread.currentThread().join();
    }
}
