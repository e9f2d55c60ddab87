/*
 * Runs a share screen where the user writes a message, optionally attaches a gallery file, camera
 * photo or camera video, picks target groups, and then posts a discussion entry or hands an upload
 * to FileUploadManager. selectShareMode sets exactly one mode flag and requests the first page of
 * the user's groups. The replies reach handleMessage and handleShareMessage, which fill
 * mGroupList, seed or check mSelectedGroups and redraw the tags. Picker and capture callbacks
 * record the attachment in the shared MediaManager singleton. Large videos go through
 * CompressionFragment, whose result returns through onActivityResult. The post button dispatches
 * on the mode flags to one share method, and that method notifies the host through ShareCallback.
 */
package com.garrinix.screens.share

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import app.api.DiscussionPostRequest
import app.api.MyGroupsRequest
import app.base.BaseFragment
import com.garrinix.util.camera.MediaCaptureType
import com.zalnovik.mobilesharedmodule.picker.UriDetails
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EncryptedFileManager
import com.garrinix.util.FileUploadManager
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.MediaManager
import com.garrinix.util.MediaPickerUtil
import com.garrinix.util.PermissionHelper
import com.garrinix.util.PhotoPickerManagerType
import com.garrinix.util.SecurePrefs
import com.garrinix.util.TagItem
import com.garrinix.util.TagView
import com.garrinix.util.ThemeUtil
import com.garrinix.util.ThumbnailLoader
import com.garrinix.util.UploadEvents
import com.garrinix.util.compression.CompressionBean
import com.squareup.moshi.JsonReader
import attachments.CompressionFragment
import app.binding2.TagEditorBinding
import solraren.DocumentPicker
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import app.json2.JsonParser
import app.media.formatSize
import app.media.getBitrate
import app.media.getFileInfo
import app.media.getFilePath
import mediacapture.VisualMediaCaptureManager
import app.model2.JobPosting
import okio.Buffer
import com.squareup.moshi.JsonDataException
import app.response.GroupListParser
import app.response.TaggedHandler
import storage.StorageUtils

/**
 * Acts as the click listener for its own buttons and as a PermissionDeclineListener. Its
 * handleMessage takes two kinds of replies: post results (arg1 7) and group-list pages (any other
 * arg1).
 */
