/*
 * Plays one content item in a WebView by running a chain of view-model requests, where each
 * LiveData result starts the next step. The item model travels as JSON in the fragment arguments
 * and is restored in onCreate. onActivityCreated then requests the TOC ids, which lead to the
 * content info, a preLaunch event, the launch URL, and then postLaunch and onLessonLaunch events.
 * Every failure goes through showError into messageLiveData and ends in a snackbar. All handlers
 * share selectedIndex, the chosen TOC item; the drawer menu changes it and posts onLessonExit
 * before the new item is launched. The two inner web clients handle fullscreen video, popup
 * windows, special link schemes and local-file fallbacks.
 */
package lxp.player

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.util.Base64
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.DrawerScreenBinding
import app.content.ContentSession
import app.core.ApiResource
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.deeplink.SmartWebViewFragment
import app.json2.JsonParser
import app.json2.TypeToken
import app.lxp.LXPContentTOCBean
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.metime.contentLaunch.data.LXPLaunchURLBean
import com.garrinix.screens.recommendation.data.model.LxpContentModel
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DownloadHelper
import com.garrinix.util.FileDownloadTask
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import com.garrinix.util.WebViewConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.io.FileNotFoundException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder
import java.nio.charset.Charset
import com.squareup.moshi.JsonDataException
import okio.Buffer

class LxpContentPlayerFragment : BaseFragment(), ScreenContract {

    companion object {

        /**
         * Serializes the model with Moshi and stores it under the LXP_CONTENT_MODEL argument key,
         * which onCreate reads back; the adapter-selection logic here mirrors the one in onCreate
         * so both sides use the same adapter.
         */
        fun newInstance(lxpContentModel: LxpContentModel): LxpContentPlayerFragment {
            val fragment = LxpContentPlayerFragment()
            val args = Bundle()
            // Stays empty if serialization throws, so the fragment is still created and receives
            // an empty JSON string.
            var serialize = ""
            val moshi = JsonParser.moshi
            try {
                val type = object : TypeToken<LxpContentModel>() {}.type
                // When the token's type is parameterized, an adapter is built for LxpContentModel
                // with the same type arguments; otherwise the plain class adapter is used.
                val adapter: JsonAdapter<LxpContentModel> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var argument = type.actualTypeArguments.first()
                        if (argument is WildcardType) {
                            // A wildcard argument such as "? extends X" is replaced by its first
                            // upper bound X, because Types.newParameterizedType needs concrete
                            // argument types.
                            argument = argument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(LxpContentModel::class.java, argument))
                    } else {
                        // This branch reads only the first two type arguments; any further ones
                        // are ignored.
                        var firstArgument = type.actualTypeArguments[0]
                        var secondArgument = type.actualTypeArguments[1]
                        if (firstArgument is WildcardType) {
                            firstArgument = firstArgument.upperBounds.first()
                        }
                        if (secondArgument is WildcardType) {
                            secondArgument = secondArgument.upperBounds.first()
                        }
                        moshi.adapter(
                            Types.newParameterizedType(LxpContentModel::class.java, firstArgument, secondArgument)
                        )
                    }
                } else {
                    moshi.adapter(LxpContentModel::class.java)
                }
                // nullSafe lets a null model serialize to the JSON literal null instead of
                // throwing.
                serialize = adapter.nullSafe().toJson(lxpContentModel)
            } catch (e: Exception) {
                // an unserializable model is passed on as an empty string
            }
            args.putString("LXP_CONTENT_MODEL", serialize)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Log tag used by this fragment and its inner clients.
     */
    private val TAG2 = "LXPContPlayerFrag"
    private lateinit var binding: DrawerScreenBinding

    /**
     * Must be assigned before onActivityCreated runs, because reading an unassigned lateinit
     * property throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: LxpContentPlayerViewModel
    private lateinit var lxpContentModel: LxpContentModel
    /**
     * Position in the TOC contentItems of the lesson being played. It starts at the first item, is
     * changed only by the drawer menu, and must lie inside contentItems when it is used with get.
     */
    private var selectedIndex = 0

