// Stand-in for DataStore's preferencesDataStore delegate: the store's name, migrations, scope and the one instance.
package datastore;

import coroutines.CoroutineScope;

public final class PreferenceDataStoreSingletonDelegate {
    /**
     * The name is fixed here, where preferencesDataStore takes it as an argument.
     */
    public final String name = "settings";
    public final kotlin.jvm.functions.Function1 produceMigrations;
    public final CoroutineScope scope;
    public final Object lock = new Object();
    public PreferenceDataStore instance;

    public PreferenceDataStoreSingletonDelegate(kotlin.jvm.functions.Function1 produceMigrations, CoroutineScope scope) {
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
