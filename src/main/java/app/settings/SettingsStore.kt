package app.settings

import android.content.SharedPreferences

/**
 * The user's download settings. allowCellularData is null until the user has chosen whether
 * downloads may use cellular data.
 */
class SettingsStore(private val preferences: SharedPreferences) {

    var allowCellularData: Boolean?
        get() = if (preferences.contains(ALLOW_CELLULAR_DATA)) preferences.getBoolean(ALLOW_CELLULAR_DATA, false) else null
        set(value) {
            val editor = preferences.edit()
            if (value == null) editor.remove(ALLOW_CELLULAR_DATA) else editor.putBoolean(ALLOW_CELLULAR_DATA, value)
            editor.apply()
        }

    private companion object {
        const val ALLOW_CELLULAR_DATA = "allowCellularData"
    }
}
