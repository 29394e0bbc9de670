/*
 * Writes a boolean under PreferenceKeys.FLAG; invoke builds a copy holding the editor and runs
 * invokeSuspend on it immediately, returning Unit whatever the body returns.
 */
package app.settings;

import app.location.ui.ResultUtils;

import app.coroutine.Continuation;
import suspend.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import datastore.PreferencesEditor;

public final class SaveFlagAction extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public Object scope;

    public SaveFlagAction(boolean z, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The editor arrives first in invoke but second in q, hence the swapped arguments.
        SaveFlagAction action = (SaveFlagAction) q((Continuation) obj2, (PreferencesEditor) obj);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation q(Continuation continuation, Object obj) {
        SaveFlagAction action = new SaveFlagAction(this.enabled, continuation);
        action.scope = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the passed value encodes a failure, it is thrown and FLAG is left as it was.
        ResultUtils.throwOnFailure(obj);
        ((PreferencesEditor) this.scope).set(PreferenceKeys.FLAG, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
