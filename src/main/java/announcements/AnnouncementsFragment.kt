/*
 * Shows one group's announcement as HTML in a WebView. onCreateView inflates the binding.
 * onViewCreated then logs the module, observes the view model's announcements, pushes the group id
 * into its trigger and loads a paused placeholder page. On success, showAnnouncement picks the
 * description, the default message or a not-found text and passes it to loadHtml, which replaces
 * the placeholder. Errors go to showMessage and loading states are ignored. The host activity must
 * be an SPCActivity, because setupWebView casts to it.
 */
package announcements

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.WebContentBinding4
import app.deeplink.DeepLinkWebViewClient
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.announcements.AnnouncementsBean
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FullscreenChromeClient
import com.garrinix.util.SecurePrefs
import com.garrinix.util.WebViewConfig
import app.core.AppExecutors
import app.core.Resource2
import app.core.SabaViewModelProviders
import javax.inject.Inject

class AnnouncementsFragment : BaseFragment(), ScreenContract {

    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: WebContentBinding4
    /**
     * Read lazily from the arguments set by newInstance, so it is null when the fragment was built
     * without them.
     */
    private val groupId by lazy {
        arguments?.getString(GROUP_ID)
    }
    /**
     * Created on first access, so viewModelFactory must already be injected when onViewCreated
     * first touches it.
     */
    private val viewModel by lazy {
        val model = SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            AnnouncementsViewModel::class.java
        )
        model
    }
    private val spcActivity by lazy {
        AppshellConfiguration.getInstance().spcActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or empty id only shows an error; the trigger below still receives that id.
        if (groupId.isNullOrEmpty()) {
            showSnackbarMessage(AppContext.getResources().getString(R.string.error_msg), true)
        }
        if (!viewDestroyed) {
            AnalyticsUtil.logModule(SYS_VALUE_FOR_ANNOUNCEMENTS)
            // The observer is tied to the view lifecycle, which is not started yet here, so
            // results reach it after setupWebView has loaded the placeholder.
            viewModel.announcements.observe(viewLifecycleOwner, announcementsResultObserver)
            viewModel.trigger.value = groupId
            setupWebView()
        }
    }

    companion object {
        private const val GROUP_ID = "groupId"
        private const val SYS_VALUE_FOR_ANNOUNCEMENTS = "syslv000000000003811"

        @JvmStatic
        fun newInstance(groupId: String?): AnnouncementsFragment {
            val announcementsFragment = AnnouncementsFragment()

            val bundle = Bundle()
            bundle.putString(GROUP_ID, groupId)
            announcementsFragment.arguments = bundle
            return announcementsFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_announcements,
                container,
                false,
                FragmentHolderProvider(this)
            )
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    /**
     * SUCCESS may carry a null bean, which showAnnouncement turns into the not-found text.
     */
    private val announcementsResultObserver =
        Observer<Resource2<AnnouncementsBean?>> { result ->
            when (result.state) {
                Status.SUCCESS -> showAnnouncement(result.value)
                Status.ERROR -> showMessage(result.info)
                Status.LOADING -> {}
            }
        }

    private fun showAnnouncement(data: AnnouncementsBean?) {
        // Passed as the WebView history URL: empty for the fallback texts, null once a description
        // is used.
        var descBlank: String? = ""
        // Default page used when both description and default message are null or blank: the
        // not-found string as HTML, with each line in its own paragraph.
        var fileCacheParam =
            Html.toHtml(
                SpannableString(
                    AppContext.getResources().getString(R.string.no_announcement_found)
                ),
                Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL
            )
        // The description wins over defaultMessage. For example, "<p>Hi</p>" on a non-RTL build
        // becomes "<HTML><BODY><p>Hi</p></BODY></HTML>", and with isRTL set the body gets
        // dir="rtl".
        if (!data?.description.isNullOrBlank()) {
            descBlank = null
            val rtlVersion = AppContext.getResources().getBoolean(R.bool.isRTL)
            val htmlStart = (if (rtlVersion) "<HTML><BODY dir = \"rtl\">" else "<HTML><BODY>")
            data?.let {
                data.description.let { desc ->
                    fileCacheParam =
                        htmlStart + desc + "</BODY></HTML>"
                }
            }
        } else if (!data?.defaultMessage.isNullOrBlank()) {
            // The default message is loaded as given, without the HTML wrapper or the RTL
            // direction.
            fileCacheParam = data?.defaultMessage.toString()
        }
        loadHtml(fileCacheParam, descBlank)
    }

    private fun loadHtml(htmlStr: String, historyUrl: String?) {
        val webView: WebView = binding.webView
        val settings = webView.settings
        // Scripts, images and DOM storage are enabled before loading; the base URL is the stored
        // server value, so relative links in the announcement resolve against it.
        settings.javaScriptEnabled = true
        settings.loadsImagesAutomatically = true
        settings.domStorageEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.loadDataWithBaseURL(
            SecurePrefs.getInstance().getString("server"),
            htmlStr,
            "text/html",
            "UTF-8",
            historyUrl
        )
    }

    private fun setupWebView() {
        val webView: WebView = binding.webView
        WebViewConfig.appendUserAgent(webView)
        webView.webViewClient = DeepLinkWebViewClient()
        val layout =
            (baseActivity as SPCActivity).binding?.fragmentContainer
        webView.webChromeClient = AnnouncementWebChromeClient(layout, spcActivity)
        val settings = webView.settings
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setSupportZoom(true)
        settings.setDisplayZoomControls(false)
        settings.setBuiltInZoomControls(true)
        var pausedHtml = AppContext.getResources().getString(R.string.paused_announcement)
        pausedHtml = Html.toHtml(
            SpannableString(pausedHtml),
            Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL
        )
        webView.loadDataWithBaseURL(
            SecurePrefs.getInstance().getString("server"),
            pausedHtml,
            "text/html",
            "UTF-8",
            ""
        )
    }

    /**
     * Adds nothing to FullscreenChromeClient beyond fixing its third argument to false.
     */
    class AnnouncementWebChromeClient(layout: FrameLayout?, activity: SPCActivity) :
        FullscreenChromeClient(layout, activity, false)


}
