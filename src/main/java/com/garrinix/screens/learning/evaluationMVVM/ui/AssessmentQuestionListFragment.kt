/*
 * Shows one page of assessment questions in a RecyclerView and handles what the list adapter calls
 * back with: media downloads, opening files in another app, full-screen images, moving a video
 * player into a full-screen dialog, and opening case-study or hotspot sheets. The view model is
 * found under a fixed key. onCreate prepares the download directory and clears the shared cache,
 * onCreateView inflates the binding, and onViewCreated binds the exam and calls observeViewModel.
 * observeViewModel builds the adapter, then observes page ranges, assessment end and timer events.
 * A new page range stamps the questions and submits either the originals or copies to the adapter.
 * isFullScreen and fullScreenContainer are shared by enterFullScreen, exitFullScreen and the
 * dialog's back press.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

import com.google.android.material.snackbar.Snackbar
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import app.binding2.QuestionListBinding
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.SpacingItemDecoration
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import app.base.SensorOrientationFragment
import app.assessment.evaluation.DownloadBean
import app.constants.SabaMobileRequest
import assessment.ui.AssessmentUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM
import com.garrinix.screens.learning.evaluationMVVM.data.DownloadStatus
import com.garrinix.spc.FullScreenImageActivity
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.IntentFileUtils
import com.garrinix.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import com.garrinix.screens.learning.evaluationMVVM.AssessmentQuestionListAdapter

/**
 * Needs the assessment view model registered under ASSESSMENT_VIEW_MODEL_KEY. onViewCreated and
 * onResume return early without it, and reading assessmentViewModel without it throws, because a
 * null result cannot be cast to the non-null type.
 */
class AssessmentQuestionListFragment : SensorOrientationFragment(false), ScreenContract {
    /**
     * Injected before use and only handed to the adapter in setupRecyclerView.
     */
    @Inject
    lateinit var appExecutors: AppExecutors
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved on first access, which comes in onViewCreated after the key has been checked.
     */
    private val assessmentViewModel by lazy { lookupAssessmentViewModel() }

    private lateinit var binding: QuestionListBinding
    /**
     * Holds the layout the player was taken out of while it is shown full screen, so
     * exitFullScreen can put it back. It is null otherwise.
     */
    private var fullScreenContainer: ConstraintLayout? = null
    /**
     * Set to true only at the end of enterFullScreen and to false in exitFullScreen. The toggle,
     * timer events and the dialog's back press all branch on it.
     */
    private var isFullScreen: Boolean = false
    /**
     * The last hotspot sheet opened, kept so that a finished timer can dismiss it.
     */
    private var hotspotFragment: AssessmentBottomSheetFragment? = null
    private val logTag = AssessmentQuestionListFragment::class.java.simpleName

