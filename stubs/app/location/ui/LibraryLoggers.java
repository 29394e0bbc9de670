// Stand-in for ML Kit's per-library logger under another name: one logger for each library name, kept once made.
package app.location.ui;

import java.util.HashMap;
import java.util.Map;

public final class LibraryLoggers {
    private static final Map<String, LibraryLoggers> LOGGERS = new HashMap<>();

    public final String libraryName;

    private LibraryLoggers(String libraryName) {
        this.libraryName = libraryName;
    }

    public static synchronized LibraryLoggers forLibrary(String libraryName) {
        return LOGGERS.computeIfAbsent(libraryName, LibraryLoggers::new);
    }
}
