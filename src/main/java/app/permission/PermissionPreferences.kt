/*
 * Stores one boolean per key in a private SharedPreferences file. Until init has run, getBoolean
 * returns false and putBoolean does nothing.
 */
package app.permission

import android.content.Context
import android.content.SharedPreferences

// Remembers per permission whether it has been asked for before.
object PermissionPreferences {

    private var preferences: SharedPreferences? = null

    fun getBoolean(key: String): Boolean {
        // A key that was never written also reads as false.
        return preferences?.getBoolean(key, false) ?: false
    }

    fun init(context: Context) {
        preferences = context.getSharedPreferences("PermissionPreferenceFile", Context.MODE_PRIVATE)
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences?.edit()?.let { editor ->
            editor.putBoolean(key, value)
            editor.apply()
        }
    }
}
