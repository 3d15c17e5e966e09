package app.offline.endoverlay

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.core.JsonHolder
import app.ui.launchInLifecycle as lifecycleLaunch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer

/**
 * Persistence for per-download metadata updates (title/publish date), backed by a preferences DataStore.
 */
class MediaDataUpdateStore(
    private val context: Context,
) {
    /**
     * Creates a flow of key-value pairs that links IDs to deserialized metadata objects.
     */
    fun observeMediaDataUpdates(): Flow<Map<String, MediaDataUpdate>> =
        OfflineMediaPreferences.getDatastore(context).data.map { preferences: Preferences ->
            preferences.asMap().mapKeys { it.key.name }.mapValues {
                // Every entry must be a String holding MediaDataUpdate JSON. Any other value type
                // makes this cast throw and fails the flow.
                JsonHolder.json.decodeFromString(MediaDataUpdate.MediaDataUpdateSerializer.instance as KSerializer<MediaDataUpdate>, it.value as String)
            }
        }

    /**
     * Delete stored data by removing key-value pairs if the key argument is found in datastore.
     */
    fun deleteMediaData(postId: String) {
        // Fire-and-forget: this returns before the key is removed. Removing an absent key changes
        // nothing.
        lifecycleLaunch {
            OfflineMediaPreferences.getDatastore(context).edit { mutablePreferences ->
                mutablePreferences.remove(key = stringPreferencesKey(name = postId))
            }
        }
    }

    /**
     * Stores Media Data for select IDs into the preferences datastore.
     */
    fun updateMediaData(
        postId: String,
        mediaDataUpdate: MediaDataUpdate,
    ) {
        // Fire-and-forget as well. The key is the post id as given, and an existing entry is
        // overwritten.
        lifecycleLaunch {
            OfflineMediaPreferences.getDatastore(context).edit { mutablePreferences ->
                mutablePreferences[stringPreferencesKey(name = postId)] =
                    JsonHolder.json.encodeToString(MediaDataUpdate.MediaDataUpdateSerializer.instance as KSerializer<MediaDataUpdate>, mediaDataUpdate)
            }
        }
    }
}
