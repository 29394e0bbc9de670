// Stand-in for DataStore's preferencesDataStore delegate under its short name: the store's name, migrations, scope and the one instance.
package W1;

import coroutines.CoroutineScope;

public final class b_2 {
    public final String name = "settings";
    public final kotlin.jvm.functions.Function1 a;
    public final CoroutineScope b;
    public final Object c = new Object();
    public C.i_2 d;

    public b_2(kotlin.jvm.functions.Function1 produceMigrations, CoroutineScope scope) {
        this.a = produceMigrations;
        this.b = scope;
    }
}
