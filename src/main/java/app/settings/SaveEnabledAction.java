/*
 * Suspend lambda that writes one captured boolean under PreferenceKeys.ENABLED in a preferences
 * editor; invoke copies it with the editor bound, then runs the copy at once.
 */
package app.settings;

import app.location.ui.ResultUtils;

import app.coroutine.Continuation;
import suspend.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import datastore.PreferencesEditor;

public final class SaveEnabledAction extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public Object scope;

    public SaveEnabledAction(boolean z, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // q takes the continuation first; the fresh copy holds the editor, so this instance's
        // scope stays untouched.
        SaveEnabledAction action = (SaveEnabledAction) q((Continuation) obj2, (PreferencesEditor) obj);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation q(Continuation continuation, Object obj) {
        SaveEnabledAction action = new SaveEnabledAction(this.enabled, continuation);
        action.scope = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumed result is thrown here before any write happens.
        ResultUtils.throwOnFailure(obj);
        ((PreferencesEditor) this.scope).set(PreferenceKeys.ENABLED, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
