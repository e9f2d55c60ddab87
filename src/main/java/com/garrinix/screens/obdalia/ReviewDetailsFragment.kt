/*
 * Shows a review's sections as a list. Each row opens a section detail screen or an instructions
 * sheet, and the data comes from a view model shared with the parent fragment. The book-and-rating
 * result from bookRatingLiveData is handled first. On success the fragment starts observing
 * basicDetailLiveData, and once that settles to success or error it builds the section list for
 * ReviewSectionsAdapter. One bottom sheet dialog with a web view is set up when the view is
 * created and reused for every instructions tap. Both bindings exist only between onCreateView and
 * onDestroyView.
 */
package com.garrinix.screens.obdalia

import app.accessibility.AccessibilityUtil
import app.review2.ReviewSectionsAdapter
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.SensorOrientationFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.obdalia.data.ReviewBasicDetailBean
import com.garrinix.screens.obdalia.data.ReviewBookBean
import com.garrinix.screens.obdalia.data.ReviewRatingInfoBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.GuidelineHelper
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import com.garrinix.util.WebViewConfig
import app.core.ApiResource
import app.core.SabaViewModelProviders
import app.binding2.LayoutWebBinding
import app.binding2.ProgressListBinding3
import javax.inject.Inject
import app.review.sheet.ReviewBookDetailFragment
import app.tracking.ScreenContract
import app.obdalia.viewmodel.ReviewDetailsViewModel

class ReviewDetailsFragment : SensorOrientationFragment(true),ScreenContract {

    /**
     * Null outside the view lifecycle, so getBinding throws if it is called before onCreateView or
     * after onDestroyView.
     */
    private var binding: ProgressListBinding3? = null
    private fun getBinding() = binding!!
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent get the same
     * instance and LiveData. Its first use must come after viewModelFactory is set, or the
     * lateinit access throws.
     */
    private val sharedViewModel: ReviewDetailsViewModel by lazy {
        val parent = requireParentFragment()
        SabaViewModelProviders.getViewModel(
            parent,
            viewModelFactory,
            ReviewDetailsViewModel::class.java
        )
    }

    private fun readReviewIdArg(): String? {
        return arguments?.getString("reviewId")
    }

    /**
     * Read from the arguments once, at first use. It stays null when the fragment was built
     * without an id, and then section taps do nothing.
     */
    private val reviewId: String? by lazy {
        readReviewIdArg()
    }


