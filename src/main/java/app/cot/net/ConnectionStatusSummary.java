/*
 * Builds a text summary such as "2/3 connected" from a map of per-server connection states and a
 * list of server ids. It counts the states that are CONNECTED or SENDING. invoke copies the lambda
 * with both arguments bound and runs s at once, so the string is returned without suspending.
 */
package app.cot.net;

import app.settings.ConnectionState;

import app.coroutine.Continuation;

import app.location.ui.ResultUtils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import suspend.SuspendLambda;

/**
 * Lambda: connection status summary like "2/3 connected".
 */
public final class ConnectionStatusSummary extends SuspendLambda implements kotlin.jvm.functions.Function3 {
    public Map states;
    public List ids;

    public ConnectionStatusSummary(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object statesObj, Object idsObj, Object completion) {
        Map map = (Map) statesObj;
        List list = (List) idsObj;
        Continuation continuation = (Continuation) completion;
        ConnectionStatusSummary copy = new ConnectionStatusSummary(3, continuation);
        copy.states = map;
        copy.ids = list;
        return copy.s(Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        ResultUtils.throwOnFailure(result);
        Map states = this.states;
        List ids = this.ids;
        Iterable iterable = states.values();
        boolean isCollection = iterable instanceof Collection;
        int count = 0;
        // The loop is skipped for an empty collection, so an empty map yields "0/N connected".
        if (!isCollection || !((Collection) iterable).isEmpty()) {
            for (Object element : iterable) {
                ConnectionState state = (ConnectionState) element;
                if (state == ConnectionState.CONNECTED || state == ConnectionState.SENDING) {
                    count++;
                    // The count can only turn negative after int wraparound, which is reported
                    // here instead of printing a negative number.
                    if (count < 0) throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // The denominator is the size of the id list, not of the map: two CONNECTED entries with
        // four ids gives "2/4 connected".
        return count + "/" + ids.size() + " connected";
    }
}
