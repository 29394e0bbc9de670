// Stand-in for DataStore's OkioStorage: reads and writes Preferences in the file, through the real PreferencesSerializer.
package datastore;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesSerializer;
import java.io.File;
import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public final class OkioStorage {
    public final okio.FileSystem fileSystem;
    public final kotlin.jvm.functions.Function0 producePath;

    public OkioStorage(okio.FileSystem fileSystem, kotlin.jvm.functions.Function0 producePath) {
        this.fileSystem = fileSystem;
        this.producePath = producePath;
    }

    /** The stored preferences; empty when there is no file yet. */
    public Preferences read() throws IOException {
        // fileSystem is never used, since files are opened through java.io, and unlike DataStore's
        // OkioStorage nothing stops two storages over one file.
        File file = (File) producePath.invoke();
        if (!file.exists()) return PreferencesSerializer.INSTANCE.getDefaultValue();
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return (Preferences) PreferencesSerializer.INSTANCE.readFrom(source, NO_SUSPEND);
        }
    }

    /** Writes to a scratch file and renames it over the old one, so a failed write keeps the old data. */
    public void write(Preferences preferences) throws IOException {
        File file = (File) producePath.invoke();
        file.getParentFile().mkdirs();
        File scratch = new File(file.getPath() + ".tmp");
        try (BufferedSink sink = Okio.buffer(Okio.sink(scratch))) {
            PreferencesSerializer.INSTANCE.writeTo(preferences, sink, NO_SUSPEND);
        }
        if (!scratch.renameTo(file)) throw new IOException("Unable to rename " + scratch + " to " + file);
    }

    /** The serializer reads and writes at once; this is the continuation it is handed. */
    static final Continuation<Object> NO_SUSPEND = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };
}
