/*
 * Writes the fixed text NineOneOne under PreferenceKeys.EMERGENCY_TYPE; it captures no value, so
 * every copy made by q behaves identically.
 */
package app.settings;

import app.location.ui.ResultUtils;

import app.coroutine.Continuation;
import suspend.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import datastore.PreferencesEditor;

public final class SaveNineOneOneAction extends SuspendLambda implements Function2 {
    public Object scope;

    public SaveNineOneOneAction(int arity, Continuation continuation) {
        // The arity is supplied by the caller; q always passes 2, matching invoke's two arguments.
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is returned regardless of what invokeSuspend returns.
        SaveNineOneOneAction action = (SaveNineOneOneAction) q((Continuation) obj2, (PreferencesEditor) obj);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation q(Continuation continuation, Object obj) {
        SaveNineOneOneAction action = new SaveNineOneOneAction(2, continuation);
        action.scope = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown first, so EMERGENCY_TYPE is only written on success.
        ResultUtils.throwOnFailure(obj);
        ((PreferencesEditor) this.scope).set(PreferenceKeys.EMERGENCY_TYPE, "NineOneOne");
        return Unit.INSTANCE;
    }
}
