/*
 * Renders assessment questions in a RecyclerView, one row per question, and wires up each row's
 * media, comment box and option layout. Each bind fills the data-binding variables and picks the
 * layout for an option stub from the question. When the question has a usable media URL and only
 * one question is shown per page, the bind also sets up a video or audio player, an image WebView,
 * or a download control. A single SimpleExoPlayer passed in is shared by every row, so each media
 * bind re-points it at that row's view and source and leaves it paused. Downloads, full-screen
 * requests, case-study clicks and hotspot clicks go back to the host through the constructor's
 * function parameters. Per-question download state is kept in AssessmentUtil.cache, so it survives
 * rebinding.
 */
package com.garrinix.screens.learning.evaluationMVVM

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import assessment.ui.AssessmentUtil
import app.binding2.AssessmentQuestionBinding2
import app.binding2.QuestionBinding3
import app.binding2.QuestionFieldBinding
import app.binding2.RatingQuestionBinding
import app.binding2.VideoContentBinding
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.ErrorMessageProvider
import com.garrinix.R
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM
import com.garrinix.screens.learning.evaluationMVVM.data.DownloadStatus
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.GuidelineHelper
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import com.garrinix.util.WebViewConfig
import app.balloon.ActionCallback
import app.core.AppExecutors
import app.assessment.evaluation.DownloadBean
import app.recycler.BindingViewHolder
import app.deeplink.AssessmentWebViewClient
import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * List adapter whose diffing runs on the background executor from appExecutors, so submitted lists
 * are compared off the main thread. The player, the review settings and the callbacks are fixed
 * for the adapter's lifetime.
 */
