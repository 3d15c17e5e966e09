/*
 * Caches lists as JSON strings in a preferences DataStore, one string entry per key. The element
 * class is only known at runtime, so both directions build a List type from it and ask the shared
 * Json's serializers module for a matching serializer. Reads take only the first snapshot of the
 * store's data. Any failure other than coroutine cancellation becomes a silent miss: a read
 * returns null and a write does nothing.
 */
package app.cache

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.core.JsonHolder
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.serializer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class DataStoreApiCacheStore(private val context: Context) : ApiCacheStore {

    /**
     * Returns null both when the key has no entry and when decoding fails, so callers cannot tell
     * a miss from stored JSON that no longer fits clazz.
     */
    override suspend fun getList(key: String, clazz: Class<*>): List<*>? = try {
        ApiCacheDataStore.get(context).data.map { prefs ->

            val stored = prefs[stringPreferencesKey(key)]
            val list: List<*>? = stored?.let {
                val serializer = JsonHolder.json.serializersModule.serializer(ListType(clazz))
                JsonHolder.json.decodeFromString(serializer, it) as List<*>
            }
            list
        }.first()
    } catch (e: CancellationException) {
        // Rethrown before the generic catch so the calling coroutine still cancels instead of
        // getting a null result.
        throw e
    } catch (e: Exception) {
        null
    }

    override suspend fun putList(key: String, list: List<*>, clazz: Class<*>) {
        try {
            // The element type is only known at runtime, so the list type is built as a ParameterizedType.
            val serializer = JsonHolder.json.serializersModule.serializer(ListTypeRef(clazz))

            ApiCacheDataStore.get(context).edit { prefs ->
                prefs[stringPreferencesKey(key)] = JsonHolder.json.encodeToString(serializer, list)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Write failures are ignored.
        }
    }

    /**
     * Reports List as the raw type and the element class as its only type argument, with no owner
     * type.
     */
    private class ListTypeRef(private val elementClass: Class<*>) : ParameterizedType {
        override fun getActualTypeArguments(): Array<Type> = arrayOf(elementClass)
        override fun getRawType() = List::class.java
        override fun getOwnerType() = null
    }

    private class ListType(private val elementClass: Class<*>) : ParameterizedType {
        override fun getActualTypeArguments(): Array<Type> = arrayOf(elementClass)
        override fun getRawType() = List::class.java
        override fun getOwnerType() = null
    }
}
