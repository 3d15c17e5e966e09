/*
 * Gives access to a preferences DataStore built by the androidx preferencesDataStore delegate. The
 * store has no migrations and runs on a coroutine scope on the IO dispatcher under a
 * SupervisorJob. getDatastore reads the delegate with the given context as receiver.
 */
package app.offline.endoverlay;

import android.content.Context;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import kotlin.collections.CollectionsKt;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class OfflineMediaPreferences {

    /**
     * The delegate's getValue needs a KProperty, so this reflected reference to getDatastore is
     * built once and passed on every read.
     */
    static final KProperty[] datastoreProperties = {Reflection.property1(new PropertyReference1Impl(OfflineMediaPreferences.class, "datastore", "getDatastore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
    /**
     * The null argument leaves out a corruption handler, and the SupervisorJob keeps one failed
     * child from cancelling the whole scope.
     */
    private static final ReadOnlyProperty datastoreDelegate = PreferenceDataStoreDelegateKt.preferencesDataStore("media_update_shared_preferences", null, context -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));

    private static final DataStore<Preferences> getDatastoreInternal(Context context) {
        return (DataStore<Preferences>) datastoreDelegate.getValue(context, datastoreProperties[0]);
    }

    public static final DataStore<Preferences> getDatastore(Context context) {
        return getDatastoreInternal(context);
    }
}
