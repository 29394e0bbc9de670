// Stand-in for DataStore's DataStoreImpl under its short name: the file's preferences, kept in a StateHolder, read once and written on each update.
package T1;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesSerializer;
import app.cot.net.StateHolder;
import java.io.IOException;
import java.util.List;
import coroutines.CoroutineScope;
import flow.Flow;

public final class O_2 {
    public final V1.f_2 storage;
    public final List initTasks;
    public final U2.t_2 corruptionHandler;
    public final CoroutineScope scope;
    public final StateHolder inMemory = new StateHolder();

    public O_2(V1.f_2 storage, List initTasks, U2.t_2 corruptionHandler, CoroutineScope scope) {
        this.storage = storage;
        this.initTasks = initTasks;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
    }

    /** The current preferences, read from the file on first use; a corrupt file reads as empty. */
    public synchronized Preferences current() {
        Z_2 state = inMemory.getState();
        if (state instanceof d_2) return (Preferences) ((d_2) state).b;
        Preferences preferences;
        try {
            preferences = storage.read();
        } catch (CorruptionException corrupt) {
            preferences = PreferencesSerializer.INSTANCE.getDefaultValue();
        } catch (IOException failed) {
            inMemory.updateState(new S_2(failed, 0));
            throw new RuntimeException(failed);
        }
        inMemory.updateState(new d_2(preferences, 0));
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
            inMemory.updateState(new d_2(updated, inMemory.getState().a + 1));
        }
        return updated;
    }
}
