/*
 * Hands out one shared preferences DataStore for the process. Class loading builds a property
 * reference and a singleton delegate whose scope runs on the default scheduler dispatcher under a
 * supervisor job; getDataStore assembles storage, migrations and the store under the delegate's
 * lock and publishes it in the delegate, so every caller receives that same object.
 */
package app.settings;

import kotlin.collections.CollectionsKt;
import app.location.ui.ContextHelper;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.concurrent.CoroutineLauncher;
import coroutines.Dispatchers;
import job.Job;
import coroutines.CoroutineScope;
import coroutines.CoroutineDispatcher;
import scheduling.SchedulerCoroutineDispatcher;
import coroutines.ContextScope;
import datastore.DataStoreImpl;
import datastore.DataMigrationInitializer;
import datastore.OkioStorage;
import datastore.PreferenceDataStoreSingletonDelegate;
import datastore.NoMigrations;
import datastore.PreferenceDataStore;
import datastore.PreferencesFileProducer;
import lambdas.MergedProducer;
import lambdas.MergedLambda;
import okio.FileSystem;

public abstract class DataStoreHolder {

    public static final KProperty[] delegates;

    static {
        // Reference to the dataStore property; getDataStore reads it back as delegates[0] and
        // null-checks it.
        PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(DataStoreHolder.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        Reflection.property1(dataStoreProperty);
        delegates = new KProperty[]{dataStoreProperty};
    }

    public static final PreferenceDataStoreSingletonDelegate dataStoreSingleton;

    static {
        // Built once at class load. The DataStore itself is created lazily, on the first
        // getDataStore call.
        final NoMigrations produceMigrations = NoMigrations.INSTANCE;
        final CoroutineDispatcher dispatcher = Dispatchers.IO;
        final SchedulerCoroutineDispatcher defaultDispatcher = SchedulerCoroutineDispatcher.DEFAULT;
        final Job job = CoroutineLauncher.supervisorJob();
        // getClass() throws NullPointerException if the dispatcher is null, before it is combined
        // with the job.
        defaultDispatcher.getClass();
        // A supervisor job keeps one failed child from cancelling the scope's other children.
        final ContextScope scope = CoroutineLauncher.createScope(ContextHelper.plus(defaultDispatcher, job));
        dataStoreSingleton = new PreferenceDataStoreSingletonDelegate(produceMigrations, scope);
    }

    public static final PreferenceDataStore getDataStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        PreferenceDataStoreSingletonDelegate delegate = dataStoreSingleton;
        KProperty property = delegates[0];
        delegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        PreferenceDataStore instance = delegate.instance;
        // Fast path: once set, instance is returned without taking the lock.
        if (instance == null) {
            // Double-checked lazy creation of the single DataStore instance
            synchronized (delegate.lock) {
                // Without this second check, two threads that both saw null would each build and
                // publish a store.
                if (delegate.instance == null) {
                    // The application context is used rather than the caller's, so the store holds
                    // no reference to a shorter-lived context.
                    Context applicationContext = context.getApplicationContext();
                    Function1 produceMigrations = delegate.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    List migrations = (List) produceMigrations.invoke(applicationContext);
                    CoroutineScope scope = delegate.scope;
                    PreferencesFileProducer fileProducer = new PreferencesFileProducer(applicationContext, 4, delegate);
                    Intrinsics.checkNotNullParameter(migrations, "migrations");
                    // Storage goes through the system file system, with the producer built above
                    // wrapped in a MergedProducer.
                    OkioStorage storage = new OkioStorage(FileSystem.SYSTEM, new MergedProducer(9, fileProducer));
                    MergedLambda corruptionHandler = new MergedLambda(4);
                    List migrationList = CollectionsKt.listOf(new DataMigrationInitializer(migrations, null));
                    DataStoreImpl dataStore = new DataStoreImpl(storage, migrationList, corruptionHandler, scope);
                    PreferenceDataStore inner = new PreferenceDataStore(13, dataStore);
                    // The store is wrapped twice in PreferenceDataStore before being published,
                    // and the outer wrapper is what every caller gets.
                    delegate.instance = new PreferenceDataStore(13, inner);
                }
                // Read inside the lock so a thread that lost the race returns the instance the
                // winner stored.
                instance = delegate.instance;
                Intrinsics.checkNotNull(instance);
            }
        }
        return instance;
    }
}
