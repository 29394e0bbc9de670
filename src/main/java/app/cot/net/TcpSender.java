/*
 * Suspend lambda that writes one message to a TcpConnection's TLS socket as UTF-8 bytes and
 * reports success as a Boolean. invoke builds a fresh copy through q, bound to the given
 * completion, and runs its body at once. The body has no suspension point.
 */
package app.cot.net;

import app.coroutine.Continuation;

import app.location.ui.ResultUtils;

import java.nio.charset.StandardCharsets;

import coroutines.CoroutineScope;

import suspend.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class TcpSender extends SuspendLambda implements Function2 {

    public final TcpConnection connection;
    public final String message;

    public TcpSender(TcpConnection connection, String message, Continuation completion) {
        super(2, completion);
        this.connection = connection;
        this.message = message;
    }

    @Override
    public final Object invoke(Object scopeObj, Object completion) {
        CoroutineScope scope = (CoroutineScope) scopeObj;
        return ((TcpSender) q((Continuation) completion, scope)).s(Unit.INSTANCE);
    }

    @Override
    public final Continuation q(Continuation completion, Object scope) {
        return new TcpSender(connection, message, completion);
    }

    @Override
    public final Object s(Object result) {
        ResultUtils.throwOnFailure(result);
        try {
            javax.net.ssl.SSLSocket socketVal = connection.socket;
            // With no socket there is nothing to write, so false is returned without logging and
            // without changing the connected flag.
            if (socketVal == null) return Boolean.FALSE;
            byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            socketVal.getOutputStream().write(bytes);
            // The flush pushes any buffered bytes out now, so the log line below reflects data
            // handed to the socket.
            socketVal.getOutputStream().flush();
            connection.logRepository.info("TCP", "CoT sent (" + bytes.length + " bytes)");
            return true;
        } catch (java.io.IOException e) {
            connection.logRepository.error("TCP", "Send failed: " + e.getMessage());
            // An I/O failure clears connected, so NetworkMonitor.onLost skips this server. The
            // socket itself is neither closed nor nulled here.
            connection.connected = false;
            return false;
        }
    }
}
