/*
 * Suspend lambda that prepares a UdpState for broadcasting. It records the port, resolves the
 * group address, opens a MulticastSocket bound to that port, and sets enabled. invoke runs a fresh
 * copy from q at once and returns true on success, or false after logging the failure.
 */
package app.cot.net;

import app.coroutine.Continuation;

import app.location.ui.ResultUtils;

import coroutines.CoroutineScope;

import suspend.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class UdpSetup extends SuspendLambda implements Function2 {

    public final UdpState state;
    public final int port;
    public final String address;

    public UdpSetup(UdpState state, int port, String address, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.port = port;
        this.address = address;
    }

    @Override
    public final Object invoke(Object scopeObj, Object completion) {
        CoroutineScope scope = (CoroutineScope) scopeObj;
        return ((UdpSetup) q((Continuation) completion, scope)).s(Unit.INSTANCE);
    }

    @Override
    public final Continuation q(Continuation completion, Object scope) {
        return new UdpSetup(state, port, address, completion);
    }

    @Override
    public final Object s(Object result) {
        ResultUtils.throwOnFailure(result);
        try {
            // The port is stored before the steps that can fail, so a failed setup still leaves
            // the new port in the state while enabled is reset to false.
            state.port = port;
            state.group = java.net.InetAddress.getByName(address);
            // If the address resolves but socket creation throws, group already holds the new
            // address while socket keeps its previous value.
            state.socket = new java.net.MulticastSocket(port);
            state.enabled = true;
            state.logRepository.info("UDP", "Broadcasting to " + address + ":" + port);
            return true;
        } catch (Exception e) {
            state.enabled = false;
            state.logRepository.error("UDP", "Setup failed: " + e.getMessage());
            return false;
        }
    }
}
