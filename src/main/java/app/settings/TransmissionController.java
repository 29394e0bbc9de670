/*
 * Wraps one preferences DataStore. Reads become cold flows that run the store's data through a
 * SettingsCollector, which picks one setting by index. Writes go through store.edit with an action
 * block. The lookups read the store's current snapshot directly. The three public flows are built
 * once in the constructor and can be collected any number of times.
 */
package app.settings;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import app.coroutine.Continuation;

import java.util.List;

import flow.Flow;
import datastore.PreferenceDataStore;

/**
 * The settings repository: the app's DataStore preferences as flows (each read through one
 * SettingsCollector index), and the writes and lookups the other parts call. Reads and writes
 * finish at once, so the suspend-shaped methods never suspend.
 */
public final class TransmissionController {
    public final Context context;
    public final PreferenceDataStore store;
    /** The server list (SettingsCollector index 19). */
    public final Flow settingsFlow;
    public final Flow callsignFlow;
    public final Flow flagFlow;

    public TransmissionController(Context context) {
        this.context = context;
        this.store = DataStoreHolder.getDataStore(context);
        this.settingsFlow = flowOf(19);
        this.callsignFlow = flowOf(13);
        this.flagFlow = flowOf(14);
    }

    /** The store's preferences passed through SettingsCollector with the given index. */
    public Flow flowOf(int index) {
        // Each collection gets its own SettingsCollector bound to that collector, so concurrent
        // collectors never share reader state.
        return (collector, continuation) -> {
            SettingsCollector reader = new SettingsCollector(collector, index);
            return store.getData().collect((value, kotlinContinuation) -> reader.emit(value, kotlinContinuation), continuation);
        };
    }

    /** Runs one of the Save*Action blocks on the stored preferences. */
    public void save(kotlin.jvm.functions.Function2 action) {
        store.edit(action);
    }

    public Object storeString(String value, Continuation continuation) {
        save(new SaveStringAction(value, null));
        return kotlin.Unit.INSTANCE;
    }

    public Object lookupString(String key, Continuation continuation) {
        // Reads the current snapshot only; a key that was never written yields null.
        return store.current().get(PreferencesKeys.stringKey(key));
    }

    /** The stored server with the given id, or null. */
    public Object lookupServer(String id, Continuation continuation) {
        Object[] found = new Object[1];
        // Runs the index-19 reader once over the current snapshot and catches what it emits in the
        // one-slot array instead of a flow.
        new SettingsCollector((value, kotlinContinuation) -> found[0] = value, 19).emit(store.current(), (kotlin.coroutines.Continuation) null);
        for (Object server : (List) found[0]) {
            // If ids repeat, the first server whose id matches wins.
            if (((ServerConfig) server).id.equals(id)) return server;
        }
        return null;
    }
}
