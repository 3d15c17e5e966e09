package analytics.events;

import analytics.AnalyticsClient;

import androidx.core.os.BundleKt;

import collections.CollectionsKt;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import crashlytics.CrashlyticsProvider;

import firebase.AppContext;

import tuples.KeyValuePair;

import android.os.Bundle;
import android.util.Log;

import runtime.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A stateless singleton. Every call resolves its Crashlytics or analytics client from
 * AppContext.INSTANCE at call time.
 */
public final class FirebaseLogger {
    public static final FirebaseLogger instance;

    private FirebaseLogger() {
    }

    static {
        FirebaseLogger logger = new FirebaseLogger();
        instance = logger;
    }

    /**
     * Bundle entries follow the map's iteration order, and an empty map yields an empty bundle.
     * Values pass to bundleOf unchanged, so each must be a type a Bundle accepts or bundleOf
     * throws.
     */
    private final Bundle toBundle(Map parameters) {
        // First convert the parameter map to an array of pairs, so we can pass it to the bundle
        Set entrySet = parameters.entrySet();
        Collection pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(entrySet, 10));

        for (Map.Entry entry : (Set<Map.Entry>) entrySet) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            pairs.add(new KeyValuePair(key, value));
        }

        return BundleKt.bundleOf((KeyValuePair[]) ((Collection<?>) pairs).toArray(new KeyValuePair[0]));
    }

    public final boolean isEnabled() {
        return CrashlyticsProvider.getCrashlytics(AppContext.INSTANCE).a();
    }

    public final void logError(Throwable error, String... parameters) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        FirebaseCrashlytics crashlytics = CrashlyticsProvider.getCrashlytics(AppContext.INSTANCE);
        // The error text and every parameter are logged before recordException, so they attach to
        // that report. With no parameters, only the error text is logged.
        crashlytics.log(error.toString());
        String[] values = parameters;
        int count = parameters.length;

        for (int index = 0; index < count; ++index) {
            crashlytics.log(values[index]);
        }

        crashlytics.recordException(error);
    }

    public final void setUserToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        AppContext context = AppContext.INSTANCE;
        // The same token becomes the user id in both Crashlytics and analytics.
        CrashlyticsProvider.getCrashlytics(context).setUserId(token);
        AnalyticsClient.getAnalytics(context).setUserId(token);
    }

    public final void logEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        EventName name = event.getName();
        Map parameters = event.getParameters();
        Log.d("FirebaseLogger", "Logging event: " + name + ", arguments: " + parameters);
        AnalyticsClient.getAnalytics(AppContext.INSTANCE).logEvent(event.getName().getValue(), toBundle(event.getParameters()));
    }
}
