/*
 * A host name check that accepts every host name for every session.
 */
package app.enrollment;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/** Accepts any host name, for the enrolment connection that trusts all certificates. */
public final class AllowAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Neither hostname nor session is looked at, so the check always passes.
        return true;
    }
}
