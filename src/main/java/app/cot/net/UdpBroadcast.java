/*
 * Suspend lambda that sends one message as a single UTF-8 datagram to the multicast group and port
 * stored in a UdpState. It depends on UdpSetup having filled in the socket and group first, and
 * returns false while either is still null. invoke copies the lambda through q and runs the body
 * at once.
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

public final class UdpBroadcast extends SuspendLambda implements Function2 {

    public final UdpState state;
    public final String message;

    public UdpBroadcast(UdpState state, String message, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.message = message;
    }

    @Override
    public final Object invoke(Object scopeObj, Object completion) {
        CoroutineScope scope = (CoroutineScope) scopeObj;
        return ((UdpBroadcast) q((Continuation) completion, scope)).s(Unit.INSTANCE);
    }

    @Override
    public final Continuation q(Continuation completion, Object scope) {
        return new UdpBroadcast(state, message, completion);
    }

    @Override
    public final Object s(Object result) {
        ResultUtils.throwOnFailure(result);
        try {
            java.net.MulticastSocket socketVal = state.socket;
            if (socketVal == null) return Boolean.FALSE;

            java.net.InetAddress groupVal = state.group;
            // The group is checked separately because a failed UdpSetup can leave the socket set
            // from an earlier run while the group is missing.
            if (groupVal == null) return Boolean.FALSE;

            byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");

            // The whole message goes into one packet: with the default port 6969, a 300-byte
            // message becomes one 300-byte datagram sent to group:6969.
            java.net.DatagramPacket packet = new java.net.DatagramPacket(bytes, bytes.length, groupVal, state.port);
            socketVal.send(packet);
            state.logRepository.info("UDP", "CoT broadcast (" + bytes.length + " bytes)");
            return true;
        } catch (Exception e) {
            state.logRepository.error("UDP", "Broadcast failed: " + e.getMessage());
            return false;
        }
    }
}
