package app.lock

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garrinix.R
import com.garrinix.screens.login.LoginActivity
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs

/**
 * LifecycleObserver that enforces the smart lock when the app comes back to foreground after
 * having been in background longer than the configured time.
 *
 * The background time is only recorded if the smart lock is configured.
 */

class SmartLockLifecycleObserver : LifecycleObserver {

    // region properties

    /**
     * To Hold the class name of observer instance
     */
    private val tag = SmartLockLifecycleObserver::class.java.simpleName

    /**
     * Variable to hold the activity instance when activity is in resumed state.
     */
    private var activity: AppCompatActivity? = null

    /**
     * Variable to hold boolean flag to indicate whether the lock fragment was showing when the
     * activity was paused.
     */
    private var wasLocked = false

    // endregion

    // region lifecycle function

    /**
     * Function to set the appCompat activity. Activities that are not [AppCompatActivity] are
     * ignored.
     *
     * @param mActivity - the activity to hold
     */
    fun setActivity(mActivity: Activity) {
        // A non-AppCompat activity leaves the currently held activity unchanged.
        if (mActivity !is AppCompatActivity)
            return

        activity = mActivity
    }

    /**
     * Function to clear the held activity on activity paused state. Before clearing, checks
     * whether the lock container of the activity holds a [DeviceCredentialFragment] and updates
     * [wasLocked] accordingly.
     */
    fun onActivityPaused() {
        if (activity != null) {
            val cActivity = activity?.javaClass?.simpleName
            LogUtil.logLong(tag, "onPause----------------------------$cActivity")
            // onBackground reads this flag, so it reflects the lock container of whichever
            // activity was last paused.
            wasLocked = FragmentUtils.findFragment(
                activity!!.supportFragmentManager, R.id.fragment_container
            ) is DeviceCredentialFragment
        } else {
            LogUtil.logLong(tag, "onPause-------------null")
        }
        // Always cleared, so onForeground does nothing until setActivity is called again.
        activity = null
    }

    /**
     * Function to store the time the app went to background so that lock can be enforced on
     * resuming. If the lock fragment was showing, -1 is stored instead. This function is called
     * only on Lifecycle Moving to On pause state.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onBackground() {
        LogUtil.logLong(tag, "onPause----------------------------n")
        // With smart lock not configured, the stored background time is left untouched.
        if (SecurePrefs.getInstance().getBoolean("isSmartLockConfigured")) {
            if (wasLocked) {
                // -1 is the marker isLockRequired treats as "no lock needed", so a lock already on
                // screen is not pushed again on resume.
                SecurePrefs.getInstance()
                    .putLong("APP_BACKGROUND_SINCE_TIME", -1f.toLong())
            } else {
                SecurePrefs.getInstance()
                    .putLong(
                        "APP_BACKGROUND_SINCE_TIME",
                        System.currentTimeMillis()
                    )
            }
        }
    }

    /**
     * Function to enforce the smart lock on going on resumed state and if all the mentioned
     * condition meets.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onForeground() {
        if (activity != null) {
            val cActivity = activity?.javaClass?.simpleName
            LogUtil.logLong(tag, "onResume----------------------------$cActivity")

            // Checks short-circuit in this order. The timeout is only read when the lock is
            // enforced, and LoginActivity never gets the lock.
            if (SmartLockManager.isLockEnforced(activity!!) &&
                BackgroundTimeoutChecker.isLockRequired() &&
                activity !is LoginActivity
            ) {

                // The fragment's two-pane flag is the inverse of the tablet flag, and it is
                // launched as case 15.
                val tractor = AppshellConfiguration.getInstance().isTablet

                FragmentUtils.replaceFragmentWithDefaultBackStack(
                    activity!!.supportFragmentManager, DeviceCredentialFragment.newInstance(
                        !tractor, case = 15
                    )
                )
                // Reset to -1 so a later resume does not push another lock until a new background
                // time is stored.
                SecurePrefs.getInstance()
                    .putLong("APP_BACKGROUND_SINCE_TIME", -1f.toLong())
            }

        } else {
            LogUtil.logLong(tag, "onResume-------------null")
        }
    }

    // endregion

    // region Object Orientation

    /**
     * Helper to check if the lock is enforceable. Here the time for enforcement is read from
     * the secure prefs.
     */
    companion object BackgroundTimeoutChecker {

        /**
         * Function to validate background time of the application.
         *
         * @return true if the app has been in background longer than the configured minutes.
         */
        fun isLockRequired(): Boolean {

            val timeBackground = SecurePrefs.getInstance().getLong(
                "APP_BACKGROUND_SINCE_TIME"
            )
            // The configured value is in minutes. For example, 5 * 60000 = 300000 ms.
            val timeLimit = SecurePrefs.getInstance().getLong(
                "SMART_LOCK_CONFIGURED_TIME"
            ) * 60000L

            // Example: backgrounded at T with a 5-minute limit, a lock is required only once now
            // exceeds T + 300000. Exactly at the limit is not enough.
            return timeBackground != -1.toLong() && timeBackground + timeLimit < System
                .currentTimeMillis()
        }

    }

    // endregion

}
