package core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.provider.Settings

/**
 * Activity helpers of the QR login screen: the app's page in system settings (to grant the camera
 * permission) and an orientation lock while the scanner runs.
 */
object ActivityUtils {

    @JvmStatic
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Keeps the activity in the orientation it shows now, so a rotation does not restart the camera. */
    @JvmStatic
    fun lockOrientation(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }
}