    /**
     * Inflated together with the main layout but never added to the fragment's hierarchy;
     * setupBottomSheet makes its root the dialog's content.
     */
    private var sheetBinding: LayoutWebBinding?=null
    private fun getSheetBinding() = sheetBinding!!
     /**
      * Created on first access and kept for the fragment instance, so onDestroyView dismisses it
      * instead of dropping it. First access needs an attached context.
      */
     private val bottomSheetDialog by lazy {
        BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetTheme
        )
    }

     /**
      * Uses 70% of the screen height, e.g. 2000 px gives 1400 px. If requireActivity throws, it
      * falls back to 500 dp converted to pixels.
      */
     private val sheetMaxHeight: Int
        get() {
           return try {
                (requireActivity().getResources().getDisplayMetrics().heightPixels * 0.7).toInt()
            } catch (_: java.lang.Exception) {
                AppContext.dpToPx(500).toInt()
            }
        }

    companion object {
        /**
         * Stores the id under the same "reviewId" key that readReviewIdArg reads back. A null id
         * is stored as null.
         */
        fun newInstance(reviewId: String?): ReviewDetailsFragment {
            val fragment = ReviewDetailsFragment()
            val args = Bundle().apply {
                putString("reviewId", reviewId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressListBinding3.inflate(inflater, container, false)
        sheetBinding = LayoutWebBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * Called after onCreateView, so both bindings exist here. The layout manager is chosen before
     * any adapter arrives, and the sheet's guidelines and content are prepared before any tap can
     * open it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().progressBar.indeterminateTintList = ThemeUtil.primaryTint
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        updateLayoutManager(isPortrait)
        observeBasicDetails()
        applyGuidelinePositions()
        setupBottomSheet()
    }

    private fun observeBasicDetails() {
        sharedViewModel.bookRatingLiveData.observe(viewLifecycleOwner, ::handleDetailsState)
    }

    /**
     * Toggles the progress bar from the book-and-rating state. Only a SUCCESS whose data is a Pair
     * goes on to observeBookAndRatings; any other data leaves the list untouched.
     */
    private fun handleDetailsState(result: ApiResource<*>) {
        when (result.status) {
            Status.LOADING -> setLoading(true)

            Status.SUCCESS -> {
                setLoading(false)
                val pair = result.data as? Pair<ReviewBookBean, ReviewRatingInfoBean>
                pair?.let { observeBookAndRatings(it) }
            }

            Status.ERROR -> {
                setLoading(false)
               // On error the list is shown again with its previous content, and the message goes
               // to a notification.
               showNotificationWithBoolean(result.message, null,true)
            }
        }
    }

    /**
     * Combines the book and ratings already loaded with the basic-detail state. The section list
     * is rebuilt from the book on every emission, so the extra section is added at most once per
     * render.
     */
    private fun observeBookAndRatings(response: Pair<ReviewBookBean, ReviewRatingInfoBean>) {
        sharedViewModel.basicDetailLiveData.observe(
            viewLifecycleOwner,
        ) { basicDetailState ->
            val sections = ArrayList<ReviewBookBean.ReviewBook.Section>()
            //check if response.first has sections otherwise create empty list
            val reviewBookSections = response.first.reviewBook?.sections ?: emptyList()
            sections.addAll(reviewBookSections)

            // LOADING renders nothing. SUCCESS and ERROR both render, and ERROR does so without
            // the extra section.
            when (basicDetailState.status) {

                Status.LOADING -> {
                    // wait until basic detail is loaded
                }

                Status.SUCCESS -> {
                    val data = (basicDetailState.data as? ReviewBasicDetailBean)
                        ?.reviewBasicDetail

                    val userActions = data?.actions
                    // Add the development actions section when the talent review section action is available
                    if (userActions != null && userActions.containsKey("TALENT_REVIEW_SECTION")) {
                        // Appended after the book's own sections. It carries "1300" as the sixth
                        // constructor argument and the localized development actions string
                        // further on, with every other argument null.
                        sections.add(
                            ReviewBookBean.ReviewBook.Section(
                                null,
                                null,
                                null,
                                null,
                                null,
                                "1300",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                AppContext.getContext().getString(R.string.development_actions),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                        )
                    }
                    renderReviews(response, sections)
                }

                Status.ERROR -> {
                    renderReviews(response, sections)
                }
            }
        }
    }

    /**
     * The adapter is set only when the book holds a reviewBook; otherwise it is null and the list
     * shows nothing. The current user's index entry is the first one whose userId equals the
     * stored "userId", or null if none matches.
     */
    private fun renderReviews(
        response: Pair<ReviewBookBean, ReviewRatingInfoBean>,
        sections: ArrayList<ReviewBookBean.ReviewBook.Section>
    ) {
        getBinding().recyclerView.apply {
            adapter = response.first.reviewBook?.let { reviewBook ->
                ReviewSectionsAdapter(sections,
                    response.first.reviewBook?.isWeightEnabled == true,object :
                        ReviewSectionsAdapter.SectionListener{
                        override fun onSectionClicked(sectionId: String) {
                            // Pushes the section detail onto the activity's fragment manager with
                            // a back-stack entry, so back returns here. Nothing happens without a
                            // reviewId.
                            reviewId?.let { reviewId ->
                                FragmentUtils.replaceFragmentWithDefaultBackStack(
                                    requireActivity().supportFragmentManager,
                                    ReviewBookDetailFragment.
                                    newInstance(reviewId, sectionId))
                            }
                        }

                        override fun onInstructionsClicked(instructions: String) {
                            showInstructionsSheet(instructions)
                        }

                    }, response.second.reviewRatingInfo.reviewUserIndices?.
                    firstOrNull { it.userId == SecurePrefs.getInstance().getString("userId") },
                    reviewBook)
            }
        }
    }

    /**
     * Loads the instructions HTML with the stored "server" value as its base URL, so relative
     * links and images resolve against it. The web view is set up again on every show.
     */
    private fun showInstructionsSheet(instr: String) {
        getSheetBinding().bottomSheetTitle.text = AppContext.getContext().getString(R.string.instructions)
        AccessibilityUtil.setHeading(getSheetBinding().bottomSheetTitle)
        val webView = getSheetBinding().webView
        WebViewConfig.setupWebView(webView)
        webView.loadDataWithBaseURL(
            SecurePrefs.getInstance().getString("server"), instr, "text/html", "UTF-8", null
        )
        // Open the dialog
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.peekHeight = this.sheetMaxHeight
        bottomSheetDialog.show()

    }
    /**
     * Runs on every view creation, so a recreated view hands its fresh sheet root to the same
     * dialog. Tapping the content view dismisses the sheet.
     */
    private fun setupBottomSheet() {
        bottomSheetDialog.setContentView(getSheetBinding().getRoot())
        bottomSheetDialog.setCancelable(true)
        getSheetBinding().image.setBackground(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        )
        getSheetBinding().content.setOnClickListener { view -> onCloseClicked(view) }
    }

    private fun onCloseClicked(v: View) {
        bottomSheetDialog.dismiss()
    }

    /**
     * Moves the sheet's guidelines only on tablets; phones keep the layout's own positions.
     */
    private fun applyGuidelinePositions() {
        val config = AppshellConfiguration.getInstance()

        if (config.isTablet) {
            GuidelineHelper.applyTabletGuidelines(
                getSheetBinding().guidelineLeft,
                getSheetBinding().guidelineRight,
                true
            )
        }
    }

    /**
     * Portrait gets a single vertical column and any other orientation a two-column grid. Runs at
     * view creation and on each configuration change.
     */
    private fun updateLayoutManager(isPortrait: Boolean) {
        getBinding().recyclerView.layoutManager = if (isPortrait) {
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        } else {
            GridLayoutManager(requireContext(), 2)
        }
    }

    /**
     * The progress bar and the list are never visible at the same time.
     */
    private fun setLoading(loading: Boolean) {
        getBinding().progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        getBinding().recyclerView.visibility = if (!loading) View.VISIBLE else View.GONE
    }

    /**
     * Only the layout manager changes; the adapter and its data are kept.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        updateLayoutManager(isPortrait)
    }

    /**
     * Dismisses the dialog before the view goes away so it does not stay on screen with a released
     * sheet binding. The bindings are cleared after super.
     */
    override fun onDestroyView() {
        bottomSheetDialog.dismiss()
        super.onDestroyView()
        binding = null
        sheetBinding = null
    }
}