class ShareFragment : BaseFragment(), View.OnClickListener, Handler.Callback,
    PermissionHelper.PermissionDeclineListener {
    /**
     * Set in onAttach from the host activity. Every share and cancel path calls it with !!, so
     * those paths need the fragment to be attached.
     */
    private var listener: ShareCallback? = null

    /**
     * Holds the groups offered on the selection screen. Each group-list reply clears and refills
     * it with that page's kept groups. sortSelectedGroups reorders it so that selected groups come
     * first. onViewCreated creates it empty if it is still null.
     */
    private var mGroupList: MutableList<JobPosting>? = null
    /**
     * Stays null until something selects a group. shareStartConversation and the conversation
     * pre-selection use only element 0, and resetAttachment trims the list down to that element.
     */
    private var mSelectedGroups: ArrayList<JobPosting>? = null
    /**
     * Parsed from the GROUP_SHARE argument. The first group-list reply copies it into the
     * selection, but only while mSelectedGroups is still null.
     */
    private var mPreselectedGroup: JobPosting? = null

    /**
     * The five mode flags below are written only by selectShareMode. onClick picks a share method
     * from them, and resetShareTypeFlags turns them into highlighted icons.
     */
    private var mStartConversation = false
    private var mFileContribution = false
    private var mSabaVideoToSocial = false
    private var mCameraImage = false
    private var mCameraVideo = false
    /**
     * -1 means no limit has been chosen yet. setupShareMode replaces -1 with 140 in conversation
     * mode and 255 otherwise. After that, only ShareTextWatcher changes it.
     */
    private var mMaxLength = -1

    /**
     * Row labels of the share-type list, in display order, built by ShareTypeAdapter's init.
     * getCount reads it, so the adapter must exist before the list draws.
     */
    private lateinit var shareTypes: ArrayList<String>
    /**
     * Maps each row label to its drawable. getView looks up every label in shareTypes with !!, so
     * each listed label needs an entry here. The map stays null until the adapter is built, and
     * both icon-refresh methods return early while it is null.
     */
    private var shareTypeImages: HashMap<String, Int>? = null
    private var mTypeAdapter: ShareTypeAdapter? = null
    /**
     * Number of groups asked for per MyGroupsRequest. handleShareMessage also uses it as the
     * baseline for spotting the last page.
     */
    private val PAGE_SIZE = 50
    /**
     * Start index for the next group page, beginning at 1. selectShareMode resets it to 1, and a
     * short page sets it to -1. Otherwise it becomes the kept-group count plus one.
     * openGroupSelection forwards it to the selection screen.
     */
    private var beginIndex = 1
    /**
     * Only handleShareMessage sets it: to a confirmation string when arg2 is 1 and to null when
     * arg2 is 2. It is then handed to the host on a successful post.
     */
    private var sendMessage: String? = null

    /**
     * The latest compression result, stored by onCompressionResult. shareFileContribution checks
     * isInitialized before comparing its desPath.
     */
    private lateinit var compressionBean: CompressionBean

    private var mHelper: PermissionHelper? = null

    /**
     * The image picker and the video picker are separate objects. Each launch sets mime types,
     * file name and path on its own picker.
     */
    private val galleryPicker = DocumentPicker.create(this) // photos
    private val cameraPicker = VisualMediaCaptureManager.create(this, MediaCaptureType.IMAGE) // camera photo
    private val videoCapturePicker = VisualMediaCaptureManager.create(this, MediaCaptureType.VIDEO) // camera video
    private val videoGalleryPicker = DocumentPicker.create(this) // documents for video/other

    /**
     * Lazy because requireActivity only works once the fragment is attached. It is first read when
     * sabaVideoStorageLocalDirectory is evaluated during a picker launch.
     */
    private val fileDir: File by lazy { requireActivity().filesDir }

    /**
     * Set to true when a camera photo or video capture starts, and cleared by the launchers of the
     * gallery pickers and by every result callback. onResume resets the screen while it is still
     * true.
     */
    private var awaitingPicker = false
    /**
     * Cleared by picker callbacks and by onActivityResult. onResume resets the screen only while
     * it is false.
     */
    private var pickerBusy = false

    // ViewBinding reference
    private lateinit var binding: TagEditorBinding


    /**
     * Sets galleryPicker up for images and launches it. The first picked item goes to
     * handlePickedDetails with the given request code, which is 303 from the list click.
     * awaitingPicker is cleared, so the onResume after this picker returns leaves the screen as it
     * is.
     */
    private fun openGalleryPicker(requestCode: Int, isSabaVideo: Boolean) {
        val picker = galleryPicker
        awaitingPicker = false
        // Repaints the share-type icons for the mode that the caller has just set.
        resetShareTypeFlags()
        picker.setFileName(MediaPickerUtil.buildFileName(PhotoPickerManagerType.GALLERY_TYPE))
        picker.setAllowedMimeTypes(arrayOf("image/*"))

        // MediaManager receives the directory path here, not a file path. If the directory cannot
        // be created, neither the picker path nor the MediaManager path is set.
        val dir = sabaVideoStorageLocalDirectory
        if (dir != null) {
            picker.setFilePath(dir.path)
            MediaManager.getInstance().setFilePath(dir.path)
        }
        // The authority is "<package>.provider", the same string getFileUri uses for FileProvider.
        requireActivity().packageName?.let { picker.setAuthority("$it.provider") }

        picker.setRationaleDialogTexts(
            getString(R.string.permission_explanation_title),
            resources.getString(R.string.permission_explanation_storage),
            resources.getString(R.string.settings),
            resources.getString(R.string.cancel)
        )
        picker.setSettingsDialogTexts(
            getString(R.string.permission_redirection_title),
            getString(R.string.permission_redirection_message),
            getString(R.string.cancel),
            getString(R.string.permission_redirection_storage_missing, getString(R.string.permission_storage))
        )

        // Acts only on a non-empty selection. The busy and awaiting flags are cleared before the
        // item is processed.
        picker.pick({ selected ->
            selected.firstOrNull()?.let {
                pickerBusy = false
                awaitingPicker = false
                handlePickedDetails(it, requestCode)
            }
        }, { selected -> selected.firstOrNull() })
    }

    /**
     * Sets videoGalleryPicker up to accept any video and launches it. The first picked item goes
     * to handlePickedFileDetails, which records the real path and decides whether to compress.
     */
    private fun openVideoGalleryPicker() {
        val picker = videoGalleryPicker
        awaitingPicker = false

        picker.setRationaleDialogTexts(
            getString(R.string.permission_explanation_title),
            resources.getString(R.string.permission_explanation_storage),
            resources.getString(R.string.settings),
            resources.getString(R.string.cancel)
        )
        picker.setSettingsDialogTexts(
            getString(R.string.permission_redirection_title),
            getString(R.string.permission_redirection_message),
            getString(R.string.cancel),
            getString(R.string.permission_redirection_storage_missing, getString(R.string.permission_storage))
        )
        resetShareTypeFlags()
        picker.setAllowedMimeTypes(arrayOf("video/*"))          // Accept any video

        val newVideoName = MediaPickerUtil.buildFileName(PhotoPickerManagerType.VIDEO_TYPE)
        requireActivity().packageName?.let { picker.setAuthority("$it.provider") }
        sabaVideoStorageLocalDirectory?.let {
            picker.setFilePath(it.path)
            // Before launch, MediaManager holds the directory plus the new file name, for example
            // "<filesDir>/sabaVideoStorageLocalDirectory/<name>".
            MediaManager.getInstance().setFilePath(it.path + "/" + newVideoName)
        }
        picker.setFileName(newVideoName)
        picker.pick({ selected ->
            selected.firstOrNull()?.let {
                handlePickedFileDetails(it)
            }
        }, { selected -> selected.firstOrNull() })
    }

    /**
     * Uploads a camera photo or camera video. It checks network, attachment path, title message
     * and selected groups, in that order, and stops with a dialog at the first failure. The
     * conversation field's text is passed to FileUploadManager as a second string.
     */
    private fun shareCameraMedia() {
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            showDialogMessage(resources.getString(R.string.noInternetMessage), null)
            return
        }
        if (MediaManager.getInstance().getFilePath() == null) {
            showDialogMessage(resources.getString(R.string.empty_attachment), null)
            return
        }
        // trim { it <= ' ' } strips spaces and control characters at both ends, so "  hi\n"
        // becomes "hi". The emptiness check runs on the JSON-escaped result.
        val message = binding.inputOne.text.toString().trim { it <= ' ' }
        val escapedMessage = AppshellConfiguration.getInstance().escapeJsonString(message, false)
        if (TextUtils.isEmpty(escapedMessage)) {
            showDialogMessage(resources.getString(R.string.empty_message), null)
            return
        }

        if (mSelectedGroups == null || mSelectedGroups!!.size == 0) {
            showDialogMessage(resources.getString(R.string.err_share_to_empty), null)
            return
        }
        // FileUploadManager takes over the upload, and the host is told right away instead of
        // after the upload completes.
        FileUploadManager.getInstance().onUploadRequest(activity, mSelectedGroups, escapedMessage, binding.edtStartConversation?.text.toString(), null, null, 1)
        listener!!.onShareRequested(null, null)
    }


    /**
     * Posts a text-only discussion entry to the first selected group. The text must be non-empty
     * after trimming and at most 140 characters. The reply comes back through TaggedHandler with
     * tag 2 into handleMessage.
     */
    private fun shareStartConversation() {
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            showDialogMessage(resources.getString(R.string.noInternetMessage), null)
            return
        }
        if (binding.edtStartConversation?.text.toString().trim { it <= ' ' }.isEmpty()) {
            showDialogMessage(resources.getString(R.string.please_enter_message), null)
            return
        }
        // Over 140 characters, updateCharCount(140, true) shows a negative remainder and the
        // length error. For example, 150 characters shows -10.
        if (binding.edtStartConversation?.text.toString().trim { it <= ' ' }.length > 140) {
            updateCharCount(140, true)
            return
        }

        if (mSelectedGroups == null || mSelectedGroups!!.size == 0) {
            showDialogMessage(resources.getString(R.string.err_share_to_empty), null)
            return
        }
        // handleShareMessage hides this dialog when the post reply arrives.
        baseActivity.showProgressDialog(getString(R.string.please_wait))

        DiscussionPostRequest(binding.edtStartConversation?.text.toString(), mSelectedGroups?.get(0), null, null, MediaManager.getInstance().getFileType(), null, null, null,
            TaggedHandler(this, 2, null))

        // The field is emptied as soon as the request object has been built, not when the reply
        // arrives.
        binding.edtStartConversation?.setText("")
    }

    /**
     * Uploads a picked or shared file. It uses the same checks as shareCameraMedia, except that an
     * external share skips the attachment check. When the stored compression output is the current
     * attachment, that file's stream goes with the upload.
     */
    private fun shareFileContribution() {
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            showDialogMessage(resources.getString(R.string.noInternetMessage), null)
            return
        }
        if (MediaManager.getInstance().getFilePath() == null && !AppshellConfiguration.getInstance().isExternalShare()) {
            showDialogMessage(resources.getString(R.string.empty_attachment), null)
            return
        }
        val message = binding.inputOne.text.toString().trim { it <= ' ' }
        val escapedMessage = AppshellConfiguration.getInstance().escapeJsonString(message, false)
        if (TextUtils.isEmpty(escapedMessage)) {
            showDialogMessage(resources.getString(R.string.empty_message), null)
            return
        }

        if (mSelectedGroups == null || mSelectedGroups!!.size == 0) {
            showDialogMessage(resources.getString(R.string.err_share_to_empty), null)
            return
        }
        var stream: FileInputStream? = null
        // The upload sends the compressed file only when the stored compression result is the
        // current attachment. Otherwise the stream stays null.
        if (::compressionBean.isInitialized && compressionBean.desPath == MediaManager.getInstance().getFilePath()) {
            stream = FileInputStream(compressionBean.desPath!!)
        }
        FileUploadManager.getInstance().onUploadRequest(
            activity, mSelectedGroups, escapedMessage, binding.edtStartConversation?.text.toString(), null, stream, 1
        )

        // Inside the app, the host is notified straight away. For an external share, the progress
        // dialog stays up until the upload counter LiveData reports 100.
        if (!AppshellConfiguration.getInstance().isExternalShare()) {
            AppshellConfiguration.getInstance().setExternalShare(false)
            listener!!.onShareRequested(null, null)
        } else {
            baseActivity.showProgressDialog(getString(R.string.please_wait))

            val liveData = UploadEvents.getInstance().counterViewModel.getCountLiveData()
            // Drops any earlier observer this fragment left on the counter, so only one observer
            // waits for this upload.
            liveData.removeObservers(this)
            // A value held from an earlier upload is delivered at once and is not this upload's result.
            var skipHeld = liveData.value != null
            liveData.observe(this) { status: Int? ->
                if (skipHeld) {
                    skipHeld = false
                } else if (status != null && status == 100) {
                    liveData.removeObservers(this)
                    LogUtil.logLong("JARVIS", "file uploaded from outside app")
                    baseActivity.hideProgressDialog()
                    // When the 100 comes from handleShareMessage's success branch, that branch has
                    // already cleared the external-share flag and called the listener. This check
                    // keeps the host from being notified a second time.
                    if (AppshellConfiguration.getInstance().isExternalShare()) {
                        AppshellConfiguration.getInstance().setExternalShare(false)
                        listener!!.onShareRequested(null, null)
                    }
                }
            }
        }
    }

    /**
     * Uploads a picked video through the saba-video mode, using the same four checks in the same
     * order as shareCameraMedia.
     */
    private fun shareSabaVideo() {
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            showDialogMessage(resources.getString(R.string.noInternetMessage), null)
            return
        }
        if (MediaManager.getInstance().getFilePath() == null) {
            showDialogMessage(resources.getString(R.string.empty_attachment), null)
            return
        }
        val message = binding.inputOne.getText().toString().trim({ it <= ' ' })
        val escapedMessage = AppshellConfiguration.getInstance()
            .escapeJsonString(message, false)
        if (TextUtils.isEmpty(escapedMessage)) {
            showDialogMessage(resources.getString(R.string.empty_message), null)
            return
        }

        if (mSelectedGroups == null || mSelectedGroups!!.size == 0) {
            showDialogMessage(resources.getString(R.string.err_share_to_empty), null)
            return
        }

        // The app's files directory, not the picked file, is passed as the path argument, together
        // with code 179 where the other uploads pass 1.
        val videoPath = baseActivity.getFilesDir().getAbsolutePath()
        FileUploadManager.getInstance().onUploadRequest(activity, mSelectedGroups, escapedMessage,
            binding.edtStartConversation?.text.toString(), videoPath, null,
            179)
        listener!!.onShareRequested(null, null)
    }

    /**
     * Prepares the output file and shows CompressionFragment as a dialog that cannot be cancelled.
     * The output goes to the app's external Pictures directory, so "clip.mp4" becomes
     * "compressed_clip.mp4". The bean travels in the arguments under "JARVIS", and target request
     * code 10 routes the dialog's result to onActivityResult.
     */
    private fun startVideoCompression(compressionBean: CompressionBean) {
        val dir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val compressedFile = File(dir, "compressed_" + compressionBean.filename)
        // A stale output from an earlier run is deleted and replaced by an empty file. When no
        // such file exists, nothing is created here.
        if (compressedFile.exists()) {
            compressedFile.delete()
            try {
                compressedFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        compressionBean.desPath = compressedFile.path
        val fragment = CompressionFragment()
        val args = Bundle()
        args.putParcelable("JARVIS", compressionBean)
        fragment.setArguments(args)
        fragment.setTargetFragment(this, 10)
        fragment.isCancelable = false

        val manager = requireActivity().supportFragmentManager
        FragmentUtils.showDialogFragment(manager, fragment, "JARVIS")
    }

    /**
     * Returns true only when a compression dialog has been started, and callers must then stop
     * handling the pick. It returns false when the fragment is detached, when the file is within
     * 31457280 bytes, or when the bitrate is below 512000; the caller then continues with the
     * original file.
     */
    private fun compressVideoIfNeeded(requestCode: Int, uri: Uri, filePath: String): Boolean {
        if (activity == null) return false

        LogUtil.logLong("JARVIS", "video has been shared...")
        val context = requireActivity()
        val fileInfo = getFileInfo(context, uri)
        val fileSizeInBytes = fileInfo.first.toLong()
        val fileName = fileInfo.second

        if (fileSizeInBytes > 31457280L) {
            LogUtil.logLong(
                "JARVIS", "video exceeds video size limit 31457280 mB... try to compress"
            )
            val videoBitrate = getBitrate(filePath)
            // Too low a bitrate means no compression. The caller then goes on with the original
            // file, which its own size check may still reject.
            if (videoBitrate < 512000) {
                LogUtil.logLong(
                    "JARVIS",
                    "can't compress ---- video size/bitrate below limit before compression"
                )
            } else {
                // Each step scales size and bitrate by the same factor: 0.8, then 0.6, then 0.4,
                // then 0.2. The ladder stops at the first factor where the estimated size fits
                // under 31457280 bytes or the bitrate would fall to 409600 or below.
                val compressedVideoBitrateForEightyPercentCompressionFactor = (0.8 * videoBitrate.toDouble()).toInt()
                val compressedVideoFileSizeForEightyPercentCompressionFactor =
                    (0.8 * fileSizeInBytes.toDouble()).toInt()

                val compressionBean = CompressionBean(
                    requestCode,
                    filePath,
                    filename = fileName,
                    uri = uri,
                    originalFielSize = fileSizeInBytes
                )

                // Example: 50,000,000 bytes at 2,000,000 bit/s gives 40,000,000 and 1,600,000 at
                // 80%, both still over, so the 60% step runs. There 30,000,000 fits under
                // 31457280, so compressionLevel becomes 60.
                if ((compressedVideoFileSizeForEightyPercentCompressionFactor > 31457280L)
                    && (compressedVideoBitrateForEightyPercentCompressionFactor > 409600)
                ) {
                    val compressedVideoBitrateForSixtyPercentCompressionFactor = (0.6 * videoBitrate.toDouble()).toInt()
                    val compressedVideoFileSizeForSixtyPercentCompressionFactor = (0.6 * fileSizeInBytes.toDouble()).toInt()

                    if ((compressedVideoFileSizeForSixtyPercentCompressionFactor > 31457280L)
                        && (compressedVideoBitrateForSixtyPercentCompressionFactor > 409600)
                    ) {
                        val compressedVideoBitrateForFourtyPercentCompressionFactor = (0.4 * videoBitrate.toDouble()).toInt()
                        val compressedVideoFileSizeForFourtyPercentCompressionFactor = (0.4 * fileSizeInBytes.toDouble()).toInt()

                        if ((compressedVideoFileSizeForFourtyPercentCompressionFactor > 31457280L)
                            && (compressedVideoBitrateForFourtyPercentCompressionFactor > 409600)
                        ) {
                            val compressedVideoBitrateForTwentyPercentCompressionFactor = (0.2 * videoBitrate.toDouble()).toInt()
                            val compressedVideoFileSizeForTwentyPercentCompressionFactor = (0.2 * fileSizeInBytes.toDouble()).toInt()

                            // The 20% estimate is only logged when it is still too large.
                            if ((compressedVideoFileSizeForTwentyPercentCompressionFactor > 31457280L)
                                && (compressedVideoBitrateForTwentyPercentCompressionFactor > 409600)
                            ) {
                                LogUtil.logLong(
                                    "JARVIS",
                                    "even with max compression video size/bitrate above limit = $compressedVideoFileSizeForTwentyPercentCompressionFactor -- compressedVideoBitrate = $compressedVideoBitrateForTwentyPercentCompressionFactor"
                                )
                            }
                            // if nothing more can be done set 20% video quality...
                            LogUtil.logLong(
                                "JARVIS",
                                "go with 20% compressedVideoFileSize = $compressedVideoFileSizeForTwentyPercentCompressionFactor -- compressedVideoBitrate = $compressedVideoBitrateForTwentyPercentCompressionFactor"
                            )
                            // 20 is the lowest level and is chosen whether or not the estimate
                            // fits.
                            compressionBean.compressionLevel = 20
                        } else { // 40% video quality is enough
                            LogUtil.logLong(
                                "JARVIS",
                                "go with 40% compressedVideoFileSize = $compressedVideoFileSizeForFourtyPercentCompressionFactor -- compressedVideoBitrate = $compressedVideoBitrateForFourtyPercentCompressionFactor"
                            )
                            compressionBean.compressionLevel = 40
                        }
                    } else { // 60% video quality is enough
                        LogUtil.logLong(
                            "JARVIS",
                            "go with 60% compressedVideoFileSize = $compressedVideoFileSizeForSixtyPercentCompressionFactor -- compressedVideoBitrate = $compressedVideoBitrateForSixtyPercentCompressionFactor"
                        )
                        compressionBean.compressionLevel = 60
                    }
                } else { // compression with 80% is good enough...
                    LogUtil.logLong(
                        "JARVIS",
                        "go with 80% compressedVideoFileSize = $compressedVideoFileSizeForEightyPercentCompressionFactor -- compressedVideoBitrate = $compressedVideoBitrateForEightyPercentCompressionFactor"
                    )
                    compressionBean.compressionLevel = 80
                }

                // Hands the chosen level to the dialog; the caller sees true and returns.
                startVideoCompression(compressionBean)
                return true
            }
        }
        return false
    }

    /**
     * Handles result code 12 from the compression dialog. A non-null bean replaces the stored one.
     * MediaManager's path and name then switch to the compressed output, and the screen shows the
     * compression note, a video thumbnail and the title.
     */
    private fun onCompressionResult(compressionBean: CompressionBean?) {
        if (compressionBean != null) {
            this.compressionBean = compressionBean
        }
        val selectedCompressionBean = this.compressionBean

        LogUtil.logLong("JARVIS", "global compression bean = $selectedCompressionBean")
        MediaManager.getInstance().setFileName(null)
        MediaManager.getInstance().setLink(null)

        try {
            // With MediaManager pointing at desPath, the desPath comparison in
            // shareFileContribution matches, and the upload carries the compressed file.
            MediaManager.getInstance().setFilePath(compressionBean?.desPath)
            MediaManager.getInstance().setFileName(compressionBean?.filename)

            if (compressionBean != null) {
                val compressedFilePath = compressionBean.desPath
                if (compressedFilePath != null) {
                    LogUtil.logLong("JARVIS", "actual compressedFileSize = " + File(compressedFilePath).length())
                    binding.primaryButton.visibility = View.VISIBLE
                    // The note shows the reduction as 100 minus the level, so level 60 reads
                    // "40%".
                    binding.compressionText.setText(
                        String.format(
                            AppContext.getContext()
                                .getString(R.string.file_compression_marked), "${100 - compressionBean.compressionLevel}%"
                        )
                    )
                }
            }

            LogUtil.logLong("JARVIS", "fileName is : " + MediaManager.getInstance().getFileName())

            // Any exception from here on is printed, and the rest of the preview is skipped.
            val thumbnail =
                ThumbnailUtils.createVideoThumbnail(compressionBean?.desPath!!, MediaStore.Images.Thumbnails.MICRO_KIND)

            binding.iconView.visibility = View.VISIBLE
            ThumbnailLoader.getInstance().setThumbnail(thumbnail, binding.imgThumbnail)

            val fileName = MediaManager.getInstance().getFileName()
            if (fileName != null && fileName.contains(".")) {
                binding.inputOne.setText(fileName.substring(0, fileName.lastIndexOf(".")))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finishes a media pick for two request codes. With 303 and a URI, it resolves path, display
     * name and size through the content resolver and then validates. With 301, it takes the name
     * from the camera file at MediaManager's path. Any other code does nothing.
     */
    private fun handleSelectedMedia(requestCode: Int, uri: Uri?, file: File? = null) {
        if (uri != null && requestCode == 303) {
            MediaManager.getInstance().setFileName(null)
            MediaManager.getInstance().setLink(null)

            // Stays 0 when the query returns no row or throws, and 0 passes the size check below.
            var fileSize = 0L
            try {
                val context = this.context
                val filePath =
                    if (context != null) getFilePath(context, uri) else null
                MediaManager.getInstance().setFilePath(filePath)
                val projection =
                    arrayOf(
                        MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.Video.Media.SIZE
                    )
                val cursor =
                    baseActivity.getContentResolver().query(uri, projection, null, null, null)
                // use closes the cursor. Only the first row's name and size are read.
                cursor!!.use { if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(projection[0])
                    val sizeIndex = cursor.getColumnIndex(projection[1])
                    val fileName = cursor.getString(nameIndex)
                    MediaManager.getInstance().setFileName(fileName)
                    fileSize = cursor.getInt(sizeIndex).toLong()
                } }
                LogUtil.logLong("JARVIS", "fileName is : " + MediaManager.getInstance().getFileName())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs even after an exception. A missing name gives the unsupported-type alert. A
                // name containing ".mp4" over 31457280 bytes gives the size alert, for example a
                // 40,000,000-byte "movie.mp4". Anything else, such as a large "doc.pdf", is
                // previewed.
                if (MediaManager.getInstance().getFileName() == null) {
                    showAlertDialog(
                        resources.getString(R.string.customization_file_type_not_supported),
                        null,
                        null
                    )
                } else if ((fileSize <= 31457280L)
                    || !MediaManager.getInstance().getFileName().contains(".mp4")
                ) {
                    showAttachmentPreview(uri)
                } else {
                    showAlertDialog(
                        String.format(
                            getString(R.string.error_file_size_limit_video),
                            formatSize(31457280L)
                        ),
                        null,
                        null
                    )
                }
            }
        } else if (requestCode == 301) {
            // The path comes from the capture launcher or the capture callback, and its last
            // segment becomes the file name.
            val cameraFile = File(
                MediaManager.getInstance().getFilePath()
            )
            MediaManager.getInstance().setFileName(cameraFile.getName())

            LogUtil.logLong(
                "ShareFragment",
                "Camera picture fileName is : " + MediaManager.getInstance().getFileName()
            )
            showAttachmentPreview(null)
        }
    }

    /**
     * Stores the attachment URI and shows its thumbnail. forceCopy chooses the FileProvider URI
     * from getFileUri; otherwise the URI comes from EncryptedFileManager. Without a file, the
     * stored URI is null.
     */
    private fun applyPickedDetails(uriDetails: UriDetails, forceCopy: Boolean = false) {
        if (forceCopy) {
            MediaManager.getInstance().setFileUri(uriDetails.file?.let { getFileUri(requireContext(), it) })
        } else {
            MediaManager.getInstance().setFileUri(uriDetails.file?.let { EncryptedFileManager.getFileUri(requireContext(), it) })
        }
        val thumbView = binding.imgThumbnail
        loadThumbnail(uriDetails, thumbView)
    }

    /**
     * Draws the selected groups as deletable tags, with room for 8 on a phone and 3 on a tablet.
     * With more groups, it shows one fewer than the limit and adds an "others" tag: 10 groups on a
     * phone give 7 tags plus "3 others", and 5 on a tablet give 2 plus "3 others". With no groups,
     * it shows the counter and the plain group-name view.
     */
    private fun refreshSelectedTags() {
        val groupNameView = binding.txtGroupName
        val maxTags = if (AppshellConfiguration.getInstance().isTablet()) 3 else MAX_VISIBLE_TAGS
        if (mSelectedGroups != null && mSelectedGroups!!.size > 0) {
            groupNameView.visibility = View.GONE
            binding.tagView.visibility = View.VISIBLE
            val tags = ArrayList<TagItem>()
            if (mSelectedGroups!!.size <= maxTags) {
                for (g in mSelectedGroups!!) {
                    val tag = TagItem(g.getTitle())
                    tag.radius = 50f
                    tag.id = g.getId()
                    tag.isDeletable = true
                    tags.add(tag)
                }
                binding.tagView.setTags(tags)
                return
            }
            // 0..maxTags - 2 includes both ends, so it yields maxTags - 1 tags.
            for (x in 0..maxTags - 2) {
                val tag = TagItem(mSelectedGroups!![x].getTitle())
                tag.radius = 50f
                tag.id = mSelectedGroups!![x].getId()
                tag.isDeletable = true
                tags.add(tag)
            }
            val otherCount =
                if (AppshellConfiguration.getInstance().isTablet()) mSelectedGroups!!.size - 2 else mSelectedGroups!!.size - 7
            val moreTag = TagItem("$otherCount ${getString(R.string.others)}")
            moreTag.isMoreTag = true
            tags.add(moreTag)
            binding.tagView?.setTags(tags)
            // the last child is the "others" tag; tapping it opens the group selection
            val moreView = binding.tagView?.getChildAt((binding.tagView?.childCount ?: 1) - 1)
            moreView?.setOnClickListener {
                // The groups are sorted first so the selection screen opens with the chosen groups
                // at the top.
                sortSelectedGroups()
                openGroupSelection()
            }
            return
        }
        binding.counterText?.visibility = View.VISIBLE
        binding.tagView?.visibility = View.GONE
        groupNameView.visibility = View.VISIBLE
        groupNameView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        groupNameView.setTextColor(Color.parseColor("#6c7a89"))
    }

    /**
     * Sets every share-type icon back to grey, whatever the mode flags say. The file or video-file
     * entry is always written, while the camera and saba entries are repainted only if present. It
     * does nothing before the adapter has built the map.
     */
    private fun refreshShareTypeIcons() {
        if (shareTypeImages == null) {
            return
        }

        val funcBean = AppshellConfiguration.getInstance().getFuncBean()
        if (funcBean.isVideoEnabled() && funcBean.isSocialVideosAvailable()) {
            shareTypeImages?.put(
                getString(R.string.video_file), R.drawable.ic_upload_video_grey)
        } else {
            shareTypeImages?.put(
                getString(R.string.file), R.drawable.ic_upload_video_grey)
        }
        if (shareTypeImages != null && shareTypeImages!!.containsKey(getString(R.string.camera_image))) {
            shareTypeImages?.put(
                getString(R.string.camera_image), R.drawable.ic_image_camera_grey
            )
        }
        if (shareTypeImages != null && shareTypeImages!!.containsKey(getString(R.string.camera_video))) {
            shareTypeImages?.put(
                getString(R.string.camera_video), R.drawable.ic_video_camera_grey
            )
        }
        if (shareTypeImages != null && shareTypeImages!!.containsKey(getString(R.string.saba_video_to_social))) {
            shareTypeImages?.put(
                getString(R.string.saba_video_to_social), R.drawable.saba_grey
            )
        }

        mTypeAdapter?.notifyDataSetChanged()
    }

    /**
     * Highlights the icon of the current mode and greys the others. The file row's key follows the
     * same video check as the adapter's init. All four keys are written even if some are not
     * listed, which is harmless because getView reads only listed labels.
     */
    private fun resetShareTypeFlags() {
        if (shareTypeImages == null) {
            return
        }

        val funcBean = AppshellConfiguration.getInstance().getFuncBean()
        if (mFileContribution) {
            if (funcBean.isVideoEnabled() && funcBean.isSocialVideosAvailable()) {
                shareTypeImages?.put(getString(R.string.video_file), R.drawable.ic_upload_video_selected)
            } else {
                shareTypeImages?.put(getString(R.string.file), R.drawable.ic_upload_video_selected)
            }
        } else if (funcBean.isVideoEnabled() && funcBean.isSocialVideosAvailable()) {
            shareTypeImages?.put(getString(R.string.video_file), R.drawable.ic_upload_video_grey)
        } else {
            shareTypeImages?.put(getString(R.string.file), R.drawable.ic_upload_video_grey)
        }
        if (mCameraImage) {
            shareTypeImages?.put(getString(R.string.camera_image), R.drawable.ic_image_camera_selected)
        } else {
            shareTypeImages?.put(getString(R.string.camera_image), R.drawable.ic_image_camera_grey)
        }
        if (mCameraVideo) {
            shareTypeImages?.put(getString(R.string.camera_video), R.drawable.ic_video_camera_selected)
        } else {
            shareTypeImages?.put(getString(R.string.camera_video), R.drawable.ic_video_camera_grey)
        }
        if (mSabaVideoToSocial) {
            shareTypeImages?.put(getString(R.string.saba_video_to_social), R.drawable.saba_selected)
        } else {
            shareTypeImages?.put(getString(R.string.saba_video_to_social), R.drawable.saba_grey)
        }

        mTypeAdapter?.notifyDataSetChanged()
    }

    /**
     * Called from the tag delete listener after the tag view has dropped the tag. It removes the
     * first selected group with a matching id and unmarks that group in mGroupList. It then
     * refreshes the remaining-characters counter and the tags.
     */
    private fun removeGroupById(id: String) {
        var i = 0
        var cleared = false
        if (mSelectedGroups != null) {
            for (g in mSelectedGroups!!) {
                if (g.getId() == id) {
                    cleared = true
                    break
                }
                i++
            }
            if (cleared) {
                // Deselect runs before removeAt because i indexes mSelectedGroups.
                deselectGroup(mSelectedGroups!![i])
                mSelectedGroups!!.removeAt(i)
            }
        }
        // In conversation mode with nothing left selected, the counter is shown and the length
        // filter is reapplied with mMaxLength.
        if ((mStartConversation && (mSelectedGroups != null) && mSelectedGroups!!.size == 0)) {
            binding.counterText.visibility = View.VISIBLE
            binding.edtStartConversation.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(mMaxLength)))
            binding.detailText.setText((mMaxLength - binding.edtStartConversation.text.length).toString())
        } else {
            binding.detailText.setText((mMaxLength - binding.edtStartConversation.text.length).toString())
        }
        updateSelectedGroupView()
    }

    /**
     * Clears the attachment from the screen and from MediaManager and keeps only the first
     * selected group. It then selects the default mode again, which issues a new group request,
     * and restores the 140 or 255 counter.
     */
    private fun resetAttachment() {
        binding.primaryButton.visibility = View.GONE
        binding.iconView!!.visibility = View.GONE

        MediaManager.getInstance().setFileName(null)
        MediaManager.getInstance().setFileUri(null)
        MediaManager.getInstance().setFilePath(null)

        // For example, [A, B, C] becomes [A].
        if (mSelectedGroups != null && mSelectedGroups!!.size > 0) {
            val gb = mSelectedGroups?.get(0)
            mSelectedGroups?.clear()
            if (gb != null) {
                mSelectedGroups?.add(gb)
            }
            binding.counterText?.visibility = View.GONE
            refreshSelectedTags()
        }

        if (AppshellConfiguration.getInstance().getFuncBean().isDiscussionForumAvailable()) {
            binding.edtStartConversation?.setHint(getString(R.string.title_leave_a_comment))
            // Conversation mode when the forum is available, otherwise file contribution. Either
            // way, the group-list reply checks the kept selection again.
            selectShareMode(true, false, false, false, false)
        } else {
            selectShareMode(false, true, false, false, false)
            binding.counterText?.visibility = View.VISIBLE
        }

        // mStartConversation has just been set by selectShareMode.
        if (mStartConversation) {
            updateCharCount(140, false)
        } else {
            updateCharCount(255, false)
        }
        refreshShareTypeIcons()
    }

    /**
     * Applies the mode rules in order, and the last rule that applies wins: forum by default, file
     * contribution without a forum, and saba-video when social is off but videos are on. Each
     * selectShareMode call shows the progress dialog and builds a group request, so one run can
     * build up to three.
     */
    private fun setupShareMode() {
        selectShareMode(true, false, false, false, false) // always default to forum...
        resetShareTypeFlags()

        // Only an unset limit is filled in, so a limit set earlier by ShareTextWatcher survives.
        if (mStartConversation) {
            if (mMaxLength == -1) {
                mMaxLength = 140
            }
        } else {
            if (mMaxLength == -1) {
                mMaxLength = 255
            }
        }

        binding.edtStartConversation.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(mMaxLength)))
        binding.detailText.setText((mMaxLength - binding.edtStartConversation.text.length).toString())

        val fm = AppshellConfiguration.getInstance().getFuncBean()
        if (!fm.isDiscussionForumAvailable()) { // No forum
            selectShareMode(false, true, false, false, false)
            binding.edtStartConversation.setHint(getString(R.string.auto_expand_title))
            binding.edtStartConversation.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(mMaxLength)))
            binding.detailText.setText((mMaxLength - binding.edtStartConversation.text.length).toString())
            binding.counterText.visibility = View.VISIBLE
        }

        // This rule runs after the no-forum rule, so it takes precedence when both apply.
        if (!fm.isSocialEnabled() && fm.isVideoEnabled() && fm.isSocialVideosAvailable()) { // Video to social only
            selectShareMode(false, false, true, false, false)
            binding.edtStartConversation.setHint(getString(R.string.saba_video_to_social_leave_comment))
            binding.edtStartConversation.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(mMaxLength)))
            binding.detailText.setText((mMaxLength - binding.edtStartConversation.text.length).toString())
        }
    }

    /**
     * Routes a picked or captured item. 303 comes from the gallery picker and gets optional
     * compression, a size check and a preview. Other codes, 301 from camera photo capture, go to
     * handleSelectedMedia.
     */
    private fun handlePickedDetails(uriDetails: UriDetails, requestCode: Int) {
        var uri: Uri? = null
        if (requestCode == 303) {
            // Compression is tried only when the secure preference "enable_video_compression" is
            // on and the MIME type starts with "video/". A missing file gives Uri.parse("").
            if (SecurePrefs.getInstance().getBoolean("enable_video_compression")) {
                val fileUri = uriDetails.file?.let { getFileUri(requireContext(), it) } ?: Uri.parse("")
                val mimeType = uriDetails.mimeType
                MediaManager.getInstance().setFileType(uriDetails.mimeType)
                val filePath = uriDetails.appStoragePath.toString()
                if (mimeType != null && mimeType.startsWith("video/")) {
                    if (compressVideoIfNeeded(303, fileUri, filePath)) {
                        return  // compression started; the result comes back in onActivityResult
                    }
                }
            }

            MediaManager.getInstance().setFileName(uriDetails.displayName)
            // Size arrives in KB. 40,000 KB becomes 40,960,000 bytes, over the limit, but it is
            // rejected only if the name contains ".mp4". A null size counts as 0 and passes.
            val fileSize = uriDetails.sizeInKb?.times(1024) ?: 0L
            if (MediaManager.getInstance().getFileName() == null) {
                showAlertDialog(
                    resources.getString(R.string.customization_file_type_not_supported),
                    null,
                    null
                )
            } else if ((fileSize <= 31457280L)
                || !MediaManager.getInstance().getFileName().contains(".mp4")
            ) {
                uriDetails.file?.let { EncryptedFileManager.getFileUri(requireContext(), it) }
                // MediaManager stores the FileProvider URI. appStoragePath is the thumbnail path
                // to use when the URI cannot be resolved to one.
                uri = uriDetails.file?.let { getFileUri(requireContext(), it) }
                MediaManager.getInstance().setFileUri(uri)
                showAttachmentPreview(uri, true, uriDetails.appStoragePath.toString())
            } else {
                showAlertDialog(
                    String.format(
                        getString(R.string.error_file_size_limit_video),
                        formatSize(31457280L)
                    ),
                    null,
                    null
                )
            }
        } else {
            // Here requestCode is not 303, so handleSelectedMedia acts only for 301 and reads the
            // path already set by the capture callback.
            uri = uriDetails.file?.let { EncryptedFileManager.getFileUri(requireContext(), it) }
            handleSelectedMedia(requestCode, uri, uriDetails.file)
        }
    }

    /**
     * Handles the video gallery pick. It resets the counter to 255 and records MIME type, name and
     * path, preferring the picker's own values over the originals. Unlike the other paths, it
     * tries compression for any video without checking the preference. Only video picks reach
     * applyPickedDetails and get a thumbnail.
     */
    private fun handlePickedFileDetails(uriDetails: UriDetails) {
        pickerBusy = false
        awaitingPicker = false
        binding.counterText?.visibility = View.VISIBLE
        updateCharCount(255, false)
        MediaManager.getInstance().setFileType(uriDetails.mimeType)
        binding.primaryButton.visibility = View.GONE
        MediaManager.getInstance().setFileName(uriDetails.displayName ?: uriDetails.originalDisplayName)
        // The picked file, where the picker put it, replaces the path guessed before launch (the
        // picker adds the file's extension to the name it was given).
        MediaManager.getInstance().setFilePath(uriDetails.appStoragePath ?: uriDetails.originalPath)

        uriDetails.file?.let { EncryptedFileManager.getFileUri(requireContext(), it) } ?: Uri.parse("")
        // The FileProvider URI is what compressVideoIfNeeded reads the size and name from.
        val fileUri = uriDetails.file?.let { getFileUri(requireContext(), it) } ?: Uri.parse("")
        uriDetails.appStoragePath?.let { Uri.parse(it) } ?: Uri.parse("")

        val mimeType = uriDetails.mimeType
        if (mimeType != null && mimeType.startsWith("video/")) {
            if (compressVideoIfNeeded(303, fileUri, uriDetails.appStoragePath.toString())) {
                return  // compression started; the result comes back in onActivityResult
            }
            applyPickedDetails(uriDetails, false)
        }
    }

    /**
     * Handles a camera video. Compression depends on the preference, and it is requested with code
     * 303. A skipped compression therefore ends in handleSelectedMedia's 303 branch through
     * onActivityResult.
     */
    private fun handlePickedVideo(uriDetails: UriDetails, requestCode: Int) {
        val uri = uriDetails.file?.let { EncryptedFileManager.getFileUri(requireContext(), it) } ?: Uri.parse("")

        if (SecurePrefs.getInstance().getBoolean("enable_video_compression")) {
            val mimeType = uriDetails.mimeType
            if (mimeType != null && mimeType.startsWith("video/")) {
                if (compressVideoIfNeeded(303, uri, uriDetails.appStoragePath.toString())) {
                    return  // compression started; the result comes back in onActivityResult
                }
            }
        }

        // forceCopy defaults to false, so the stored URI comes from EncryptedFileManager.
        applyPickedDetails(uriDetails)
    }

    /**
     * Builds a content URI under the "<package>.provider" authority. FileProvider.getUriForFile
     * throws IllegalArgumentException for a file outside the provider's configured paths.
     */
    private fun getFileUri(context: Context, file: File): Uri {
        val packageName = requireActivity().packageName
        return FileProvider.getUriForFile(context, packageName?.let { "$it.provider" }.toString(), file)
    }

    /**
     * Every read calls getOrCreateDirectory under filesDir. Any exception is swallowed and gives
     * null, and callers then skip setting the picker and MediaManager paths.
     */
    private val sabaVideoStorageLocalDirectory: File?
        get() {
            var file: File? = null
            try {
                file = StorageUtils.getOrCreateDirectory(fileDir, "sabaVideoStorageLocalDirectory")
            } catch (e: Exception) {
            }
            return file
        }

    /**
     * Runs only for the standalone screen, with no arguments and no external share. If a capture
     * returns nothing, its callback's firstOrNull guard leaves awaitingPicker true. The next
     * resume then resets the mode and drops the attachment.
     */
    override fun onResume() {
        super.onResume()
        if (arguments == null && !AppshellConfiguration.getInstance().isExternalShare()) {
            if (awaitingPicker && !pickerBusy) {
                LogUtil.logLong("JARVIS", "onresume")
                setupShareMode()
                resetAttachment()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mHelper gets a PermissionHelper built from the activity.
        mHelper = PermissionHelper(activity)
        binding.counterText.backgroundTintList = ThemeUtil.primaryTint
        ThemeUtil.applyEditTextTint(binding.edtStartConversation, false)
        ThemeUtil.applyEditTextTint(binding.edtLinkTitle)

        binding.edtStartConversation.addTextChangedListener(ShareTextWatcher())
        binding.btnClearTitle.setOnClickListener {
            binding.inputOne.setText("")
            binding.inputOne.requestFocus()
        }
        binding.counterText.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)
        binding.secondaryButton.setTextColor(ThemeUtil.primaryColor)
        view.findViewById<View>(R.id.secondary_image_button).setOnClickListener(this)
        binding.btnRemoveUpload.setOnClickListener(this)
        ThemeUtil.applyImageTint(binding.btnRemoveUpload)

        // The tag is removed from the view first, then removeGroupById updates the selection and
        // the counter.
        binding.tagView.setOnTagDeleteListener(TagView.OnTagDeleteListener { tagView, tag, position ->
            tagView.remove(position)
            removeGroupById(tag.id)
        })

        // Created once and kept when the view is recreated, so the group list survives a return
        // from the selection screen.
        if (this.mGroupList == null) {
            this.mGroupList = ArrayList<JobPosting>()
        }
        binding.primaryButton.setVisibility(View.GONE)
        // With a GROUP_SHARE argument, the JSON is parsed with Moshi into the preselected group,
        // and any failure leaves mPreselectedGroup null. The share-type list stays hidden and no
        // adapter is built, so shareTypeImages stays null and both icon-refresh methods return
        // early.
        if (arguments != null && requireArguments().getString("GROUP_SHARE") != null) {
            val group = requireArguments().getString("GROUP_SHARE")
            try {
                val moshi = JsonParser.getMoshi()
                val reader = JsonReader.of(Buffer().writeUtf8(group ?: ""))
                val parsed: JobPosting? = try {
                    moshi.adapter(JobPosting::class.java).nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    null
                }
                mPreselectedGroup = parsed
            } catch (e: Exception) {
            }
            binding.listView.setVisibility(View.GONE)
        } else {
            binding.listView.setVisibility(View.VISIBLE)

            // A 1-pixel footer acts as a divider under the last share-type row.
            val footerView = View(context)
            footerView.setLayoutParams(
                AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1
                )
            )
            footerView.setBackgroundColor(resources.getColor(R.color.tab_item_blue_border))
            binding.listView.addFooterView(footerView)
            mTypeAdapter = ShareTypeAdapter(requireActivity(), R.layout.share_type_item)
            binding.listView.setAdapter(mTypeAdapter)
            // Positions are compared with the companion indices set by the adapter. The mode is
            // set before each launch because the launchers read mCameraImage and mCameraVideo for
            // permission texts and the duration limit.
            binding.listView.setOnItemClickListener(AdapterView.OnItemClickListener { _, itemView, position, _ ->
                mTypeAdapter?.notifyDataSetChanged()
                if (galleryIndex == position) {
                    selectShareMode(false, true, false, false, false)
                    openGalleryPicker(303, false)
                } else if (cameraIndex == position) {
                    selectShareMode(false, false, false, true, false)
                    openCameraCapture()
                } else if (videoIndex == position) {
                    selectShareMode(false, false, false, false, true)
                    openVideoCapture()
                } else if (sabaVideoIndex == position) {
                    selectShareMode(false, false, true, false, false)
                    openVideoGalleryPicker()
                }
                val imageView = itemView.findViewById<ImageView>(R.id.share_type_icon)
                // getView clears the tint on every bind, and notifyDataSetChanged rebinds the
                // rows. The tint is therefore applied after a delay so the rebind does not wipe
                // it.
                imageView.postDelayed({ imageView.setImageTintList(ThemeUtil.primaryTint) }, 500L)
            })
        }

        binding.primaryImageButton.setOnClickListener(this)
        binding.primaryImageButton.setImageTintList(ThemeUtil.primaryTint)

        val layout = binding.overlayPanel
        layout.setBackgroundColor(ThemeUtil.primaryColor)
        ThemeUtil.applyTextPrimary(binding.detailText)
        binding.statusText.setTextColor(ThemeUtil.primaryColor)

        // An external share always uses file-contribution mode with a 255-character limit. A
        // shared link shows the link footer. A file may be compressed with request code 322, and
        // otherwise it is checked against the size limit and previewed.
        if (AppshellConfiguration.getInstance().isExternalShare()) { // File picker only
            selectShareMode(false, true, false, false, false)
            updateMessageHint()
            binding.listView.visibility = View.GONE
            binding.counterText.visibility = View.VISIBLE
            binding.edtStartConversation.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(255)))
            binding.detailText.setText("255")
            if (MediaManager.getInstance().getLink() != null) {
                binding.footerPanel.visibility = View.VISIBLE
                binding.labelOne.setText(MediaManager.getInstance().getLink())
            } else {
                if (SecurePrefs.getInstance().getBoolean("enable_video_compression")) {
                    val uri = MediaManager.getInstance().getFileUri()
                    val mimeType = activity?.getContentResolver()?.getType(uri)

                    LogUtil.logLong("JARVIS", "mimetype = $mimeType")
                    LogUtil.logLong("JARVIS", "uri = $uri")

                    context?.let { c ->
                        val mediaPath = getFilePath(c, uri!!)
                        LogUtil.logLong("JARVIS", "mediaPath = $mediaPath")
                        // Compression needs a non-empty path and a video MIME type. Returning here
                        // skips the size check, and onActivityResult later previews the original
                        // URI for code 322 or uses the compressed file.
                        if (mediaPath.length > 0 && mimeType != null && mimeType.startsWith("video/")
                            && compressVideoIfNeeded(322, uri, mediaPath)
                        ) {
                            return // compression started; the result comes back in onActivityResult
                        }
                    }
                }
                // A file over the limit switches to conversation mode, hides the counter and
                // reports the limit.
                if (MediaManager.getInstance().getFileSize() > 31457280L) {
                    binding.counterText.visibility = View.GONE
                    selectShareMode(true, false, false, false, false)
                    showDialogMessage(
                        String.format(
                            getString(R.string.error_file_size_limit_video),
                            formatSize(31457280L)
                        ), null
                    )
                } else {
                    showAttachmentPreview(MediaManager.getInstance().getFileUri())
                }
            }
        } else {
            // The normal entry: the list is shown, the link footer hidden, and setupShareMode
            // picks the starting mode.
            binding.listView.visibility = View.VISIBLE
            binding.footerPanel.visibility = View.GONE
            binding.counterText.visibility = View.GONE
            setupShareMode()
        }
        ThemeUtil.applyTextPrimary(binding.detailText)
    }

    /**
     * When a permission is declined, the screen returns to conversation mode, which requests the
     * group list again.
     */
    override fun onDecline() {
        selectShareMode(true, false, false, false, false)
    }

    /**
     * Called by the host to replace the selection with one group. A null group leaves any
     * selection untouched, but beginIndex is always stored.
     */
    fun preselectGroup(g: JobPosting?, beginIndex: Int) {
        this.beginIndex = beginIndex
        if (g != null && mSelectedGroups == null) {
            mSelectedGroups = ArrayList<JobPosting>()
        }
        if (mSelectedGroups != null && g != null) {
            mSelectedGroups?.clear()
            mSelectedGroups?.add(g)
        }
        if (mSelectedGroups != null) {
            if (mSelectedGroups!!.size > 0) {
                binding.counterText?.setVisibility(View.GONE)
            }
        }
        updateSelectedGroupView()
    }

    /**
     * Called by the host to replace the selection with a list. A null or empty list leaves the
     * selection as it is. The selected groups are then sorted to the top of mGroupList.
     */
    fun setGroupList(list: List<JobPosting>?, beginIndex: Int) {
        if (list != null && list.size > 0 && mSelectedGroups == null) {
            mSelectedGroups = ArrayList<JobPosting>()
        }
        if (mSelectedGroups != null && list != null && list.size > 0) {
            mSelectedGroups?.clear()
            mSelectedGroups?.addAll(list)
        }
        this.beginIndex = beginIndex
        sortSelectedGroups()
        updateSelectedGroupView()
    }

    /**
     * Every caller passes exactly one true flag. It shows a progress dialog that
     * handleShareMessage hides, resets paging to 1 and builds a first-page MyGroupsRequest. The
     * parser tag is "FROM_START_CONV" for conversation mode and "FROM_FILE_CONTRIBUTE" for all
     * other modes.
     */
    private fun selectShareMode(
        startConversation: Boolean,
        fileContribution: Boolean,
        sabaVideoToSocial: Boolean,
        cameraImage: Boolean,
        cameraVideo: Boolean
    ) {
        baseActivity.showProgressDialog(getString(R.string.please_wait))

        mStartConversation = startConversation
        mFileContribution = fileContribution
        mSabaVideoToSocial = sabaVideoToSocial
        mCameraImage = cameraImage
        mCameraVideo = cameraVideo
        beginIndex = 1
        if (startConversation) {
            MyGroupsRequest(
                SecurePrefs.getInstance().getString("userId"),
                beginIndex, PAGE_SIZE, GroupListParser(this, true, "FROM_START_CONV")
            )
        } else {
            MyGroupsRequest(
                SecurePrefs.getInstance().getString("userId"),
                beginIndex, PAGE_SIZE, GroupListParser(this, true, "FROM_FILE_CONTRIBUTE")
            )
        }
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            // The counter view doubles as a close button: it clears the external-share flag and
            // notifies the host with nulls.
            R.id.counter_text -> {
                AppshellConfiguration.getInstance().setExternalShare(false)
                listener!!.onShareRequested(null, null)
            }
            // Checked in this order: conversation, then file contribution (link share when
            // MediaManager holds a link), then saba-video when neither camera flag is set, then
            // camera upload. If no flag at all is set, nothing is sent.
            R.id.secondary_button -> if (mStartConversation) {
                shareStartConversation()
            } else if (mFileContribution) {
                if (MediaManager.getInstance().getLink() != null) {
                    sendLinkShare()
                } else {
                    shareFileContribution()
                }
            } else if (!mCameraImage && !mCameraVideo) {
                if (mSabaVideoToSocial) {
                    shareSabaVideo()
                }
            } else {
                shareCameraMedia()
            }
            R.id.action_back -> {
                resetAttachment()
            }
            binding.btnRemoveUpload.id -> {
                resetAttachment()
            }
            R.id.secondary_image_button -> openGroupSelection()
        }
    }

    /**
     * Shows max minus the trimmed text length. With max 255 and 260 characters it shows -5. The
     * error dialog appears only when alert is true and the remainder is negative.
     */
    private fun updateCharCount(max: Int, alert: Boolean) {
        val messageLength = binding.edtStartConversation?.text.toString().trim { it <= ' ' }.length
        val charLeft = max - messageLength
        binding.detailText?.text = "$charLeft"
        if (charLeft < 0 && alert) {
            showDialogMessage(getString(R.string.err_msg_length_limit), null)
        }
    }

    /**
     * Resets the limit to 255 and picks a hint. The file type is checked first for "image", then
     * for "video" (for example "video/mp4"), then a link decides, and otherwise the plain comment
     * hint is used.
     */
    private fun updateMessageHint() {
        binding.edtStartConversation?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(255)))
        if (MediaManager.getInstance().getFileType() != null &&
            MediaManager.getInstance().getFileType().contains("image")
        ) {
            binding.edtStartConversation?.setHint(getString(R.string.auto_expand_title))
            return
        }
        if (MediaManager.getInstance().getFileType() != null &&
            MediaManager.getInstance().getFileType().contains("video")
        ) {
            binding.edtStartConversation?.setHint(getString(R.string.saba_video_to_social_leave_comment))
            return
        }
        if (MediaManager.getInstance().getLink() != null) {
            binding.edtStartConversation?.setHint(getString(R.string.share_hint_link))
        } else {
            binding.edtStartConversation?.setHint(getString(R.string.share_hint_comment))
        }
    }

    /**
     * Shows the attachment card. Camera modes use loadThumbnail2. Other modes resolve a path from
     * the URI and, for picker results, fall back to lastSelectedImagePath when that path is null.
     * A failure shows the generic attachment icon. The title becomes the file name without its
     * last extension, so "trip.final.mp4" becomes "trip.final".
     */
    private fun showAttachmentPreview(uri: Uri?, isFromPicker: Boolean = false, lastSelectedImagePath: String? = "") {
        updateMessageHint()
        binding.iconView!!.visibility = View.VISIBLE
        if (mCameraVideo || mCameraImage) {
            ThumbnailLoader.getInstance().loadThumbnail2(mCameraImage, binding.imgThumbnail)
        } else {
            try {
                val context = this.context
                val path = if (uri != null && context != null) getFilePath(context, uri) else null
                val lastPath = if (path == null && isFromPicker) lastSelectedImagePath else path
                ThumbnailLoader.getInstance().loadThumbnailFromUri(activity, uri, lastPath, MediaManager.getInstance().getFileName(), binding.imgThumbnail)
            } catch (e: Exception) {
                LogUtil.logLong("ShareFragment", "Crash log msg: " + e.message)
                binding.imgThumbnail.setImageResource(R.drawable.ic_attachment)
            }
        }

        val fileName = MediaManager.getInstance().getFileName()
        if (fileName != null && fileName.contains(".")) {
            binding.inputOne.setText(fileName.substring(0, fileName.lastIndexOf(".")))
        } else {
            binding.inputOne.setText(fileName)
        }
    }

    /**
     * A camera photo is decoded from MediaManager's path, and anything else gets a video frame
     * from appStoragePath. Without a path the bitmap is null. Exceptions are printed, and the
     * title is filled in either way.
     */
    private fun loadThumbnail(uriDetails: UriDetails, view: View) {
        updateMessageHint()
        binding.iconView.visibility = View.VISIBLE
        try {
            val bitmap = if (mCameraImage) {
                BitmapFactory.decodeFile(MediaManager.getInstance().getFilePath())
            } else {
                uriDetails.appStoragePath?.let { ThumbnailUtils.createVideoThumbnail(it, MediaStore.Images.Thumbnails.MINI_KIND) }
            }
            ThumbnailLoader.getInstance().setThumbnail(bitmap, view)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val fileName = MediaManager.getInstance().getFileName()
        if (fileName != null && fileName.contains(".")) {
            binding.inputOne.setText(fileName.substring(0, fileName.lastIndexOf(".")))
        } else {
            binding.inputOne.setText(fileName)
        }
    }

    private fun updateSelectedGroupView() {
        // A null selection is left as it is; refreshSelectedTags itself handles only an empty
        // list.
        if (mSelectedGroups == null)
            return
        refreshSelectedTags()
    }

    /**
     * Posts a link to all selected groups with the attachment stream, file type, link and the
     * title typed in edtLinkTitle. The labelOne text, filled from MediaManager's link, must not be
     * empty. The link is cleared from MediaManager once the request has been built.
     */
    private fun sendLinkShare() {
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            showDialogMessage(resources.getString(R.string.noInternetMessage), null)
            return
        }
        val link = binding.edtLinkTitle.getText().toString().trim({ it <= ' ' })
        if (TextUtils.isEmpty(link)) {
            showDialogMessage(resources.getString(R.string.please_enter_link), null)
            return
        }

        if (TextUtils.isEmpty(binding.labelOne.getText().toString())) {
            showDialogMessage(resources.getString(R.string.atleast_one_file_unselected), null)
        } else {
            baseActivity.showProgressDialog(getString(R.string.please_wait))
            DiscussionPostRequest(binding.edtStartConversation?.text.toString(), null, null,
                    MediaManager.getInstance().getInputStream(activity), MediaManager.getInstance().getFileType(), MediaManager.getInstance().getLink(),
                    binding.edtLinkTitle.getText().toString(), mSelectedGroups,
                    TaggedHandler(this, 2, null))

            MediaManager.getInstance().setLink(null)
        }
    }

    /**
     * Opens the group selection screen with the contribution flag and current paging. In
     * conversation mode the first selected group is passed as pre-selected. replace with
     * addToBackStack lets Back return to this screen.
     */
    private fun openGroupSelection() {
        baseActivity.hideKeyboard()
        val args = Bundle()
        args.putBoolean("isContribution", !mStartConversation)
        args.putInt("beginIndex", beginIndex)
        val fragment = ShareSelectionFragment()
        fragment.setArguments(args)
        val preSelected =
            if (mStartConversation && (mSelectedGroups != null) && mSelectedGroups!!.size > 0) mSelectedGroups?.get(0) else null
        sortSelectedGroups()
        fragment.setData(mGroupList, preSelected, mSelectedGroups)

        requireActivity().supportFragmentManager.beginTransaction().replace(R.id.root_container, fragment)
            .addToBackStack(null).commit()
    }

    /**
     * Rebuilds mGroupList with the selected groups first and the rest after them, matched by
     * equals. For example, groups [A, B, C, D] with [C, A] selected become [C, A, B, D]. Selected
     * groups that were not listed are added too.
     */
    private fun sortSelectedGroups() {
        val groupList = ArrayList<JobPosting>()
        if ((mSelectedGroups != null) && (mGroupList != null)) {
            if (mSelectedGroups!!.size > 0) {
                groupList.addAll(mSelectedGroups!!)
                LogUtil.logLong("ShareFragment", "sortSelectedGroupList selectedGroupList!!.size = " + mSelectedGroups!!.size)
                LogUtil.logLong("ShareFragment", "sortSelectedGroupList 1 mGroupList!!.size = " + mGroupList!!.size)
                for (selectedGroupBean in mSelectedGroups!!) {
                    if (mGroupList!!.contains(selectedGroupBean)) {
                        mGroupList!!.remove(selectedGroupBean)
                    }
                }
            }
        }
        groupList.addAll(mGroupList!!)
        mGroupList!!.clear()
        mGroupList!!.addAll(groupList)
        LogUtil.logLong("ShareFragment", "sortSelectedGroupList 2 mGroupList!!.size = " + mGroupList!!.size)
    }

    /**
     * Matches by id, not equals, and unchecks and unapplies only the first match.
     */
    private fun deselectGroup(groupsBean: JobPosting) {
        for (group in mGroupList!!) {
            if (group.getId() == groupsBean.getId()) {
                group.setChecked(false)
                group.setApplied(false)
                break
            }
        }
    }

    /**
     * Launches camera photo capture. MediaManager's path is set to the directory plus the new file
     * name before capture, and the callback overwrites it with the stored path.
     * handlePickedDetails with 301 then reaches handleSelectedMedia, which reads the name from
     * that path. The permission text depends on mCameraImage, which the preceding selectShareMode
     * sets.
     */
    private fun openCameraCapture() {
        val cm = cameraPicker
        awaitingPicker = true
        resetShareTypeFlags()
        cm.withThemeColor(ThemeUtil.primaryColor)
        requireActivity().packageName?.let { cm.setAuthority("$it.provider") }
        val fileName = MediaPickerUtil.buildFileName(PhotoPickerManagerType.CAMERA_TYPE)
        cm.setFileName(fileName)

        val dir = sabaVideoStorageLocalDirectory
        dir?.let { cm.setFilePath(it.path); MediaManager.getInstance().setFilePath(it.path + "/" + fileName) }

        cm.withRationaleTexts(
            getString(R.string.permission_camera_title),
            getString(R.string.permission_redirection_title),
            getString(R.string.permission_camera_message),
            getString(R.string.cancel)
        )
        cm.withPermissionDialogTexts(
            getString(R.string.permission_redirection_title),
            getString(R.string.permission_redirection_message),
            getString(R.string.cancel),
            getString(
                R.string.permission_redirection_storage_missing,
                getString(if (mCameraImage) R.string.permission_camera else R.string.permission_camera_microphone)
            )
        )
        // The list click has already set the mode, so the counter is reset to 255 and the preview
        // button hidden before the pick is processed.
        cm.startCapture({ list ->
            list.firstOrNull()?.let {
                pickerBusy = false
                awaitingPicker = false
                binding.counterText.visibility = View.VISIBLE
                updateCharCount(255, false)
                MediaManager.getInstance().setFileType(it.mimeType)
                binding.primaryButton.visibility = View.GONE
                MediaManager.getInstance().setFilePath(it.appStoragePath)

                handlePickedDetails(it, 301)
            }
        }, { list -> list.firstOrNull() })
    }

    /**
     * Launches camera video capture with the same path setup as openCameraCapture. The result goes
     * to handlePickedVideo after the type and name have been recorded.
     */
    private fun openVideoCapture() {
        awaitingPicker = true
        resetShareTypeFlags()
        val vm = videoCapturePicker

        requireActivity().packageName?.let { vm.setAuthority("$it.provider") }
        vm.withThemeColor(ThemeUtil.primaryColor)

        // The limit of 30 is set only in camera-video mode, which the list click sets just before
        // calling this.
        if (mCameraVideo) {
            vm.setDurationLimit(30)
        }

        vm.withRationaleTexts(
            getString(R.string.permission_camera_title),
            getString(R.string.permission_redirection_title),
            getString(R.string.permission_camera_message),
            getString(R.string.cancel)
        )
        vm.withPermissionDialogTexts(
            getString(R.string.permission_redirection_title),
            getString(R.string.permission_redirection_message),
            getString(R.string.cancel),
            getString(
                R.string.permission_redirection_storage_missing,
                getString(if (mCameraImage) R.string.permission_camera else R.string.permission_camera_microphone)
            )
        )

        val video = MediaPickerUtil.buildFileName(PhotoPickerManagerType.VIDEO_TYPE)
        vm.setFileName(video)
        val dir = sabaVideoStorageLocalDirectory
        dir?.let { vm.setFilePath(it.path); MediaManager.getInstance().setFilePath(it.path + "/" + video) }
        vm.startCapture({ list ->
            list.firstOrNull()?.let {
                pickerBusy = false
                awaitingPicker = false
                binding.counterText.visibility = View.VISIBLE
                updateCharCount(255, false)
                MediaManager.getInstance().setFileType(it.mimeType)
                binding.primaryButton.visibility = View.GONE
                MediaManager.getInstance().setFileName(it.displayName ?: it.originalDisplayName)

                handlePickedVideo(it, 301)
            }
        }, { list -> list.firstOrNull() })
    }

    /**
     * Request code 10 is the target code from startVideoCompression, and the bean comes back under
     * "JARVIS". For result codes 11 and 13, code 322 previews the original URI, and any other code
     * reruns handleSelectedMedia with the bean's code (303 from every other caller). Result code
     * 12 applies the compressed file. pickerBusy is cleared for every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        pickerBusy = false
        if (data != null && requestCode == 10) {
            val bundle = data.getBundleExtra("JARVIS")
            val compressionBean = bundle?.getParcelable<CompressionBean>("JARVIS")
            LogUtil.logLong("JARVIS", "ShareFrag -- compressionBeam = $compressionBean")

            when (resultCode) {
                11, 13 -> {
                    if (compressionBean != null && compressionBean.requestCode == 322) {
                        showAttachmentPreview(compressionBean.uri)
                    } else {
                        handleSelectedMedia(compressionBean?.requestCode!!, compressionBean.uri)
                    }
                }
                12 -> onCompressionResult(compressionBean)
                else -> { }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ShareCallback; otherwise this cast throws ClassCastException.
        listener = context as ShareCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records this screen as a module visit with AnalyticsUtil.
        AnalyticsUtil.logModule("syslv000000000003813")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate using ViewBinding
        binding = TagEditorBinding.inflate(inflater, container, false)
        LogUtil.logLong("ShareRenderer", "onCreateView")
        // binding is assigned here, before onViewCreated and any other method that touches the
        // views.
        return binding.root
    }

    override fun handleMessage(msg: Message): Boolean {
        // Views may only be touched on the UI thread, so handling is re-posted there. Returning
        // false lets the Handler also run its own handleMessage.
        baseActivity.runOnUiThread(Runnable { handleShareMessage(msg, this@ShareFragment) })
        return false
    }

    /**
     * The host contract. It receives (null, null) after a cancel or an upload hand-off. After a
     * successful post it receives sendMessage, plus the first selected group when GROUP_SHARE was
     * given.
     */
    interface ShareCallback {
        fun onShareRequested(sendMessage: String?, groupsBean: JobPosting?)
    }

    /**
     * Builds the share-type rows. Its init writes the fragment's shareTypes and shareTypeImages
     * and the companion indices. The ArrayAdapter's own item list stays empty, so the count comes
     * from shareTypes.
     */
    private inner class ShareTypeAdapter(context: Context, resource: Int) :
        ArrayAdapter<String>(context, resource) {
        private val resourceLayout = resource

        init {
            shareTypes = ArrayList<String>()
            shareTypeImages = HashMap()
            val funcBean = AppshellConfiguration.getInstance().getFuncBean()

            val socialEnabled = funcBean.isSocialEnabled()
            // With social enabled, the rows are file (or video file), camera image and camera
            // video.
            if (socialEnabled) {
                if (funcBean.isVideoEnabled() && funcBean.isSocialVideosAvailable()) {
                    shareTypes.add(getString(R.string.video_file))
                    shareTypeImages?.put(
                        getString(R.string.video_file), R.drawable.ic_upload_video_grey
                    )
                } else {
                    shareTypes.add(getString(R.string.file))
                    shareTypeImages?.put(getString(R.string.file), R.drawable.ic_upload_video_grey)
                }
                shareTypes.add(getString(R.string.camera_image))
                shareTypeImages?.put(
                    getString(R.string.camera_image), R.drawable.ic_image_camera_grey
                )

                shareTypes.add(getString(R.string.camera_video))
                shareTypeImages?.put(
                    getString(R.string.camera_video), R.drawable.ic_video_camera_grey
                )
            }

            // The saba row is added last when videos are available. With social off, it is the
            // only row, at index 0. With social on, the indices run 0 to 3. Without videos, the
            // companion defaults still cover the three social rows.
            if (funcBean.isVideoEnabled() && funcBean.isSocialVideosAvailable()) {
                if (!funcBean.isSocialEnabled()) {
                    sabaVideoIndex = 0
                    galleryIndex = 1
                    cameraIndex = 2
                    videoIndex = 3
                } else {
                    galleryIndex = 0
                    cameraIndex = 1
                    videoIndex = 2
                    sabaVideoIndex = 3
                }
                shareTypes.add(getString(R.string.saba_video_to_social))
                shareTypeImages?.put(
                    getString(R.string.saba_video_to_social), R.drawable.saba_grey
                )
            }
        }

        override fun getCount(): Int {
            return shareTypes.size
        }


        /**
         * Reuses convertView when given. The icon is read from the map with !!, and the tint is
         * cleared so that only the delayed tint from a click colours a row.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var v = convertView
            if (v == null) {
                // inflate UI from XML file
                val inflater = this@ShareFragment.layoutInflater
                v = inflater.inflate(resourceLayout, null)
            }
            val icon = v!!.findViewById<ImageView>(R.id.share_type_icon)
            val label = v.findViewById<TextView>(R.id.share_type_label)
            label.text = shareTypes[position]
            icon.setImageResource(shareTypeImages!![shareTypes[position]]!!)
            icon.setImageTintList(null)
            return v
        }
    }

    private inner class ShareTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // This counts the raw length, while updateCharCount counts trimmed text, so text with
            // leading or trailing spaces can show different remainders.
            val maxChar = s.toString().length
            // mMaxLength becomes the limit for the mode, and the counter shows the characters left,
            // for example 140 - 20 = 120. Once it is no longer -1, setupShareMode keeps this value
            // instead of restoring 140 or 255.
            mMaxLength = if (mStartConversation) 140 else 255
            binding.detailText?.setText((mMaxLength - maxChar).toString())
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    companion object {
        /**
         * Tag limit for phones, while tablets use 3.
         */
        const val MAX_VISIBLE_TAGS: Int = 8

        /**
         * The indices live in the companion object, so the adapter built last sets them for every
         * instance.
         */
        private var galleryIndex = 0
        private var cameraIndex = 1
        private var videoIndex = 2
        private var sabaVideoIndex = 3

        fun newInstance(): ShareFragment {
            return ShareFragment()
        }

        /**
         * For arg1 7, obj is a status string and arg2 picks the post kind. Any other arg1 is a
         * group page, with the removed count in arg2 and the group list in obj.
         */
        private fun handleShareMessage(msg: Message, share: ShareFragment) {
            when (msg.arg1) {
                7 -> {
                    // A failed post hides the progress dialog and shows an error text chosen by
                    // arg2. Any other arg2 shows an empty message.
                    if (msg.obj as String == "API_Failed_Error") {
                        share.baseActivity.hideProgressDialog()
                        var errorMsg = ""
                        errorMsg = when (msg.arg2) {
                            1 -> share.baseActivity.getResources().getString(R.string.failed_start_conv)
                            2 -> share.baseActivity.getResources().getString(R.string.failed_file_contribution)

                            else -> ""
                        }
                        share.showDialogMessage(errorMsg, null)
                    } else if (msg.obj as String == "API_Succeeded_Error") {
                        // Success: the analytics event is tracked and sendMessage is chosen by
                        // arg2. The host is then notified, with the first selected group only when
                        // GROUP_SHARE was given and the activity stream is on.
                        AnalyticsUtil.trackModule("syslv000000000003835")

                        if (msg.arg2 == 1) {
                            share.sendMessage = share.baseActivity.getResources()
                                .getString(R.string.title_your_post_has_been_posted_to_the_selected_groups)
                        } else if (msg.arg2 == 2) {
                            share.sendMessage = null
                        }
                        if (AppshellConfiguration.getInstance().getFuncBean().isActivityStreamEnabled()) {
                            if (AppshellConfiguration.getInstance().isExternalShare()) {
                                share.baseActivity.hideProgressDialog()
                                AppshellConfiguration.getInstance().setExternalShare(false)
                            }
                            if (share.arguments != null && share.requireArguments().getString("GROUP_SHARE") != null) {
                                share.listener!!.onShareRequested(
                                    share.sendMessage, share.mSelectedGroups?.get(0)
                                )
                            } else {
                                share.listener!!.onShareRequested(share.sendMessage, null)
                            }
                        } else {
                            AppshellConfiguration.getInstance().setExternalShare(false)
                            share.listener!!.onShareRequested(share.sendMessage, null)
                        }
                        // Releases the external-share observer in shareFileContribution, which
                        // waits for 100.
                        UploadEvents.getInstance().counterViewModel.postCount(100)
                    } else {
                        // Any other status string only closes the progress dialog.
                        share.baseActivity.hideProgressDialog()
                    }
                }

                else -> {
                    share.baseActivity.hideProgressDialog()
                    val removedCount = msg.arg2
                    if (msg.obj != null) {
                        @Suppress("UNCHECKED_CAST")
                        val groups = msg.obj as ArrayList<JobPosting>
                        // A short page means there is nothing further to fetch, so beginIndex
                        // becomes -1. Example: with PAGE_SIZE 50 and 1 posting filtered out by
                        // the parser, 30 items is fewer than 49.
                        if (groups.size < (share.PAGE_SIZE - removedCount)) {
                            share.beginIndex = -1
                        }
                        // Cleared for every page, so the list holds only this page's kept groups.
                        share.mGroupList!!.clear()
                        for (gb in groups) {
                            // Outside conversation mode, only groups open to contributions are listed.
                            if (share.mStartConversation || gb.isApplied()) {
                                share.mGroupList!!.add(gb)
                                // The preselected group joins the selection at the first kept
                                // group and is marked applied.
                                if (share.mPreselectedGroup != null && share.mSelectedGroups == null) {
                                    share.mSelectedGroups = ArrayList<JobPosting>()
                                    share.mSelectedGroups!!.add(share.mPreselectedGroup!!)
                                    share.mPreselectedGroup!!.setApplied(true)
                                } else if (share.mSelectedGroups == null && gb.isExpired() && share.mPreselectedGroup == null) {
                                    gb.setApplied(true)
                                    if (share.mSelectedGroups == null) {
                                        share.mSelectedGroups = ArrayList<JobPosting>()
                                    }
                                    share.mSelectedGroups?.add(gb)
                                } else if (share.mSelectedGroups != null && share.mSelectedGroups!!.size > 0) {
                                    // The first selected group is dropped with a message when it
                                    // fails the mode's check: isSaved in conversation mode,
                                    // isApplied otherwise.
                                    if (share.mStartConversation) {
                                        // The check runs again for each kept group, so after a
                                        // removal the new first group is checked on the next pass.
                                        if (!share.mSelectedGroups!![0].isSaved()) {
                                            share.showDialogMessage(share.getString(R.string.non_joined_selected_message), null)
                                            share.mSelectedGroups!!.remove(share.mSelectedGroups!![0])
                                        }
                                    } else {
                                        if (!share.mSelectedGroups!![0].isApplied()) {
                                            share.showDialogMessage(share.getString(R.string.non_joined_selected_message), null)
                                            share.mSelectedGroups!!.remove(share.mSelectedGroups!![0])
                                        }
                                    }
                                }
                            }
                        }
                    }
                    share.refreshSelectedTags()
                    // With no selection left, the counter is shown again.
                    if ((share.mSelectedGroups == null) || (share.mSelectedGroups!!.size == 0)) {
                        share.binding.counterText.visibility = View.VISIBLE
                    }
                    // The next page starts after the kept groups, so 50 kept gives 51. A page
                    // marked short keeps -1.
                    if (share.beginIndex != -1) {
                        share.beginIndex = share.mGroupList!!.size + 1
                    }
                }
            }
        }
    }
}
