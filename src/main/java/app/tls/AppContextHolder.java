/*
 * Keeps per-server TLS material in PKCS12 files under the app's files directory and turns it into
 * a socket factory. Both file names derive from the server id, and loadStore opens either file
 * with the one shared password. socketFactory combines the client store, if there is one, with a
 * trust choice into a fresh SSLContext on every call, so a replaced file takes effect on the next
 * connection. pendingKeyPairs is a concurrent map, so it can be read and written from different
 * threads.
 */
package app.tls;

import app.enrollment.TrustAllManager;
import app.settings.Logger;
import app.settings.ServerConfig;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * The certificate store: the cert folder under the app's files, each server's CA and client
 * PKCS12 files (named by the enrolment's request id, the server id), the key pairs waiting for
 * their signed certificate, and the TLS socket factory a server connection uses.
 */
public final class AppContextHolder {
    /**
     * Opens every store file and also unlocks the client key entries in kmf.init, so stores must
     * be written with this same password.
     */
    public static final char[] STORE_PASSWORD = "atakatak".toCharArray();

    public final Context context;
    public final Logger logger;
    public final Map<String, KeyPair> pendingKeyPairs = new ConcurrentHashMap<>();

    public AppContextHolder(Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
    }

    public File certDir() {
        File dir = new File(context.getFilesDir(), "certs");
        // Runs on each call before any file path is built; the mkdirs result is not checked, so a
        // failure only shows when a file is opened.
        dir.mkdirs();
        return dir;
    }

    public File caStoreFile(String id) {
        // For id abc this gives certs/ca-abc.p12, and the same server's client file is
        // certs/client-abc.p12.
        return new File(certDir(), "ca-" + id + ".p12");
    }

    public File clientStoreFile(String id) {
        return new File(certDir(), "client-" + id + ".p12");
    }

    /** The server's stored store, or null when none was written for it. */
    public KeyStore loadStore(File file) throws Exception {
        // isFile is false both for a missing path and for a directory, and either way the result
        // is null.
        if (!file.isFile()) return null;
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            // A wrong password or a damaged file makes load throw, and the exception reaches the
            // caller.
            store.load(in, STORE_PASSWORD);
        }
        return store;
    }

    /**
     * Client key from the server's PKCS12 when present; trust in everything when the server says
     * trustAllCerts, else in its stored CA chain, else in the platform's anchors.
     */
    public SSLSocketFactory socketFactory(ServerConfig server) throws Exception {
        KeyManager[] keyManagers = null;
        KeyStore clientStore = loadStore(clientStoreFile(server.id));
        if (clientStore != null) {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(clientStore, STORE_PASSWORD);
            keyManagers = kmf.getKeyManagers();
        } else {
            logger.warn("CertStore", "No client certificate for " + server.name);
        }
        TrustManager[] trustManagers;
        if (server.trustAllCerts) {
            trustManagers = new TrustManager[]{new TrustAllManager()};
        } else {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // loadStore may return null here, and TrustManagerFactory.init(null) falls back to the
            // platform's default anchors.
            tmf.init(loadStore(caStoreFile(server.id)));
            trustManagers = tmf.getTrustManagers();
        }
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(keyManagers, trustManagers, new SecureRandom());
        return ctx.getSocketFactory();
    }
}
