/*
 * Shows a bottom sheet built from a ReviewSheetRoot passed in the fragment arguments, and picks
 * one of three layouts by its itemType: a single comment with avatar and HTML body in a WebView, a
 * Compose description with a bulleted list, or a RecyclerView list driven by ReviewSheetAdapter.
 * The root is read lazily from the arguments, so newInstance must be used to supply it. When the
 * adapter reports a selection through the listener interface, the item is posted as a fragment
 * result and the sheet closes.
 */
package com.garrinix.screens.obdalia.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deeplink.DeepLinkWebViewClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garrinix.R
import com.garrinix.screens.obdalia.ReviewItemSheetType
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.LayoutFactory
import com.garrinix.util.SecurePrefs
import com.garrinix.util.WebViewConfig
import app.review2.ReviewSheetAdapter
import app.accessibility.setHeading
import app.core.loadImage
import app.binding2.ScreenDetailBinding

class ReviewBottomSheetFragment : BottomSheetDialogFragment(), ReviewSheetAdapter.ReviewSheetListener {

    private var _binding: ScreenDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    /**
     * Null when there are no arguments or no "review_obj_items" key; every read below then yields
     * null, so the texts stay empty and the adapter receives null.
     */
    private val reviewRoot: ReviewSheetRoot? by lazy {
        arguments?.let { args ->
            if (args.containsKey("review_obj_items")) {
                // Android 13 and later use the typed getParcelable overload; older versions use
                // the deprecated untyped call with a safe cast, which gives null on a wrong type.
                if (AndroidVersionChecks.isAndroid13OrLater()) {
                    args.getParcelable("review_obj_items", ReviewSheetRoot::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable("review_obj_items") as? ReviewSheetRoot
                }
            } else null
        }
    }

    companion object {

        fun newInstance(reviewListObj: ReviewSheetRoot): ReviewBottomSheetFragment {
            val fragment = ReviewBottomSheetFragment()
            val args = Bundle()
            args.putParcelable("review_obj_items", reviewListObj)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = reviewRoot?.title
        binding.titleText.setHeading()
        binding.iconImage.setOnClickListener { dismiss() }
        val itemType = reviewRoot?.itemType
        // Any itemType other than the two handled values, including null, falls through to the
        // list branch.
        if (itemType == ReviewItemSheetType.VIEW_MORE_COMMENT.value) {
            binding.itemGroup.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE

            binding.subtitleView.text = reviewRoot?.userName
            binding.titleView.text = reviewRoot?.userTitle
            binding.avatar.loadImage(LayoutFactory.filterProfileUrl(reviewRoot?.userImage), R.drawable.default_avatar)
            loadHtmlContent()

        } else if (itemType == ReviewItemSheetType.DESCRIPTION_WITH_BULLETED_LIST.value) {
            binding.composeView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.itemGroup.visibility = View.GONE
            binding.composeView.setContent {
                InfoSheetContent(
                    text = reviewRoot?.description,
                    items = reviewRoot?.listItems ?: emptyList()
                )
            }
        } else {
            binding.itemGroup.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            // Only the bottom padding is cleared; start, top and end are kept.
            binding.emptyStateLayout.setPadding(
                binding.emptyStateLayout.paddingStart,
                binding.emptyStateLayout.paddingTop,
                binding.emptyStateLayout.paddingEnd, 0
            )
            binding.recyclerView.adapter = ReviewSheetAdapter(reviewRoot, this)
        }
    }

    private fun loadHtmlContent() {
        val htmlContent = reviewRoot?.userData
        // With no HTML the WebView is left unconfigured and empty.
        if (htmlContent != null) {
            val webView = binding.webView
            WebViewConfig.configureSettings(webView, true)
            webView.webViewClient = DeepLinkWebViewClient()

            // The stored "server" value becomes the base URL, so relative links and resources in
            // the HTML resolve against it.
            val serverUrl = SecurePrefs.getInstance().getString("server")
            webView.loadDataWithBaseURL(
                serverUrl,
                htmlContent,
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment's view sits inside the dialog's sheet container; its behavior is set to
        // expanded so the sheet opens at full height instead of at the peek height.
        val bottomSheet = view?.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onReviewSheetItemSelected(type: Int, item: ReviewSheetRoot.ReviewSheetItem?) {
        if (item != null) {
            val resultBundle = Bundle()
            var updatedItem = item
            // For EMBEDDED_COUNT selections the item is copied with the root's itemID so the
            // receiver knows the parent item; other types pass the item unchanged.
            if (type == ReviewItemSheetType.EMBEDDED_COUNT.value) {
                updatedItem = item.copy(itemID = reviewRoot?.itemID)
            }
            resultBundle.putParcelable("review_item", updatedItem)
            // The result goes to the activity's fragment manager, so a listener must be registered
            // there under the same key. A null item sends nothing and leaves the sheet open.
            activity?.supportFragmentManager?.setFragmentResult("item_select_listener", resultBundle)
            dismiss()
        }
    }
}