class AssessmentQuestionListAdapter(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<AssessmentBeanMVVM.PlayerExam.QuestionBean> = object :
        DiffUtil.ItemCallback<AssessmentBeanMVVM.PlayerExam.QuestionBean>() {
        /**
         * Rows are matched by questionId, so a question whose other fields change is updated in
         * place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: AssessmentBeanMVVM.PlayerExam.QuestionBean, newItem: AssessmentBeanMVVM.PlayerExam.QuestionBean) = oldItem.questionId==newItem.questionId
        /**
         * Contents match only when the beans are equal and their marked flags agree, so a change
         * to marked always triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: AssessmentBeanMVVM.PlayerExam.QuestionBean, newItem: AssessmentBeanMVVM.PlayerExam.QuestionBean) = oldItem == newItem && oldItem.marked == newItem.marked
    },
    private val canUserGoToPrevPage: Boolean,
    private val properties: AssessmentMVVMViewModel.ReviewSettings,
    private val localeUtil: AssessmentLocaleUtil,
    private val player: SimpleExoPlayer,
    private val callback: (view: ImageButton, playerView: PlayerView) -> Unit,
    private val downloadMedia: (url: String, bean: DownloadBean?, file: File, callback: DownloadCallback, mediaType: String) -> Unit,
    private val imageFullScreenCallBack: (view: View) -> Unit,
    private val launchMedia: (file: File) -> Unit,
    private val showError: () -> Unit,
    private val caseStudyClickCallback: (bean: AssessmentBeanMVVM.PlayerExam.QuestionBean) -> Unit,
    private val hotSpotImageClickCallback: (bean: AssessmentBeanMVVM.PlayerExam.QuestionBean) -> Unit,
    ) : ListAdapter<AssessmentBeanMVVM.PlayerExam.QuestionBean, BindingViewHolder<AssessmentQuestionBinding2>>(
    AsyncDifferConfig.Builder(diffCallback)
        .setBackgroundThreadExecutor(appExecutors.backgroundExecutor())
        .build()
) {
    // Passed to downloadMedia and invoked when a download ends. Implementations check that the
    // file exists, so a failed download leaves the row unchanged.
    interface DownloadCallback {
        fun onFinished()
    }
    // Given to the hotspot option binding. Its action sets gradeResult on the bound question, and
    // with a null bean it does nothing.
    class MarkSeenCallback(private val bean: AssessmentBeanMVVM.PlayerExam.QuestionBean?) : ActionCallback{
        override fun onAction() {
            bean?.gradeResult = true
        }
    }
    // After a download ends, shows the saved file's formatted size in lower case in the row's
    // errorText. The binding must be a VideoContentBinding, or the cast fails.
    class FileSizeUpdater(private val file:File, private val binding: ViewDataBinding) : DownloadCallback{
        override fun onFinished() {
            if(AssessmentUtil.fileExists(file)){
                (binding as VideoContentBinding).errorText.text = AppshellConfiguration.getInstance().formatFileSize(file.length().toFloat()).lowercase(Locale.getDefault())
            }
        }
    }
    // Used for images that were not yet cached. Once the download ends and the file exists, it
    // loads the image into the row's WebView, just as the cache-hit path in onBindViewHolder does.
    class WebViewLoader(private val file:File, private val binding: ViewDataBinding, private val bean: AssessmentBeanMVVM.PlayerExam.QuestionBean) : DownloadCallback{
        override fun onFinished() {
            if(AssessmentUtil.fileExists(file)){
                AssessmentUtil.loadImageInWebView((binding as VideoContentBinding).mediaWebview, bean.questionId, bean.fileName, file.path)
            }
        }
    }

    // A single HTTP data source factory is created on the first audio or video bind and then
    // reused by every later one.
    private val mediaFactoryLazy =  lazy { createMediaFactory() }
    // Renames the generated getter so it does not clash on the JVM with the private
    // getMediaFactory function below.
    @get:JvmName("lazyMediaFactory")
    private val mediaFactory by mediaFactoryLazy

    private fun createMediaFactory(): DefaultHttpDataSource.Factory {
        // Lets server redirects between http and https be followed when streaming media.
        return DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
    }

    fun getLocaleUtil(): AssessmentLocaleUtil = localeUtil

    // Pauses the shared player without releasing it, so playback can resume from the same
    // position.
    fun pausePlayer() {
        player.setPlayWhenReady(false)
    }

    private fun getMediaFactory(): DefaultHttpDataSource.Factory {
        return mediaFactory
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onBindViewHolder(
        holder: BindingViewHolder<AssessmentQuestionBinding2>,
        position: Int
    ) {
        val bean = getItem(position)
        // Every bind sets all variables again, since the holder may be recycled. The media-type
        // variable starts as TYPE_NO_MEDIA and is replaced below only when the row really shows
        // media.
        holder.binding.setVariable(47, bean)
        holder.binding.setVariable(77, properties)
        holder.binding.setVariable(12,canUserGoToPrevPage)
        holder.binding.setVariable(54, localeUtil)
        holder.binding.setVariable(64, "TYPE_NO_MEDIA")
        holder.binding.setVariable(53, position)
        holder.binding.trueButton.backgroundTintList = ThemeUtil.checkedTint
        holder.binding.falseButton.backgroundTintList = ThemeUtil.checkedTint
        holder.binding.attachmentIcon.backgroundTintList = ThemeUtil.primaryTint
        holder.binding.caseStudyHeader.setBackgroundColor(ThemeUtil.rippleColor)
        TextViewCompat.setCompoundDrawableTintList(holder.binding.questionNumber, ThemeUtil.primaryTint)
        holder.binding.questionNumber.setTextColor(ThemeUtil.primaryColor)
        ThemeUtil.applyEditTextTint(holder.binding.commentInput)
        // A null linked content id counts as 0, so the case-study header is shown only for a
        // non-zero id.
        holder.binding.caseStudyHeader.visibility = if((bean.linkedContentQstId?:0)!=0) View.VISIBLE else View.GONE
        // Comment touch and attachment listeners are attached only when both the question and the
        // review settings allow comments.
        if (bean.allowComment && properties.allowQuestionComments) {
            holder.binding.commentInput.setOnTouchListener { view: View, motionEvent: MotionEvent -> this.onCommentTouch(view, motionEvent) }
            holder.binding.attachmentIcon.setOnClickListener { view: View -> this.focusCommentAndShowKeyboard(holder, view) }
        }
        holder.binding.caseStudyHeader.setOnClickListener { view: View -> onCaseStudyClick(bean, view) }
        (if ((AssessmentUtil.isSelectable(bean))) holder.binding.falseOption.viewStub else holder.binding.blankOption.viewStub)?.setLayoutResource(AssessmentUtil.getLayoutResId(bean))
        val url = bean.mediaUrl
        // Media is skipped for blank URLs, the literal text "null", multi-question pages and
        // MULTIPLE_HOTSPOT questions. In those cases the row keeps TYPE_NO_MEDIA.
        if (!url.isNullOrBlank() && url != "null" && !properties.isMultipleQuestionsPerPage && bean.type != "MULTIPLE_HOTSPOT") {
            // The media type comes from the file name's extension, not from the URL. For example,
            // "Intro.MP4" resolves to TYPE_MEDIA_VIDEO.
            val mediaType = getMediaType(bean.fileName)
            holder.binding.setVariable(64, mediaType)
            holder.binding.setVariable(62, getDownloadableMediaType(bean.fileName))
            // relative media urls are resolved against the configured server
            val url = if(url.startsWith("http")) url else SecurePrefs.getInstance().getString("server") + url
            if (mediaType != "TYPE_NO_MEDIA") {
                // Making a ViewStub visible inflates it. The media content is then configured only
                // if the proxy reports the layout as inflated.
                holder.binding.trueOption.viewStub?.visibility = View.VISIBLE
                if (holder.binding.trueOption.isInflated) {
                    val contentBinding = holder.binding.trueOption.getBinding()
                    if (contentBinding is VideoContentBinding) {
                        // The WebView's user agent is extended before it is read below as the user
                        // agent for media HTTP requests.
                        WebViewConfig.appendUserAgent(contentBinding.mediaWebview)
                        when (mediaType) {
                            "TYPE_MEDIA_VIDEO", "TYPE_MEDIA_AUDIO" -> {
                                val uri = Uri.parse(url)
                                // The shared factory is changed in place on every bind. The user
                                // agent and the cookie header for this URL replace whatever an
                                // earlier row set for later requests.
                                val mediaFactory = getMediaFactory()
                                    .setUserAgent(WebViewConfig.getUserAgent())
                                    .setDefaultRequestProperties(mapOf("Cookie" to AppshellConfiguration.getInstance().getCookieHeader(uri.toString())))
                                val mediaSource =
                                    ProgressiveMediaSource.Factory(mediaFactory).createMediaSource(
                                        MediaItem.fromUri(uri)
                                    )
                                // Video and audio use separate player views inside the same
                                // content layout.
                                val exoPlayerView: PlayerView = if (mediaType == "TYPE_MEDIA_VIDEO")
                                    contentBinding.playerView
                                else contentBinding.audioPlayerView

                                // In right-to-left layouts the scrubber is mirrored so that
                                // progress runs in the reading direction.
                                val isRtl = AppContext.getResources().getBoolean(R.bool.is_rtl)
                                if (mediaType == "TYPE_MEDIA_VIDEO") {
                                    val scrubber =
                                        contentBinding.playerView.findViewById<DefaultTimeBar>(
                                            R.id.exo_progress
                                        )
                                    scrubber.setPlayedColor(ThemeUtil.primaryColor)
                                    scrubber.setScrubberColor(ThemeUtil.primaryColor)
                                    // The video controls hide 3000 ms after the last interaction.
                                    contentBinding.playerView.setControllerShowTimeoutMs(3000)
                                    val fullscreen =
                                        contentBinding.playerView.findViewById<ImageButton>(
                                            R.id.exo_fullscreen
                                        )
                                    fullscreen.setOnClickListener { view ->
                                        onFullScreenToggle(
                                            contentBinding,
                                            view
                                        )
                                    }
                                    val volume =
                                        contentBinding.playerView.findViewById<ImageButton>(
                                            R.id.exo_volume
                                        )
                                    // The volume icon is chosen from the shared player's current
                                    // volume, so a row bound after muting shows the muted icon.
                                    volume.setImageResource(
                                        if ((player.getVolume() == 0f)) R.drawable.ic_volume_off_24_px else R.drawable.ic_volume_on_24_px
                                    )
                                    volume.setOnClickListener {view-> onVolumeToggle(volume, view)}
                                    val surfaceView =
                                        contentBinding.playerView.videoSurfaceView as SurfaceView
                                    // The shared player renders into this row's surface, taking it
                                    // away from any row bound earlier.
                                    player.setVideoSurfaceView(surfaceView)
                                    if (isRtl) scrubber.scaleX = -1f
                                } else {
                                    val scrubber =
                                        contentBinding.audioPlayerView.findViewById<DefaultTimeBar>(R.id.exo_progress)
                                    scrubber.setPlayedColor(ThemeUtil.primaryColor)
                                    scrubber.setScrubberColor(ThemeUtil.primaryColor)
                                    val ratew =
                                        contentBinding.audioPlayerView.findViewById<ImageButton>(R.id.exo_rew)
                                    ratew.imageTintList = ThemeUtil.primaryTint
                                    val ratef =
                                        contentBinding.audioPlayerView.findViewById<ImageButton>(R.id.exo_ffwd)
                                    ratef.imageTintList = ThemeUtil.primaryTint
                                    val progressBar =
                                        contentBinding.audioPlayerView.findViewById<ProgressBar>(R.id.exo_buffering)
                                    progressBar.indeterminateTintList = ThemeUtil.primaryTint
                                    // A negative timeout keeps the audio controller always
                                    // visible, since audio has no picture to uncover.
                                    contentBinding.audioPlayerView.setControllerShowTimeoutMs(-1)
                                    val title =
                                        contentBinding.audioPlayerView.findViewById<TextView>(R.id.exo_media_title)
                                    title.text = bean.fileName
                                    if (isRtl) scrubber.scaleX = -1f
                                }
                                // Attaching the shared player here moves it away from the
                                // previously bound player view.
                                exoPlayerView.setPlayer(player)

                                exoPlayerView.setErrorMessageProvider(object :
                                    ErrorMessageProvider<PlaybackException> {
                                    // Every playback error, whatever its cause, shows the
                                    // localized default error message.
                                    override fun getErrorMessage(error: PlaybackException): Pair<Int, String> {
                                        return Pair(500, localeUtil.defaultErrorMessage)
                                    }
                                })
                                // Setting the source with position reset, then preparing it,
                                // seeking to the start and pausing, leaves the row ready to play
                                // from 0 without starting on its own.
                                player.setMediaSource(mediaSource, true)
                                player.prepare()
                                player.seekTo(0)
                                pausePlayer()
                            }

                            "TYPE_MEDIA_IMAGE" -> {
                                contentBinding.loadingProgress.indeterminateTintList =
                                    ThemeUtil.primaryTint
                                // The WebView starts hidden while the image loads.
                                contentBinding.mediaWebview.visibility = View.GONE
                                // a short tap on the image opens it full screen
                                contentBinding.mediaWebview.setOnTouchListener(object : View.OnTouchListener {
                                    var time: Long = 0
                                    val CUT_OFF: Int = 200
                                    // A press counts as a tap when ACTION_UP comes less than 200
                                    // ms after ACTION_DOWN. For example, down at 1000 and up at
                                    // 1150 gives 150 and opens full screen, while up at 1250 gives
                                    // 250 and does nothing.
                                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                                        when (event.action) {
                                            MotionEvent.ACTION_DOWN -> time = Calendar.getInstance().timeInMillis
                                            MotionEvent.ACTION_UP -> {
                                                val timeDiff = Calendar.getInstance().timeInMillis - time
                                                if (timeDiff < CUT_OFF) {
                                                    this@AssessmentQuestionListAdapter.imageFullScreenCallBack(v)
                                                }
                                            }
                                        }
                                        // Every event is consumed, so the WebView itself never
                                        // scrolls or zooms from touch.
                                        return true
                                    }
                                })
                                contentBinding.mediaWebview.webViewClient = AssessmentWebViewClient()
                                contentBinding.mediaWebview.settings.javaScriptEnabled = true
                                contentBinding.mediaWebview.getSettings().setLoadWithOverviewMode(true)
                                contentBinding.mediaWebview.getSettings().setUseWideViewPort(true)
                                contentBinding.mediaWebview.getSettings().setSupportZoom(false)
                                // Cached files are named by the question id followed by the
                                // original file name, so each question has its own copy.
                                val file = File(AssessmentUtil.directory, bean.questionId + bean.fileName)
                                if (AssessmentUtil.fileExists(file)) {
                                    AssessmentUtil.loadImageInWebView(
                                        contentBinding.mediaWebview, bean.questionId, bean.fileName, file.path
                                    )
                                } else {
                                    // No download bean is passed for images, so image downloads
                                    // are not tracked in the shared cache.
                                    downloadMedia(url, null, file, WebViewLoader(file, contentBinding, bean), mediaType)
                                }
                            }

                            "TYPE_MEDIA_DOWNLOADABLE" -> {
                                val file = File(AssessmentUtil.directory, bean.questionId + bean.fileName)
                                // Download state is shared per question id across binds. A missing
                                // entry is created as NOT_DOWNLOADED with progress 0 and stored,
                                // so later binds see the same object.
                                var download = AssessmentUtil.cache[bean.questionId]
                                if (download == null) {
                                    download = DownloadBean(bean.questionId)
                                    download.downloadStatus = DownloadStatus.NOT_DOWNLOADED
                                    download.progress = 0
                                    AssessmentUtil.cache[bean.questionId] = download
                                }
                                holder.binding.setVariable(27, download)
                                contentBinding.playIcon.imageTintList = ThemeUtil.primaryTint
                                // Starts the download through the host, with a FileSizeUpdater
                                // that fills in the file size when it finishes.
                                contentBinding.playIcon.setOnClickListener { view ->
                                    startMediaDownload(view, url, download, file, mediaType, contentBinding)
                                }
                                contentBinding.fullscreenIcon.imageTintList = ThemeUtil.primaryTint
                                // Opens the file only when the status is SUCCESS_DOWNLOAD and the
                                // file is still on disk. Otherwise the click is only logged.
                                contentBinding.fullscreenIcon.setOnClickListener { view ->
                                    this@AssessmentQuestionListAdapter.onDownloadComplete(
                                        download,
                                        file,
                                        view
                                    )
                                }
                                // A failed download reports an error on every bind, including
                                // binds caused by scrolling back to the row.
                                if (download.downloadStatus == DownloadStatus.FAIL_DOWNLOAD) {
                                    this@AssessmentQuestionListAdapter.showError()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Applies the variables set above right away, before the inflated option layout is
        // inspected below.
        holder.binding.executePendingBindings()

        if(holder.binding.falseOption.isInflated){
            when(val binding = holder.binding.falseOption.binding){
                is QuestionFieldBinding -> {
                    // Text answers get the same touch handling as the comment field, so they can
                    // scroll inside the list.
                    binding.editText.setOnTouchListener { view: View, motionEvent: MotionEvent -> this.onPlayerTouch(view, motionEvent) }
                }

                is RatingQuestionBinding -> {
                    binding.ratingBar.progressTintList = ThemeUtil.primaryTint
                    binding.questionText.setTextColor(ThemeUtil.primaryColor)
                }

                is QuestionBinding3 ->{
                    binding.hotSpotView.setOnClickListener { view -> onHotSpotClick(bean, view) }
                    // The hotspot layout receives a callback that marks this question's
                    // gradeResult when it fires.
                    binding.setItem(MarkSeenCallback(bean))
                    binding.loadingState.progressBar.indeterminateTintList =
                        ThemeUtil.primaryTint
                    binding.loadingState.actionButton.setBackgroundColor(ThemeUtil.primaryColor)
                    val isTray = !AppshellConfiguration.getInstance().isPhone
                    val isPhone = !AppshellConfiguration.getInstance().isTablet
                    val guidelineFlag = AppContext.getResources().getBoolean(R.bool.use_layout_guidelines)
                    // Guidelines are placed from the device-form flags computed above and a
                    // resource flag, on every bind.
                    GuidelineHelper.applyLayoutGuidelines(
                        binding.guidelineLeft,
                        binding.guidelineRight,
                        isPhone,
                        isTray,
                        guidelineFlag
                    )
                }
            }
        }
    }

    // The view type is the option layout resource, so recycled holders are only reused for
    // questions whose option stub was inflated with the same layout.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return AssessmentUtil.getLayoutResId(item)
    }

    // Switches the shared player between muted and full volume, then redraws the icon from the
    // resulting volume.
    private fun onVolumeToggle(volume: ImageButton, view: View?){
        if (player.getVolume() == 0f) player.setVolume(1.0f)
        else player.setVolume(0.0f)
        volume.setImageResource(
            if ((player.getVolume() == 0f)) R.drawable.ic_volume_off_24_px else R.drawable.ic_volume_on_24_px
        )
    }

    private fun onHotSpotClick(bean: AssessmentBeanMVVM.PlayerExam.QuestionBean, view: View?) {
        hotSpotImageClickCallback(bean)
    }

    // The view parameter is unused. The result depends only on the download status and whether the
    // file exists.
    private fun onDownloadComplete(
        download: DownloadBean,
        file: File,
        view: View
    ) {
        if (download.downloadStatus == DownloadStatus.SUCCESS_DOWNLOAD && AssessmentUtil.fileExists(file)) {
            this.launchMedia(file)
            LogUtil.logLong(AssessmentQuestionListAdapter::class.java.simpleName, "download success")
        }else LogUtil.logLong(AssessmentQuestionListAdapter::class.java.simpleName, "download not working")
    }


    private fun startMediaDownload(
        view: View?, url: String,
        download: DownloadBean,
        file: File,
        mediaType: String,
        binding: ViewDataBinding
    ) {
        // Passes the tracked download bean so the host can update its status and progress.
        this.downloadMedia(url, download, file, FileSizeUpdater(file, binding), mediaType)
    }

    // The outer layout is the same for every view type. Rows differ only through the stubs filled
    // during binding.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<AssessmentQuestionBinding2> {
        return BindingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_assessment_full_question_with_options,
                parent,
                false
            )
        )
    }

    private fun onFullScreenToggle(
        binding: VideoContentBinding,
        view: View
    ) {
        // The host receives the full-screen button and this row's video view to switch full-screen
        // mode.
        this.callback(view as ImageButton, binding.playerView)
    }

    private fun onCommentTouch(
        view: View,
        motionEvent: MotionEvent
    ): Boolean {
        // While focused, the field asks its parent not to intercept touches, so drags scroll the
        // text instead of the list. Interception is allowed again on ACTION_UP.
        if (view.hasFocus()) {
            // keep the parent from intercepting touches while the view has focus
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Masking the action drops the pointer index bits, so multi-touch events are compared
            // by type only.
            when (motionEvent.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false lets the field handle the touch itself.
        return false
    }

    private fun onPlayerTouch(
        view: View,
        motionEvent: MotionEvent
    ): Boolean {
        // Same focus-based interception rule as onCommentTouch, used for text-answer fields.
        if(view.hasFocus()){
            // keep the parent from intercepting touches while the view has focus
            view.parent.requestDisallowInterceptTouchEvent(true)
            when(motionEvent.action and MotionEvent.ACTION_MASK){
                MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        // Returning false lets the field handle the touch itself.
        return false
    }

    private fun onCaseStudyClick(bean: AssessmentBeanMVVM.PlayerExam.QuestionBean, v: View) {
        caseStudyClickCallback(bean)
    }

    // used to focus comment and show keyboard
    private fun focusCommentAndShowKeyboard(
        holder: BindingViewHolder<AssessmentQuestionBinding2>,
        v: View
    ) {
        val editText = holder.binding.commentInput
        // Puts the caret at the end of the existing text. Null text counts as length 0.
        editText.setSelection((editText.text?.length)?:0)
        // The keyboard is requested only when focus is actually granted. Any exception from the
        // lookup is swallowed, so a missing service or activity just leaves the keyboard hidden.
        if (editText.requestFocus()) {
            try {
                (AppshellConfiguration.getInstance().getSpcActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            } catch (ignored: Exception) {
            }
        }
    }

    fun releasePlayer() {
        // Releases the shared player. After this, binding audio or video rows would use a released
        // player.
        player.release()
    }

    fun refreshFirstItem(){
        // Rebinds only position 0, which re-runs its media setup when that row has media.
        notifyItemChanged(0)
    }

    companion object {
        private fun getMediaType(fileName: String?): String {
            // lastIndexOf gives -1 when there is no dot, and a null name gives 0. An extension is
            // read only when a dot appears after the first character. For example, "Song.MP3" has
            // its dot at 4, the extension is "mp3", and the result is TYPE_MEDIA_AUDIO.
            val length = fileName?.lastIndexOf(".")?:0
            var fileType: String? = ""
            if (length > 0) fileType = fileName!!.substring(length + 1, fileName.length).lowercase(Locale.getDefault())

            // An empty extension, from a null name, no dot, a leading dot or a trailing dot, means
            // no media. Any extension not listed is treated as downloadable.
            return when (fileType) {
                "" -> "TYPE_NO_MEDIA"
                "mp3" -> "TYPE_MEDIA_AUDIO"
                "mp4" -> "TYPE_MEDIA_VIDEO"
                "jpg", "png", "gif", "jpeg" -> "TYPE_MEDIA_IMAGE"
                else -> "TYPE_MEDIA_DOWNLOADABLE"
            }
        }

        /**
         * Groups extensions for the downloadable-media variable. This is computed for every media
         * row, so "clip.mov" gives TYPE_MEDIA_DOWNLOADABLE_VIDEO, while "photo.jpg" and a name
         * without an extension fall through to TYPE_MEDIA_DOWNLOADABLE_OTHER.
         */
        private fun getDownloadableMediaType(fileName: String?): String {
            val length = fileName?.lastIndexOf(".")?:0
            var fileType: String = ""
            if (length > 0) fileType = fileName!!.substring(length + 1, fileName.length).lowercase(Locale.getDefault())

            return when (fileType) {
                "avi", "flv", "mov", "mpg", "swf", "wmv", "mpeg" -> "TYPE_MEDIA_DOWNLOADABLE_VIDEO"
                "bmp" -> "TYPE_MEDIA_DOWNLOADABLE_IMAGE"
                "rm", "aac", "mid", "wav", "wma" -> "TYPE_MEDIA_DOWNLOADABLE_AUDIO"
                else -> "TYPE_MEDIA_DOWNLOADABLE_OTHER"
            }
        }
    }
}
