// Stand-in for DataStore's DataStoreImpl: the file's preferences, kept in a StateHolder, read once and written on each update.
package datastore;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesSerializer;
import app.cot.net.StateHolder;
import java.io.IOException;
import java.util.List;
import coroutines.CoroutineScope;
import flow.Flow;
import lambdas.MergedLambda;

public final class DataStoreImpl {
    public final OkioStorage storage;
    public final List initTasks;
    public final MergedLambda corruptionHandler;
    public final CoroutineScope scope;
    public final StateHolder inMemory = new StateHolder();

    public DataStoreImpl(OkioStorage storage, List initTasks, MergedLambda corruptionHandler, CoroutineScope scope) {
        this.storage = storage;
        this.initTasks = initTasks;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
    }

    /** The current preferences, read from the file on first use; a corrupt file reads as empty. */
    public synchronized Preferences current() {
        State state = inMemory.getState();
        if (state instanceof Data) return (Preferences) ((Data) state).value;
        Preferences preferences;
        try {
            // initTasks are never run before this first read, unlike in DataStore, which runs them
            // first.
            preferences = storage.read();
        } catch (CorruptionException corrupt) {
            preferences = PreferencesSerializer.INSTANCE.getDefaultValue();
        } catch (IOException failed) {
            inMemory.updateState(new ReadException(failed, 0));
            throw new RuntimeException(failed);
        }
        inMemory.updateState(new Data(preferences, 0));
        return preferences;
    }

    /** data: the preferences now and after every update. */
    public Flow getData() {
        return (collector, continuation) -> {
            current();
            return inMemory.collect(collector, continuation);
        };
    }

    /** updateData: applies transform to the current preferences, writes the result, then publishes it. */
    public synchronized Preferences updateData(kotlin.jvm.functions.Function1 transform) {
        Preferences old = current();
        Preferences updated = (Preferences) transform.invoke(old);
        if (!updated.equals(old)) {
            try {
                storage.write(updated);
            } catch (IOException failed) {
                throw new RuntimeException(failed);
            }
            inMemory.updateState(new Data(updated, inMemory.getState().version + 1));
        }
        return updated;
    }
}
