/*
 * Stores a captured long under PreferenceKeys.TIMESTAMP through a preferences editor; each invoke
 * makes a copy with the editor in scope and executes it synchronously.
 */
package app.settings;

import app.location.ui.ResultUtils;

import app.coroutine.Continuation;
import suspend.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import datastore.PreferencesEditor;

public final class SaveLongAction extends SuspendLambda implements Function2 {
    public Object scope;
    public final long timestamp;

    public SaveLongAction(long j, Continuation continuation) {
        super(2, continuation);
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveLongAction action = (SaveLongAction) q((Continuation) obj2, (PreferencesEditor) obj);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation q(Continuation continuation, Object obj) {
        // The copy gets the same timestamp value, so the original can be reused for another
        // editor.
        SaveLongAction action = new SaveLongAction(this.timestamp, continuation);
        action.scope = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        ((PreferencesEditor) this.scope).set(PreferenceKeys.TIMESTAMP, new Long(this.timestamp));
        return Unit.INSTANCE;
    }
}