    /**
     * Passed to DataBindingUtil.inflate in onCreateView as the binding component.
     */
    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)
    /**
     * Built only in setupRecyclerView, which runs only when a view model exists. For this reason
     * onPause, onConfigurationChanged and onDestroy check isInitialized first.
     */
    private lateinit var questionListAdapter: AssessmentQuestionListAdapter

    /**
     * Each call adds another decoration and scroll listener to the list, so it must run once per
     * view. observeViewModel calls it before any observer that uses the adapter is registered.
     */
    private fun setupRecyclerView() {
        binding.questionList.addItemDecoration(
            SpacingItemDecoration(
                (resources.getDimension(R.dimen.spacing_small)).toInt(), 0, isOrientationVertical = true
            )
        )
        // On every scroll state change, whatever is focused under the root gives up focus and the
        // list takes it.
        binding.questionList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                LogUtil.logLong(
                    logTag,
                    "onScrollStateChanged------------------"
                )
                binding.root.clearFocus()
                binding.questionList.requestFocus()
            }
        })
        // Reading imageLoader here builds the ExoPlayer, so the adapter and the player are created
        // together. Each callback routes back to a method of this fragment.
        questionListAdapter = AssessmentQuestionListAdapter(
            appExecutors = appExecutors,
            canUserGoToPrevPage = assessmentViewModel.mAssessmentBeanMVVM.playerExam.previousAllowed,
            properties = assessmentViewModel.getReviewSettings(),
            localeUtil = assessmentViewModel.getLocaleUtil(),
            player = imageLoader,
            callback = playerToggleAction,
            downloadMedia = downloadAction,
            imageFullScreenCallBack = ::onImageClicked,
            launchMedia = ::onOpenFile,
            showError = ::showErrorSnackbar,
            caseStudyClickCallback = ::onQuestionSelected,
            hotSpotImageClickCallback = ::onQuestionChanged
        )
        binding.questionList.adapter = questionListAdapter
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    private fun onOpenFile(file: File) {
        activity?.let {
            openFileWithViewer(it, file)
        }
    }

    /**
     * A positive Snackbar duration is in milliseconds, so the message shows for two seconds above
     * the anchorViewId view.
     */
    private fun showErrorSnackbar() {
        Snackbar.make(
            binding.root,
            assessmentViewModel.getLocaleUtil().downloadFailedMessage,
            2000
        ).setAnchorView(R.id.anchorViewId).show()
    }

    private fun onQuestionSelected(questionBean: AssessmentBeanMVVM.PlayerExam.QuestionBean) {
        // The linked id is set first: the case-study sheet opened by the event looks up the linked
        // content question by it.
        assessmentViewModel.pageSizeOverride = questionBean.linkedContentQstId
        // Setting value rather than posting it must happen on the main thread and notifies active
        // observers at once.
        assessmentViewModel.alertLiveData.value = assessmentViewModel.caseStudyClickedEvent
    }

    /**
     * The question goes into the view model before the sheet opens, because newInstance takes no
     * arguments.
     */
    private fun onQuestionChanged(questionBean: AssessmentBeanMVVM.PlayerExam.QuestionBean) {
        assessmentViewModel.currentQuestion = questionBean
        openHotspotDialog()
    }

    private fun onImageClicked(view: View) {
        openFullScreenImage(view)
    }

    /**
     * Given to the adapter as its fullscreen toggle callback.
     */
    private val playerToggleAction = { imageButton: ImageButton, playerView: PlayerView ->
        onPlayerToggle(imageButton, playerView)
    }

    /**
    to download the media without blocking the UI thread.
     */
    private suspend fun startDownload(mediaUrl: String, item: DownloadBean?, file: File): Boolean {
        // Returns true when the file already exists, without any request, or when a 200 response
        // has been copied in full. Any other 2xx code returns false. Every exception, including
        // the one thrown for an unsuccessful response, deletes the file and returns false.
        return withContext(Dispatchers.IO) {
            try {
                when {
                    // An existing file counts as a finished download, and
                    // AssessmentUtil.fileExists decides what counts as existing.
                    AssessmentUtil.fileExists(file) -> {
                        LogUtil.logLong(logTag, "file download requested but it was downloaded progress ${item?.progress}   size ${file.name} ")
                        true
                    }
                    else -> {
                        // execute() blocks the calling thread, which is why this runs on the IO
                        // dispatcher.
                        val response = SabaMobileRequest.getHttpClient().newCall(SabaMobileRequest.createRequestBuilder().url(mediaUrl).build()).execute()
                        if (response.isSuccessful) response.use {
                            if (response.code == 200) {
                                val inputStream = response.body!!.byteStream()
                                val outputStream = FileOutputStream(file)
                                try {
                                // Copies in 1 KB chunks until read returns -1 at the end of the
                                // body.
                                val data = ByteArray(1024)
                                val totalBytes = response.body!!.contentLength()
                                var downloaded: Long = 0
                                while (true) {
                                    val readBytes = inputStream.read(data)
                                    if (readBytes == -1) break
                                    outputStream.write(data, 0, readBytes)
                                    downloaded += readBytes
                                    // Progress is computed in Long before narrowing to Int, so 100
                                    // * downloaded cannot overflow Int. For example, 512 bytes
                                    // read of 2048 gives 25. An unknown or zero total leaves
                                    // the progress as it is.
                                    if (totalBytes > 0) item?.progress = (100 * downloaded / totalBytes).toInt()
                                }
                                // The finally block closes both streams even if a write throws.
                                // That exception then reaches the outer catch, which deletes the
                                // partial file.
                                outputStream.flush()
                                } finally {
                                outputStream.close()
                                inputStream.close()
                                }
                                true
                            } else {
                                false
                            }
                        } else {
                            // Throwing here sends unsuccessful responses through the same catch as
                            // other failures, so the file is removed and false returned.
                            throw IOException("Failed to download file: $response")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed delete is only logged, and the result stays false.
                try {
                    file.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                false
            }
        }
    }

    /**
     * Launched in the fragment's lifecycleScope, so the status updates and callback run on the
     * main thread. Only TYPE_MEDIA_DOWNLOADABLE items get status and progress changes. For other
     * media types only a success is signalled, through the callback. A failed download never calls
     * the callback.
     */
    private fun loadMedia(
        mediaUrl: String,
        item: DownloadBean?,
        file: File,
        callback: AssessmentQuestionListAdapter.DownloadCallback?,
        mediaType: String
    ) {
        lifecycleScope.launch {
            if(mediaType == "TYPE_MEDIA_DOWNLOADABLE"){
                item?.downloadStatus = DownloadStatus.IN_PROGRESS
            }
            val success = startDownload(mediaUrl, item, file)
            if (success) {
                LogUtil.logLong(logTag, "download completed for "+ mediaUrl)
                if(mediaType == "TYPE_MEDIA_DOWNLOADABLE"){
                    item?.downloadStatus = DownloadStatus.SUCCESS_DOWNLOAD
                }
                callback?.onFinished()
            } else {
                LogUtil.logLong(logTag, "download failed for "+ mediaUrl)
                if(mediaType == "TYPE_MEDIA_DOWNLOADABLE"){
                    item?.downloadStatus = DownloadStatus.FAIL_DOWNLOAD
                    item?.progress = 0
                    // The error snackbar only appears when the failed item belongs to the first
                    // question in the current list. An empty list never shows it.
                    if(questionListAdapter.currentList.isNotEmpty()) {
                        val questionBean = questionListAdapter.currentList[0]
                        if(questionBean.questionId == item?.questionId){
                            showErrorSnackbar()
                        }
                    }
                }
            }
        }
    }

    /**
     * Handed to the adapter as downloadMedia. The explicit Unit makes the lambda's result Unit.
     */
    private val downloadAction = { mediaUrl: String, item: DownloadBean?, file: File, callback: AssessmentQuestionListAdapter.DownloadCallback?, mediaType: String ->
        loadMedia(mediaUrl, item, file, callback, mediaType)
        Unit
    }

    /**
     * Returns the shared instance registered elsewhere rather than creating one.
     */
    private fun lookupAssessmentViewModel(): AssessmentMVVMViewModel {
        return SabaViewModelProviders.getViewModelOrNull("ASSESSMENT_VIEW_MODEL_KEY") as AssessmentMVVMViewModel
    }

    /**
     * Clones the layout's current constraints so that only the bottom of the controls wrapper
     * changes. In full screen it is pinned to the parent's bottom. Inline, its bottom sits on the
     * top of exo_progress.
     */
    private fun setPlayerConstraints(isFullscreen: Boolean, playerView: PlayerView) {
        val constraintLayout: ConstraintLayout =
            playerView.findViewById<View>(R.id.playerControlLayout) as ConstraintLayout
        val containerUiControlSet = ConstraintSet()
        containerUiControlSet.clone(constraintLayout)
        if (isFullscreen) {
            containerUiControlSet.connect(
                R.id.bottom_controls_wrapper,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
        } else {
            containerUiControlSet.connect(
                R.id.bottom_controls_wrapper,
                ConstraintSet.BOTTOM,
                R.id.exo_progress,
                ConstraintSet.TOP,
                0
            )
        }
        containerUiControlSet.applyTo(constraintLayout)
    }

    /**
     * On phones, or when the configuration is portrait, the orientation goes back to
     * sensor-portrait or sensor-landscape to match the configured mode. Tablets in landscape keep
     * their orientation. fullScreenContainer must still hold the original layout, or the player is
     * detached and not put back.
     */
    private fun exitFullScreen(imageButton: ImageButton, playerView: PlayerView) {
        if (!AppshellConfiguration.getInstance().isTablet() || AppshellConfiguration.getInstance().isPortraitMode()) {
            if (AppshellConfiguration.getInstance().isPortraitMode()) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            } else {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
        setPlayerConstraints(false,playerView)
        // At this point the parent is the dialog's content frame, into which enterFullScreen added
        // the player.
        val container = playerView.parent as ViewGroup
        container.removeView(playerView)
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
        fullScreenContainer?.addView(playerView)
        fullScreenContainer = null
        // Set after addView so the inline player has the fixed assessment_image_height, whatever
        // parameters addView gave it.
        playerView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.assessment_image_height)
        )
        isFullScreen = false
        // Dismissing after isFullScreen is cleared means a back press that reaches here does not
        // exit twice.
        fullScreenDialog.dismiss()
        imageButton.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_fullscreen_blue_24dp,
                null
            )
        )
    }

    /**
     * Despite its name this is the video player. It is built on first use with requireContext, so
     * the fragment must be attached at that time.
     */
    private val imageLoader by lazy { buildImageLoader() }

    private fun buildImageLoader(): SimpleExoPlayer {
        return SimpleExoPlayer.Builder(requireContext()).build()
    }

    /**
     * Created on the first enterFullScreen. onEventChanged touches it only when isFullScreen is
     * true, so finishing never builds it needlessly.
     */
    private val fullScreenDialog by lazy { createFullScreenDialog() }

    /**
     * A missing or empty file skips the attempt and leaves message null, so the
     * fileNotFoundMessage snackbar shows. If no app resolves the intent, noAppMessage shows. After
     * a successful start, no snackbar shows.
     */
    private fun openFileWithViewer(activity: Activity, file: File) {
        var message: String? = null
        var openSuccess = false
        try {
            if (file.exists() && file.length() > 0) {
                val viewIntent: Intent  = Intent(Intent.ACTION_VIEW);
                // The authority must match a FileProvider declared by the app, and the granted
                // read permission lets the chosen app open the content URI.
                val uriForFile = FileProvider.getUriForFile(activity, "com.garrinix.spc.provider", file);
                LogUtil.logLong(logTag, uriForFile.toString())
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                val mimeType: String? = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(IntentFileUtils.getFileExtension("file://" + file.absolutePath))
                if (mimeType != null) {
                    viewIntent.setDataAndType(uriForFile, mimeType);
                } else {
                    viewIntent.setData(uriForFile);
                }
                // The check uses the plain view intent, not the chooser, because a chooser intent
                // always resolves.
                val intent: Intent = Intent.createChooser(viewIntent, assessmentViewModel.getLocaleUtil().openWithTitle);
                // Verify that the intent will resolve to an activity
                if (viewIntent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                    openSuccess = true;
                    message = null;
                } else {
                    message = assessmentViewModel.getLocaleUtil().noAppMessage;
                }

            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace();
            message = assessmentViewModel.getLocaleUtil().noAppMessage;
        }
        if(!openSuccess && message == null){
            message = assessmentViewModel.getLocaleUtil().fileNotFoundMessage
        }
        if(message != null){
            SnackbarHelper.showMessage(binding.root, message, -1, false)
        }
    }

    /**
     * Observes with the fragment, not its view lifecycle, as owner, so the observers stay until
     * the fragment is destroyed. The adapter is created first because the observers call into it.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun observeViewModel() {
        setupRecyclerView()
        assessmentViewModel.pageRangeData.observe(this, pageRangeObserver)
        // onEventChanged sets assessmentEnded to true, and this observer then pauses the player.
        assessmentViewModel.assessmentEnded.observe(this, fullScreenObserver)
        assessmentViewModel.timerStatusLiveDataMutable.observe(this, eventObserver)
    }

    private val fullScreenObserver = Observer<Boolean> {
        refreshAdapterOnChange(it)
    }
    private val eventObserver = Observer<String> {
        onEventChanged(it)
    }

    private val pageRangeObserver = Observer<Pair<Int, Int>> {
        onPageRangeChanged(it)
    }

    /**
     * Both ends of the range are inclusive: (0, 2) takes subList(0, 3), that is questions 0, 1 and
     * 2. A -1 at either end means there is no page to show. subList is a view, so the edits below
     * change the exam's own question objects.
     */
    private fun onPageRangeChanged(range: Pair<Int, Int>) {
        if (range.first != -1 && range.second != -1) {
            val questions = assessmentViewModel.mAssessmentBeanMVVM.playerExam.questions
                .subList(range.first, range.second + 1)
            val date = Date()
            for (question in questions) {
                // Only an editable page stamps a start time. A read-only page marks its questions
                // as marked and viewed, and an editable one clears both flags.
                if (!assessmentViewModel.isReadOnly) {
                    question.startTime = date
                }
                question.marked = assessmentViewModel.isReadOnly
                question.viewed = assessmentViewModel.isReadOnly
            }
            binding.root.clearFocus()
            binding.questionList.requestFocus()
            // When there is no answer feedback and no preview, the original objects go to the
            // adapter. Otherwise copies are sent.
            if (!assessmentViewModel.mAssessmentBeanMVVM.playerExam.answerFeedbackAllowed && !assessmentViewModel.isPreview) {
                questionListAdapter.submitList(questions)
            } else {
                // submit copies so the adapter sees changed items
                val questionCopies = ArrayList<AssessmentBeanMVVM.PlayerExam.QuestionBean>()
                for (question in questions) {
                    val questionCopy = question.copy()
                    // Assigned after copy() so that the copy holds the same choice as the
                    // original.
                    questionCopy.choice = question.choice
                    // Copies are read-only when the exam gives answer feedback or after
                    // submission. Answers are revealed only after submission.
                    questionCopy.marked = assessmentViewModel.mAssessmentBeanMVVM.playerExam.answerFeedbackAllowed || assessmentViewModel.isPreview
                    questionCopy.viewed = assessmentViewModel.isPreview
                    questionCopies.add(questionCopy)
                }
                questionListAdapter.submitList(questionCopies)
                // In preview the host activity must be an SPCActivity, or this cast throws.
                if (assessmentViewModel.isPreview) {
                    (baseActivity as SPCActivity).onReviewLoaded()
                }
            }
            // Scrolls to the top only when the root's grandparent is a NestedScrollView. Any other
            // layout is left as it is.
            val parent = binding.root.parent.parent
            if (parent is NestedScrollView) {
                parent.scrollTo(0, 0)
                LogUtil.logLong(logTag, "scrolled to top")
            }
        }
    }

    private fun createFullScreenDialog(): FullScreenDialog {
        return FullScreenDialog(requireContext())
    }

    /**
     * Only "FINISHED" and "FINISHED_PER_Q" act, and other timer strings are ignored. The steps
     * close every overlay: the full-screen image screen through a local broadcast, the player's
     * full-screen dialog, and the hotspot sheet.
     */
    private fun onEventChanged(event: String) {
        if (event == "FINISHED" || event == "FINISHED_PER_Q") {
            if(assessmentViewModel.isFullScreenImageOpen){
                val intent = Intent()
                intent.action = "FULL_SCREEN_IMAGE_TIMEOUT"
                activity?.let {
                    LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
                }
            }
            // Triggers fullScreenObserver, which pauses the player.
            assessmentViewModel.assessmentEnded.value = true
            if (isFullScreen) {
                // isFullScreen becomes true only after enterFullScreen has stored these views, so
                // the dialog's lateinit fields are set by then.
                exitFullScreen(fullScreenDialog.imageButton, fullScreenDialog.playerView)
            }
            hotspotFragment?.let {
                if (it.isAdded) {
                    it.dismiss()
                }
            }
        }
    }



    /**
     * One button drives both directions, and isFullScreen picks which.
     */
    private fun onPlayerToggle(imageButton: ImageButton, playerView: PlayerView) {

        if(isFullScreen){
            exitFullScreen(imageButton, playerView)
        } else {
            enterFullScreen(imageButton, playerView)
        }

    }

    /**
     * On phones, or when the configuration is portrait, the user's rotation setting is used while
     * in full screen. Tablets in landscape keep their orientation.
     */
    private fun enterFullScreen(imageButton: ImageButton, playerView: PlayerView) {
        if (!AppshellConfiguration.getInstance().isTablet() || AppshellConfiguration.getInstance().isPortraitMode()) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
        setPlayerConstraints(true, playerView)
        // The player's parent must be a ConstraintLayout, or this cast throws. It is kept so
        // exitFullScreen can reattach the player there.
        fullScreenContainer = playerView.parent as ConstraintLayout
        fullScreenContainer?.removeView(playerView)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        // The player fills the dialog, and RESIZE_MODE_FIT keeps the whole video visible inside
        // it.
        fullScreenDialog.addContentView(playerView, layoutParams)
        playerView.visibility = View.VISIBLE
        imageButton.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_fullscreen_exit_blue_24dp,
                null
            )
        )
        /**
          Keep the player views so a back press in the dialog can leave full screen.
         */
        fullScreenDialog.setPlayer(imageButton, playerView)
        fullScreenDialog.show()
        isFullScreen = true
    }

    /**
     * If newInstance returns null, nothing is shown and hotspotFragment becomes null. The sheet
     * uses the tag "HOTSPOT".
     */
    private fun openHotspotDialog() {
        val fragment = AssessmentBottomSheetFragment.newInstance()
        hotspotFragment = fragment
        fragment?.let {
            FragmentUtils.showDialogFragment(requireActivity().supportFragmentManager, it, "HOTSPOT")
        }
    }

    private fun openFullScreenImage(view: View) {
        val imageIntent = Intent(context, FullScreenImageActivity::class.java)
        // The tag must be a String, or this cast throws. The type comes from the text after the
        // last dot. "photo.GIF" gives "IMAGE/GIF", and "a.b.gif" gives "IMAGE/GIF" as well.
        // A name with no dot, or only a leading dot, sends no ImageType.
        val imageData = view.tag as String
        val index: Int = imageData.lastIndexOf(".")
        var imageType: String?
        if (index > 0) {
            imageType = imageData.substring(index + 1, imageData.length)
            if (imageType.lowercase(Locale.getDefault()) == "gif") {
                imageType = "IMAGE/GIF"
            } else {
                imageType = ""
            }
            // Any extension other than gif sends an empty ImageType rather than none.
            imageIntent.putExtra("ImageType", imageType)
        }
        imageIntent.putExtra("assessment", true)
        imageIntent.putExtra("ImageData", imageData)
        // The image activity starts only when the view has a transition name, and it animates with
        // that view as the shared element.
        activity?.let {
            ViewCompat.getTransitionName(view)?.also { transitionName ->
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    it,
                    view,
                    transitionName
                )
                it.startActivity(imageIntent, options.toBundle())
            }
        }
        // Lets a finished timer tell the image screen to close. onResume clears the flag when this
        // fragment returns to the foreground.
        assessmentViewModel.isFullScreenImageOpen = true
    }

    /**
     * Only true pauses the player. false does nothing.
     */
    private fun refreshAdapterOnChange(isFullScreen: Boolean) {
        if (isFullScreen) {
            questionListAdapter.pausePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the fragment leaves the foreground.
        if (::questionListAdapter.isInitialized) questionListAdapter.pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        // Without the view model there is no flag to clear, and reading assessmentViewModel would
        // throw.
        if (!SabaViewModelProviders.hasViewModel("ASSESSMENT_VIEW_MODEL_KEY")) return
        if(assessmentViewModel.isFullScreenImageOpen){
            assessmentViewModel.isFullScreenImageOpen = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no view model under the shared key there is nothing to bind.
        if (!SabaViewModelProviders.hasViewModel("ASSESSMENT_VIEW_MODEL_KEY")) return
        // Binds and observes only while the base class's viewDestroyed is false.
        if(!viewDestroyed){
            binding.setAssessment(assessmentViewModel.mAssessmentBeanMVVM)
            observeViewModel()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Called when the host activity handles the change itself rather than being recreated. The
        // adapter then redraws its first item.
        if (::questionListAdapter.isInitialized) questionListAdapter.refreshFirstItem()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes sure the directory that downloaded files are written to exists before any download
        // starts.
        AssessmentUtil.ensureDirectory(activity as Activity)
        // The shared download-state cache starts empty every time this fragment is created.
        AssessmentUtil.cache.clear()
        // Gives the singleton a context before enterFullScreen and exitFullScreen query it for
        // tablet and portrait settings.
        AppshellConfiguration.getInstance().setContext(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        if(!viewDestroyed){
            // Inflated without attaching to the container. The fragment is set on the binding so
            // the layout's expressions can reach it.
            binding = DataBindingUtil.inflate<QuestionListBinding>(inflater,
                R.layout.fragment_assessment_question_list,
                container,
                false,
                dataBindingComponent
            ).apply { this.setFragment(this@AssessmentQuestionListFragment) }
        }
        return binding.root
    }

    /**
     * Runs on fragment destruction rather than view destruction, and each release step is guarded
     * because setup may never have happened.
     */
    override fun onDestroy() {
        if (::binding.isInitialized) {
            binding.questionList.clearOnScrollListeners()
        }
        if (::questionListAdapter.isInitialized){
            questionListAdapter.releasePlayer()
        }
        super.onDestroy()
    }

    /**
     * An inner class, so it can read isFullScreen and call exitFullScreen on this fragment.
     */
    inner class FullScreenDialog(context: Context) :
        Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
        lateinit var imageButton: ImageButton
        lateinit var playerView: PlayerView

        /**
         * Must be called before show(), because onBackPressed reads both lateinit fields.
         */
        fun setPlayer(imageButton: ImageButton, playerView: PlayerView) {
            this.imageButton = imageButton
            this.playerView = playerView
        }

        /**
         * Full screen is left first so the player is back in its layout before the dialog's
         * default back handling runs.
         */
        override fun onBackPressed() {
            if (isFullScreen) {
                exitFullScreen(imageButton, playerView)
            }
            super.onBackPressed()
        }
    }

    companion object

}
