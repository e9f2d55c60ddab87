/*
 * Shows a Kaltura video, or a message page in its place, inside a WebView. When video content is
 * enabled, onActivityCreated requests the item from ContentViewModel; statusObserver hands a
 * successful result to loadKalturaContent, which either loads a generated Kaltura embed page or a
 * message built by AppshellConfiguration. The embed page calls back into KalturaJsBridge on player
 * events, and the bridge turns them into completion and action tracking calls on the same view
 * model, observed with the fragment as lifecycle owner. The view binding, chrome client and view
 * model are shared by the fragment and the bridge, so onCreate, onCreateView and onActivityCreated
 * must have run before any player event arrives.
 */
package kaltura

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.MainActivityBinding
import app.binding2.VideoPlayerBinding
import app.core.AppExecutors
import app.core.AppViewModelProviders
import app.core.Resource2
import app.model2.LearningItemBean
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.common.service.BaseActivity
import com.garrinix.helperJetpack.Status
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FullscreenChromeClient
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import com.garrinix.util.WebViewConfig
import java.lang.ref.WeakReference

class KalturaFragment : BaseFragment(), ScreenContract {
    /**
     * Built in onCreate because it needs the host activity's fragment container; onActivityCreated
     * installs it on the WebView, so onCreate must run first.
     */
    private lateinit var mWebviewChromeClient: FullscreenChromeClient

    /**
     * Assigned in onCreateView only while the view is not yet destroyed; onActivityCreated, the
     * lifecycle calls and the bridge all read it afterwards, and lateinit access before then
     * throws.
     */
    private lateinit var binding: VideoPlayerBinding

    /**
     * Each of these four is read from the arguments on first use and cached; a missing key yields
     * null, and the cast to String then throws, so the fragment must be built through newInstance.
     */
    private val vendorType: String by lazy { readVendorType(this) }
    private val videoContentId: String by lazy { readVideoContentId(this) }
    private val videoId: String by lazy { readVideoId(this) }
    private val videoContentPlatformId: String by lazy { readVideoContentPlatformId(this) }
    lateinit var dependencies: AppExecutors


