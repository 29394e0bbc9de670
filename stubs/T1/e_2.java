// Stand-in for DataStore's migration init task under its short name: runs each DataMigration once on first read.
package T1;

import java.util.List;

public final class e_2 {
    public final List migrations;

    public e_2(List migrations, Object completion) {
        this.migrations = migrations;
    }
}
