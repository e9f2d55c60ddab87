/*
 * Shows the media attached to one assessment question in a bottom sheet, and lets the user view,
 * play or download it. onViewCreated picks the question whose id matches the view model's
 * pageSizeOverride. It classifies the file name with resolveMediaType and resolveDownloadableType,
 * then takes one of three paths. Images go into a WebView from a cached file, or after loadMedia
 * fetches them. Audio and video stream through one lazily built ExoPlayer. Other files download on
 * demand into a DownloadBean kept in AssessmentUtil.cache, and open in an outside app through a
 * FileProvider URI. The video view can move into a full-screen dialog and back; isFullScreen and
 * fullScreenContainer carry that state between enterFullScreen and exitFullScreen.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.MediaItem

import com.google.android.exoplayer2.source.ProgressiveMediaSource

import assessment.ui.AssessmentUtil

import app.assessment.evaluation.DownloadBean
import app.constants.SabaMobileRequest
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import com.google.android.material.snackbar.Snackbar
import app.deeplink.AssessmentWebViewClient
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract

import app.binding2.AssessmentQuestionBinding7
import app.binding2.VideoContentBinding

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel
import com.garrinix.screens.learning.evaluationMVVM.AssessmentQuestionListAdapter
import com.garrinix.screens.learning.evaluationMVVM.data.DownloadStatus
import com.garrinix.spc.BR
import com.garrinix.spc.FullScreenImageActivity
import com.garrinix.spc.R
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.IntentFileUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.garrinix.util.WebViewConfig

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Bottom sheet fragment. It reads all question data from the view model registered under
 * "ASSESSMENT_VIEW_MODEL_KEY", so a fragment opened without that view model shows an empty layout.
 */
class AssessmentContentTypeFragment : BottomSheetDialogFragment(), ScreenContract {

    /**
     * Assigned in onCreateView. Every read goes through getBinding, whose non-null assertion
     * throws if it is used before the view exists.
     */
    private var binding: AssessmentQuestionBinding7? = null
    /**
     * True only between enterFullScreen and exitFullScreen. onFullScreenToggle and the dialog's
     * back handling both branch on it.
     */
    private var isFullScreen: Boolean = false
    /**
     * The ConstraintLayout the player view was taken from when entering full screen.
     * exitFullScreen puts the view back into it and then clears it.
     */
    private var fullScreenContainer: ConstraintLayout? = null

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null view of binding. Only safe from onCreateView onward.
     */
    private val getBinding: AssessmentQuestionBinding7
        get() = binding!!

    /**
     * Created on first use. onCreateView passes it to DataBindingUtil.inflate as the data binding
     * component.
     */
    private val adapter: FragmentHolderProvider by lazy { FragmentHolderProvider(this) }

    /**
     * Casts whatever getViewModelOrNull returns, so a missing view model would fail on first
     * access. onViewCreated checks hasViewModel before touching this.
     */
    private val viewModel: AssessmentMVVMViewModel by lazy {
        SabaViewModelProviders.getViewModelOrNull("ASSESSMENT_VIEW_MODEL_KEY") as AssessmentMVVMViewModel
    }

    private val LOG_TAG = AssessmentContentTypeFragment::class.java.simpleName

    /**
     * One factory shared by every stream. onViewCreated sets its user agent and cookie request
     * property again each time a player source is built.
     */
    private val dataSourceFactory: DefaultHttpDataSource.Factory by lazy {
        DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
    }

