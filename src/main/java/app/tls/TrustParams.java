/*
 * Wraps one key store, fixed at construction, for the trust-manager setup to read.
 */
package app.tls;

import java.security.KeyStore;

/** The key store whose certificates a trust manager trusts (SecurityTask kind 1); null means the system's. */
public final class TrustParams {
    public final KeyStore keyStore;

    public TrustParams(KeyStore keyStore) {
        this.keyStore = keyStore;
    }
}
