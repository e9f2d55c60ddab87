/*
 * Shows a title and an HTML description in an expanded bottom sheet. create() packs both strings
 * into the fragment arguments, which are read lazily once the view is built. onCreateView inflates
 * the binding, onViewCreated fills the title and loads the HTML into the WebView, and onStart
 * expands the sheet and sets its peek height. The binding exists only from onCreateView to
 * onDestroyView.
 */
package ui.description

import app.accessibility.AccessibilityUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garrinix.util.AppContext
import com.garrinix.util.SecurePrefs
import com.garrinix.util.WebViewConfig
import app.binding2.LayoutWebBinding

class DescriptionSheet : BottomSheetDialogFragment() {

    private var binding: LayoutWebBinding? = null

    /**
     * Throws NullPointerException if used outside the view lifecycle, when binding is null.
     */
    private val bindingOrThrow: LayoutWebBinding
        get() = binding!!

    private val titleText: String by lazy {
        // A missing argument becomes an empty string rather than null.
        arguments?.getString(ARG_TITLE).orEmpty()
    }

    private val descriptionText: String by lazy {
        arguments?.getString(ARG_DESC).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.BottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LayoutWebBinding.inflate(inflater, container, false)
        return bindingOrThrow.root
    }

    override fun onStart() {
        super.onStart()
        // BottomSheetBehavior.from needs the sheet container, which is the parent of this
        // fragment's view. The cast throws if view is null.
        val parent = view?.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = computeSheetHeight()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        bindingOrThrow.bottomSheetTitle.text = titleText

        val wv = bindingOrThrow.webView
        // The WebView is set up before the load call, so its settings are in place when the HTML
        // renders.
        WebViewConfig.setupWebView(wv)
        // The stored server value is the base URL, so relative links and resources in the HTML
        // resolve against it. A null history URL is passed.
        wv.loadDataWithBaseURL(
            SecurePrefs.getInstance().getString("server"),
            descriptionText,
            "text/html",
            "UTF-8",
            null,
        )

        bindingOrThrow.image.setOnClickListener { onCloseClicked(it) }

        AccessibilityUtil.setHeading(bindingOrThrow.bottomSheetTitle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references, since the fragment itself can outlive
        // its views.
        binding = null
    }

    // 70% of the screen height, or a fixed size if the screen cannot be measured
    private fun computeSheetHeight(): Int =
        try {
            // A 2000 px tall screen gives 1400 px.
            val screenHeight = requireContext().resources.displayMetrics.heightPixels
            (screenHeight * 0.7).toInt()
        } catch (t: Exception) {
            // requireContext throws when the fragment is not attached, so the height falls back to
            // 500 dp in pixels.
            AppContext.dpToPx(500).toInt()
        }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DESC = "description"

        fun create(
            title: String,
            desc: String,
        ): DescriptionSheet =
            DescriptionSheet().apply {
                // Arguments are kept by the fragment framework, so the title and description
                // survive the fragment being recreated.
                arguments =
                    Bundle().apply {
                        putString(ARG_TITLE, title)
                        putString(ARG_DESC, desc)
                    }
            }
    }
}
