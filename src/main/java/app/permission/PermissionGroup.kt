/*
 * Each object fixes its permission array once, when it is first used, by checking the running SDK
 * level against TIRAMISU (API 33). A caller asks for the whole array at once and gets one entry or
 * several, depending on the group and the device.
 */
package app.permission

import android.Manifest
import android.os.Build

/**
 * A set of runtime permissions asked for together. The media groups read the media permissions
 * from Android 13 on and external storage before that.
 */
sealed class PermissionGroup(val permissions: Array<String>) {

    object Images : PermissionGroup(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    )

    object Videos : PermissionGroup(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    )

    /**
     * Before API 33, images and videos both come under the single storage permission, so the array
     * has one entry.
     */
    object ImagesAndVideos : PermissionGroup(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    )

    /**
     * From API 33 the audio permission is added to the image and video ones.
     */
    object AllMedia : PermissionGroup(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    )

    /**
     * Storage and CAMERA ask for the same permission on every SDK level.
     */
    object Storage : PermissionGroup(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))

    object CAMERA : PermissionGroup(arrayOf(Manifest.permission.CAMERA))
}