    /**
     * Must be assigned before viewModel is first read in onActivityCreated, otherwise the lateinit
     * access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val bindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    /**
     * Resolved lazily through AppViewModelProviders with this fragment as owner, so every later
     * read, including the bridge's, gets the same ContentViewModel.
     */
    private val viewModel: ContentViewModel by lazy {
        AppViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            ContentViewModel::class.java
        )
    }
    private val logTag = KalturaFragment::class.java.simpleName

    /**
     * WebView.pauseTimers pauses JavaScript timers for all WebViews in the process, not just this
     * one, so it is paired with resumeTimers in onResume.
     */
    override fun onPause() {
        binding.videoWebView.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoWebView.resumeTimers()
    }

    /**
     * Only a SUCCESS with a non-null value does anything; LOADING and ERROR leave the WebView as
     * it is.
     */
    private val statusObserver =
        Observer<Resource2<LearningItemBean>> { it ->
            when (it.state) {

                Status.SUCCESS ->
                    it.value?.let { item -> loadKalturaContent(item) }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                }
            }
        }

    private fun loadKalturaContent(ksBean: LearningItemBean) {
        binding.videoWebView.visibility = View.VISIBLE
        // Inactive items with a non-empty type get the Kaltura player. With a null or empty type
        // the WebView is shown with nothing loaded. Active items only get a message page:
        // not-supported when the site has no video content, else the group text, else not-supported
        // content.
        if (!ksBean.isActive) {
            if (ksBean.type != null && ksBean.type != "") {
                // Registers the bridge under the name the generated page calls; a WeakReference
                // keeps the bridge from holding the fragment alive after it is gone.
                binding.videoWebView.addJavascriptInterface(KalturaJsBridge(WeakReference(this)), "kaltura_javascript_obj")
                val emptyVideoHtml = buildKalturaHtml(ksBean)


                // The base URL from the stored "server" preference is what relative references in
                // the loaded page resolve against.
                binding.videoWebView.loadDataWithBaseURL(
                    SecurePrefs.getInstance().getString("server"),
                    emptyVideoHtml,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        } else {
            // The active branch chooses one of three messages, and each is wrapped in a page by
            // buildVideoHtml before loading.
            val appConfig = AppshellConfiguration.getInstance()
            if (!AppshellConfiguration.getInstance().funcBean.isVideoContentEnabled) {
                val emptyVideoHtml = appConfig.buildVideoHtml(AppContext.getContext().getString(R.string.not_supported_ios_app))
                binding.videoWebView.loadDataWithBaseURL(
                    "",
                    emptyVideoHtml,
                    "text/html",
                    "UTF-8",
                    ""
                )
            } else if (ksBean.group != null && ksBean.group != "") {
                val emptyVideoHtml = appConfig.buildVideoHtml(ksBean.group)
                binding.videoWebView.loadDataWithBaseURL(
                    SecurePrefs.getInstance().getString("server"),
                    emptyVideoHtml,
                    "text/html",
                    "UTF-8",
                    null
                )
            } else {
                val emptyVideoHtml = appConfig.buildVideoHtml(AppContext.getContext().getString(R.string.not_supported_content))
                binding.videoWebView.loadDataWithBaseURL(
                    SecurePrefs.getInstance().getString("server"),
                    emptyVideoHtml,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // JavaScript is needed both for the Kaltura embed script and for the bridge callbacks.
        binding.videoWebView.settings.javaScriptEnabled = true

        binding.videoWebView.setWebChromeClient(mWebviewChromeClient)
        WebViewConfig.appendUserAgent(binding.videoWebView)

        // Binds the layout to the same results LiveData that statusObserver watches; the lifecycle
        // owner set in onCreateView lets the binding refresh itself.
        binding.setState(viewModel.results)
        if (!viewDestroyed) {
            // The flag is set in onDestroyView, so no observer is added for a view that has
            // already been torn down.
            viewModel.results.observe(this, statusObserver)
        }
        // When the site has no video content, the not-supported message is shown directly and no video is
        // requested. Otherwise, requestVideo results arrive through statusObserver.
        if (!AppshellConfiguration.getInstance().funcBean.isVideoContentEnabled) {
            val emptyVideoHtml = AppshellConfiguration.getInstance().buildVideoHtml(getString(R.string.not_supported_ios_app))
            binding.videoWebView.loadDataWithBaseURL(
                "",
                emptyVideoHtml,
                "text/html",
                "UTF-8",
                ""
            )
            binding.videoWebView.visibility = View.VISIBLE
        } else {
            // Results come back through viewModel.results to statusObserver, which then calls
            // loadKalturaContent.
            viewModel.requestVideo(vendorType, videoContentId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Casts the base activity to SPCActivity, so this fragment only works inside that
        // activity; a null activity binding passes a null container to the chrome client.
        val activityBinding: MainActivityBinding? = (baseActivity as SPCActivity).binding
        val fragmentContainer: FrameLayout? = activityBinding?.fragmentContainer
        mWebviewChromeClient = FullscreenChromeClient(fragmentContainer, activity as BaseActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.logLong("$logTag lifecycle------------", "onCreateView")
        // Once onDestroyView has set the flag, the binding is not inflated again and the previous
        // binding's root is returned.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_kaltura_player,
                container,
                false,
                bindingComponent
            )
            // Needed so LiveData bound in the layout, such as the state set in onActivityCreated,
            // updates with this fragment's lifecycle.
            binding.setLifecycleOwner(this)
            binding.toolbarBinding.progressBar.indeterminateTintList = ThemeUtil.primaryTint
            ThemeUtil.applyPrimaryButtonStyle(binding.toolbarBinding.actionButton)
        }

        return binding.root
    }

    override fun onDestroy() {
        // Unregisters the bridge name before the fragment is destroyed so pages loaded later
        // cannot reach it.
        binding.videoWebView.removeJavascriptInterface("kaltura_javascript_obj")
        super.onDestroy()
        LogUtil.logLong("$logTag lifecycle------------", "onDestroy")
    }

    override fun onDestroyView() {
        viewDestroyed = true
        super.onDestroyView()
        LogUtil.logLong("$logTag lifecycle------------", "onDestroyView")
    }

    /**
     * Builds a full HTML page that loads the Kaltura embed script and creates a player in the
     * kaltura_player div, then binds four player events to bridge calls. Values inside the script
     * src go through htmlAttr and values inside JavaScript string literals go through jsString.
     * Example: type 123 and code 456 give a script path of
     * p/123/sp/12300/embedIframeJs/uiconf_id/456/partner_id/123 after the status prefix, and a wid
     * of _123.
     */
    private fun buildKalturaHtml(ksBean: LearningItemBean): String {
        val kalturaHtml = StringBuilder()
        kalturaHtml.append("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">")
        kalturaHtml.append(" <style> div{\n  width: 100%;height: 100%\n}</style></head><body bgcolor=\"#000000\">")
        kalturaHtml.append("<script src=\"")
        kalturaHtml.append(htmlAttr(ksBean.status))
        kalturaHtml.append("p/")
        kalturaHtml.append(htmlAttr(ksBean.type))
        kalturaHtml.append("/sp/")
        kalturaHtml.append(htmlAttr(ksBean.type))
        kalturaHtml.append("00/embedIframeJs/uiconf_id/")
        kalturaHtml.append(htmlAttr(ksBean.code))
        kalturaHtml.append("/partner_id/")
        kalturaHtml.append(htmlAttr(ksBean.type))
        kalturaHtml.append("\"></script>")
        kalturaHtml.append("<div id=\"kaltura_player\"> </div>")
        // The item's type, code, id and label fill the wid, uiconf_id, entry_id and ks values of
        // the embed call.
        kalturaHtml.append("<script>kWidget.embed({\n  'targetId': 'kaltura_player',\n  'wid': '_")
        kalturaHtml.append(jsString(ksBean.type))
        kalturaHtml.append("',\n  'uiconf_id': '")
        kalturaHtml.append(jsString(ksBean.code))
        kalturaHtml.append("',\n  'entry_id': '")
        kalturaHtml.append(jsString(ksBean.id))
        kalturaHtml.append("',\n  'flashvars': {\n    'ks': '")
        kalturaHtml.append(jsString(ksBean.label))
        kalturaHtml.append("'\n  },\n  'readyCallback': function(playerID){\n    var kdp=document.getElementById(playerID);\n\n")

        kalturaHtml.append("\n")

        // On first play the bridge receives the type, this fragment's videoId and
        // videoContentPlatformId, the player's current time as the duration argument, and 0 as the
        // completion status.
        kalturaHtml.append("kdp.kBind(\"firstPlay\",\n    function(){\n      kaltura_javascript_obj.firstPlayCallBack(\"")
        kalturaHtml.append(jsString(ksBean.type))
        kalturaHtml.append("\", \"")
        kalturaHtml.append(jsString(videoId))
        kalturaHtml.append("\",\n      \"")
        kalturaHtml.append(jsString(videoContentPlatformId))
        kalturaHtml.append("\",\n")
        kalturaHtml.append("kdp.evaluate('{video.player.currentTime}'),\n       0 ) \n    });")
        kalturaHtml.append("\n")

        kalturaHtml.append("\n")
        // The mediaReady event passes no arguments; the bridge decides on its own whether to
        // replace the page.
        kalturaHtml.append("kdp.kBind(\"mediaReady\",\n    function(){\n      kaltura_javascript_obj.mediaReadyCallBack()\n    });")
        kalturaHtml.append("\n")
        kalturaHtml.append("\n")
        kalturaHtml.append("\n")

        kalturaHtml.append("kdp.kBind(\"playerPlayEnd\",\n    function(){\n      kaltura_javascript_obj.playerPlayEndCallBack(\"")
        kalturaHtml.append(jsString(ksBean.type))
        kalturaHtml.append("\", \"")
        kalturaHtml.append(jsString(videoId))
        kalturaHtml.append("\",\n      \"")
        kalturaHtml.append(jsString(videoContentPlatformId))
        kalturaHtml.append("\",\n1,\n\"")
        kalturaHtml.append(jsString(videoContentId))
        kalturaHtml.append("\")")
        kalturaHtml.append("    });")
        kalturaHtml.append("\n")
        kalturaHtml.append("\n")

        // Pausing reports the same values as first play, including the current time and a
        // completion status of 0.
        kalturaHtml.append("kdp.kBind(\"playerPaused\",\n    function(){\n      kaltura_javascript_obj.playerPausedCallBack(\"")
        kalturaHtml.append(jsString(ksBean.type))
        kalturaHtml.append("\", \"")
        kalturaHtml.append(jsString(videoId))
        kalturaHtml.append("\",\n      \"")
        kalturaHtml.append(jsString(videoContentPlatformId))
        kalturaHtml.append("\",\n")
        kalturaHtml.append("kdp.evaluate('{video.player.currentTime}'),\n       0 ) \n    });")
        kalturaHtml.append("\n")

        kalturaHtml.append("\n\n\n\n\n\n")
        // Closes the readyCallback and the kWidget.embed call opened above, so the event bindings
        // must stay inside this block.
        kalturaHtml.append("  }\n});\n\n")
        kalturaHtml.append("</script></body></html>")
        return kalturaHtml.toString()
    }

    /**
     * Escapes the value for use inside a double-quoted HTML attribute; a null value becomes the
     * text "null" through toString.
     */
    private fun htmlAttr(value: Any?): String = TextUtils.htmlEncode(value.toString())

    private fun jsString(value: Any?): String {
        val text = value.toString()
        val out = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '\\' -> out.append("\\\\")
                '\'' -> out.append("\\'")
                '"' -> out.append("\\\"")
                '<' -> out.append("\\u003c")
                '>' -> out.append("\\u003e")
                '&' -> out.append("\\u0026")
                '\n' -> out.append("\\n")
                '\r' -> out.append("\\r")
                '\u2028' -> out.append("\\u2028")
                '\u2029' -> out.append("\\u2029")
                else -> out.append(c)
            }
        }
        return out.toString()
    }

    // Receives the Kaltura player events posted from the page's JavaScript.
    internal class KalturaJsBridge(private val kalturaFragmentReference: WeakReference<KalturaFragment>) {

        /**
         * Stays null until resultObserver sees a SUCCESS value containing "vidwd"; every later
         * completion call passes it along.
         */
        private var vidwdUrl: String? = null

        /**
         * Called by the WebView on its own background thread, so the work is moved to the UI
         * thread before any LiveData is observed; it returns quietly if the fragment has been
         * collected or detached from its activity.
         */
        @JavascriptInterface
        fun firstPlayCallBack(
            videoContentId: String,
            resourceId: String,
            videoContentMetaId: String,
            duration: String,
            completionStatus: Int
        ) {
            LogUtil.logLong("KALTURA", "firstPlayCallBack")
            val f = kalturaFragmentReference.get() ?: return
            val a = f.activity ?: return
            a.runOnUiThread {
                runFirstPlay(f, this, videoContentId, resourceId, videoContentMetaId, duration, completionStatus)
            }
        }

        private fun runFirstPlay(f: KalturaFragment, bridge: KalturaJsBridge, videoContentId: String, resourceId: String, videoContentMetaId: String, duration: String, completionStatus: Int) {
            // Every call adds a new observer on the vendors LiveData with the fragment as
            // lifecycle owner.
            f.viewModel.getVendors().observe(f,
                Observer { handleFirstPlayResult(bridge, videoContentId, resourceId, videoContentMetaId, duration, completionStatus, it) })
        }

        private fun handleFirstPlayResult(bridge: KalturaJsBridge, videoContentId: String, resourceId: String, videoContentMetaId: String, duration: String, completionStatus: Int, result: Resource2<String>?) {
            // A vendors value of "NO_METRIC_ERROR", compared ignoring case, means tracking may go
            // ahead; any other SUCCESS value is shown to the user as a message page in place of
            // the player.
            if (result == null) return
            when (result.state) {
                Status.SUCCESS ->
                    if (result.value.equals("NO_METRIC_ERROR", ignoreCase = true)) {
                        LogUtil.logLong("isKalturaMetricEventAllowed in firstPlay", "SUCCESS")
                        val f = bridge.kalturaFragmentReference.get() ?: return
                        // Records the start of viewing with "INSERT"; its result goes to
                        // resultObserver, which may store the vidwd URL used by later "UPDATE"
                        // calls.
                        f.viewModel.trackCompletion(
                            "INSERT",
                            videoContentId,
                            resourceId,
                            videoContentMetaId,
                            duration,
                            completionStatus,
                            bridge.vidwdUrl
                        ).observe(f, bridge.resultObserver)
                        f.viewModel.getVideoContent(f.videoContentId)
                            .observe(f, Observer { handleCreateViewResult(it) })
                        // Logs a "PLAY" action for the resource; the result is only logged.
                        f.viewModel.trackResourceAction(resourceId, "PLAY")
                            .observe(f, Observer { handleTrackResult(it) })
                    } else {
                        // The fragment is checked again here because the vendors result can arrive
                        // after it has been released.
                        val f = bridge.kalturaFragmentReference.get()
                        if (f != null) {
                            f.binding.videoWebView.loadDataWithBaseURL(
                                SecurePrefs.getInstance().getString("server"),
                                AppshellConfiguration.getInstance().buildVideoHtml(result.value),
                                "text/html",
                                "UTF-8",
                                null
                            )
                        }
                    }

                Status.LOADING -> {
                }
                Status.ERROR -> {
                }
            }
        }

        /**
         * Only logs the state of the video content request; nothing else depends on it.
         */
        private fun handleCreateViewResult(result: Resource2<*>) {
            when (result.state) {
                Status.SUCCESS -> LogUtil.logLong("KALTURA", "createKalturaView SUCCESS")
                Status.ERROR -> LogUtil.logLong("KALTURA", "createKalturaView ERROR")
                Status.LOADING -> LogUtil.logLong("KALTURA", "createKalturaView LOADING")
            }
        }

        private fun handleTrackResult(result: Resource2<*>) {
            when (result.state) {
                Status.SUCCESS -> LogUtil.logLong("KALTURA", "trackKalturaActivity SUCCESS")
                Status.ERROR -> LogUtil.logLong("KALTURA", "trackKalturaActivity ERROR")
                Status.LOADING -> LogUtil.logLong("KALTURA", "trackKalturaActivity LOADING")
            }
        }

        // Keeps the vidwd URL returned by completion tracking for the following updates.
        private val resultObserver =
            Observer<Resource2<String>> { it ->
                when (it.state) {

                    Status.SUCCESS ->
                        if (it.value != null && it.value!!.contains("vidwd", ignoreCase = true)) {
                            vidwdUrl = it.value
                            LogUtil.logLong("KALTURA", it.value!!)
                        }
                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                    }
                }
            }

        /**
         * Same threading and null checks as firstPlayCallBack; no tracking is sent for this event.
         */
        @JavascriptInterface
        fun mediaReadyCallBack() {
            LogUtil.logLong("KALTURA", "mediaReadyCallBack")
            val f = kalturaFragmentReference.get() ?: return
            val a = f.activity ?: return
            a.runOnUiThread { runMediaReady(f, this) }
        }

        private fun runMediaReady(f: KalturaFragment, bridge: KalturaJsBridge) {
            f.viewModel.getVendors().observe(f, Observer {  handleMediaReadyResult(bridge,it)  })
        }

        private fun handleMediaReadyResult(bridge: KalturaJsBridge, result: Resource2<String>?) {
            if (result == null) return
            when (result.state) {

                Status.SUCCESS ->
                    if (!result.value.equals("NO_METRIC_ERROR", ignoreCase = true)) {
                        val f = bridge.kalturaFragmentReference.get()
                        if (f != null) {
                            f.binding.videoWebView.loadDataWithBaseURL(
                                SecurePrefs.getInstance().getString("server"),
                                AppshellConfiguration.getInstance().buildVideoHtml(result.value),
                                "text/html",
                                "UTF-8",
                                null
                            )
                        }
                    }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                }
            }
        }


        /**
         * Pausing sends an "UPDATE" completion record on the UI thread, using the vidwd URL stored
         * by earlier calls if there is one.
         */
        @JavascriptInterface
        fun playerPausedCallBack(
            videoContentId: String,
            resourceId: String,
            videoContentMetaId: String,
            duration: String,
            completionStatus: Int
        ) {
            LogUtil.logLong("KALTURA", "playerPausedCallBack")
            val f = kalturaFragmentReference.get() ?: return
            val a = f.activity ?: return
            a.runOnUiThread {
                updatePlayerPaused(f, videoContentId, resourceId, videoContentMetaId, duration, completionStatus,
                    this)
            }
        }

        private fun updatePlayerPaused(f: KalturaFragment, videoContentId: String, resourceId: String, videoContentMetaId: String, duration: String, completionStatus: Int, bridge: KalturaJsBridge) {
            // Its result also goes to resultObserver, so a newer vidwd URL replaces the stored
            // one.
            f.viewModel.trackCompletion(
                "UPDATE",
                videoContentId,
                resourceId,
                videoContentMetaId,
                duration,
                completionStatus,
                bridge.vidwdUrl
            ).observe(f,  bridge.resultObserver)
        }

        /**
         * The end of playback sends an "UPDATE" completion record and then logs a "WATCH" action
         * for the resource.
         */
        @JavascriptInterface
        fun playerPlayEndCallBack(
            videoContentId: String, resourceId: String,
            videoContentMetaId: String, duration: String, completionStatus: Int
        ) {
            LogUtil.logLong("KALTURA", "playerPlayEndCallBack")
            val f = kalturaFragmentReference.get() ?: return
            val a = f.activity ?: return
            a.runOnUiThread {
                updatePlayEnd(f, videoContentId, resourceId, videoContentMetaId, duration, completionStatus,
                    this)
            }
        }

        private fun updatePlayEnd(f: KalturaFragment, videoContentId: String, resourceId: String, videoContentMetaId: String, duration: String, completionStatus: Int, bridge: KalturaJsBridge) {
            f.viewModel.trackCompletion(
                "UPDATE",
                videoContentId,
                resourceId,
                videoContentMetaId,
                duration,
                completionStatus,
                bridge.vidwdUrl
            ).observe(f,  bridge.resultObserver)
            // Only the log output shows whether the "WATCH" action succeeded.
            f.viewModel.trackResourceAction(resourceId, "WATCH")
                .observe(f, Observer { handleTrackWatchResult(it) })
        }

        private fun handleTrackWatchResult(result: Resource2<*>) {
            when (result.state) {
                Status.SUCCESS -> LogUtil.logLong("KALTURA", "trackKalturaActivity SUCCESS")
                Status.ERROR -> LogUtil.logLong("KALTURA", "trackKalturaActivity ERROR")
                Status.LOADING -> LogUtil.logLong("KALTURA", "trackKalturaActivity LOADING")
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(vendorType: String, videoContentId: String, videoId: String, videoContentSabaId: String): KalturaFragment {
            val fragment = KalturaFragment()
            fragment.arguments = Bundle().apply {
                putString("VENDOR_TYPE", vendorType)
                putString("VIDEO_CONTENT_ID", videoContentId)
                putString("VIDEO_ID", videoId)
                putString("VIDEO_CONTENT_SABA_ID", videoContentSabaId)
            }
            return fragment
        }

        private fun readVendorType(fragment: KalturaFragment) : String {
            // Throws when the arguments or the key are missing, because the null result is cast to
            // String.
            return fragment.arguments?.getString("VENDOR_TYPE") as String
        }

        private fun readVideoContentId(fragment: KalturaFragment) : String {
            return fragment.arguments?.getString("VIDEO_CONTENT_ID") as String
        }

        private fun readVideoId(fragment: KalturaFragment) : String {
            return fragment.arguments?.getString("VIDEO_ID") as String
        }

        private fun readVideoContentPlatformId(fragment: KalturaFragment) : String {
            return fragment.arguments?.getString("VIDEO_CONTENT_SABA_ID") as String
        }
    }
}
