// Stand-in for DataStore's migration init task: runs each DataMigration once on first read.
package datastore;

import java.util.List;

public final class DataMigrationInitializer {
    public final List migrations;

    public DataMigrationInitializer(List migrations, Object completion) {
        this.migrations = migrations;
    }
}