    /**
     * Observers are kept as fields so that each handler is one stable instance that is reused on
     * every observe call.
     */
    private val contentObserver = Observer<ApiResource<LXPContentTOCBean>> { onContentResult(it) }
    private val preLaunchObserver = Observer<ApiResource<String>> { onPreLaunchResult(it) }
    private val postLaunchObserver = Observer<ApiResource<String>> { onPostLaunchResult(it) }
    private val lessonLaunchObserver = Observer<ApiResource<String>> { onLessonLaunchResult(it) }
    private val exitObserver = Observer<ApiResource<String>> { onExitResult(it) }
    private val launchUrlObserver = Observer<ApiResource<LXPLaunchURLBean>> { onLaunchUrlResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreActivity()
        // The arguments are parsed only while the model is unset, so a model that already exists
        // on this instance is kept.
        if (!this::lxpContentModel.isInitialized) {
            val moshi = JsonParser.moshi
            val bundle = arguments
            // Missing arguments become an empty string; reading an empty buffer throws, which is
            // caught below and leaves the model unset.
            val json = bundle?.getString("LXP_CONTENT_MODEL") ?: ""
            val reader = JsonReader.of(Buffer().writeUtf8(json))
            val parsedValue: LxpContentModel? = try {
                val type = object : TypeToken<LxpContentModel>() {}.type
                val adapter: JsonAdapter<LxpContentModel> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var argument = type.actualTypeArguments.first()
                        if (argument is WildcardType) {
                            argument = argument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(LxpContentModel::class.java, argument))
                    } else {
                        var firstArgument = type.actualTypeArguments[0]
                        var secondArgument = type.actualTypeArguments[1]
                        if (firstArgument is WildcardType) {
                            firstArgument = firstArgument.upperBounds.first()
                        }
                        if (secondArgument is WildcardType) {
                            secondArgument = secondArgument.upperBounds.first()
                        }
                        moshi.adapter(
                            Types.newParameterizedType(LxpContentModel::class.java, firstArgument, secondArgument)
                        )
                    }
                } else {
                    moshi.adapter(LxpContentModel::class.java)
                }
                // nullSafe returns null for a JSON null; that case is turned into
                // JsonDataException so it takes the same null path as malformed JSON.
                adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
            // On any parse failure lxpContentModel remains uninitialized.
            if (parsedValue != null) {
                lxpContentModel = parsedValue
            }
        }
    }

    /** The player's views exist once onCreateView has run: the toolbar, the web view and the launch start here. */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewDestroyed comes from the base class and also gates inflation in onCreateView, so
        // setup is skipped in the same state in which a new binding is not inflated.
        if (!viewDestroyed) {
            // onResume runs after this and replaces the orientation with a sensor-locked one.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, LxpContentPlayerViewModel::class.java)
            setupToolbar()
            WebViewConfig.appendUserAgent(binding.webView)
            binding.webView.webViewClient = MyWebViewClient()
            // The host activity must contain a fullscreen_view_holder view; the chrome client
            // places fullscreen video inside it.
            binding.webView.webChromeClient =
                FullscreenChromeClient(activity!!.findViewById(R.id.fullscreen_view_holder))
            WebViewConfig.configureSettings(binding.webView, true)
            binding.titleText.text = lxpContentModel.title
            // showError writes into messageLiveData, so this one observer shows every failure from
            // the launch chain.
            viewModel.messageLiveData.observe(this, Observer {
                onErrorMessage(it)
            })
            // The progress shown here is hidden by onPageFinished, by the FILE branch, by a
            // successful onLessonLaunch, or by onErrorMessage.
            showDefaultProgress()
            viewModel.postLrsLaunch(lxpContentModel)
            // Without a contentInvId nothing is marked as viewed and the TOC request never starts,
            // so the launch chain does not begin.
            lxpContentModel.contentInvId?.let {
                viewModel.markContentViewed(it)
                viewModel.loadTocItems(it).observe(this, Observer {
                    onLaunchDataResult(it)
                })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When viewDestroyed is set, the existing binding is kept and its root is returned again.
        if (!viewDestroyed) {
            binding = DrawerScreenBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    /**
     * Final step for every error: it hides progress, shows a snackbar only when the message is
     * non-null, and then runs pending fragment transactions.
     */
    private fun onErrorMessage(errorMessage: String?) {
        LogUtil.logLong(
            TAG2,
            "viewModel.errorMessage.observe $errorMessage"
        )
        hideProgressDialogOnUi()
        if (errorMessage != null) {
            SnackbarHelper.showSnackbar(binding.root, errorMessage)
        }
        activity?.supportFragmentManager?.let {
            FragmentUtils.executePendingTransactions(it)
        }
    }

    /**
     * The pair's first value is the context id and its second is the subscription id; both are
     * needed by every later request.
     */
    private fun onLaunchDataResult(resource: ApiResource<Pair<String?, String?>>) {
        when (resource.state) {

            Status.LOADING -> {
            }
            Status.SUCCESS -> {
                val launchData = resource.value
                LogUtil.logLong(
                    TAG2,
                    "viewModel.getLxpLaunchData(cninvId).observe $launchData"
                )
                // Both ids are written to the model before the null check, so a null value still
                // replaces what was stored.
                lxpContentModel.contextId = launchData?.first
                lxpContentModel.subscriptionId = launchData?.second
                // The content-info request starts only when both ids are present; this is why
                // later code may use contextId!! and subscriptionId!!.
                if (launchData?.first == null || launchData.second == null){
                    showError("errorMessage")
                }else{

                    viewModel.loadContentInfo(launchData.first!!, launchData.second!!).observe(this, contentObserver)
                }
            }
            Status.ERROR -> {
                // contentFormat must be non-null here. Any format containing the text, for example
                // "LEARNINGPATHWAY_X", gets the localized learning-plan message instead of the
                // server's info.
                if (lxpContentModel.contentFormat!!.contains("LEARNINGPATHWAY")){
                    showError(
                        AppContext.getContext().getString(R.string.learning_plan_cannot_be_launched_due_to_technical_issues_or_it_may_not_be_active_anymore_please_check_with_your_administrator)
                    )
                }else{
                    showError(
                        resource.info
                    )
                }
            }
        }
    }

    /**
     * A null message becomes the literal "errorMessage". Setting value on LiveData must happen on
     * the main thread.
     */
    override fun showError(errorMessage: String?) {
        val errorMsg = errorMessage ?: "errorMessage"
        viewModel.messageLiveData.value = errorMsg
    }

    /**
     * Stores the TOC on the model, then either locks the drawer for single-item formats or builds
     * the lesson menu, and then posts the preLaunch event.
     */
    private fun onContentResult(resource: ApiResource<LXPContentTOCBean>) {
        when (resource.state) {

            Status.LOADING -> {
            }
            Status.SUCCESS -> {
                val lxpContentTOC = resource.value
                lxpContentModel.lxpContentTOCBean = lxpContentTOC
                if (lxpContentModel.lxpContentTOCBean != null) {
                    // URL, VIDEOCONTENT and FILE content has no lesson list, so the drawer is
                    // locked closed and setupMenu is not called.
                    if (lxpContentModel.contentFormat == "URL" || lxpContentModel.contentFormat == "VIDEOCONTENT" || lxpContentModel.contentFormat == "FILE") {
                        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    } else {
                        setupMenu()
                    }
                    // preLaunch is posted with the fixed item identifier "dummy". Its result in
                    // onPreLaunchResult is what requests the launch URL.
                    viewModel.postScoEvent(
                        lxpContentModel.contextId!!,
                        lxpContentModel.subscriptionId!!,
                        "dummy",
                        "preLaunch",
                        "{\"@type\":\"java.util.Map\"}"
                    ).observe(this, preLaunchObserver)
                } else {
                    showError(
                        "errorMessage")
                }
            }
            Status.ERROR -> {
                showError(
                    resource.info
                )
            }
        }
    }


    /**
     * Handles the launch URL: for lesson-based formats it first posts postLaunch, and then opens
     * the URL according to contentFormat.
     */
    private fun onLaunchUrlResult(resource: ApiResource<LXPLaunchURLBean>) {
        when (resource.state) {

            Status.LOADING -> {
            }
            Status.SUCCESS -> {
                val data = resource.value
                val launchURL = data?.launchURL
                if (data != null && launchURL != null) {
                    // Only formats other than URL, VIDEOCONTENT and FILE post postLaunch; for
                    // those three, onPostLaunchResult is not reached along this path.
                    if (lxpContentModel.contentFormat != "URL" && lxpContentModel.contentFormat != "VIDEOCONTENT" && lxpContentModel.contentFormat != "FILE") {
                        lxpContentModel.lxpContentTOCBean?.contentItems?.get(selectedIndex)?.identifier?.let {
                            viewModel.postScoEvent(
                                lxpContentModel.contextId!!,
                                lxpContentModel.subscriptionId!!,
                                it,
                                "postLaunch",
                                "{\"@type\":\"java.util.Map\"}"
                            ).observe(this, postLaunchObserver)
                        }
                    }
                    // URL, VIDEOCONTENT and every unlisted format set the session cookie and load
                    // the URL in the WebView; only FILE is handled differently.
                    when (lxpContentModel.contentFormat) {
                        "URL" -> {
                            setSessionCookie(data)
                            binding.webView.loadUrl(launchURL)
                        }

                        "VIDEOCONTENT" -> {
                            setSessionCookie(data)
                            binding.webView.loadUrl(launchURL)
                        }
                        "FILE" -> {

                            setSessionCookie(data)
                            val sourceUrl = launchURL
                            // The download name joins a prefix, the content inventory id and the
                            // name derived from the URL, for example LXPFileContent_abc_guide.pdf
                            // when contentInvId is abc and getFileName returns guide.pdf.
                            val uniqueName =
                                "LXPFileContent_" + lxpContentModel.contentInvId + "_" + DownloadHelper().getFileName(
                                    launchURL,
                                    false
                                )
                            // Progress is hidden here because a FILE item loads nothing in the
                            // WebView, so onPageFinished would not hide it.
                            hideProgressDialogOnUi()
                            val task =
                                FileDownloadTask()
                            // The task receives the target name first and the source URL second.
                            task.execute(uniqueName, sourceUrl)
                            FragmentUtils.executePendingTransactions(this.parentFragmentManager)

                        }
                        else -> {
                            setSessionCookie(data)
                            binding.webView.loadUrl(launchURL)
                        }
                    }

                } else {
                    // A success that has no bean or no launchURL is reported with the bean's
                    // errorMsg, or with the default text when errorMsg is null.
                    showError(data?.errorMsg?.toString()
                    )
                }
            }
            Status.ERROR -> {
                showError(
                    resource.value?.errorMsg?.toString()
                )
            }
        }
    }

    /**
     * Gives the WebView the content session: the csessionid value from the launch bean is stored
     * as a cookie for the host of the saved server address.
     */
    private fun setSessionCookie(lxpLaunchURLBean: LXPLaunchURLBean) {
        // URI throws URISyntaxException if the saved server string is not a valid URI.
        val uri = URI(SecurePrefs.getInstance().getString("server"))
        // Concatenating a missing csessionid entry produces the text "null" as the cookie value.
        val cookie =
            "csessionid=" + lxpLaunchURLBean.cookieMap?.get("csessionid") + "; Secure; SameSite=None; domain=" + uri.host + "; Path=/"
        LogUtil.logLong(
            "GetLaunchUrlDeployedSCORM",
            "contentCookie = $cookie"
        )
        ContentSession.getInstance().setContentUrl(cookie)
        CookieManager.getInstance().setCookie(SecurePrefs.getInstance().getString("server"), cookie)
        // flush writes the cookie to persistent storage right away instead of waiting for the
        // CookieManager's own sync.
        CookieManager.getInstance().flush()
    }

    /**
     * Requests the launch URL for one TOC item identifier; the result is handled in
     * onLaunchUrlResult.
     */
    private fun launchContent(activeContextId: String) {

        viewModel.loadLaunchUrl(
            lxpContentModel.contextId!!,
            lxpContentModel.subscriptionId!!,
            activeContextId,
            false
        ).observe(this, launchUrlObserver)
    }

    /**
     * After preLaunch succeeds, the item at selectedIndex is launched. If the TOC, its items or
     * the identifier is missing, the response info is shown instead.
     */
    private fun onPreLaunchResult(resource: ApiResource<String>) {
        when (resource.state) {

            Status.LOADING -> {
            }
            Status.SUCCESS -> {
                lxpContentModel.lxpContentTOCBean?.contentItems?.get(selectedIndex)?.identifier?.let {
                    launchContent(it)
                } ?: showError(resource.info)
            }
            Status.ERROR -> {
                showError(
                    resource.info
                )
            }
        }
    }

    /**
     * URL and VIDEOCONTENT items request the launch URL again; any other format posts
     * onLessonLaunch for the current item.
     */
    private fun onPostLaunchResult(resource: ApiResource<String>) {
        when (resource.state) {

            Status.LOADING -> {
            }
            Status.SUCCESS -> {
                lxpContentModel.lxpContentTOCBean?.contentItems?.get(selectedIndex)?.identifier?.let {
                    if (lxpContentModel.contentFormat == "URL" || lxpContentModel.contentFormat == "VIDEOCONTENT") {
                        launchContent(it)
                    } else {
                        viewModel.postScoEvent(
                            lxpContentModel.contextId!!,
                            lxpContentModel.subscriptionId!!,
                            it,
                            "onLessonLaunch",
                            "{\"@type\":\"java.util.Map\"}"
                        ).observe(this, lessonLaunchObserver)
                    }
                } ?: showError(resource.info)

            }
            Status.ERROR -> {
                showError( resource.info
                )
            }
        }
    }

    /**
     * The last step of the chain. Success only hides the progress started in onActivityCreated or
     * by a menu selection.
     */
    private fun onLessonLaunchResult(resource: ApiResource<String>) {
        when (resource.state) {

            Status.LOADING -> {
            }
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
            }
            Status.ERROR -> {
                showError(
                    resource.info
                )
            }
        }
    }

    /**
     * Runs after onLessonExit for the previous lesson. selectedIndex already points at the new
     * lesson, so that lesson is launched; a missing identifier ends the flow silently.
     */
    private fun onExitResult(resource: ApiResource<String>) {
        when (resource.state) {

            Status.LOADING -> {
            }
            Status.SUCCESS -> {
                lxpContentModel.lxpContentTOCBean?.contentItems?.get(selectedIndex)?.identifier?.let {
                    launchContent(it)
                }
            }
            Status.ERROR -> {
                showError(
                    resource.info
                )
            }
        }
    }

    /**
     * Builds the drawer menu from the TOC. Each item's id and order are its index in contentItems,
     * and the listener relies on this.
     */
    private fun setupMenu() {
        binding.logoImage.visibility = View.VISIBLE
        binding.logoImage?.drawable?.setTint(ThemeUtil.secondaryColor)
        // The logo opens the drawer and unlocks it, undoing any earlier LOCK_MODE_LOCKED_CLOSED.
        binding.logoImage.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }

        binding.navigationView.setNavigationItemSelectedListener {
            it.isChecked = true
            // An item is acted on only if its title equals the TOC title at its order. Entries
            // that fell back to the "Menu" title have a null itemTitle and fail this check.
            if (it.title == lxpContentModel.lxpContentTOCBean!!.contentItems[it.order]?.itemTitle) {
                selectedIndex = it.order
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                showProgress(getString(R.string.lesson_exit_progress_msg))
                // The exit event uses the TOC's activityId, not the item identifier. Without an
                // activityId no exit is posted and onExitResult is not reached from this
                // selection.
                lxpContentModel.lxpContentTOCBean?.activityId?.let {
                    viewModel.postScoEvent(
                        lxpContentModel.contextId!!,
                        lxpContentModel.subscriptionId!!,
                        it,
                        "onLessonExit",
                        "{\"@type\":\"java.util.Map\"}"
                    ).observe(this, exitObserver)
                }
            }
            // Returning false tells NavigationView not to mark the item selected itself; the
            // checked state comes from the isChecked set above.
            return@setNavigationItemSelectedListener false
        }
        lxpContentModel.lxpContentTOCBean?.let {
            if (it.contentItems.isNotEmpty()) {
                val menu = binding.navigationView.menu
                it.contentItems.forEachIndexed { index, contentItem ->
                    val menuItem: MenuItem =
                        menu.add(0, index, index, contentItem?.itemTitle ?: "Menu")
                    menuItem.isCheckable = true
                    // The item at selectedIndex starts checked, which is the first item unless
                    // selectedIndex has been changed.
                    menuItem.isChecked = index == selectedIndex
                }
                binding.navigationView.invalidate()
            }
        }

    }

    /**
     * The close item is tinted through HTML, action_close is hidden, and every toolbar click is
     * consumed, but only the close item acts.
     */
    private fun setupToolbar() {
        binding.toolbar.setBackgroundColor(ThemeUtil.primaryColor)
        binding.titleText.setTextColor(ThemeUtil.secondaryColor)
        binding.toolbar.inflateMenu(R.menu.close_menu)
        val closeItem = binding.toolbar.menu.findItem(R.id.close)
        binding.toolbar.menu.findItem(R.id.action_close).isVisible = false
        closeItem.title = ThemeUtil.toSecondaryHtml(closeItem?.title ?: "")
            binding.toolbar.setOnMenuItemClickListener {
                if (it?.itemId == R.id.close) {
                    closePlayer()
                }
                return@setOnMenuItemClickListener true
            }
    }

    /**
     * Unloads the page in a format-specific way before the player leaves through the base class's
     * shouldHandleBack.
     */
    private fun closePlayer() {
        when (lxpContentModel.contentFormat) {
            "URL" -> {
            }
            "VIDEOCONTENT" -> {
                // Calls a handleWindowClose function that the loaded video page is expected to
                // define.
                binding.webView.loadUrl("javascript:handleWindowClose();")
            }
            "FILE" -> {
            }
            "SCORM" -> {
                // For SCORM content only the second frame of the page is blanked; for URL and FILE
                // the WebView is left unchanged.
                binding.webView.loadUrl("javascript:parent.frames[1].location = 'about:blank';")
            }
            else -> {
                binding.webView.loadUrl("about:blank")
            }
        }
        val manager = parentFragmentManager
        // Pending transactions are run right after shouldHandleBack so the fragment change it
        // triggers takes effect at once.
        shouldHandleBack()
        FragmentUtils.executePendingTransactions(manager)
    }

    /**
     * Shows HTML5 fullscreen video inside the given holder view and turns popup windows into
     * in-app navigation. customView is non-null exactly while a fullscreen view is shown.
     */
    private inner class FullscreenChromeClient(private val customViewHolder: ViewGroup) : WebChromeClient() {

        private val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null


        /**
         * Setting the flags to 0 clears all system UI flags, so the status and navigation bars
         * come back.
         */
        @SuppressLint("InlinedApi")
        private fun showSystemUi() {
            val decor: View = AppshellConfiguration.instance.getSpcActivity().window.decorView
            decor.systemUiVisibility = 0
        }

        @SuppressLint("InlinedApi")
        private fun hideSystemUi() {
            val decor: View = AppshellConfiguration.instance.getSpcActivity().window.decorView
            decor.setBackgroundResource(R.color.deep_black)
            // Sticky immersive mode hides both bars and lets them reappear only briefly after a
            // swipe.
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }


        override fun onCloseWindow(window: WebView) {
            super.onCloseWindow(window)
            LogUtil.logLong(
                TAG2,
                "MyChromeClient-->onCloseWindow------------>"
            )
        }

        /**
         * Returning true marks console messages as handled, so the WebView does not log them
         * itself.
         */
        override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
            return true
        }

        /**
         * The new WebView is handed to the page but never added to the layout; its client catches
         * the popup's first navigation, routes it, and then destroys the popup view.
         */
        override fun onCreateWindow(
            view: WebView, isDialog: Boolean, isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            LogUtil.logLong(
                TAG2,
                "MyChromeClient-->onCreateWindow::$resultMsg"
            )
            val newWebView = WebView(view.context)
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = newWebView
            resultMsg.sendToTarget()



            newWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    var overridenUrl = url
                    try {
                        overridenUrl = URLDecoder.decode(url, "UTF-8")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // An about:blank popup load is swallowed, and it returns before the popup
                    // WebView is destroyed.
                    if(overridenUrl == "about:blank") {
                        return true
                    } else if (overridenUrl.startsWith("mailto:")) {
                        baseActivity.sendEmailChooser(overridenUrl)
                    } else if (overridenUrl.startsWith("tel:")) {
                        baseActivity.dialPhone(overridenUrl)
                    } else if (DownloadHelper.getInstance().openUrl(overridenUrl)) {
                        // already opened by the download helper
                    } else if (AppshellConfiguration.instance.isExternalUrl(overridenUrl)) {
                        AppshellConfiguration.instance.openCustomTab(overridenUrl)
                    } else {
                        if(activity != null) {
                            // Any other link opens in a SmartWebViewFragment on the back stack,
                            // but only while the fragment is still attached to an activity.
                            FragmentUtils.replaceFragmentWithDefaultBackStack(activity!!.supportFragmentManager, SmartWebViewFragment.newInstance(1, overridenUrl, ""))
                        }
                    }
                    view.destroy()
                    return true
                }
            }
            // Returning true tells the WebView that a window was supplied through the transport.
            return true
        }

        override fun onExceededDatabaseQuota(
            url: String,
            databaseIdentifier: String,
            currentQuota: Long,
            estimatedSize: Long,
            totalUsedQuota: Long,
            quotaUpdater: WebStorage.QuotaUpdater
        ) {
            // Grants twice the estimated size, for example 10 MB when 5 MB is estimated.
            quotaUpdater.updateQuota(estimatedSize * 2)
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            LogUtil.logLong(
                TAG2,
                "MyChromeClient-->onHideCustomView::"
            )
            // A hide request while no fullscreen view is shown is ignored.
            if (customView == null) {
                return
            }
            customView!!.visibility = View.GONE
            customViewHolder.removeView(customView)
            customViewHolder.visibility = View.GONE
            // The callback tells the WebView that fullscreen has ended and must be called before
            // customView is cleared.
            customViewCallback!!.onCustomViewHidden()
            // customView is null when passed on the next line, so the activity is handed null to
            // clear its fullscreen view.
            customView = null
            (activity as SPCActivity).setFullscreenView(customView, this)
            showSystemUi()
        }

        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            LogUtil.logLong(
                TAG2,
                "MyChromeClient-->onJsAlert Message::$message"

            )
            // Returning false leaves the alert to the WebView's default handling; the message is
            // only logged here.
            return false
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            super.onShowCustomView(view, callback)
            LogUtil.logLong(
                TAG2,
                "MyChromeClient-->onShowCustomView::$view"
            )
            // A second fullscreen request while one is showing is refused by hiding the new view
            // at once.
            if (customView != null) {
                callback.onCustomViewHidden()
                return
            }
            customView = view
            (activity as SPCActivity).setFullscreenView(customView, this)
            customViewHolder.removeAllViews()
            customViewHolder.visibility = View.VISIBLE
            customViewHolder.addView(customView, layoutParams)
            customViewCallback = callback
            hideSystemUi()
        }
    }

    inner class MyWebViewClient : WebViewClient() {

        private fun loadFileBytes(failingUrl: String): ByteArray {
            val fileToLoad = failingUrl.replace("file://", "")
            var bytes = ByteArray(0)
            val file = AppshellConfiguration.instance.getDeviceInfo().createSabaFile(fileToLoad)
            if (file.exists()) {
                try {
                    val inStream = AppshellConfiguration.instance.getDeviceInfo().createSabaFileInputStream(file)
                    try {
                        bytes = inStream.inputStream.readBytes()
                    } finally {
                        inStream.close()
                    }
                } catch (e: FileNotFoundException) {
                    LogUtil.logMessage(
                        TAG2 + "::" + "MyWebViewClient:getDataToLoad() - " + e.message
                    )
                    e.printStackTrace()
                } catch (e: IOException) {
                    LogUtil.logMessage(
                        TAG2 + "::" + "MyWebViewClient:getDataToLoad() - " + e.message
                    )
                    e.printStackTrace()
                }

            }
            return bytes
        }

        private fun openPdf(url: String) {
            DownloadHelper.getInstance().openUrl(url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            hideProgressDialogOnUi()
        }

        override fun onReceivedError(
            view: WebView, errorCode: Int,
            description: String, failingUrl: String
        ) {
            LogUtil.logLong(
                TAG2,
                "onReceivedError$description"
            )
            // On a load error the page is replaced by the local file's contents; if the file is
            // missing, the bytes are empty and an empty document is shown.
            val bytes = loadFileBytes(failingUrl)
            // JPG, JPEG and PNG files are shown as base64 data marked image/jpeg; every other file
            // is decoded as UTF-8 HTML.
            if (failingUrl.endsWith(".jpg") || failingUrl.endsWith(".jpeg") || failingUrl.endsWith(
                    ".png"
                )
            ) {
                view.loadDataWithBaseURL(
                    null,
                    Base64.encodeToString(bytes, Base64.DEFAULT),
                    "image/jpeg",
                    "base64",
                    null
                )
            } else {
                try {
                    view.loadDataWithBaseURL(
                        null, String(
                            bytes, Charset.forName("utf-8")
                        ), "text/html", "utf-8", null
                    )
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

            }
        }


        /**
         * The superclass implementation cancels the request, so a page with an SSL error is not
         * loaded; this override only adds a log line.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
            LogUtil.logLong(
                TAG2,
                "onReceivedSslError::error = $error"
            )
        }

        /**
         * The WebView calls this off the main thread, so opening a PDF is posted to the UI thread.
         * Returning the superclass result lets the WebView load the request normally.
         */
        override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
            // ".pdf" is matched anywhere after the first character, including inside a query
            // string.
            if(url.indexOf(".pdf") > 0) {
                activity?.runOnUiThread { openPdf(url) }
            }
            return super.shouldInterceptRequest(view, url)
        }

        /**
         * Routes intent, mailto and tel links and download-helper URLs itself. For any other URL,
         * the final expression is true only for about:blank in any case, because that string
         * cannot end with the two file suffixes. Every other URL is therefore loaded by the
         * WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            var overridenUrl = url
            // If percent-decoding fails, the raw URL is used.
            try {
                val decode = URLDecoder.decode(url, "UTF-8")
                overridenUrl = decode
            } catch (e: Exception) {
                e.printStackTrace()
            }

            LogUtil.logLong(
                TAG2,
                "shouldOverrideUrlLoading::LoadUrl = $overridenUrl"
            )


            if (overridenUrl.startsWith("intent://")) {
                try {
                    val context = view.context.applicationContext
                    val intent: Intent
                    intent = Intent.parseUri(overridenUrl, Intent.URI_INTENT_SCHEME).apply {
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from
                        // the application context, not from an activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // web content may only start activities that accept browsable intents
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clearing the component and selector means the intent resolves only
                        // through its action, data and categories, not through an explicit target
                        // set in the link.
                        component = null
                        selector = null
                    }
                    val packageName = intent.getPackage()

                    view.stopLoading()
                    // If no installed activity can handle the intent, the activity opens the store
                    // for the link's package, which may be null.
                    if (context.packageManager.resolveActivity(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        ) != null
                    ) {
                        context.startActivity(intent)
                    } else {
                        (activity as SPCActivity).openAppInStore(packageName)
                    }
                    return true
                } catch (e: URISyntaxException) {
                    TAG2
                    // A malformed intent URI returns false, so the WebView tries to load the URL
                    // itself.
                    return false
                }

            } else if (overridenUrl.startsWith("mailto:")) {
                (activity as SPCActivity).sendEmailChooser(overridenUrl)
                return true
            } else if (overridenUrl.startsWith("tel:")) {
                (activity as SPCActivity).dialPhone(overridenUrl)
                return true
            } else if (DownloadHelper.getInstance().openUrl(overridenUrl)) {
                return true

            } else return !overridenUrl.endsWith("file:///") && !overridenUrl.endsWith("file://GD_Content") && overridenUrl.compareTo(
                    "about:blank", ignoreCase = true
                ) == 0
        }
    }

    /**
     * Runs after onActivityCreated, so this orientation replaces SCREEN_ORIENTATION_USER: phones
     * are locked to sensor portrait and other devices to sensor landscape.
     */
    override fun onResume() {
        super.onResume()
        if (AppshellConfiguration.instance.isPhone()) {
            activity?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        } else {
            activity?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        // On every resume, the target fragment, if one is set, is notified through
        // onActivityResult with fixed request and result codes and no data.
        targetFragment?.onActivityResult(
            2305,
            2306,
            null
        )
        clearActivityView()
    }

}
