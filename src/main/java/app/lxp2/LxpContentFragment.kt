/*
 * Shows the detail screen for one learning content item and runs its actions. The id from
 * newInstance is stored in onCreate. onActivityCreated then binds the view model, wires the click
 * and expansion listeners, registers three observers and finally sets the resource id. Detail,
 * ratings and mark-complete results come back through companion handlers that take the fragment
 * explicitly and update the shared binding. selectedContent, filled by the detail handler, is the
 * state that the launch and mark-complete actions read later, and request code 2305 with result
 * code 2306 links this screen to the screens it opens and to its own target.
 */
package app.lxp2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.ExpandableGoalBinding
import app.core.AppExecutors
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.showErrorSnackbar
import app.core.showStatusMessage
import app.recommendation.lxp.LxpContentListFragment
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.recommendation.data.model.LxpContentModel
import com.garrinix.util.AppContext
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import io.RatingModel
import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject
import lxp.player.LxpContentPlayerFragment
import recommendation.ui.adapters.DataBoundItemAdapter

class LxpContentFragment : BaseFragment(), ScreenContract {

    /**
     * Inflated only in onCreateView while viewDestroyed is false, and read by most companion
     * handlers, so those handlers depend on the first view having been created.
     */
    private lateinit var binding: ExpandableGoalBinding

    private lateinit var viewModel: LxpContentViewModel

    /**
     * Filled from the "ID" argument in onCreate and pushed into the view model at the very end of
     * onActivityCreated.
     */
    private lateinit var contentId: String

    /**
     * Created in onActivityCreated and fed only by onRatingsLoaded.
     */
    private lateinit var lxpContentRatingAdapter: DataBoundItemAdapter

    /**
     * Handed to the ratings adapter, so the item bindings it creates use this fragment's holder
     * provider.
     */
    private var dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Each observer is kept as a field, so the same instance is used whenever it is registered.
     * Each one forwards to a companion handler with this fragment as the explicit receiver.
     */
    private val ratingsObserver = Observer<Resource2<ArrayList<RatingModel>>> { onRatingsLoaded(this, it) }

    private val actionObserver = Observer<Resource2<String>> { onActionResult(this, it) }

    private val detailObserver = Observer<Resource2<LxpContentModel>> { onDetailLoaded(this, it) }

