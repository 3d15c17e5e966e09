/*
 * Builds Transport's event store from its generated factories and checks one round trip. An event
 * for a "cct" backend context is persisted and loaded back from the SQLite store. It must come
 * back with the same id and equal contents.
 */
package app.transport

import android.content.Context
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.time.WallTimeClock
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventStoreTest {
    @Test
    fun keepsAnEventAndReturnsItFromItsDatabase() {
        val context = Provider<Context> { RuntimeEnvironment.getApplication() }
        // The same wall-clock provider fills both clock slots of the runtime factory.
        val clock = Provider { WallTimeClock() }
        val helper = DatabaseHelperFactory.create(context, DatabaseNameProvider.create(context), DatabaseVersionProvider.create())
        val store = TransportRuntimeFactory.create(clock, clock, ConfigProvider.create(), helper, PackageNameProvider.create()).get()
        val transport = TransportContext.builder().setBackendName("cct").setPriority(Priority.DEFAULT).build()
        val event = EventInternal.builder().setTransportName("log").setEventMillis(1).setUptimeMillis(2)
            .setEncodedPayload(EncodedPayload(Encoding.of("proto"), byteArrayOf(1, 2, 3))).build()

        // persist returns the stored event with its database id; the non-null assertion fails if
        // nothing was kept.
        val kept = store.persist(transport, event)!!
        // single() also fails if the context's batch holds more than the one event.
        val loaded = store.loadBatch(transport).single()
        // The database is closed before asserting; both events are already in memory.
        store.close()
        assertEquals(kept.id, loaded.id)
        assertEquals(event, loaded.event)
    }
}
