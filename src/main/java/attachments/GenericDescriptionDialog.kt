/*
 * Shows HTML from the "data_webview" argument in a WebView, either as a full page or, on phones
 * when full-page mode is off, as a centred floating dialog. In full-page mode or on tablets, the
 * title goes to the host SPCActivity's bar. Otherwise onActivityCreated sizes the window and shows
 * the dialog's own title row, which closes the dialog when tapped. The HTML loads with the stored
 * "server" value as its base URL, and navigation goes through DeepLinkWebViewClient. When the view
 * is destroyed and the request code is 300, the target fragment is told with RESULT_OK.
 */
package attachments

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.deeplink.DeepLinkWebViewClient
import app.binding2.WebPreviewBinding
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import com.garrinix.util.WebViewConfig
import app.recycler.FragmentHolderProvider

class GenericDescriptionDialog(private val isTabletFullPageViewMode: Boolean = true) : DialogFragment() {

    /**
     * Reads the arguments on first use, in onViewCreated, and falls back to the description string
     * when there is no "title".
     */
    private val title by lazy {
        arguments?.getString("title") ?: AppContext.getContext().getString(R.string.description)
    }

    private lateinit var binding: WebPreviewBinding

    /**
     * Does nothing when the dialog is null.
     */
    private fun dismissOnClick(view: View) {
        dialog?.dismiss()
    }

    companion object Factory {
        fun newInstance(isTabletFullPageViewMode: Boolean = true): GenericDescriptionDialog {
            return GenericDescriptionDialog(isTabletFullPageViewMode = isTabletFullPageViewMode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be an SPCActivity, or this cast throws.
        val activity: SPCActivity = activity as SPCActivity
        // In full-page mode or on tablets the title goes to the activity bar. Otherwise onActivityCreated shows
        // the dialog's own title row.
        if (isTabletFullPageViewMode || AppshellConfiguration.getInstance().isTablet) {
            activity.setTitleText(title, true)
        }

        val bundle = arguments
        // "data_webview" must be present, because a null value fails the cast to the non-null
        // String.
        val data = bundle?.get("data_webview") as String
        val webView: WebView = binding.webView
        WebViewConfig.appendUserAgent(webView)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.settings.builtInZoomControls = true
        webView.settings.setDisplayZoomControls(false)
        webView.settings.setDomStorageEnabled(true)
        webView.webViewClient = DeepLinkWebViewClient()
        // Relative links in the HTML resolve against the stored "server" value; the content is
        // loaded as UTF-8 text/html with no history URL.
        webView.loadDataWithBaseURL(
            SecurePrefs.getInstance().getString("server"), data, "text/html", "UTF-8", null
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only phones in non-full-page mode get the floating window. For example, a real display
        // of 1080x2400 gives a 648x2160 window.
        if (!AppshellConfiguration.getInstance().isTablet) {
            if (!isTabletFullPageViewMode) {
                val dm = DisplayMetrics()
                val activity: SPCActivity = activity as SPCActivity
                // getRealMetrics uses the full display size, including the system bar areas.
                activity.windowManager.defaultDisplay.getRealMetrics(dm)

                val window = dialog?.window!!
                val params = window.attributes
                params.gravity = Gravity.CENTER

                params.width = (dm.widthPixels * 0.6).toInt()
                params.height = (dm.heightPixels * 0.9).toInt()

                window.attributes = params
                window.setBackgroundDrawableResource(R.drawable.rounded_rect)
                // Touching outside does not close the dialog, so the title row is the on-screen
                // way to close it.
                dialog?.setCanceledOnTouchOutside(false)
                binding.container.visibility = View.VISIBLE
                binding.titleText.setOnClickListener { dismissOnClick(it) }
                binding.titleText.setTextColor(ThemeUtil.primaryColor)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // FragmentHolderProvider is passed as the binding component, and setFragment lets the
        // layout reach this fragment.
        binding = DataBindingUtil.inflate(inflater, R.layout.generic_webview, container, false, FragmentHolderProvider(this))
        binding.setFragment(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on every view destruction but only sends a result for request code 300, with
        // null data.
        if (targetRequestCode == 300) {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        }
    }
}
