/*
 * Sends analytics events, errors and the user id to the Crashlytics and analytics clients obtained
 * from FirebaseStandIn. logEvent takes an AnalyticsEvent, prints it to the debug log, and passes
 * its name string along with a Bundle that toBundle builds from its parameter map. logError writes
 * the error and any extra messages to the Crashlytics log before recording the exception.
 */
package analytics.events;

import androidx.core.os.BundleKt;

import kotlin.collections.CollectionsKt;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import firebasestandin.FirebaseStandIn;

import kotlin.Pair;

import android.os.Bundle;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A stateless singleton. Every call resolves its Crashlytics or analytics client from
 * FirebaseStandIn (Firebase's stand-in, stubs/firebase) at call time.
 */
public final class FirebaseLogger {
    /**
     * instance and INSTANCE refer to the same object, set once in the static block; every method
     * is static, so neither is needed to call them.
     */
    public static final FirebaseLogger instance;
    public static final FirebaseLogger INSTANCE;

    private FirebaseLogger() {
    }

    static {
        FirebaseLogger logger = new FirebaseLogger();
        instance = logger;
        INSTANCE = logger;
    }

    private static Bundle toBundle(Map parameters) {
        // First convert the parameter map to an array of pairs, so we can pass it to the bundle
        Set entrySet = parameters.entrySet();
        // Sized to the entry count, because collectionSizeOrDefault returns a collection's own
        // size and falls back to 10 only for non-collections.
        Collection pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(entrySet, 10));

        for (Map.Entry entry : (Set<Map.Entry>) entrySet) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            pairs.add(new Pair(key, value));
        }

        // bundleOf stores each pair according to its value's type: for AppRatingSkippedEvent that
        // means four Integer values and one String, and an empty map yields an empty Bundle. A
        // value of a type Bundle can't hold makes bundleOf throw.
        return BundleKt.bundleOf((Pair[]) ((Collection<?>) pairs).toArray(new Pair[0]));
    }

    public static boolean isEnabled() {
        return FirebaseStandIn.getCrashlytics().isCrashlyticsCollectionEnabled();
    }

    public static void logError(Throwable error, String... parameters) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        FirebaseStandIn.Crashlytics crashlytics = FirebaseStandIn.getCrashlytics();
        // The error's string form goes in first, then each extra message in argument order, all
        // before recordException; with no extra messages only the error string is logged.
        crashlytics.log(error.toString());
        String[] values = parameters;
        int count = parameters.length;

        for (int index = 0; index < count; ++index) {
            crashlytics.log(values[index]);
        }

        crashlytics.recordException(error);
    }

    public static void logException(Throwable error, String... parameters) {
        logError(error, parameters);
    }

    public static void setUserToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The same token becomes the user id on both clients, Crashlytics first.
        FirebaseStandIn.getCrashlytics().setUserId(token);
        FirebaseStandIn.getAnalytics().setUserId(token);
    }

    public static void logEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        EventName name = event.getName();
        Map parameters = event.getParameters();
        // The debug line uses toString forms, for example "Logging event:
        // EventName(value=open_downloads), arguments: {}" for a plain event, while the analytics
        // call below sends the bare value open_downloads.
        Log.d("FirebaseLogger", "Logging event: " + name + ", arguments: " + parameters);
        FirebaseStandIn.getAnalytics().logEvent(event.getName().getValue(), toBundle(event.getParameters()));
    }
}
