/*
 * Lets a fragment take over screen rotation. When isResponsibleForRotation is set, onCreate and
 * onResume ask the activity to follow the full sensor. onDestroy then switches the activity to
 * sensor-driven landscape, but only if the onCreate call was the one that changed the request.
 * Both changes are skipped whenever the app configuration reports rotation as unsupported or
 * orientation as locked. The remaining lifecycle overrides only log with an @SENSOR tag and defer
 * to BaseFragment.
 */
package app.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.LogUtil

abstract class SensorOrientationFragment(private val isResponsibleForRotation: Boolean) :
    BaseFragment() {
    /**
     * The subclass's simple name, so log lines show which screen they came from.
     */
    private val logTag = javaClass.simpleName
    /**
     * Only the onCreate call sets this, and nothing here clears it, so it gates the landscape
     * switch in onDestroy.
     */
    private var sensorOrientationRequested = false

    /**
     * isInitiate is true only when called from onCreate, so the onResume call re-requests the
     * sensor without marking this fragment as the one that changed it.
     */
    private fun enableSensorOrientation(isInitiate: Boolean) {
        if (!AppshellConfiguration.getInstance().isRotationSupported() ||
            AppshellConfiguration.getInstance().isOrientationLockEnabled()
        ) {
            return
        }
        // Writes only when the request differs; if the activity already followed the full sensor
        // when onCreate ran, the flag stays false and onDestroy leaves orientation untouched.
        if (activity?.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        ) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            if (isInitiate) {
                sensorOrientationRequested = true
            }
        }
        LogUtil.logLong(logTag, "enabled sensor based orientation @SENSOR")
    }

    /** Gives the screen's turning back to the device's sensor (a form that held it lets it go). */
    protected fun unlockAppshellThemeAndOrientation() = enableSensorOrientation(false)

    /**
     * Uses the same guards and only-if-different write as enableSensorOrientation, but targets
     * sensor landscape and records nothing.
     */
    private fun enforceLandscapeOrientation() {
        if (!AppshellConfiguration.getInstance().isRotationSupported() ||
            AppshellConfiguration.getInstance().isOrientationLockEnabled()
        ) return

        if (activity?.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        ) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        LogUtil.logLong(logTag, "forced landscape orientation @SENSOR")
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.logLong(logTag, "onDetach @SENSOR")
    }

    override fun onPause() {
        super.onPause()
        LogUtil.logLong(logTag, "onPause @SENSOR")
    }

    override fun onResume() {
        super.onResume()
        if (isResponsibleForRotation)
            enableSensorOrientation(false)
        LogUtil.logLong(logTag, "onResume @SENSOR")
    }

    override fun onStart() {
        super.onStart()
        LogUtil.logLong(logTag, "onStart @SENSOR")
    }

    override fun onStop() {
        super.onStop()
        LogUtil.logLong(logTag, "onStop @SENSOR")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtil.logLong(logTag, "onActivityCreated @SENSOR")
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtil.logLong(logTag, "onConfigurationChanged @SENSOR")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.logLong(logTag, "onAttach @SENSOR")
    }

    override fun shouldHandleBack(): Boolean {
        LogUtil.logLong(logTag, "onBackPressed @SENSOR")
        return super.shouldHandleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isResponsibleForRotation) {
            enableSensorOrientation(true)
        }
        LogUtil.logLong(logTag, "onCreate @SENSOR")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.logLong(logTag, "onCreateView @SENSOR")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both conditions are needed: a fragment that never owned rotation, or that found the full
        // sensor already set, does not force landscape on the way out.
        if (isResponsibleForRotation && sensorOrientationRequested)
            enforceLandscapeOrientation()
        LogUtil.logLong(logTag, "onDestroy @SENSOR")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.logLong(logTag, "onDestroyView @SENSOR")
    }
}