    companion object {

        /**
         * Stores the id under "ID", the key that onCreate reads back.
         */
        fun newInstance(id: String) = LxpContentFragment().apply {
            arguments = Bundle().apply {
                putString("ID", id)
            }
        }

        /**
         * Handles the mark-complete request. LOADING shows the progress dialog, and both SUCCESS
         * and ERROR hide it before reporting the outcome.
         */
        private fun onActionResult(fragment: LxpContentFragment, result: Resource2<String>) {
            when (result.state) {
                Status.LOADING -> fragment.showDefaultProgress()
                Status.SUCCESS -> {
                    fragment.hideProgressDialogOnUi()

                    AnalyticsUtil.logModule("syslv000000000003936")

                    val rootView: View = fragment.binding.root
                    // The same SecurePrefs flag that picks the confirmation dialog wording picks
                    // this message, so the dialog and the success text always use matching
                    // wording.
                    val msg: String = fragment.getString(if (SecurePrefs.getInstance().getBoolean("ME_TIME_IS_GENERATE_TRANSCRIPT")) R.string.reco_transcript_statement_text else R.string.reco_statement_text)

                    // msg is a format string, filled with the current title from selectedContent.
                    rootView.showStatusMessage(String.format(msg, fragment.viewModel.selectedContent.value?.title), isSuccess = true)

                    // Reloads the detail, then reports 2305/2306 to the target fragment so the
                    // screen that opened this one can refresh as well.
                    fragment.viewModel.reloadResource()
                    fragment.targetFragment?.onActivityResult(2305, 2306, null)
                }
                Status.ERROR -> {

                    fragment.hideProgressDialogOnUi()

                    val rootView: View = fragment.binding.root

                    // Shows the error text carried in the result when there is one, and otherwise
                    // a generic cannot-load message.
                    rootView.showErrorSnackbar(result.value
                            ?: fragment.getString(R.string.error_cannot_load_data))
                }
            }
        }

        /**
         * Renders the content detail. A non-null SUCCESS value fills the header, status, tags and
         * category. A null value on SUCCESS and any ERROR both hide the status row and show the
         * actions row instead.
         */
        private fun onDetailLoaded(fragment: LxpContentFragment, result: Resource2<LxpContentModel>) {
            when (result.state) {
                Status.LOADING -> fragment.showDefaultProgress()
                Status.SUCCESS -> {
                    val detail: LxpContentModel? = result.value

                    if (detail != null) {

                        fragment.binding.statusRow.visibility = View.VISIBLE
                        fragment.binding.actionsRow.visibility = View.GONE

                        // Stored here so the launch buttons, the mark-complete call and the
                        // success message can read it later.
                        fragment.viewModel.selectedContent.value = detail

                        // In a right-to-left locale the type icon goes into the right-hand
                        // compound drawable slot instead of the left one.
                        val isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL

                        val header = fragment.binding.headerBinding
                        // Each format picks one icon set: a fallback avatar tinted with the
                        // primary color, the same drawable as the image error fallback, a type
                        // label, and a small icon beside the label. For example, a "FILE" item
                        // with a blank imageURL gets file_card_generic_icon as its avatar and
                        // document_icon beside its label. Any unlisted format falls through to the
                        // course icons.
                        when (detail.contentFormat) {
                            "URL" -> {
                                // The fallback avatar replaces the image only when imageURL is
                                // null or blank.
                                if (detail.imageURL == null || detail.imageURL?.isBlank() == true) {
                                    header.avatarImage.setImageDrawable(ContextCompat.getDrawable(fragment.binding.root.context, R.drawable.image_url_generic_icon))
                                    header.avatarImage.drawable.setTint(ThemeUtil.primaryColor)
                                }
                                // Set even when an image URL exists, so a download that fails
                                // still shows a fallback of the matching type.
                                detail.imageURLErrorDrawable = R.drawable.image_url_generic_icon
                                header.titleText.text = AppContext.getContext().getString(R.string.link_icon_text)
                                if (isRtl)
                                    header.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.launch_url, 0)
                                else
                                    header.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.launch_url, 0, 0, 0)
                            }
                            "VIDEOCONTENT" -> {
                                if (detail.imageURL == null || detail.imageURL?.isBlank() == true) {
                                    header.avatarImage.setImageDrawable(ContextCompat.getDrawable(fragment.binding.root.context, R.drawable.video_card_generic_icon))
                                    header.avatarImage.drawable.setTint(ThemeUtil.primaryColor)
                                }
                                detail.imageURLErrorDrawable = R.drawable.video_card_generic_icon
                                header.titleText.text = AppContext.getContext().getString(R.string.video_icon_text)
                                if (isRtl)
                                    header.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mobile_video_icon, 0)
                                else
                                    header.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mobile_video_icon, 0, 0, 0)
                            }
                            "FILE" -> {
                                if (detail.imageURL == null || detail.imageURL?.isBlank() == true) {
                                    header.avatarImage.setImageDrawable(ContextCompat.getDrawable(fragment.binding.root.context, R.drawable.file_card_generic_icon))
                                    header.avatarImage.drawable.setTint(ThemeUtil.primaryColor)
                                }
                                detail.imageURLErrorDrawable = R.drawable.file_card_generic_icon
                                header.titleText.text = AppContext.getContext().getString(R.string.document_icon_text)
                                if (isRtl)
                                    header.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.document_icon, 0)
                                else
                                    header.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.document_icon, 0, 0, 0)
                            }
                            else -> {
                                if (detail.imageURL == null || detail.imageURL?.isBlank() == true) {
                                    header.avatarImage.setImageDrawable(ContextCompat.getDrawable(fragment.binding.root.context, R.drawable.course_card_generic_icon))
                                    header.avatarImage.drawable.setTint(ThemeUtil.primaryColor)
                                }
                                detail.imageURLErrorDrawable = R.drawable.course_card_generic_icon
                                header.titleText.text = AppContext.getContext().getString(R.string.course_icon_text)
                                if (isRtl)
                                    header.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.web_course_icon, 0)
                                else
                                    header.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.web_course_icon, 0, 0, 0)
                            }
                        }

                        // learnerStatus chooses the badge style and which header buttons show.
                        // Button visibility also depends on whether the actions list contains
                        // "LAUNCH" or "MARKCOMPLETE".
                        when (detail.learnerStatus) {
                            "inProgress" -> {
                                header.valueText.apply {
                                    setBackgroundResource(R.drawable.not_completed_status_bg)
                                    setTextColor(resources.getColor(R.color.md_blue_400))
                                    text = fragment.getString(R.string.reco_in_progress_status)
                                    visibility = View.VISIBLE
                                }
                                // Per the listeners set in onActivityCreated, the first button
                                // opens the player and the second starts mark-complete. Each is
                                // made visible only when its action is listed.
                                if (detail.actions?.contains("LAUNCH") == true)
                                    header.firstButton.visibility = View.VISIBLE
                                if (detail.actions?.contains("MARKCOMPLETE") == true)
                                    header.secondButton.visibility = View.VISIBLE
                                header.thirdButton.visibility = View.GONE
                            }
                            "completed" -> {
                                header.valueText.apply {
                                    setBackgroundResource(R.drawable.completed_status_bg)
                                    setTextColor(resources.getColor(R.color.md_green_A700))
                                    text = fragment.getString(R.string.reco_completed_status)
                                    visibility = View.VISIBLE
                                }
                                if (detail.actions?.contains("LAUNCH") == true)
                                    // Completed content offers only the third button, for
                                    // relaunching, and only when "LAUNCH" is listed. The second
                                    // button is made INVISIBLE rather than GONE, so it keeps its
                                    // space in the layout.
                                    header.thirdButton?.visibility = View.VISIBLE
                                header.firstButton.visibility = View.GONE
                                header.secondButton.visibility = View.INVISIBLE
                            }
                            else -> {
                                // Any other status, null included, removes the badge, and the
                                // buttons follow the same rules as "inProgress".
                                header.valueText.visibility = View.GONE
                                if (detail.actions?.contains("LAUNCH") == true)
                                    header.firstButton.visibility = View.VISIBLE
                                if (detail.actions?.contains("MARKCOMPLETE") == true)
                                    header.secondButton.visibility = View.VISIBLE
                                header.thirdButton.visibility = View.GONE
                            }
                        }

                        // Without a description, dateText and statusText are hidden as well.
                        if (detail.description.isNullOrBlank()) {
                            fragment.binding.dateText.visibility = View.GONE
                            fragment.binding.statusText.visibility = View.GONE
                        }

                        // The author/vendor line, its label and its divider are hidden only when
                        // both the author name and the vendor name are null.
                        if (detail.contentAuthorDetail?.authorName == null && detail.vendorName == null) {
                            header.countText.visibility = View.GONE
                            header.labelText?.visibility = View.GONE
                            header.divider?.visibility = View.GONE
                        }

                        // Both containers are cleared first because this handler runs on every new
                        // detail result. Without clearing, each run would append duplicate tag and
                        // category views.
                        fragment.binding.skillsLayout.removeAllViews()
                        fragment.binding.tagsLayout.removeAllViews()

                        // Each tag becomes a clickable view that opens a list of content with that
                        // tag. The tag is URL-encoded for the query, so "data science" becomes
                        // data+science. The opened list reports back to this fragment under
                        // request code 2305.
                        detail.tags?.forEach { tag ->
                            fragment.binding.skillsLayout.addView(LayoutFactory.createTagView(tag, fragment.binding.root.context).apply {
                                setOnClickListener {
                                    val nextFragment = LxpContentListFragment.newInstance("/Saba/api/common/lxp/content/getContentFromTags?tags=${URLEncoder.encode(tag, "UTF-8")}", "ALLRESULTSFOR", tag).apply {
                                        setTargetFragment(fragment, 2305)
                                    }

                                    fragment.activity?.supportFragmentManager?.let { manager ->
                                        FragmentUtils.replaceFragmentWithDefaultBackStack(manager, nextFragment)
                                    }
                                }
                            })
                        }
                        // The category text has its square brackets stripped, so a value printed
                        // as [Design, Math] shows as Design, Math.
                        detail.categoryDetail?.values?.let { values ->
                            fragment.binding.tagsLayout.addView(LayoutFactory.createCategoryView(values.toString().replace("[", "").replace("]", ""), fragment.binding.root.context))
                        }

                    } else {
                        // A success with no body is handled the same way as an error for both
                        // rows.
                        fragment.binding.statusRow.visibility = View.GONE
                        fragment.binding.actionsRow.visibility = View.VISIBLE

                        fragment.hideProgressDialogOnUi()
                    }

                    fragment.hideProgressDialogOnUi()
                }
                Status.ERROR -> {
                    fragment.binding.statusRow.visibility = View.GONE
                    fragment.binding.actionsRow.visibility = View.VISIBLE

                    fragment.hideProgressDialogOnUi()
                }
            }
        }


        /**
         * Binds the whole ratings result and sets the mode to the number of ratings, which is 0
         * when the value is null. It then hands the list to the adapter.
         */
        private fun onRatingsLoaded(fragment: LxpContentFragment, result: Resource2<ArrayList<RatingModel>>) {
            fragment.binding.setItemModel(result)
            fragment.binding.setMode(result.value?.size ?: 0)
            fragment.lxpContentRatingAdapter.submitList(result.value)
        }

        private fun onExpansionRotated(fragment: LxpContentFragment, progress: Float, state: Int) {
            // Maps expansion progress to rotation: 0 gives 0 degrees, 0.5 gives 90, and fully
            // expanded gives 180.
            fragment.binding.collapseIcon.rotation = 180 * progress
        }

        private fun toggleExpansion(fragment: LxpContentFragment, view: View) {
            fragment.binding.notesPanel.toggle()
        }

        /**
         * Asks for confirmation before marking the content complete. The title and text depend on
         * the same SecurePrefs flag as the success message.
         */
        private fun showTranscriptDialog(fragment: LxpContentFragment, view: View) {

            val title: String
            val text: String

            if (SecurePrefs.getInstance().getBoolean("ME_TIME_IS_GENERATE_TRANSCRIPT")) {
                title = fragment.getString(R.string.reco_transcript_approval_title)
                text = fragment.getString(R.string.reco_transcript_approval_text)
            } else {
                title = fragment.getString(R.string.reco_approval_title)
                text = fragment.getString(R.string.reco_approval_text)
            }

            val builder = AlertDialog.Builder(fragment.binding.root.context).apply {
                // Only OK starts the mark-complete request. The dialog is not cancelable, so the
                // back key or a tap outside cannot dismiss it.
                setPositiveButton(fragment.getString(R.string.ok)) { dialog, _ ->
                    fragment.observeActionResult()
                    dialog.dismiss()
                }
                setNegativeButton(fragment.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            }
            builder.create().apply {
                setTitle(title)
                setMessage(text)
                setCancelable(false)
                show()
                // Styling runs after show(), once the dialog's views and buttons have been
                // created.
                ThemeUtil.styleAlertDialog(this)
            }
        }

        /**
         * Opens the player for the selected content, with this fragment as target under request
         * code 2305, so a 2306 result reloads the detail. Does nothing while no detail has been
         * loaded.
         */
        private fun openContentEditor(fragment: LxpContentFragment, view: View) {

            fragment.viewModel.selectedContent.value?.let {
                AnalyticsUtil.logModule("syslv000000000003935")

                val nextFragment = LxpContentPlayerFragment.newInstance(it).apply {
                    setTargetFragment(fragment, 2305)
                }
                // fragmentManager!! throws if the fragment is not attached at click time.
                FragmentUtils.replaceFragmentWithDefaultBackStack(fragment.fragmentManager!!, nextFragment)
            }
        }

        /**
         * Same as openContentEditor, except the analytics event is logged before the null check,
         * so it is recorded even when no content is selected.
         */
        private fun openContentEditorTracked(fragment: LxpContentFragment, view: View) {
            AnalyticsUtil.logModule("syslv000000000003935")
            fragment.viewModel.selectedContent.value?.let {
                val nextFragment = LxpContentPlayerFragment.newInstance(it).apply {
                    setTargetFragment(fragment, 2305)
                }
                FragmentUtils.replaceFragmentWithDefaultBackStack(fragment.fragmentManager!!, nextFragment)
            }
        }

        /**
         * Bound to actionButton in onActivityCreated.
         */
        private fun refreshContent(fragment: LxpContentFragment, view: View) {
            fragment.viewModel.reloadResource()
        }

        /**
         * Forwards the collapse icon's click to subtitleText, whose listener toggles notesPanel,
         * so both views share one toggle path.
         */
        private fun performExpandClick(fragment: LxpContentFragment, view: View) {
            fragment.binding.subtitleText.performClick()
        }

        /**
         * Forwards the expand icon's click to countText, whose listener toggles detailsPanel.
         */
        private fun performCollapseClick(fragment: LxpContentFragment, view: View) {
            fragment.binding.countText.performClick()
        }

        /**
         * Uses the same rotation mapping as onExpansionRotated, applied to expandIcon while
         * detailsPanel moves.
         */
        private fun onActionsRotated(fragment: LxpContentFragment, progress: Float, state: Int) {
            fragment.binding.expandIcon.rotation = 180 * progress
        }

        private fun toggleActions(fragment: LxpContentFragment, view: View) {
            fragment.binding.detailsPanel.toggle()
        }
    }

    /**
     * Needs a loaded detail: the !! on title and contentFormat throws if selectedContent or either
     * field is null. Each call observes the LiveData returned by that markCompleted call, with
     * this fragment as owner.
     */
    private fun observeActionResult() {
        viewModel.markCompleted(viewModel.selectedContent.value?.title!!, viewModel.selectedContent.value?.contentFormat!!).observe(this, actionObserver)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The loading message is shown on every call, including calls where the setup below is
        // skipped.
        showSnackbarMessage(AppContext.getContext().getString(R.string.loading_data), true)

        if (!viewDestroyed) {

            // The view model is obtained first because the binding, the observers and the
            // listeners below all read it.
            viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, LxpContentViewModel::class.java)
            binding.setViewState(viewModel)

            lxpContentRatingAdapter = DataBoundItemAdapter(dataBindingComponent, appExecutors)
            binding.itemList.adapter = lxpContentRatingAdapter

            // Each expandable panel reports its progress to a rotation handler and is toggled by a
            // click on its header view.
            binding.notesPanel.setOnExpansionUpdateListener { fraction, state ->
                onExpansionRotated(this, fraction, state)
            }

            binding.subtitleText.setOnClickListener {
                toggleExpansion(this, it)
            }

            binding.collapseIcon.setOnClickListener {
                performExpandClick(this, it)
            }

            binding.expandIcon.setOnClickListener {
                performCollapseClick(this, it)
            }

            binding.detailsPanel.setOnExpansionUpdateListener { fraction, state ->
                onActionsRotated(this, fraction, state)
            }

            binding.countText.setOnClickListener {
                toggleActions(this, it)
            }

            // These observers are registered before the resource id is set at the end, so any
            // result that setting the id produces reaches them.
            viewModel.contentResult.observe(this, detailObserver)
            viewModel.feedResult.observe(this, ratingsObserver)

            val header = binding.headerBinding

            header.secondButton.setOnClickListener {
                showTranscriptDialog(this, it)
            }

            header.firstButton.setOnClickListener {
                openContentEditor(this, it)
            }

            header.thirdButton.setOnClickListener {
                openContentEditorTracked(this, it)
            }

            // The second button gets the primary style and the others are outlined. All four then
            // get the primary tint as their stroke color.
            ThemeUtil.applyPrimaryButtonStyle(header.secondButton)
            ThemeUtil.applyOutlinedButtonStyle(header.firstButton)
            ThemeUtil.applyOutlinedButtonStyle(header.thirdButton)
            ThemeUtil.applyOutlinedButtonStyle(binding.actionButton)

            header.firstButton.strokeColor = ThemeUtil.primaryTint
            header.thirdButton.strokeColor = ThemeUtil.primaryTint
            header.secondButton.strokeColor = ThemeUtil.primaryTint
            binding.actionButton.strokeColor = ThemeUtil.primaryTint

            header.statusText.setTextColor(ThemeUtil.primaryColor)
            ThemeUtil.applyTextPrimary(header.statusText)

            binding.actionButton.setOnClickListener {
                refreshContent(this, it)
            }

            // Set last, once every listener and observer is in place.
            viewModel.resourceId.value = contentId
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, pData: Intent?) {
        super.onActivityResult(requestCode, resultCode, pData)
        // The pair 2305/2306 comes back from the player or tag list opened here. The detail
        // reloads and the same pair is passed on to this fragment's own target, so each screen in
        // the chain refreshes in turn.
        if (resultCode == 2306 && requestCode == 2305) {
            viewModel.reloadResource()
            targetFragment?.onActivityResult(2305, 2306, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the flag here lets onCreateView inflate a binding for the first view.
        viewDestroyed = false
        // A missing argument gives an empty string instead of null, so contentId is always
        // initialized.
        contentId = arguments?.getString("ID").orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // viewDestroyed is set back to false only in onCreate, which does not run again when the
        // fragment returns from the back stack. A recreated view therefore reuses the earlier
        // binding, and onActivityCreated skips all setup.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(inflater, R.layout.lxp_content_detail_fragment, container, false)
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView and onActivityCreated both check this flag before doing their work.
        viewDestroyed = true
    }
}
