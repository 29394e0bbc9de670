/*
 * Saves a CoordinateFormat into a preferences editor under PreferenceKeys.COORDINATE_FORMAT as the
 * constant's name; invoke binds the editor to a new copy and runs its body straight away.
 */
package app.settings;

import app.location.ui.ResultUtils;

import app.coroutine.Continuation;
import suspend.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import datastore.PreferencesEditor;

public final class SaveEnumNameAction extends SuspendLambda implements Function2 {
    public final CoordinateFormat protocol;
    public Object scope;

    public SaveEnumNameAction(CoordinateFormat format, Continuation continuation) {
        super(2, continuation);
        this.protocol = format;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveEnumNameAction action = (SaveEnumNameAction) q((Continuation) obj2, (PreferencesEditor) obj);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation q(Continuation continuation, Object obj) {
        // The captured format travels into each copy, so repeated invokes write the same value.
        SaveEnumNameAction action = new SaveEnumNameAction(this.protocol, continuation);
        action.scope = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        ((PreferencesEditor) this.scope).set(PreferenceKeys.COORDINATE_FORMAT, this.protocol.name());
        return Unit.INSTANCE;
    }
}
