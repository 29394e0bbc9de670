// Stand-in for the event store behind the expired-event purge: an SQLite database with an "events" table, a clock and a retention window.
package events;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EventSource extends SQLiteOpenHelper {
    public interface Clock {
        long now();
    }

    public static final class Config {
        public final long retentionMs;

        public Config(long retentionMs) {
            this.retentionMs = retentionMs;
        }
    }

    public final Clock clock;
    public final Config config;

    public EventSource(Context context, String name, Clock clock, Config config) {
        super(context, name, null, 1);
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase database() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, timestamp_ms INTEGER NOT NULL, payload BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
