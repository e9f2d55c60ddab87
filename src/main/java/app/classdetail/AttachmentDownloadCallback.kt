package app.classdetail

import androidx.fragment.app.FragmentActivity
import app.core.SnackbarHelper
import app.skills.filter.SkillProgressUtils
import com.garrinix.screens.learning.course.data.AttachmentModel
import com.garrinix.util.LogUtil
import java.io.File

/**
 * AttachmentDownloadCallback is a class that handles the download progress and completion of a file in the Class Detail screen.
 * It implements the DownloadListener interface to receive callbacks for progress updates and download completion.
 */
class AttachmentDownloadCallback(
    private val fragment: ClassDetailFragment,
    private val activity: FragmentActivity,
    private val file: File,
    private val item: AttachmentModel.AttachmentModelItem
) : SkillProgressUtils.FileDownloadTask.DownloadListener {

    /**
     * Updates the progress of the download.
     *
     * @param progress The progress value of the download.
     */
    override fun onProgress(progress: Int) {
        // Progress is only logged and the UI is not updated.
        LogUtil.logLong("Progress", "$progress")
    }

    /**
     * Called when the download is complete or encounters an error.
     *
     * @param success Indicates whether the download was successful (true) or not (false).
     * @param id Identifier passed with the download result.
     */
    override fun onResult(success: Boolean, id: String) {
        // Whether the download succeeded or not, the progress is dismissed and the details are
        // refreshed before any snackbar is shown.
        fragment.baseActivity.dismissProgress()
        fragment.refreshDetails()
        if (success) {
            // A snackbar appears only when openFile returns a message. A null return shows
            // nothing.
            SkillProgressUtils.openFile(activity, file, item.mimeType)?.let {
                SnackbarHelper.showSnackbar(
                    fragment.binding.root,
                    it,
                    -1,
                    false
                )
            }
        } else {
            // A failed download always shows the generic download error.
            SnackbarHelper.showSnackbar(
                fragment.binding.root,
                fragment.getString(R.string.error_in_download),
                0,
                false
            )
        }
    }
}