    /**
     * Built on first access with requireContext, so it must first be touched while the fragment is
     * attached. onDestroy releases it.
     */
    private val player: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(requireContext()).build()
    }

    /**
     * Adapter lambda that hands its five arguments straight to loadMedia. Call sites pass it the
     * URL, optional status bean, target file, completion callback and media type.
     */
    private val mediaLoader: (String, DownloadBean?, File, AssessmentQuestionListAdapter.DownloadCallback?, String) -> Unit? =
        { mediaUrl: String, item: DownloadBean?, file: File, onFinished: AssessmentQuestionListAdapter.DownloadCallback?, mediaType: String ->
            loadMedia(mediaUrl, item, file, onFinished, mediaType)
        }

    /**
     * Opens a finished download with the hosting activity. Does nothing if the fragment is
     * detached and activity is null.
     */
    private val onDownloadSuccess: (File) -> Unit = { file ->
        activity?.let { fragmentActivity ->
            openMediaFile(fragmentActivity, file)
        }
    }

    /**
     * Starts an outside viewer for a downloaded file, or shows a snackbar explaining why it could
     * not. Three outcomes: the file is missing or zero bytes, giving the file-not-found message;
     * no app resolves the intent or the launch throws ActivityNotFoundException, giving the no-app
     * message; a viewer starts, giving no message.
     */
    private fun openMediaFile(activity: Activity, file: File) {
        var intent: Intent? = null
        var isNoAppToOpenInstalled = true
        var message: String? = null
        // An empty file is treated the same as a missing one. The flag stays true and message
        // stays null, so the fallback below picks fileNotFoundMessage.
        if (file.exists() && file.length() > 0) {
            try {
                intent = Intent(Intent.ACTION_VIEW)
                // FileProvider turns the private file into a content URI under this authority, so
                // the receiving app can read it without direct file access.
                val uri = FileProvider.getUriForFile(activity, "com.garrinix.spc.provider", file)
                LogUtil.logLong(LOG_TAG, uri.toString())
                // Without this grant the chosen app would not be allowed to read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val myMime = MimeTypeMap.getSingleton()
                val newMimeType =
                    myMime.getMimeTypeFromExtension(IntentFileUtils.getFileExtension("file://" + file.absolutePath))
                if (newMimeType != null) {
                    intent.setDataAndType(uri, newMimeType)
                } else {
                    // With no known MIME type only the URI is set, and resolution depends on apps
                    // that accept untyped data.
                    intent.data = uri
                }
                // The chooser wraps the view intent with the localized "open with" title, so the
                // user picks an app each time.
                val mediaChooserIntent =
                    Intent
                        .createChooser(
                            intent,
                            viewModel.getLocaleUtil().openWithTitle
                        )
                // Resolution is checked on the inner intent rather than the chooser, so the
                // chooser only starts when at least one app can handle the file.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    isNoAppToOpenInstalled = false
                    activity.startActivity(mediaChooserIntent)
                } else {
                    isNoAppToOpenInstalled = true
                    message = viewModel.getLocaleUtil().noAppMessage
                }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                isNoAppToOpenInstalled = true
                message = viewModel.getLocaleUtil().noAppMessage
            }
        }
        // Only the missing-or-empty case leaves the flag true with no message set.
        if (isNoAppToOpenInstalled && message == null) {
            message = viewModel.getLocaleUtil().fileNotFoundMessage
        }
        if (message != null) {
            SnackbarHelper.showSnackbar(
                getBinding.root,
                message,
                -1,
                false
            )
        }
    }
    /**
     * Full-screen toggle wired to the video's fullscreen button. The same button and player view
     * are passed to whichever of exitFullScreen or enterFullScreen runs.
     */
    private val onFullScreenToggle: (ImageButton, PlayerView) -> Unit? =
        { imageButton: ImageButton, playerView: PlayerView ->
            when (isFullScreen) {
                true -> exitFullScreen(imageButton, playerView)
                false -> enterFullScreen(imageButton, playerView)
            }
        }

    /**
     * Moves the rewind button's bottom edge between the controller's parent bottom (full screen)
     * and the top of video_bottom (inline). Cloning the controller's current constraints first
     * keeps every other constraint as it is.
     */
    private fun setFullScreenConstraints(isFullScreen: Boolean, playerView: PlayerView) {
        val constraintRoot =
            playerView.findViewById<View>(com.google.android.exoplayer2.ui.R.id.exo_controller_placeholder) as ConstraintLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintRoot)
        if (isFullScreen) {
            constraintSet.connect(
                R.id.exo_rew, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM, 0
            )
        } else {
            constraintSet.connect(
                R.id.exo_rew, ConstraintSet.BOTTOM, R.id.video_bottom,
                ConstraintSet.TOP, 0
            )
        }
        // Nothing changes on screen until the edited set is applied back to the same layout it was
        // cloned from.
        constraintSet.applyTo(constraintRoot)
    }

    /**
     * Undoes enterFullScreen. It returns the player view to its saved container at a fixed height,
     * dismisses the dialog and restores the enter icon. It needs fullScreenContainer to still hold
     * the container saved on entry.
     */
    private fun exitFullScreen(imageButton: ImageButton, playerView: PlayerView) {
        // Orientation is changed only on phones, or on tablets configured for portrait. A
        // landscape-configured tablet keeps whatever orientation it has.
        if (!AppshellConfiguration.getInstance().isTablet || AppshellConfiguration.getInstance().isPortraitMode) {
            if (AppshellConfiguration.getInstance().isPortraitMode) {
                activity?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            } else {
                activity?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
        // Restores the rewind button's inline anchoring before the view leaves the dialog.
        setFullScreenConstraints(false, playerView)
        (playerView.parent as ViewGroup).removeView(playerView)
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
        // The container is cleared after the view is re-added, so the next enterFullScreen records
        // a fresh parent.
        fullScreenContainer?.addView(playerView)
        fullScreenContainer = null
        // Inline size is full width by the _200sdp dimension in pixels, matching
        // RESIZE_MODE_FIXED_HEIGHT above.
        playerView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen._200sdp)
        )
        isFullScreen = false
        // Dismissing also runs when exit is triggered from the dialog's own back handling.
        fullScreenDialog.dismiss()
        imageButton.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_fullscreen_24,
                null
            )
        )
    }

    /**
     * Moves the player view out of the bottom sheet into the full-screen dialog, swaps the icon to
     * "exit", and records state so exitFullScreen can reverse each step.
     */
    private fun enterFullScreen(imageButton: ImageButton, playerView: PlayerView) {
        // Same device test as exitFullScreen. Here rotation is freed to follow the user setting,
        // so the video can be turned to landscape.
        if (!AppshellConfiguration.getInstance().isTablet || AppshellConfiguration.getInstance().isPortraitMode) {
            activity?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_USER
        }
        setFullScreenConstraints(true, playerView)
        // The parent must be captured before removeView, because afterwards playerView.parent is
        // null.
        fullScreenContainer = playerView.parent as ConstraintLayout
        (playerView.parent as ViewGroup).removeView(playerView)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // In the dialog the video keeps its aspect ratio and fits the screen, instead of the
        // inline fixed height.
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        fullScreenDialog.addContentView(playerView, params)
        playerView.visibility = View.VISIBLE
        imageButton.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_round_fullscreen_exit_24,
                null
            )
        )
        // The dialog stores the button and view for its back-press handler; these lateinit fields
        // must be set before the dialog can be shown.
        fullScreenDialog.setViews(imageButton, playerView)
        fullScreenDialog.show()
        // Set last, after the view is in the dialog and the dialog is showing.
        isFullScreen = true

    }

    /**
     * Runs downloadFile on the fragment's lifecycle scope, then reports the result. Status fields
     * on item change only for TYPE_MEDIA_DOWNLOADABLE, so image loads (which pass a null item
     * anyway) only trigger the callback. The coroutine is cancelled with the fragment lifecycle.
     */
    private fun loadMedia(
        mediaUrl: String,
        item: DownloadBean?,
        file: File,
        onFinished: AssessmentQuestionListAdapter.DownloadCallback?,
        mediaType: String
    ) {
        lifecycleScope.launch {
            // Marks the bean as in progress before the suspend call, so bound views can show
            // progress while downloadFile updates item.progress.
            if (mediaType ==
                "TYPE_MEDIA_DOWNLOADABLE"
            ) {
                item?.downloadStatus = DownloadStatus.IN_PROGRESS
            }
            val result = downloadFile(
                mediaUrl,
                item,
                file
            )
            // Compared against true, so only a successful download reaches the callback.
            if (result == true) {
                LogUtil.logLong(
                    LOG_TAG,
                    "download completed for ${item
                        ?.questionId}"
                )
                if (mediaType ==
                    "TYPE_MEDIA_DOWNLOADABLE"
                ) {
                    item?.downloadStatus = DownloadStatus.SUCCESS_DOWNLOAD
                }
                // The callback runs on the main thread once the suspend call returns, so it may
                // touch views directly.
                onFinished?.onFinished()
            }
            else {
                LogUtil.logLong(LOG_TAG, "download failed for ${item?.questionId}")
                // On failure only downloadable items are reset to FAIL_DOWNLOAD with zero progress
                // and get a snackbar; a failed image load just logs.
                if (mediaType ==
                    "TYPE_MEDIA_DOWNLOADABLE"
                ) {
                    item?.downloadStatus = DownloadStatus.FAIL_DOWNLOAD
                    item?.progress = 0
                    // Shown for 2000 ms above the view with id anchorViewId.
                    Snackbar.make(
                        getBinding.root,
                        viewModel.getLocaleUtil().downloadFailedMessage,
                        2000
                    ).setAnchorView(R.id.anchorViewId).show()
                }
            }
        }
    }

    /**
     * Downloads mediaUrl into file on the IO dispatcher and returns whether the file is ready. An
     * existing file returns true at once without a request. Any exception deletes the partial file
     * and returns false.
     */
    private suspend fun downloadFile(
        mediaUrl: String,
        item: DownloadBean?,
        file: File
    ):
            Boolean =
        withContext(Dispatchers.IO)
        {
            try {
                // A cached file short-circuits the download. item.progress is not touched on this
                // path.
                if (AssessmentUtil.fileExists(file)) {
                    LogUtil.logLong(
                        LOG_TAG, "file download requested but it was downloaded progress " + item?.progress +
                                "   size " + file.name + " "
                    )
                    return@withContext true
                }
                // Uses the app's shared HTTP client and request builder, so the request carries
                // whatever headers that builder adds.
                val client = SabaMobileRequest.getHttpClient()
                val request = SabaMobileRequest
                    .createRequestBuilder()
                    .url(mediaUrl).build()
                // execute blocks, which is why the whole function runs under Dispatchers.IO.
                val response = client.newCall(request).execute()
                // use closes the response, and with it the body stream, on every path out of this
                // block.
                response.use {
                if (response.isSuccessful) {
                    // A successful code other than 200 (for example 206) skips the write and falls
                    // through to the final false.
                    if (response.code == 200) {
                        val iss = response.body!!.byteStream()
                        val outputStream = FileOutputStream(file)
                        outputStream.use {
                        // Copies 1024 bytes at a time, counting the total so progress can be
                        // reported as the file arrives.
                        val buff = ByteArray(1024)
                        var downloaded: Long = 0
                        // contentLength is -1 when the server sends no length; the target > 0 test
                        // then leaves progress alone.
                        val target = response.body!!.contentLength()
                        var readed: Int
                        while (iss.read(buff)
                                .also({ readed = it }) != -1
                        ) {
                            outputStream.write(buff, 0, readed)
                            downloaded += readed.toLong()
                            // Whole-percent progress. With target 2048 and 512 bytes written, 100
                            // × 512 / 2048 = 25. The multiply is done in Long so large files do
                            // not overflow Int before the division.
                            if (target > 0) item?.progress = (100L * downloaded / target).toInt()
                        }
                        outputStream.flush()
                        outputStream.close()
                        }
                        iss.close()
                        return@withContext true
                    }
                } else {
                    // Non-success responses are turned into an exception so they share the cleanup
                    // path below.
                    throw IOException("Failed to download file: " + response)
                }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Removes a partly written file, so the next fileExists check does not mistake it
                // for a complete download.
                try {
                    file.delete()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                return@withContext false
            }
            // Reached only by a successful response whose code is not 200.
            return@withContext false
        }

    /**
     * Full-screen host for the video. It is an inner class so its back handling can read
     * isFullScreen and call the fragment's exitFullScreen.
     */
    inner class FullScreenPlayerDialog(context: Context) : Dialog(
        context,
        android.R.style.Theme_Black_NoTitleBar_Fullscreen
    ) {
        /**
         * Both are set by setViews inside enterFullScreen before show; a back press before that
         * would hit uninitialized lateinit fields.
         */
        internal lateinit var imageButton: ImageButton
        internal lateinit var playerView: PlayerView

        fun setViews(imageButton: ImageButton, playerView: PlayerView) {
            this.imageButton = imageButton
            this.playerView = playerView
        }

        /**
         * Back in full screen first restores the inline layout, then lets Dialog handle the press.
         */
        override fun onBackPressed() {
            when (isFullScreen) {
                true -> exitFullScreen(imageButton, playerView)
                false -> {}
            }
            // Called in both branches, so back always leaves the dialog.
            super.onBackPressed()
        }
    }

    /**
     * Created on first use with requireContext, and then reused for every later entry into full
     * screen.
     */
    private val fullScreenDialog: FullScreenPlayerDialog by lazy {
        FullScreenPlayerDialog(
            requireContext()
        )
    }

    companion object {
        /**
         * Takes no arguments; all question data comes from the shared view model.
         */
        fun newInstance(): AssessmentContentTypeFragment {
            return AssessmentContentTypeFragment()
        }
    }

    /**
     * The extension is everything after the last dot, lowercased. For example, "clip.final.mp4"
     * yields "mp4" and becomes TYPE_MEDIA_VIDEO. A null name, a name without a dot,
     * or a name whose only dot is its first character yields "" and becomes TYPE_NO_MEDIA.
     */
    private fun resolveMediaType(fileName: String?): String {
        val dot = fileName?.lastIndexOf(".") ?: -1
        val extension =
            if (fileName != null && dot > 0) fileName
                .substring(dot + 1)
                .lowercase(Locale.getDefault())
            else ""
        // Image extensions are checked first, "mp4" and "mp3" get players, and any other non-empty
        // extension (for example "pdf") becomes downloadable.
        return when (extension) {
            "jpg", "png", "jpeg", "gif" -> "TYPE_MEDIA_IMAGE"
            "mp4" -> "TYPE_MEDIA_VIDEO"
            "" -> "TYPE_NO_MEDIA"
            "mp3" -> "TYPE_MEDIA_AUDIO"
            else -> "TYPE_MEDIA_DOWNLOADABLE"
        }
    }

    /**
     * Uses the same last-dot extraction as resolveMediaType. Anything not listed, including "",
     * becomes TYPE_MEDIA_DOWNLOADABLE_OTHER.
     */
    private fun resolveDownloadableType(fileName: String?): String {
        val dot = fileName?.lastIndexOf(".") ?: -1
        val extension =
            if (fileName != null && dot > 0) fileName
                .substring(dot + 1)
                .lowercase(Locale.getDefault())
            else ""
        // Only matters for files resolveMediaType called downloadable. For example "clip.wav" is
        // TYPE_MEDIA_DOWNLOADABLE here with TYPE_MEDIA_DOWNLOADABLE_AUDIO, while "report.pdf" gets
        // TYPE_MEDIA_DOWNLOADABLE_OTHER.
        return when (extension) {
            "avi", "flv", "mov", "mpg", "swf", "wmv", "mpeg" -> "TYPE_MEDIA_DOWNLOADABLE_VIDEO"

            "rm", "aac", "mid", "wav", "wma" -> "TYPE_MEDIA_DOWNLOADABLE_AUDIO"

            "bmp" -> "TYPE_MEDIA_DOWNLOADABLE_IMAGE"
            else -> "TYPE_MEDIA_DOWNLOADABLE_OTHER"
        }
    }

    /**
     * Opens FullScreenImageActivity for the tapped image with a shared-element transition. The
     * view's tag is read as the image name, so a tag that is not a String makes the cast throw.
     */
    private fun openFullScreenImage(view: View) {
        val intent = Intent(
            context,
            FullScreenImageActivity::class.java
        )
        val fileName = (view.tag as String)
        val dot = fileName.lastIndexOf(".")
        // With no usable dot, no "ImageType" extra is added at all; with one, it is "IMAGE/GIF"
        // for gif and "" for any other extension.
        if (dot > 0) {
            val extension =
                fileName.substring(dot + 1, fileName.length).lowercase(Locale.getDefault())
            if (extension == "gif")
                intent.putExtra("ImageType", "IMAGE/GIF")
            else
                intent.putExtra("ImageType", "")
        }
        intent.putExtra("assessment", true)
        intent.putExtra("ImageData", fileName)
        // The activity starts only when the view has a transition name; otherwise nothing opens,
        // but the flag below is still set.
        if (activity != null) {
            ViewCompat
                .getTransitionName(view)?.let { viewName ->
                    activity?.let {
                        ActivityOptionsCompat
                            .makeSceneTransitionAnimation(
                                it, view, viewName
                            )
                            .toBundle().let { options ->
                                activity?.startActivity(intent, options)
                            }
                    }
                }
        }
        // Recorded on the shared view model whether or not an activity was started.
        viewModel.isFullScreenImageOpen = true
    }

    /**
     * Wraps the default bottom sheet dialog so that, once shown, the sheet opens fully expanded
     * instead of at its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The behavior is looked up in the show listener because design_bottom_sheet only exists
        // in the dialog's view once it is shown.
        dialog.setOnShowListener {
            BottomSheetBehavior
                .from(dialog.findViewById<View>(R.id.design_bottom_sheet))
                .state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no view model under the shared key there is nothing to bind.
        if (!SabaViewModelProviders.hasViewModel("ASSESSMENT_VIEW_MODEL_KEY")) return
        // Binds localized strings first, so texts in the layout resolve even if no question
        // matches below.
        getBinding.setLocaleUtil(viewModel.getLocaleUtil())
        // Tapping the question image closes the sheet.
        getBinding.questionImage.setOnClickListener { dismiss() }
        // Picks the linked-content question whose id equals pageSizeOverride as text. When none
        // matches, question is null, the layout is bound with null, and no media is set up.
        val question = viewModel.mAssessmentBeanMVVM.playerExam.linkedContentQuestions
            ?.firstOrNull {
                it.questionId == viewModel.pageSizeOverride.toString()
            }
        getBinding.setQuestion(question)
        // A blank URL, or one holding the literal text "null", means the question has no media, so
        // nothing past the question binding runs.
        question?.let { question ->
            if (question.mediaUrl.isNullOrBlank() ||
                question
                    .mediaUrl == "null"
            )
                return@let
            // Both type variables are bound before the TYPE_NO_MEDIA check, so the layout sees the
            // type even when no media is shown.
            val mediaType = resolveMediaType(question.fileName)
            getBinding.setVariable(BR.mediaType, mediaType)
            getBinding.setVariable(
                BR.downloadableType,
                resolveDownloadableType(question.fileName)
            )
            var mediaUrl = question.mediaUrl
            // Any URL without "http" in it is treated as relative and prefixed with the stored
            // "server" value. For example "/content/a.png" becomes that server string followed by
            // "/content/a.png".
            if(!mediaUrl.contains("http")){
                mediaUrl = SecurePrefs.getInstance().getString("server") + mediaUrl
            }
            if (mediaType == "TYPE_NO_MEDIA") return@let
            // Making the stub visible inflates it. If it did not inflate, no media binding exists
            // and setup stops.
            getBinding
                .localeSelector
                .viewStub?.visibility = View.VISIBLE
            if (!getBinding.localeSelector.isInflated)
                return@let

            (getBinding.localeSelector
                .binding as? VideoContentBinding)?.apply {
                // Gives the WebView the app's user agent before any content is loaded.
                WebViewConfig.appendUserAgent(this.mediaWebview)
                when (mediaType) {
                    "TYPE_MEDIA_IMAGE" -> {
                        this.loadingProgress.indeterminateTintList =
                            ThemeUtil.primaryTint
                        // Hidden here; showing it again is left to
                        // AssessmentUtil.loadImageInWebView or the layout.
                        mediaWebview.visibility = View.GONE
                        // Treats a quick tap on the image as a request to open it full screen
                        mediaWebview.setOnTouchListener(object:
                            View.OnTouchListener {
                            // Timestamp in milliseconds of the last ACTION_DOWN, compared with
                            // ACTION_UP time against the 200 limit below.
                            private var y: Long = 0
                            private val x =
                                200
                            override fun onTouch(
                                v: View,
                                event: MotionEvent
                            ): Boolean {
                                when (event.action) {
                                    MotionEvent.ACTION_DOWN -> y = Calendar
                                        .getInstance()
                                        .timeInMillis
                                    // A release within 200 ms of the press counts as a tap.
                                    // Pressed at 1000 and released at 1150 gives 150 < 200 and
                                    // opens full screen; released at 1300 gives 300 and does not.
                                    MotionEvent.ACTION_UP -> {
                                        if (Calendar
                                                .getInstance()
                                                .timeInMillis - y < x
                                        ) {
                                            val action = event.action
                                            "onTouch: Action = $action"
                                            openFullScreenImage(
                                                v
                                            )
                                        }
                                    }
                                }
                                // Consuming every event means the WebView never gets its own touch
                                // handling, so it cannot scroll or zoom by touch.
                                return true
                            }
                        })

                        mediaWebview
                            .setWebViewClient(AssessmentWebViewClient())
                        val webSettings =
                            mediaWebview.settings
                        // JavaScript, overview mode and wide viewport let the loaded page scale
                        // the image to the view's width; zoom is off.
                        webSettings.javaScriptEnabled = true
                        webSettings.loadWithOverviewMode = true
                        webSettings.useWideViewPort = true
                        webSettings.setSupportZoom(false)
                        // Cache file name is the question id joined directly to the file name. For
                        // example "42" and "pic.png" give "42pic.png" in AssessmentUtil.directory.
                        val file = File(
                            AssessmentUtil.directory,
                            (
                                    question.questionId + question.fileName).toString()
                        )
                        // A cached image is shown straight away; otherwise it is downloaded with
                        // no DownloadBean and shown from the callback.
                        if (AssessmentUtil.fileExists(file)) {
                            AssessmentUtil.loadImageInWebView(
                                mediaWebview,
                                question.questionId, question.fileName, file.path
                            )
                        } else {
                            mediaLoader
                                .invoke(
                                    mediaUrl.toString(),
                                    null,
                                    file,
                                    object:
                                        AssessmentQuestionListAdapter.DownloadCallback {
                                        override fun onFinished() {
                                            // Checked again because the callback only runs after a
                                            // true result, and this keeps it from loading a file
                                            // that is not there.
                                            if (AssessmentUtil.fileExists(file))
                                                AssessmentUtil.loadImageInWebView(
                                                    mediaWebview,
                                                    question.questionId,
                                                    question.fileName, file.path
                                                )

                                        }
                                    },
                                    mediaType
                                )
                        }

                    }

                    "TYPE_MEDIA_AUDIO", "TYPE_MEDIA_VIDEO" -> {
                        // Audio and video share one ExoPlayer and one progressive source; only the
                        // view attached to the player differs.
                        val videoUri = Uri.parse(mediaUrl)
                        // Each request carries the user agent from WebViewConfig and the cookie
                        // AppshellConfiguration holds for this URL.
                        val dataSourceMediaSource =
                            dataSourceFactory
                                .setUserAgent(WebViewConfig.getUserAgent())
                                .setDefaultRequestProperties(
                                    mapOf(
                                        "Cookie" to
                                                AppshellConfiguration.getInstance()
                                                    .getCookieHeader(videoUri.toString())
                                    )
                                )
                        // A progressive source over HTTP, reading a single file rather than
                        // segmented chunks, with the headers set above.
                        val dashChunkSourceFactory =
                            ProgressiveMediaSource
                                .Factory(
                                    dataSourceMediaSource
                                )
                        val videoSource =
                            dashChunkSourceFactory
                                .createMediaSource(MediaItem.fromUri(videoUri))

                        // Video uses playerView and audio uses audioPlayerView from the stub
                        // binding.
                        val mediaPlayerView = if (mediaType == "TYPE_MEDIA_VIDEO")
                            playerView
                        else
                            audioPlayerView

                        // With the is_RTL resource true, the time bar is mirrored below so
                        // progress runs right to left.
                        val isRTL =
                            AppContext.getResources()
                                .getBoolean(R.bool.is_RTL)
                        if (mediaType == "TYPE_MEDIA_VIDEO") {
                            val playerTimeBar =
                                playerView.findViewById<DefaultTimeBar>(R.id.exo_progress)
                            playerTimeBar.setPlayedColor(
                                ThemeUtil.primaryColor
                            )
                            playerTimeBar.setScrubberColor(
                                ThemeUtil.primaryColor
                            )
                            // Video controls hide after 3000 ms without interaction.
                            playerView.setControllerShowTimeoutMs(3000)
                            val fullsceen =
                                playerView.findViewById<ImageButton>(R.id.exo_fullscreen)
                            // Each tap toggles full screen with this same button and player view.
                            fullsceen.setOnClickListener {
                                onFullScreenToggle(
                                    it as ImageButton,
                                    playerView
                                )
                            }
                            val muteUnmute =
                                playerView.findViewById<ImageButton>(R.id.exo_volume)
                            // The mute icon is set from the current volume first, so it matches if
                            // the player was muted before.
                            muteUnmute
                                .setImageResource(if (player.volume == 0f) R.drawable.ic_baseline_volume_off_24 else R.drawable.ic_baseline_volume_on_24)
                            muteUnmute.setOnClickListener {

                                // Toggles between silent (0) and full (1) volume, then refreshes
                                // the icon.
                                if (player.volume == 0f)
                                    player.volume = 1f
                                else
                                    player.volume = 0f

                                muteUnmute.setImageResource(if (player.volume == 0f) //if player volume state is muted, show off volume icon
                                    R.drawable.ic_baseline_volume_off_24 else R.drawable.ic_baseline_volume_on_24)
                            }
                            // The cast assumes the player view is configured with a SurfaceView.
                            val videoSurfaceView =
                                playerView.videoSurfaceView
                            player.setVideoSurfaceView(
                                videoSurfaceView as SurfaceView
                            )
                            if (isRTL) {
                                playerView
                                    .findViewById<DefaultTimeBar>(R.id.exo_progress)
                                    .scaleX = -1f
                            }
                        } else {
                            val playerTimeBar =
                                audioPlayerView.findViewById<DefaultTimeBar>(R.id.exo_progress)
                            playerTimeBar.setPlayedColor(
                                ThemeUtil.primaryColor
                            )
                            playerTimeBar.setScrubberColor(
                                ThemeUtil.primaryColor
                            )
                            audioPlayerView.findViewById<ImageButton>(R.id.exo_rew)
                                .imageTintList = ThemeUtil.primaryTint
                            audioPlayerView.findViewById<ImageButton>(R.id.exo_ffwd)
                                .imageTintList = ThemeUtil.primaryTint
                            audioPlayerView.findViewById<ProgressBar>(R.id.exo_buffering)
                                .indeterminateTintList = ThemeUtil.primaryTint
                            // A negative timeout keeps the audio controls visible at all times.
                            audioPlayerView.setControllerShowTimeoutMs(-1)
                            audioPlayerView.findViewById<TextView>(R.id.file_name).text = question
                                .fileName
                            if (isRTL) {
                                audioPlayerView
                                    .findViewById<DefaultTimeBar>(R.id.exo_progress)
                                    .scaleX = -1f
                            }
                        }

                        // Attaching the player makes this view render and control it.
                        mediaPlayerView.setPlayer(player)
                        // Every playback error shows the same localized network error message,
                        // whatever its cause.
                        mediaPlayerView
                            .setErrorMessageProvider(
                                object:
                                    com.google.android.exoplayer2.util.ErrorMessageProvider<PlaybackException> {
                                    override fun getErrorMessage(it: PlaybackException): Pair<Int, String> {
                                        return Pair(500, viewModel.getLocaleUtil()
                                            .networkErrorMessage)
                                    }
                                })

                        //Setup the Player Intial state
                        player.setMediaSource(videoSource, true)

                        // prepare starts loading; the reset flag passed to setMediaSource already
                        // clears any previous position.
                        player.prepare()
                        player.seekTo(0)
                        // Playback is left paused at the start, so nothing plays until the user
                        // presses play.
                        pausePlayer()

                    }

                    "TYPE_MEDIA_DOWNLOADABLE" -> {
                        // Same "<questionId><fileName>" cache file as the image path, so an
                        // earlier download is found again.
                        val file =
                            File(
                                AssessmentUtil.directory,
                                (
                                        question.questionId + question.fileName).toString()
                            )
                        // Reuses the bean cached under the question id, keeping status and
                        // progress from an earlier opening of the sheet. A new one starts as
                        // NOT_DOWNLOADED at 0 and is cached right away so later downloads update
                        // the shared instance.
                        val item: DownloadBean =
                            (AssessmentUtil
                                .cache
                                .get(
                                    question.questionId
                                ) as DownloadBean?) ?: run {
                                val old =
                                    DownloadBean(
                                        question
                                            .questionId
                                    )
                                old.downloadStatus = 
                                    DownloadStatus.NOT_DOWNLOADED
                                
                                old.progress = 0
                                AssessmentUtil
                                    .cache.put(question.questionId, old)
                                old
                            }
                        // Binding the bean lets the layout show its status and progress.
                        getBinding.setVariable(BR.downloadStatus, item)
                        this.playIcon.imageTintList =
                            ThemeUtil.primaryTint

                        // Each tap starts a download with the bean, so loadMedia updates its
                        // status. When the file already exists, downloadFile returns true at once
                        // and only the size text is refreshed.
                        playIcon.setOnClickListener {
                            mediaLoader.invoke(
                                mediaUrl.toString(),
                                item,
                                file,
                                object:
                                    AssessmentQuestionListAdapter.DownloadCallback {
                                    override fun onFinished() {
                                        if (AssessmentUtil.fileExists(
                                                file
                                            )
                                        )
                                            // Shows the downloaded size as formatted by
                                            // AppshellConfiguration, lowercased, in the error text
                                            // view.
                                            this@apply.errorText.text =
                                                AppshellConfiguration
                                                    .getInstance().formatFileSize(
                                                        file
                                                            .length().toFloat()
                                                    ).lowercase(Locale.getDefault())
                                    }
                                },
                                mediaType
                            )
                        }
                        fullscreenIcon.imageTintList =
                            ThemeUtil.primaryTint
                        fullscreenIcon
                            .setOnClickListener {
                                // The file opens only when the bean says the download succeeded
                                // and the file is still on disk; otherwise the tap is only logged.
                                if (item.downloadStatus == DownloadStatus.SUCCESS_DOWNLOAD
                                    && AssessmentUtil.fileExists(
                                        file
                                    )
                                ) {
                                    onDownloadSuccess
                                        .invoke(file)
                                    LogUtil.logLong(
                                        "AssessmentQuestionListAdapter",
                                        "download success"
                                    )
                                } else
                                    LogUtil.logLong(
                                        "AssessmentQuestionListAdapter",
                                        "download not working"
                                    )
                            }
                        // A failure left over from an earlier attempt is reported again, 2000 ms
                        // above anchorViewId, each time the sheet shows this question.
                        if (item
                                .downloadStatus == DownloadStatus.FAIL_DOWNLOAD
                        ) {
                            Snackbar
                                .make(
                                    getBinding
                                        .root,
                                    viewModel.getLocaleUtil()
                                        .downloadFailedMessage,
                                    2000
                                ).setAnchorView(R.id.anchorViewId).show()
                        }

                    }
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is set here rather than in
        // onCreateDialog.
        setStyle(
            STYLE_NORMAL,
            R.style.Theme_MaterialComponents_BottomSheetDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing adapter as the last argument makes it the data binding component for this
        // layout's binding adapters.
        binding =
            DataBindingUtil
                .inflate(
                    inflater, R.layout
                        .fragment_assessment_content_type_bottom_sheet, container, false, adapter
                )
        // Ties LiveData observed by the layout to the view's lifecycle rather than the fragment's.
        getBinding.lifecycleOwner = viewLifecycleOwner
        return getBinding.root
    }

    /**
     * Only clears play-when-ready; position and loaded media are kept.
     */
    fun pausePlayer() {
        player.setPlayWhenReady(false)
    }

    /**
     * Stops playback and loading; the player can still be prepared again until release.
     */
    fun stopPlayer() {
        player.stop()
    }

    /**
     * Playback stops with the view, since the player views it drives are being destroyed.
     */
    override fun onDestroyView() {
        stopPlayer()
        super.onDestroyView()
    }

    /**
     * Frees the player's resources. The lazy player is never rebuilt after this, so the fragment
     * must not reuse it.
     */
    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }
}
