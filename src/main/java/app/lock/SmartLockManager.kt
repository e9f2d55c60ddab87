package app.lock

import android.app.KeyguardManager
import android.content.Context
import com.garrinix.util.SecurePrefs

/**
 * Holds the smart lock state kept in the secure prefs: the site allows it (isSmartLockEnabled,
 * from the post-login sync), the user has set it up (isSmartLockConfigured, with its time in
 * SMART_LOCK_CONFIGURED_TIME minutes), and the device has a screen lock to unlock with.
 */
object SmartLockManager {

    @JvmField
    val instance: SmartLockManager = this

    /**
     * @return true if the device is protected by a PIN, pattern, password or biometric lock.
     */
    fun isDeviceSecure2(context: Context?): Boolean {
        val keyguardManager = context?.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        return keyguardManager?.isDeviceSecure ?: false
    }

    /**
     * @return true if the lock is set up, still allowed by the site and the device can unlock it.
     */
    fun isLockEnforced(context: Context?): Boolean {
        val prefs = SecurePrefs.getInstance()
        return prefs.getBoolean("isSmartLockConfigured") &&
                prefs.getBoolean("isSmartLockEnabled") &&
                isDeviceSecure2(context)
    }

    /**
     * Forgets the user's smart lock set-up.
     */
    fun clearSmartLockConfig() {
        SecurePrefs.getInstance().removeAll(
            arrayOf("isSmartLockConfigured", "SMART_LOCK_CONFIGURED_TIME", "APP_BACKGROUND_SINCE_TIME")
        )
    }

    /**
     * Switches the lock off once the site no longer allows it.
     */
    fun disableSmartLock() {
        clearSmartLockConfig()
    }
}
