package app.offline.endoverlay;

import android.content.Context;

import id.F_2;
import id.O_2;

import t1.a_2;

public abstract class OfflineMediaPreferences {

    /**
     * Entry 0 is the only property the datastore delegate is bound to.
     */
    static final pd.l_2[] datastoreProperties = {O_2.h(new F_2(OfflineMediaPreferences.class, "datastore", "getDatastore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
    private static final ld.a_2 datastoreDelegate = a_2.b("media_update_shared_preferences", null, null, null, 14, null);

    /**
     * Every caller gets whatever the single static delegate holds for the given context.
     */
    private static final r1.e_2 getDatastoreInternal(Context context) {
        return (r1.e_2) datastoreDelegate.a(context, datastoreProperties[0]);
    }

    public static final r1.e_2 getDatastore2(Context context) {
        return getDatastoreInternal(context);
    }
}
