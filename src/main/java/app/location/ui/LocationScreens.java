/*
 * Builds the server info screen and the small composable helpers the menus are made of.
 * certificateInfo turns a loaded key store into the subject, issuer, expiry, SHA-256 fingerprint
 * and expiry flags that InfoContent shows. content wraps a lambda as a Content, so one body fits
 * both scoped and unscoped composable slots. text, button and field give short wrappers over the
 * text, button and outlined text field calls. remember keeps a state object in the composer's
 * current slot, so it survives recomposition.
 */
package app.location.ui;

import app.compass.ui.ContentKind;
import app.settings.CertificateInfo;
import app.settings.ConnectionState;
import app.settings.ServerConfig;

import functions.ComposableFunction2;
import functions.ComposableFunction3;
import functions.OneArgFunction;
import functions.ZeroArgFunction;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.time.Instant;
import java.util.Collections;

import layout.Layouts;

import material.Buttons;
import material.TextFields;

import runtime.ComposeSession;
import runtime.SnapshotStates;

import kotlin.Unit;
import runtime.SnapshotMutableState;

/** The server info screen, and the small pieces the other screens are made of. */
public final class LocationScreens {
    private LocationScreens() {
    }

    /**
     * A server's config, its connection state and its client certificate, with Remove Server and
     * Close buttons.
     */
    public static void InfoContent(ServerConfig server, ConnectionState state, CertificateInfo cert, ZeroArgFunction onClose,
            ZeroArgFunction onRemove, ComposeSession composer, int changed) {
        Layouts.column(null, content(c -> {
            text(server.name, c);
            text("Address: " + server.address + ":" + server.port, c);
            text("Enrollment port: " + server.csrPort + ", Secure API port: " + server.secureApiPort, c);
            text("Trust all certificates: " + (server.trustAllCerts ? "yes" : "no"), c);
            // A missing state is shown as DISCONNECTED, so a server with no entry in the
            // connections map reads as disconnected.
            text("State: " + (state == null ? ConnectionState.DISCONNECTED : state), c);
            if (cert == null) {
                text("No client certificate", c);
            } else {
                text("Subject: " + cert.subject, c);
                text("Issuer: " + cert.issuer, c);
                text("Expires: " + cert.expiresAt, c);
                text("Fingerprint: " + cert.fingerprint, c);
                // The expired line takes precedence. certificateInfo never sets both flags
                // together anyway.
                if (cert.isExpired) {
                    text("Certificate expired", c);
                } else if (cert.isExpiringSoon) {
                    text("Certificate expiring soon", c);
                }
            }
            button("Remove Server", onRemove, c);
            button("Close", onClose, c);
        }), composer);
    }

    /** The first certificate of the store (the client's, ahead of its chain), or null when there is none. */
    public static CertificateInfo certificateInfo(KeyStore store) throws Exception {
        // A null store, e.g. no client store on file, yields null, and the caller shows "No client
        // certificate".
        if (store == null) {
            return null;
        }
        // Aliases are walked in the store's enumeration order. The first X509 certificate found is
        // the one reported, and a store with none gives null.
        for (String alias : Collections.list(store.aliases())) {
            if (store.getCertificate(alias) instanceof X509Certificate) {
                X509Certificate x509 = (X509Certificate) store.getCertificate(alias);
                StringBuilder fingerprint = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-256").digest(x509.getEncoded())) {
                    // Uppercase hex pairs joined by colons. A SHA-256 digest gives 32 pairs, 95
                    // characters in all.
                    fingerprint.append(fingerprint.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
                Instant expires = x509.getNotAfter().toInstant();
                Instant now = Instant.now();
                return new CertificateInfo(x509.getSubjectX500Principal().getName(), x509.getIssuerX500Principal().getName(), expires,
                        fingerprint.toString(), !expires.isBefore(now) && expires.isBefore(now.plus(Duration.ofDays(30))),
                        expires.isBefore(now));
            }
        }
        return null;
    }

    /** A composable body written as a lambda over the composer. */
    public interface Body {
        void compose(ComposeSession composer);
    }

    /** Content for a slot, with or without a receiver scope (column, row and button contents take one). */
    public static Content content(Body body) {
        return new Content(body);
    }

    /**
     * One object implements both the two-argument and three-argument slot types. The same body can
     * then be passed as plain content or as scoped content for a column, row or button.
     */
    public static final class Content implements ComposableFunction2, ComposableFunction3 {
        private final Body body;

        Content(Body body) {
            this.body = body;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            body.compose((ComposeSession) composer);
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            // The receiver scope is dropped. The body only ever sees the composer.
            return invoke(composer, changed);
        }
    }

    public static void text(String text, ComposeSession composer) {
        ContentKind.text(text, composer);
    }

    public static void button(String label, ZeroArgFunction onClick, ComposeSession composer) {
        // The label is drawn as the button's text content. The button keeps the default flags and
        // styling the other arguments leave unset.
        Buttons.textButton(onClick, null, false, null, null, null, null, null, null, content(c -> text(label, c)), composer, 0, 4);
    }

    /** An outlined field bound to state, its hint the label. */
    public static void field(String label, runtime.MutableState state, ComposeSession composer) {
        field(content(c -> text(label, c)), state, null, composer);
    }

    public static void field(Object label, runtime.MutableState state, Object trailingIcon, ComposeSession composer) {
        // Every change is written straight into state. The field's value is read back from state
        // on the next composition.
        OneArgFunction onValueChange = value -> {
            state.setValue(value);
            return Unit.INSTANCE;
        };
        // state must hold a String, or the cast throws. label fills the label slot and
        // trailingIcon the trailing slot, which may be null.
        TextFields.outlinedTextField((String) state.getValue(), onValueChange, null, false, false, null, label, null, null, trailingIcon,
                null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 0, 0, 0, 8);
    }

    /** A state remembered at this call site, first holding initial. */
    public static SnapshotMutableState remember(Object initial, ComposeSession composer) {
        // The slot's value is reused only when it is already a SnapshotMutableState. Otherwise a
        // new state holding initial is created and stored in the slot. Because slots are
        // positional, each call must keep its place in the call order.
        Object kept = composer.rememberedValue();
        if (!(kept instanceof SnapshotMutableState)) {
            kept = SnapshotStates.mutableStateOf(initial, null);
            composer.updateRememberedValue(kept);
        }
        return (SnapshotMutableState) kept;
    }
}
