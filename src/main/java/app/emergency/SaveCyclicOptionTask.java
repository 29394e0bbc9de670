/*
 * A coroutine body that writes option into the settings store. It follows the same q, invoke and s
 * path as the other tasks. Unlike them, it saves an inline editor lambda instead of a prepared
 * action. The stored value is the option's enum constant name. The key it goes under is the one
 * built from SettingsStore.distanceUnit, so whatever reads that key receives this name.
 */
package app.emergency;

import app.coroutine.Continuation;

import app.settings.CyclicOption;
import app.settings.SettingsStore;
import suspend.SuspendLambda;
import app.location.ui.ResultUtils;
import datastore.PreferencesEditor;
import datastore.PreferenceKey;

/** Stores the chosen speed unit under the distance unit key. */
public final class SaveCyclicOptionTask extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final TrackerViewModel viewModel;
    public final CyclicOption option;

    public SaveCyclicOptionTask(TrackerViewModel viewModel, CyclicOption option, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.option = option;
    }

    @Override
    public final Continuation q(Continuation completion, Object scope) {
        return new SaveCyclicOptionTask(viewModel, option, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveCyclicOptionTask) q((Continuation) completion, scope)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        ResultUtils.throwOnFailure(result);
        // The lambda receives the preferences and casts them to PreferencesEditor. Then it sets
        // one string: the constant's name(), so a constant named X is stored as "X". option must
        // be an enum constant, or the Enum cast throws.
        viewModel.settings.save((preferences, continuation) -> {
            ((PreferencesEditor) preferences).set(new PreferenceKey(SettingsStore.distanceUnit), ((Enum) option).name());
            return kotlin.Unit.INSTANCE;
        });
        return kotlin.Unit.INSTANCE;
    }
}
