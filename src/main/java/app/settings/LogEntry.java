/*
 * Immutable record of one log message: when it was made, its level, a tag and the text. Logger.log
 * builds one per call and keeps the newest ones in order.
 */
package app.settings;

import java.util.Objects;

public final class LogEntry {
    
    public final java.time.Instant timestamp;
    
    public final LogLevel level;
    
    public final String tag;
    
    public final String message;
    
    public LogEntry(@org.jetbrains.annotations.NotNull()
    java.time.Instant timestamp, @org.jetbrains.annotations.NotNull()
    LogLevel level, @org.jetbrains.annotations.NotNull()
    java.lang.String tag, @org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        super();
        this.timestamp = timestamp;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogEntry)) {
            return false;
        }
        LogEntry other = (LogEntry) o;
        // The timestamp takes part in equality, so two entries with the same level, tag and
        // message logged at different instants are distinct.
        if (!Objects.equals(timestamp, other.timestamp)) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is the right test for level.
        if (level != other.level) {
            return false;
        }
        if (!Objects.equals(tag, other.tag)) {
            return false;
        }
        if (!Objects.equals(message, other.message)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // Calls hashCode on every field directly, relying on the non-null constructor parameters.
        int result = timestamp.hashCode();
        result = result * 31 + level.hashCode();
        result = result * 31 + tag.hashCode();
        return result * 31 + message.hashCode();
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return "LogEntry(timestamp=" + timestamp + ", level=" + level + ", tag=" + tag + ", message=" + message + ")";
    }
}
