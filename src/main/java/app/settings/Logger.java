/*
 * In-memory log that records each message as a LogEntry, keeps at most the newest 200 in a
 * concurrent deque, publishes a copied list of them through a state flow, and also writes the
 * message to the Android log. The three level methods all funnel into log, which does these steps
 * in that order.
 */
package app.settings;

import android.util.Log;

import java.time.Instant;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Logger utility class
 */
public final class Logger {
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.concurrent.ConcurrentLinkedDeque<LogEntry> entries = new ConcurrentLinkedDeque<>();
    /**
     * Cap on retained entries; once it is exceeded, the oldest are dropped first.
     */
    private final int maxEntries = 200;
    
    @org.jetbrains.annotations.NotNull()
    public final MutableStateFlow<java.util.List<LogEntry>> scope = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    
    /**
     * Read-only view of scope; each log call replaces its value with a fresh list.
     */
    @org.jetbrains.annotations.NotNull()
    public final StateFlow<java.util.List<LogEntry>> channel = FlowKt.asStateFlow(scope);
    
    public Logger() {
        super();
    }
    
    public final void info(@org.jetbrains.annotations.NotNull()
    java.lang.String tag, @org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        log(LogLevel.INFO, tag, message);
    }
    
    public final void warn(@org.jetbrains.annotations.NotNull()
    java.lang.String tag, @org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        log(LogLevel.WARN, tag, message);
    }
    
    public final void error(@org.jetbrains.annotations.NotNull()
    java.lang.String tag, @org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        log(LogLevel.ERROR, tag, message);
    }
    
    public final void log(LogLevel level, java.lang.String tag, java.lang.String message) {
        Instant now = Instant.now();
        LogEntry entry = new LogEntry(now, level, tag, message);
        entries.addLast(entry);
        // Keep only the newest entries.
        while (entries.size() > maxEntries) {
            entries.pollFirst();
        }
        // A copy is published rather than the deque itself, so observers hold a fixed list that
        // later log calls do not change. Example: with 200 entries held, a 201st addLast makes the
        // size 201, one pollFirst removes the oldest, and the new 200-entry list is emitted.
        List<LogEntry> snapshot = CollectionsKt.toList(entries);
        scope.setValue(snapshot);
        switch (level) {
            case INFO:
                Log.i("OTT/".concat(tag), message);
                break;
            case WARN:
                Log.w("OTT/".concat(tag), message);
                break;
            case ERROR:
                Log.e("OTT/".concat(tag), message);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
