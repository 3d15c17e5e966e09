/*
 * Singleton factory that hands out the store config from EventStoreModule_StoreConfigFactory. get
 * and the static provideConfig return the same value, and a null config throws
 * NullPointerException with the message shown.
 */
package app.transport;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;

public final class ConfigProvider implements Factory {
    public static ConfigProvider create() {
        return Holder.INSTANCE;
    }

    public static Object provideConfig() {
        return Preconditions.checkNotNull(EventStoreModule_StoreConfigFactory.storeConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideConfig();
    }

    private static abstract class Holder {
        /**
         * Created when Holder is first touched, which happens on the first create call.
         */
        private static final ConfigProvider INSTANCE = new ConfigProvider();

    }
}
