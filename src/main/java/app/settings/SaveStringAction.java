/*
 * Writes a captured String under PreferenceKeys.STRING_VALUE in a preferences editor; invoke
 * attaches the editor to a new copy and runs its body synchronously, returning Unit.
 */
package app.settings;

import app.location.ui.ResultUtils;

import app.coroutine.Continuation;
import suspend.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import datastore.PreferencesEditor;
import datastore.PreferenceKey;

public final class SaveStringAction extends SuspendLambda implements Function2 {
    public Object scope;
    public final String value;

    public SaveStringAction(String str, Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveStringAction action = (SaveStringAction) q((Continuation) obj2, (PreferencesEditor) obj);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation q(Continuation continuation, Object obj) {
        // Each copy carries the same value, so any number of invokes write identical text.
        SaveStringAction action = new SaveStringAction(this.value, continuation);
        action.scope = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The key is read before the failure check; a failed result still throws before set runs.
        PreferenceKey key = PreferenceKeys.STRING_VALUE;
        ResultUtils.throwOnFailure(obj);
        ((PreferencesEditor) this.scope).set(key, this.value);
        return Unit.INSTANCE;
    }
}
