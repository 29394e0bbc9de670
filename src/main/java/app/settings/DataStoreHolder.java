package app.settings;

import app.location.ui.ConfigFactory;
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

public abstract class DataStoreHolder {

    public static final KProperty[] delegates;

    static {
        // This property reference serves only as the key handed to the delegate; delegates[0] is
        // the only entry.
        PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(DataStoreHolder.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        Reflection.property1(dataStoreProperty);
        delegates = new KProperty[]{dataStoreProperty};
    }

    public static final W1.b_2 dataStoreSingleton;

    static {
        // Built once at class load. The DataStore itself is created lazily, on the first
        // getDataStore2 call.
        final W1.a_2 serializer = W1.a_2.b;
        final CoroutineDispatcher dispatcher = Dispatchers.IO;
        final SchedulerCoroutineDispatcher defaultDispatcher = SchedulerCoroutineDispatcher.DEFAULT;
        final Job job = CoroutineLauncher.supervisorJob();
        defaultDispatcher.getClass();
        // The scope joins the default dispatcher with a fresh job, so the store's background work
        // runs off the caller's thread.
        final ContextScope scope = CoroutineLauncher.createScope(ContextHelper.c(defaultDispatcher, job));
        dataStoreSingleton = new W1.b_2(serializer, scope);
    }

    public static final C.i_2 getDataStore2(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        W1.b_2 delegate = dataStoreSingleton;
        KProperty property = delegates[0];
        delegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        C.i_2 instance = delegate.d;
        // Once the instance exists, callers skip the lock entirely.
        if (instance == null) {
            // Double-checked lazy creation of the single DataStore instance
            synchronized (delegate.c) {
                // Rechecking inside the lock stops two racing threads from each building a
                // DataStore.
                if (delegate.d == null) {
                    // Using the application context avoids tying the store to the lifetime of a
                    // shorter-lived Context.
                    Context applicationContext = context.getApplicationContext();
                    Function1 produceMigrations = delegate.a;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    List migrations = (List) produceMigrations.invoke(applicationContext);
                    CoroutineScope parentContext = delegate.b;
                    G0.b_2 direction = new G0.b_2(applicationContext, 4, delegate);
                    Intrinsics.checkNotNullParameter(migrations, "migrations");
                    V1.f_2 storage = new V1.f_2(F4.f_2.a, new A0.A_2(9, direction));
                    U2.t_2 corruptionHandler = new U2.t_2(4);
                    List migrationList = ConfigFactory.a(new T1.e_2(migrations, null));
                    T1.O_2 dataStore = new T1.O_2(storage, migrationList, corruptionHandler, parentContext);
                    C.i_2 inner = new C.i_2(13, dataStore);
                    // This field is assigned only here, under the lock, and is never reset.
                    delegate.d = new C.i_2(13, inner);
                }
                instance = delegate.d;
                Intrinsics.checkNotNull(instance);
            }
        }
        return instance;
    }
}
