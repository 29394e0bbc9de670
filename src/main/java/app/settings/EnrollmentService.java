/*
 * Runs certificate enrolment as a chain of hand-written suspend steps over shared fields.
 * execute(params, completion) stores the parameters and enters Check. Each step either starts its
 * blocking part through io and returns COROUTINE_SUSPENDED, or, once resumed, reads frame.result,
 * keeps what it needs in a field and calls the next step directly. Later steps read fields set by
 * earlier ones, so the order is fixed: host and ports before any request, names before the CSR,
 * and server before the key pair and the stores named by its id. A part that throws becomes a
 * Result.Failure, which failed() records and cancel() turns into the Cancel step.
 */
package app.settings;

import app.cot.net.AlertSender;
import app.cot.net.TcpConnection;
import app.enrollment.EnrollmentClient;
import app.tls.AppContextHolder;

import android.util.Base64;

import emergency.TrackingRepository;

import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.json.JSONObject;
import scheduling.SchedulerCoroutineDispatcher;

/**
 * The enrolment with one server, as the suspend function execute(params): each step has its own
 * frame (CheckContinuation ... CancelContinuation), runs its blocking part off the caller's thread
 * and re-enters execute(null, frame) with the part's result, the sign bit of frame.label marking
 * the resumption. The steps drive the client's helpers and move its status and message:
 * Check, Resolve, Connect (CONNECTING), Fetch, Configure (CONFIGURING), Enroll, Submit, Poll, Store
 * (ENROLLING), Trust (UNTRUSTED when the signed certificate is not from the server's CA), Send
 * (the server added to the settings, SUCCEEDED), Reconnect (tracking's link to it, when running);
 * any failure ends in Cancel (FAILED with its message).
 */
public final class EnrollmentService {
    /**
     * Appended to base(csrPort), so the configuration request goes to the CSR port, not the secure
     * API port.
     */
    public static final String CONFIG_PATH = "/Marti/api/tls/config";
    /**
     * Ends with the query key, so the client uid is appended directly as its value.
     */
    public static final String SIGN_PATH = "/Marti/api/tls/signClient/v2?clientUid=";

    public final EnrollmentClient client;
    public final AlertSender sender;
    /**
     * Set by execute(params, completion), then read by Check's part and by Enroll for the
     * username.
     */
    private EnrollmentParameters params;
    /**
     * Only passed on to each new frame; no step here calls it itself.
     */
    private Continuation<Object> completion;
    // What the steps have found so far.
    private String host;
    private String auth;
    private int streamPort;
    private int csrPort;
    private int apiPort;
    private ServerConfig server;
    private String xml;
    private Map<String, String> names;
    private String csr;
    private String answer;
    private JSONObject json;
    private Throwable failure;
    /**
     * Cancel reports this state; only the Trust step changes it, to UNTRUSTED, just before it
     * throws.
     */
    private EnrollmentState failedAs = EnrollmentState.FAILED;

    public EnrollmentService(EnrollmentClient client, AlertSender sender) {
        this.client = client;
        this.sender = sender;
    }

