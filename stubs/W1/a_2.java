// Stand-in for DataStore's default produceMigrations lambda: no migrations.
package W1;

import java.util.Collections;

public final class a_2 implements kotlin.jvm.functions.Function1 {
    public static final a_2 b = new a_2();

    @Override
    public Object invoke(Object context) {
        return Collections.emptyList();
    }
}
