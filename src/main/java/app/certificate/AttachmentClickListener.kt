/*
 * Opens a course attachment when its row is tapped. Link items go to a custom tab. File items are
 * opened from a per-certificate folder, or downloaded there first when the file is missing and the
 * network is up. AttachmentDownloadCallback closes that flow: it hides the progress indicator,
 * refreshes the fragment's attachment list on success and then opens the saved file.
 */
package app.certificate

import androidx.fragment.app.FragmentActivity
import app.ui.adapters2.AttachmentAdapter
import com.garrinix.screens.learning.course.data.AttachmentModel.AttachmentModelItem
import com.garrinix.spc.R
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.LogUtil
import app.skills.filter.SkillProgressUtils
import app.core.SnackbarHelper
import java.io.File

class AttachmentClickListener(private val fragment : CurrCertDetailFragment) : AttachmentAdapter.ClickHandler {

    override fun onClick(item : AttachmentModelItem) {

        // A null isUrl counts as false, so such items take the file path.
        if (item.isUrl == true) {
            if (AppshellConfiguration.getInstance().isNetworkConnected(fragment.requireContext())) {
                AppshellConfiguration.getInstance().openCustomTab(item.url)
            } else {
                SnackbarHelper.show(fragment.binding.root,
                    fragment.getString(R.string.no_internet))
            }
        } else {
            // With no attached activity nothing happens and no message is shown.
            fragment.activity?.let {
                // Files are grouped by certId, so the same attachment name under two certificates
                // does not collide.
                val downloadDir = SkillProgressUtils.createDirectory(it,"COURSE_ATTACHMENT_DIRECTORY/${fragment.certId}")
                val downloadedFile = File(downloadDir, item.attachmentName + item.fileExtension)
                if (SkillProgressUtils.fileExists(downloadedFile)) {
                    // When openFile returns text, it is shown as a snackbar; a null result shows
                    // nothing.
                    SkillProgressUtils.openFile(it, downloadedFile, item.mimeType)?.let { msg ->
                        SnackbarHelper.showMessage(fragment.binding.root, msg, -1, false)
                    }
                } else {
                    if(AppshellConfiguration.getInstance().isNetworkConnected(fragment.requireContext())){
                        fragment.baseActivity.showProgress(fragment.getString(R.string.please_wait))
                        // The same File is both the download target and the callback's file, so
                        // the callback opens exactly what was written.
                        SkillProgressUtils.FileDownloadTask(it, item.url, item.attachmentName + item.fileExtension, AttachmentDownloadCallback(fragment, it, downloadedFile,item), downloadedFile).execute()
                    }else
                        SnackbarHelper.showMessage(fragment.binding.root,
                            fragment.getString(R.string.msg_no_internet_available), 0, false)

                }
            }
        }
    }

    class AttachmentDownloadCallback(private val fragment : CurrCertDetailFragment, private val activity: FragmentActivity,
                                     private val file : File, private val item : AttachmentModelItem) :
        SkillProgressUtils.FileDownloadTask.DownloadListener{
        override fun onProgress(status: Int) {
            LogUtil.logLong("Progress", status.toString())
        }

        override fun onResult(download: Boolean, id: String) {
            // Progress is hidden first on both outcomes, pairing with the showProgress call made
            // before the task started.
            fragment.baseActivity.hideProgress()
            if(download){
                fragment.onRefreshAttachments()
                SkillProgressUtils.openFile(activity, file, item.mimeType)?.let { msg ->
                    SnackbarHelper.showMessage(fragment.binding.root, msg, -1, false)
                }
            } else {
                SnackbarHelper.showMessage(fragment.binding.root,
                    fragment.getString(R.string.curr_cert_failed_to_download), -1, false)
            }
        }

    }

}
