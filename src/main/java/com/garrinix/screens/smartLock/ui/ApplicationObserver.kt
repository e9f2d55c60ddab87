/*
 * Decides when to cover the app with a device-credential lock after it has been in the background.
 * The host calls setActivity and clearActivity around the current activity. clearActivity records
 * whether the lock fragment is showing. onBackground reads that flag and stores either the pause
 * time or -1 in SecurePrefs. onForeground then asks isLockDue, and if the lock is due it shows the
 * lock fragment and resets the stored time to -1.
 */
package com.garrinix.screens.smartLock.ui

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garrinix.screens.login.LoginActivity
import com.garrinix.spc.R
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.garrinix.util.AppshellConfiguration
import app.lock.DeviceCredentialFragment
import app.lock.SmartLockManager

class ApplicationObserver : LifecycleObserver {

    private var activity: AppCompatActivity? = null
    private lateinit var tag: String
    /**
     * Set only by clearActivity and read by onBackground, so it reflects the screen at the last
     * clearActivity call and is false before the first one.
     */
    private var isSmartLockVisible: Boolean = false

    init {
        tag = ApplicationObserver::class.java.simpleName
    }

    fun setActivity(mActivity: Activity) {
        // Other activity types are ignored, and any activity held before stays in place.
        if (mActivity !is AppCompatActivity) return
        this.activity = mActivity
    }

    fun clearActivity() {
        activity?.let {
            LogUtil.log(tag, "onPause----------------------------${it.javaClass.simpleName}")
            // the container FragmentUtils.showFragment puts the smart lock fragment in
            isSmartLockVisible = FragmentUtils.findFragment(it.supportFragmentManager,
                R.id.fragment_container) is DeviceCredentialFragment
        } ?: run {
            LogUtil.log(tag, "onPause-------------null")
        }
        // After this, onForeground only logs until setActivity is called again.
        activity = null
    }


    // OnLifecycleEvent Annotation will be called when application goes background
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onBackground() {
        LogUtil.log(tag, "onPause----------------------------n")
        // No timestamp is written unless the "isSmartLockConfigured" key exists, so isLockDue
        // keeps whatever value was stored earlier.
        if (SecurePrefs.getInstance()().contains("isSmartLockConfigured")) {
            if (isSmartLockVisible) { //Smartlock Screen
                // -1 makes isLockDue return false, so leaving the app from the lock screen starts
                // no new countdown.
                SecurePrefs.getInstance()().put("APP_BACKGROUND_SINCE_TIME", -1L)
            } else {
                SecurePrefs.getInstance()().put(
                    "APP_BACKGROUND_SINCE_TIME",
                    System.currentTimeMillis()
                )
            }
        }
    }

    // OnLifecycleEvent Annotation will be called when application goes foreground
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onForeground() {
        activity?.let { mActivity ->
            LogUtil.log(tag, "onResume----------------------------${mActivity.javaClass.simpleName}")
            if (SmartLockManager.isLockEnforced(mActivity)) {
                // LoginActivity never gets the lock fragment on top.
                if (isLockDue() && mActivity !is LoginActivity) {
                    val fragment = DeviceCredentialFragment.newInstance(
                        !AppshellConfiguration.get().isPinSet(),
                        15
                    )
                    FragmentUtils.showFragment(mActivity.supportFragmentManager, fragment)
                    // Clearing the time stops later resumes from showing the lock again until a
                    // new pause time is recorded.
                    SecurePrefs.getInstance()()
                        .put("APP_BACKGROUND_SINCE_TIME", -1L)
                }
            }
        } ?: run {
            LogUtil.log(tag, "onResume-------------null")
        }

    }

    companion object {
        /**
         * @return true if the app has been in the background longer than the configured smart lock time
         */
        fun isLockDue(): Boolean {
            val app_paused_since_time = SecurePrefs.getInstance()()
                .getLong("APP_BACKGROUND_SINCE_TIME")
            // The stored setting is in minutes and is turned into milliseconds, for example 5
            // becomes 300000.
            val smart_lock_configured_time =
                SecurePrefs.getInstance()().getLong("SMART_LOCK_CONFIGURED_TIME") * 1000 * 60
            val isDue: Boolean
            if (app_paused_since_time != -1L) {
                // For example, a pause at 1000000 ms with a 5-minute setting is due only when the
                // time now is past 1300000; exactly 1300000 is not due.
                if (app_paused_since_time + smart_lock_configured_time < System.currentTimeMillis()) {
                    isDue = true
                } else {
                    isDue = false
                }
            } else
                isDue = false
            return isDue
        }
    }
}
