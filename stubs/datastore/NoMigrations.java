// Stand-in for DataStore's default produceMigrations lambda: no migrations.
package datastore;

import java.util.Collections;

public final class NoMigrations implements kotlin.jvm.functions.Function1 {
    public static final NoMigrations INSTANCE = new NoMigrations();

    @Override
    public Object invoke(Object context) {
        return Collections.emptyList();
    }
}