    /** Starts the steps for params; their progress shows in the client's status and message. */
    public void enroll(EnrollmentParameters params) {
        // The value execute returns, COROUTINE_SUSPENDED once Check's part is dispatched, is
        // dropped, so enroll returns without waiting for any step.
        execute(params, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                // Only failures are logged; a normal final state is ignored here and is seen
                // through the client's flows instead.
                if (result instanceof Result.Failure) {
                    client.getLogRepository().error("Enrollment", "Enrollment stopped: " + ((Result.Failure) result).exception);
                }
            }
        });
    }

    /** Suspends at once; completion gets the final EnrollmentState. */
    public Object execute(Object params, Continuation<Object> completion) {
        // params and completion must be stored before Check starts, since its part and every later
        // frame read them from these fields.
        this.params = (EnrollmentParameters) params;
        this.completion = completion;
        return execute(null, new CheckContinuation(this, completion));
    }

    /** Check: the form's values (host in serverURL, username in serverPort, password in username, streaming port in password). */
    public Object execute(Object arg, CheckContinuation frame) {
        // Sign bit clear means the first entry, so the part is started; sign bit set means the
        // frame was resumed with the part's result in frame.result.
        if ((frame.label & Integer.MIN_VALUE) == 0) {
            frame.label = 1;
            return io(frame, () -> {
                host = params.serverURL.trim();
                if (host.isEmpty()) throw new IllegalArgumentException("Server host is required");
                // With blank port fields the three ports become 8089, 8446 and 8443; a non-numeric
                // entry makes the part throw and the run cancel.
                streamPort = port(params.password, 8089);
                csrPort = port(params.csrPort, 8446);
                apiPort = port(params.secureApiPort, 8443);
                auth = client.basicAuthHeader(params.serverPort, params.username);
                // The stored server at this address keeps its id, name and trustAllCerts; its stores are named by the id.
                server = new ServerConfig(host, host, streamPort, csrPort, apiPort, false, 0);
                // Every stored server with this address replaces the default, so with several
                // matches the last one in the list wins; the replacement is marked ssl and
                // enabled.
                for (ServerConfig known : servers()) {
                    if (known.address.equals(host)) server = new ServerConfig(known.id, known.name, host, streamPort, "ssl", true, csrPort, apiPort, known.trustAllCerts);
                }
                return kotlin.Unit.INSTANCE;
            });
        }
        // Clears the sign bit: a resumed label of 1 with the sign bit set is -2147483647, and
        // subtracting MIN_VALUE gives back 1.
        frame.label -= Integer.MIN_VALUE;
        // An empty host throws before server is set, so in a first run Cancel finds server null
        // and has no pending key to drop.
        if (failed(frame.result)) return cancel();
        // CONNECTING is shown only once the values pass Check; a rejected form goes straight to
        // FAILED.
        show(EnrollmentState.CONNECTING, "Connecting to " + host);
        return execute(null, new ResolveContinuation(this, completion));
    }

    /** Resolve: the host's address. */
    public Object execute(Object arg, ResolveContinuation frame) {
        if ((frame.label & Integer.MIN_VALUE) == 0) {
            frame.label = 1;
            // Throws UnknownHostException when the name cannot be resolved, which cancels the run;
            // the address found is only logged, and later requests still use host.
            return io(frame, () -> InetAddress.getByName(host));
        }
        frame.label -= Integer.MIN_VALUE;
        if (failed(frame.result)) return cancel();
        client.getLogRepository().info("Enrollment", host + " is " + ((InetAddress) frame.result).getHostAddress());
        return execute(null, new ConnectContinuation(this, completion));
    }

    /** Connect: a TLS handshake with the secure API port, through the client's socket factory. */
    public Object execute(Object arg, ConnectContinuation frame) {
        if ((frame.label & Integer.MIN_VALUE) == 0) {
            frame.label = 1;
            return io(frame, () -> {
                // connect() performs the TLS handshake, so a refused port or a failing handshake
                // ends the run here, before any credentials are sent; the cipher suite is read
                // before disconnect.
                HttpsURLConnection connection = client.openTlsConnection(base(apiPort) + "/");
                connection.connect();
                String suite = connection.getCipherSuite();
                connection.disconnect();
                return suite;
            });
        }
        frame.label -= Integer.MIN_VALUE;
        if (failed(frame.result)) return cancel();
        client.getLogRepository().info("Enrollment", "TLS to " + host + ":" + apiPort + " (" + frame.result + ")");
        return execute(null, new FetchContinuation(this, completion));
    }

    /** Fetch: the certificate configuration, with basic auth. */
    public Object execute(Object arg, FetchContinuation frame) {
        if ((frame.label & Integer.MIN_VALUE) == 0) {
            // Shown before the part starts, so CONFIGURING appears while the request is in flight.
            show(EnrollmentState.CONFIGURING, "Fetching the certificate configuration");
            frame.label = 1;
            // auth, the basic-auth header built in Check, goes with both requests to the CSR port.
            return io(frame, () -> client.httpGet(base(csrPort) + CONFIG_PATH, auth));
        }
        frame.label -= Integer.MIN_VALUE;
        if (failed(frame.result)) return cancel();
        xml = (String) frame.result;
        return execute(null, new ConfigureContinuation(this, completion));
    }

    /** Configure: the name entries (O, OU) the certificate is to carry. */
    public Object execute(Object arg, ConfigureContinuation frame) {
        if ((frame.label & Integer.MIN_VALUE) == 0) {
            frame.label = 1;
            // Parsed through io like the network parts, so a parse error also ends in Cancel.
            return io(frame, () -> client.parseNameEntries(xml));
        }
        frame.label -= Integer.MIN_VALUE;
        if (failed(frame.result)) return cancel();
        // value() reads the O and OU entries from this map later, and any missing entry becomes an
        // empty string.
        names = (Map<String, String>) frame.result;
        client.getLogRepository().info("Enrollment", "Configuration: " + names);
        return execute(null, new EnrollContinuation(this, completion));
    }

    /** Enroll: the key pair, kept pending under the server id, and the CSR for the username. */
    public Object execute(Object arg, EnrollContinuation frame) {
        if ((frame.label & Integer.MIN_VALUE) == 0) {
            show(EnrollmentState.ENROLLING, "Requesting a certificate");
            frame.label = 1;
            return io(frame, () -> {
                // A fresh 2048-bit RSA pair is generated for every run.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                // The pair is stored before the CSR is built, so a failure anywhere after this
                // point leaves a pending entry, which Cancel removes by server.id.
                client.getCertStore().pendingKeyPairs.put(server.id, pair);
                // params.serverPort carries the form's username, which goes into the request along
                // with the O and OU values.
                byte[] csr = client.buildCsr(pair, params.serverPort, value("O"), value("OU"));
                // NO_WRAP yields a single line of Base64 with no line breaks, and Submit posts it
                // as the body.
                return Base64.encodeToString(csr, Base64.NO_WRAP);
            });
        }
        frame.label -= Integer.MIN_VALUE;
        if (failed(frame.result)) return cancel();
        csr = (String) frame.result;
        return execute(null, new SubmitContinuation(this, completion));
    }

    /** Submit: the CSR to the signing request, as this app's client uid. */
    public Object execute(Object arg, SubmitContinuation frame) {
        if ((frame.label & Integer.MIN_VALUE) == 0) {
            frame.label = 1;
            // The uid is computed for each run from the settings and appended after clientUid=.
            return io(frame, () -> client.httpPost(base(csrPort) + SIGN_PATH
                    + new ClientIdProvider(client.getSettings(), 0).invoke(), csr, auth));
        }
        frame.label -= Integer.MIN_VALUE;
        if (failed(frame.result)) return cancel();
        answer = (String) frame.result;
        return execute(null, new PollContinuation(this, completion));
    }

    /** Poll: the signing answer must hold the signed certificate. */
    public Object execute(Object arg, PollContinuation frame) {
        if ((frame.label & Integer.MIN_VALUE) == 0) {
            frame.label = 1;
            return io(frame, () -> {
                JSONObject json = new JSONObject(answer);
                // A malformed answer makes the JSONObject constructor throw, and a well-formed one
                // without a non-empty signedCert is rejected here; both end in Cancel.
                if (json.optString("signedCert", "").isEmpty()) throw new IllegalStateException("The server sent no signed certificate");
                return json;
            });
        }
        frame.label -= Integer.MIN_VALUE;
        if (failed(frame.result)) return cancel();
        json = (JSONObject) frame.result;
        return execute(null, new StoreContinuation(this, completion));
    }

    /** Store: the client PKCS12 and the CA store, written by the client under the server id. */
    public Object execute(Object arg, StoreContinuation frame) {
        if ((frame.label & Integer.MIN_VALUE) == 0) {
            frame.label = 1;
            return io(frame, () -> {
                // Writes the stores that Trust loads next, named by server.id, so both steps must
                // use the same id.
                client.parseCertificates(json, server.id);
                return kotlin.Unit.INSTANCE;
            });
        }
        frame.label -= Integer.MIN_VALUE;
        if (failed(frame.result)) return cancel();
        return execute(null, new TrustContinuation(this, completion));
    }

    /** Trust: the stored client certificate must be signed by a stored CA of the server. */
    public Object execute(Object arg, TrustContinuation frame) {
        if ((frame.label & Integer.MIN_VALUE) == 0) {
            frame.label = 1;
            return io(frame, () -> {
                AppContextHolder store = client.getCertStore();
                // Either store may load as null; then, like a missing client-key entry, the loop
                // gets an empty list and the check ends in UNTRUSTED.
                KeyStore clientStore = store.loadStore(store.clientStoreFile(server.id));
                KeyStore caStore = store.loadStore(store.caStoreFile(server.id));
                Certificate cert = clientStore == null ? null : clientStore.getCertificate("client-key");
                for (String alias : caStore == null || cert == null ? Collections.<String>emptyList() : Collections.list(caStore.aliases())) {
                    try {
                        // verify throws when this alias's key did not sign the certificate; that
                        // alias is skipped and the next one tried, and the first that verifies
                        // ends the search.
                        cert.verify(caStore.getCertificate(alias).getPublicKey());
                        return alias;
                    } catch (GeneralSecurityException notThisOne) {
                    }
                }
                // Set before throwing, so Cancel shows UNTRUSTED instead of FAILED.
                failedAs = EnrollmentState.UNTRUSTED;
                throw new GeneralSecurityException("The signed certificate is not from the server's CA");
            });
        }
        frame.label -= Integer.MIN_VALUE;
        if (failed(frame.result)) return cancel();
        return execute(null, new SendContinuation(this, completion));
    }

    /** Send: the server added to, or updated in, the settings' server list that tracking connects to. */
    public Object execute(Object arg, SendContinuation frame) {
        if ((frame.label & Integer.MIN_VALUE) == 0) {
            frame.label = 1;
            return io(frame, () -> {
                // Drops every stored entry that shares the address or the id, then appends the new
                // one last; with stored A at this host and B elsewhere, the list saved is B
                // followed by the new server.
                ArrayList<ServerConfig> list = new ArrayList<>();
                for (ServerConfig known : servers()) {
                    if (!known.address.equals(host) && !known.id.equals(server.id)) list.add(known);
                }
                list.add(server);
                client.getSettings().save(new SaveServersAction(list, null));
                return kotlin.Unit.INSTANCE;
            });
        }
        frame.label -= Integer.MIN_VALUE;
        if (failed(frame.result)) return cancel();
        // SUCCEEDED is shown before Reconnect, whose outcome cannot change it.
        show(EnrollmentState.SUCCEEDED, "Enrolled with " + host);
        return execute(null, new ReconnectContinuation(this, completion));
    }

    /** Reconnect: while tracking runs, the server's link is made again with the new certificate. */
    public Object execute(Object arg, ReconnectContinuation frame) {
        if ((frame.label & Integer.MIN_VALUE) == 0) {
            // When tracking is not running there is nothing to reconnect, and the state is
            // returned without suspending.
            if (!sender.running) return EnrollmentState.SUCCEEDED;
            frame.label = 1;
            return io(frame, () -> {
                TcpConnection old = (TcpConnection) sender.connections.get(server.id);
                // The existing link for this id is closed first; then the entry is replaced and
                // connected again.
                if (old != null) old.disconnect();
                sender.servers.put(server.id, server);
                sender.connectServer(server);
                // The returned state only marks that the part finished; a thrown error arrives as
                // a failure below.
                return sender.stateOf(server.id);
            });
        }
        frame.label -= Integer.MIN_VALUE;
        // A reconnect failure is only logged as a warning, and the run still reports SUCCEEDED.
        if (frame.result instanceof Result.Failure) {
            client.getLogRepository().warn("Enrollment", "Reconnect failed: " + ((Result.Failure) frame.result).exception);
        }
        return EnrollmentState.SUCCEEDED;
    }

    /** Cancel: the pending key pair dropped, and the failure shown. */
    public Object execute(Object arg, CancelContinuation frame) {
        // server.id names the pending entry; when Check failed before server was set, there is
        // nothing to drop.
        if (server != null) client.getCertStore().pendingKeyPairs.remove(server.id);
        // failure is set by failed() before cancel() runs; an exception with no message is shown
        // by its toString, which is its class name.
        String reason = failure.getMessage() != null ? failure.getMessage() : failure.toString();
        client.getLogRepository().error("Enrollment", "Enrollment failed: " + reason);
        show(failedAs, "Enrollment failed: " + reason);
        // Cancel does not suspend: it returns its state straight back through the chain of step
        // calls.
        return failedAs;
    }

    private Object cancel() {
        return execute(null, new CancelContinuation(this, completion));
    }

    /** True, keeping the cause, when a step's part threw. */
    private boolean failed(Object result) {
        // Anything other than a Result.Failure, including Unit, counts as success.
        if (!(result instanceof Result.Failure)) return false;
        failure = ((Result.Failure) result).exception;
        return true;
    }

    /** Runs part on the worker pool and resumes frame with its result or failure; the step suspends meanwhile. */
    private Object io(Continuation<Object> frame, Callable<Object> part) {
        // Every part runs on this pool; the try turns any Throwable into a Result.Failure, so
        // nothing escapes to the dispatcher and the frame is resumed on both paths.
        SchedulerCoroutineDispatcher.DEFAULT.dispatch(() -> {
            Object result;
            try {
                result = part.call();
            } catch (Throwable thrown) {
                result = ResultKt.createFailure(thrown);
            }
            // The resumption runs here, on the worker thread, so the following steps, with their
            // show and log calls, run on it too.
            frame.resumeWith(result);
        });
        // This marker tells the caller the step has suspended; it travels back up through the
        // execute calls to enroll.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    private void show(EnrollmentState state, String message) {
        client.messageFlow.setValue(message);
        client.statusFlow.setValue(state);
    }

    private List<ServerConfig> servers() {
        return (List<ServerConfig>) TrackingRepository.read(client.getSettings(), 19);
    }

    /**
     * Reads the name entries from Configure; an absent entry becomes an empty string.
     */
    private String value(String name) {
        String value = names.get(name);
        return value != null ? value : "";
    }

    private String base(int port) {
        return "https://" + host + ":" + port;
    }

    private static int port(String text, int fallback) {
        // Null or blank text gives the fallback; any other text must be a whole number after
        // trimming, or Integer.parseInt throws NumberFormatException, as it does for 8089x.
        return text == null || text.trim().isEmpty() ? fallback : Integer.parseInt(text.trim());
    }
}
