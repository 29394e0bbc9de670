/*
 * Suspend lambda storing a captured boolean under PreferenceKeys.OPTION; invoke binds the incoming
 * preferences editor to a new copy and runs that copy's body at once.
 */
package app.settings;

import app.location.ui.ResultUtils;

import app.coroutine.Continuation;
import suspend.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import datastore.PreferencesEditor;

public final class SaveOptionAction extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public Object scope;

    public SaveOptionAction(boolean z, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveOptionAction action = (SaveOptionAction) q((Continuation) obj2, (PreferencesEditor) obj);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation q(Continuation continuation, Object obj) {
        SaveOptionAction action = new SaveOptionAction(this.enabled, continuation);
        // Binding the editor only on the copy keeps this instance free of per-call state.
        action.scope = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        ((PreferencesEditor) this.scope).set(PreferenceKeys.OPTION, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
