/*
 * Handles taps on course attachment rows for the course detail screen. Link attachments open in a
 * custom tab when the device is online. File attachments are looked up in a per-course folder and
 * opened when present, and otherwise downloaded there and then opened. Every message is shown as a
 * snackbar on the fragment's binding root and is skipped when that binding is null.
 */
package app.inject.course

import com.google.android.material.snackbar.Snackbar
import com.garrinix.screens.learning.course.data.AttachmentModel
import com.garrinix.spc.R
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.LogUtil
import app.core.SnackbarHelper
import app.ui.adapters2.AttachmentAdapter
import app.skills.filter.SkillProgressUtils
import java.io.File

class AttachmentItemClickListener(private val fragment: CourseDetailFragment) :AttachmentAdapter.ClickHandler {

    override fun onClick(item: AttachmentModel.AttachmentModelItem) {
        // isUrl is nullable, so both null and false take the file branch.
        if(item.isUrl == true){
            // The connection is checked before opening, so an offline tap shows a message and
            // opens nothing.
            if (!AppshellConfiguration.getInstance().isNetworkConnected(fragment.requireContext())) {
                fragment.getBinding()?.root?.let {
                    SnackbarHelper.showSnackbar(it, fragment.getString(R.string.common_error_network_disconnected))
                }
            } else {
                AppshellConfiguration.getInstance().openCustomTab(item.url)
            }
        }else {
            // When the fragment has no activity, the tap does nothing.
            val context = fragment.activity
            val courseId2 = fragment.courseId
            if (context != null) {
                // One folder per course id; the file name joins attachmentName and fileExtension,
                // so "notes" and ".pdf" give notes.pdf inside it.
                val directoryPath = SkillProgressUtils.createDirectory(context = context, destinationDirectory = "COURSE_ATTACHMENT_DIRECTORY/$courseId2")
                val file = File(directoryPath, item.attachmentName + item.fileExtension)

                if (SkillProgressUtils.fileExists(file)) {
                    // openFile's non-null return is shown as a short snackbar; null shows nothing.
                    SkillProgressUtils.openFile(context, file, item.mimeType)?.let {
                        fragment.getBinding()?.root?.let { view ->
                            SnackbarHelper.showSnackbarMessage(view, it, Snackbar.LENGTH_SHORT, false)
                        }
                    }

                } else {
                    if (!AppshellConfiguration.getInstance().isNetworkConnected(fragment.requireContext())) {
                        fragment.getBinding()?.root?.let { view ->
                            SnackbarHelper.showSnackbarMessage(view, fragment.getString(R.string.spc_class_please_connect_network_error), Snackbar.LENGTH_LONG, false)
                        }
                    } else {
                        // The progress text set here is hidden in onResult whether the download
                        // succeeded or failed.
                        fragment.baseActivity.setPString(fragment.getString(R.string.generic_msg_downloading))

                        // The same File object is passed as the download target, so onResult opens
                        // exactly the path that was written.
                        SkillProgressUtils.FileDownloadTask(context, item.url, item.attachmentName + item.fileExtension,
                            object : SkillProgressUtils.FileDownloadTask.DownloadListener {

                                override fun onProgress(status: Int) {
                                    LogUtil.logLong("Progress", status.toString())
                                }

                                override fun onResult(download: Boolean, id: String) {
                                    // Called before the outcome is checked, so it runs after both
                                    // successful and failed downloads.
                                    fragment.downloadAttachments()
                                    fragment.baseActivity.hideProgressDialog()
                                    if (download) {
                                        // let followed by it?.let behaves as a single ?.let: only
                                        // a non-null result from openFile reaches the snackbar.
                                        SkillProgressUtils.openFile(context, file, item.mimeType).let {
                                            it?.let {
                                                fragment.getBinding()?.root?.let { view ->
                                                    SnackbarHelper.showSnackbarMessage(view, it, Snackbar.LENGTH_SHORT, false)
                                                }
                                            }
                                        }
                                    } else {
                                        fragment.getBinding()?.root?.let { view ->
                                            SnackbarHelper.showSnackbarMessage(view, fragment.getString(R.string.smartcard_message_downloading_failed), Snackbar.LENGTH_SHORT, false)
                                        }
                                    }
                                }
                            }, file).execute()
                    }
                }
            }
        }
    }
}
