/*
 * Renders PinScreenContent through ComposeView and inspects the resulting Android view tree as
 * plain TextViews and Buttons. A newly generated RSA key and certificate are written into the
 * PKCS12 file that AppContextHolder names for server id s1. The file is read back through
 * loadStore and LocationScreens.certificateInfo, and the state, subject, issuer, expiry warning
 * and fingerprint lines must all be shown. texts and clickable walk the views depth-first, and the
 * removal callback is checked by clicking the button with the matching label.
 */
package app.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.compass.ui.PinScreenContent;
import app.settings.ConnectionState;
import app.settings.Logger;
import app.settings.ServerConfig;
import app.tls.AppContextHolder;

import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import platform.ComposeView;

/** The other screens, rendered by the Compose stand-in as the app composes them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreensTest {
    /**
     * Appends the text of every TextView in depth-first, child-index order to the caller's list
     * and returns that same list. Button extends TextView, so button labels are collected too.
     * Views that are neither a TextView nor a ViewGroup add nothing.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** A server's state and its stored client certificate, nine days from expiry. */
    @Test
    public void infoContentShowsStateAndCertificate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder holder = new AppContextHolder(app, new Logger());
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Date now = new Date();
        // The certificate is signed with the subject's own private key, with issuer CN=Test CA and
        // subject CN=alpha. Its validity runs from now to 9 × 86,400,000 ms, which is nine days
        // later, and the screen must report that as expiring soon.
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(new X500Name("CN=Test CA"),
                BigInteger.ONE, now, new Date(now.getTime() + 9L * 86400000L), new X500Name("CN=alpha"), pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256WithRSA").build(pair.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        // Loading with null creates an empty keystore in memory rather than reading a file.
        store.load(null, null);
        store.setKeyEntry("client", pair.getPrivate(), AppContextHolder.STORE_PASSWORD, new Certificate[]{cert});
        // The file is the one AppContextHolder names for id s1, so the screen reads exactly what
        // this test wrote. try-with-resources closes it before it is read back.
        try (FileOutputStream out = new FileOutputStream(holder.clientStoreFile("s1"))) {
            store.store(out, AppContextHolder.STORE_PASSWORD);
        }
        // The id s1 here must match the file name used above, or certificateInfo would read a
        // different store.
        ServerConfig server = new ServerConfig("s1", "Alpha", "10.0.0.1", 8089, "ssl", true, 8446, 8446, false);
        // A one-element array lets the lambda passed as the remove callback record the click,
        // since a local boolean cannot be assigned from inside a lambda.
        boolean[] removed = new boolean[1];
        ComposeView view = new ComposeView(app);
        view.setContent(new PinScreenContent(server, ConnectionState.CONNECTED,
                LocationScreens.certificateInfo(holder.loadStore(holder.clientStoreFile("s1"))), () -> null, () -> removed[0] = true, 0));
        List<String> shown = texts(view, new ArrayList<>());
        // Passing the collected list as the message prints every rendered text if this first check
        // fails.
        assertTrue(shown.toString(), shown.contains("State: CONNECTED"));
        assertTrue(shown.contains("Subject: CN=alpha"));
        assertTrue(shown.contains("Issuer: CN=Test CA"));
        assertTrue(shown.contains("Certificate expiring soon"));
        // The pattern asks for 31 colon-terminated upper-case hex pairs and then one final pair,
        // which is 32 bytes in all.
        assertTrue(shown.stream().anyMatch(t -> t.matches("Fingerprint: ([0-9A-F]{2}:){31}[0-9A-F]{2}")));
        // If no button has this label, clickable returns null and performClick throws a
        // NullPointerException, which fails the test.
        clickable(view, "Remove Server").performClick();
        assertEquals(true, removed[0]);
    }

    /**
     * Returns the first Button in depth-first order whose text equals label exactly, or null when
     * none matches. Containers are searched child by child and stop at the first hit.
     */
    static View clickable(View view, String label) {
        if (view instanceof android.widget.Button && ((TextView) view).getText().toString().equals(label)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
