/*
 * Shows one impression and fills the views from an ImpressionBean: the submitter or recipient, an
 * optional badge, a note naming both people, and an acknowledgement card. newInstance packs the
 * arguments. onCreate reads the notification flag and impression id, and onCreateView inflates the
 * binding. onActivityCreated then gets both view models, wires the observers in setupViews and
 * starts the fetch. The impressionDetail LiveData drives a progress indicator, the binding or an
 * error snackbar, and each non-null searchText from PersonViewModel starts a new fetch. The
 * toolbar and the info bar both open a bottom sheet, and a picked generate_questions action opens
 * the question dialog.
 */
package com.garrinix.screens.impression.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.async.Result
import attachments.PersonProfileFragment
import app.base.BaseFragment
import app.binding2.ProfileHeaderBinding2
import app.checkin.genai.CheckInStarterQuestionFragment
import com.garrinix.screens.generic.IGenericMenuWithIcon
import com.garrinix.screens.impression.data.ImpressionBean
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import app.core.SabaViewModelProviders
import app.genericmenu.GenericMenuWithIconBottomSheetFragment
import app.impressions.ImpressionDetailViewModel
import app.impressions.PersonViewModel
import kotlinx.parcelize.Parcelize
import app.tracking.ScreenContract

class ImpressionDetailFragment : BaseFragment(), ScreenContract {


    /**
     * Must be assigned before onActivityCreated runs, because it is read there and an unset
     * lateinit throws when read.
     */
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory
    /**
     * Assigned in onActivityCreated before setupViews, which observes it right away.
     */
    private lateinit var viewModel: ImpressionDetailViewModel
    private lateinit var sharedViewModel: PersonViewModel

    /**
     * The lazy delegates read the arguments on first use; a missing bundle or key gives null, an
     * empty string or false.
     */
    private val topicId by lazy {
        arguments?.getString("TOPIC_ID")
    }

    private val conversationId by lazy {
        // orEmpty makes this non-null before it is passed to CheckInStarterQuestionFragment.
        arguments?.getString("CONVERSATION_ID").orEmpty()
    }

    private val generateQuestion by lazy {
        arguments?.getBoolean("GENERATE_QUESTION") ?: false
    }

    private val isFromCheckIn by lazy {
        arguments?.getBoolean("IS_FROM_CHECK_IN") ?: false
    }

    /**
     * Set in onCreate from the lowercase argument keys that newInstance writes, so these are known
     * before any view work.
     */
    private var isFromNotification: Boolean = false
    private var impressionId: String? = null
    /**
     * Assigned only in onCreateView, and only when viewDestroyed is false; every view access goes
     * through it.
     */
    lateinit var binding: ProfileHeaderBinding2

    /**
     * Sets the layout for the current entry path, then attaches the LiveData observers. It must
     * run after both view models are assigned.
     */
    private fun setupViews() {
        if (AppshellConfiguration.getInstance().isTablet && activity is SPCActivity) {
            (activity as SPCActivity).hideBottomNav()
        }
        if (!isFromNotification) {
            // When not opened from a notification, bottomLayout fills its parent.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            binding.bottomLayout.layoutParams = layoutParams
        } else {
            if (!AppshellConfiguration.getInstance().isTablet) {
                // On phones a notification opens the detail as a centered card
                (mBaseActivity as SPCActivity).binding?.fragmentContainer?.visibility = View.VISIBLE
                val screenDialogHeight: Double
                val screenDialogWidth: Double
                // Worked example: on a 1080 x 2000 screen that is not androidXLarge, the card is
                // 1080 * 0.6 = 648 wide and 2000 * 0.9 = 1800 high. On androidXLarge it is 540
                // wide.
                if (AppshellConfiguration.getInstance().screenSizeClass == "androidXLarge") {
                    screenDialogWidth = 0.5
                    screenDialogHeight = 0.9
                } else {
                    screenDialogWidth = 0.6
                    screenDialogHeight = 0.9
                }
                val layoutParams = LinearLayout.LayoutParams((mBaseActivity.screenWidth * screenDialogWidth).toInt(), (mBaseActivity.screenHeight * screenDialogHeight).toInt())
                // Margins are in raw pixels, 10 on each side.
                layoutParams.setMargins(10, 10, 10, 10)
                binding.bottomLayout.layoutParams = layoutParams
                binding.bottomLayout.background = ContextCompat.getDrawable(mBaseActivity, R.drawable.layout_curved_corner)
                binding.topLayout?.visibility = View.VISIBLE
                // Tapping coverImage or listLayout closes the card through a back press.
                binding.coverImage?.setOnClickListener {
                    activity?.onBackPressed()
                }
                binding.listLayout.setOnClickListener {
                    activity?.onBackPressed()
                }
            }
        }
        // Clearing the earlier observers first stops a second setupViews call from adding a
        // duplicate observer that would bind each result twice.
        viewModel.impressionDetail.removeObservers(this)
        // Loading shows the progress indicator, Success binds the bean before hiding it, and Error
        // hides it and shows a network-error snackbar.
        viewModel.impressionDetail.observe(this) { r ->
            when (r) {
                is Result.Loading -> {
                    mBaseActivity.showProgress(AppContext.getContext().getString(R.string.LISTCONTENT_LOADING))
                }
                is Result.Success -> {
                    bindImpression(r.data)
                    mBaseActivity.dismissProgress()
                }
                is Result.Error -> {
                    mBaseActivity.dismissProgress()
                    mBaseActivity.showInfoSnackbar(0, AppContext.getContext().getString(R.string.nw_error), null)
                }
            }
        }

        // LiveData replays its current value on observe, so a searchText already held triggers a
        // fetch at once. Null values are ignored.
        sharedViewModel.searchText.observe(this) {
            if (it != null) {
                viewModel.fetchImpressionDetail(it)
            }
        }
    }
    /**
     * The single entry's id must match the generate_questions check in the result listener in
     * onViewCreated.
     */
    private fun showMoreMenu() {
        val menuItem = listOf(
            ImpressionMenuAction("generate_questions", getString(R.string.generate_question), R.drawable.ic_ai, R.color.primaryColor)
        )
        // The sheet goes to the activity's fragment manager, the same manager the result listener
        // is registered on.
        FragmentUtils.showDialogFragment(activity?.supportFragmentManager!!, GenericMenuWithIconBottomSheetFragment.newInstance(getString(R.string.EFFECTIVE_MORE_DROPDOWN), menuItem), "ImpressionDetailMoreMenu")
    }

    /**
     * The blocks run in order and later ones can hide actionButton again. Example: received=true,
     * thirdPerson=false, ack=true shows the button in the first block and hides it in the ack
     * block. So it stays visible only when the impression is received, not third-person and not
     * acknowledged.
     */
    private fun bindImpression(impressionBean: ImpressionBean) {
        binding.roleText.text = impressionBean.impressionText
        // Builds the date, a bullet, then the time, both in the user's time zone.
        binding.descriptionText.text = StringBuilder().append(SpannableString(impressionBean.submittedOn.dateInUserTimeZone)).append(" • ${impressionBean.submittedOn.timeInUserTimeZone}")

        if (impressionBean.badge != null) {
            binding.badgeImage.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            // A gray-tinted empty badge is passed to loadImageDrawable along with badgeURL; if the
            // drawable lookup returns null, it is passed untinted.
            val requestOptions: Drawable? = ResourcesCompat.getDrawable(resources, R.drawable.empty_badge, null)
            val color = Color.GRAY
            if (requestOptions != null) {
                requestOptions.setTint(color)
            }
            AppshellConfiguration.getInstance().loadImageDrawable(binding.badgeImage, impressionBean.badge.badgeURL, requestOptions)
            binding.titleText.setText(impressionBean.badge.badgeDisplayName)
        } else {
            binding.badgeImage.visibility = View.GONE
            binding.titleText.visibility = View.GONE
        }
        // A received impression shows the submitter, otherwise the recipient. The name and
        // thumbnail open that person's profile.
        if (impressionBean.received) {
            binding.nameText.text = impressionBean.submittedBy.name
            binding.nameText.setOnClickListener {openProfile(impressionBean.submittedBy.id)}
            binding.thumbImage.setOnClickListener {openProfile(impressionBean.submittedBy.id)}
            AppshellConfiguration.getInstance().loadImageWithPlaceholder(binding.thumbImage, impressionBean.submittedBy.imageUrl, R.drawable.ic_empty_listcontent_thumbnail)
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.setOnClickListener {
                // The acknowledge screen gets the impression id, the submitter's name and image,
                // and the notification flag.
                val fragment = ImpressionAcknowledgeFragment.create(impressionBean.impressionId, impressionBean.submittedBy.name, impressionBean.submittedBy.imageUrl, isFromNotification)
                if (AppshellConfiguration.getInstance().isTablet) {
                    // Tablets replace the current fragment, while phones add the acknowledge
                    // screen on top in fragment_container.
                    FragmentUtils.replaceFragmentWithDefaultBackStack(activity!!.supportFragmentManager, fragment)
                } else {
                    FragmentUtils.addFragmentWithBackStackName(R.id.fragment_container, activity!!.supportFragmentManager, fragment, null)
                }
            }
        } else {
            binding.nameText.text = impressionBean.submittedFor.name
            binding.nameText.setOnClickListener {openProfile(impressionBean.submittedFor.id)}
            binding.thumbImage.setOnClickListener {openProfile(impressionBean.submittedFor.id)}
            AppshellConfiguration.getInstance().loadImageWithPlaceholder(binding.thumbImage, impressionBean.submittedFor.imageUrl, R.drawable.ic_empty_listcontent_thumbnail)
            binding.actionButton.visibility = View.GONE
            // The listener is cleared so a listener left from an earlier binding of a received
            // impression cannot fire.
            binding.actionButton.setOnClickListener(null)
        }

        if (impressionBean.thirdPerson) {
            binding.footerLayout.visibility = View.VISIBLE
            // The two placeholders become the bold submitter and recipient names, and the string
            // is then parsed as HTML.
            val message = AppContext.getContext().getString(R.string.impression_info)
                .replace("%%PERSON1%%", "<b>" + impressionBean.submittedBy.name + "</b>")
                .replace("%%PERSON2%%", "<b>" + impressionBean.submittedFor.name + "</b>")
            binding.dateText.text = Html.fromHtml(message)
            binding.actionButton.visibility = View.GONE
            binding.actionButton.setOnClickListener(null)
        } else {
            binding.footerLayout.visibility = View.GONE
        }
        // The acknowledgement card shows the recipient's avatar and name, with the ack message and
        // the ack date and time.
        if (impressionBean.ack) {
            binding.cardLayout.visibility = View.VISIBLE
            binding.ratingText.text = impressionBean.ackMessageText
            binding.actionButton.visibility = View.GONE
            binding.countText.text = StringBuilder().append(SpannableString(impressionBean.ackOn?.dateInUserTimeZone)).append(" • ${impressionBean.ackOn?.timeInUserTimeZone}")
            AppshellConfiguration.getInstance().loadImageWithPlaceholder(binding.avatarImage, impressionBean.submittedFor.imageUrl, R.drawable.ic_empty_listcontent_thumbnail)

            // The time label, its drawable and the divider take the theme's primary color.
            binding.timeText.setTextColor(ThemeUtil.primaryColor)
            binding.timeText.setCompoundDrawableTintList(ThemeUtil.primaryTint)
            binding.dividerView.setBackgroundTintList(ThemeUtil.primaryTint)
            binding.statusText.text = impressionBean.submittedFor.name
            binding.statusText.setOnClickListener {openProfile(impressionBean.submittedFor.id)}
            binding.avatarImage.setOnClickListener {openProfile(impressionBean.submittedFor.id)}
        } else {
            binding.cardLayout.visibility = View.GONE
        }
    }

    /**
     * Replaces the content of fragment_container with the profile and adds a back-stack entry; it
     * does nothing when no activity is attached.
     */
    private fun openProfile(id: String) {
        activity?.supportFragmentManager?.let {
            FragmentUtils.replaceFragmentWithBackStack(R.id.fragment_container, it, PersonProfileFragment.newInstance(id))
        }
    }
    private fun showGenerateQuestionDialog() {
        // Passes the lazily read topicId and conversationId along with fixed flags.
        FragmentUtils.showDialogFragment(activity?.supportFragmentManager!!, CheckInStarterQuestionFragment.newInstance(true, topicId, conversationId, false, false, false, true), "Generate Question")
    }
    /**
     * On a tablet opened from a notification, only action_close is handled. In every other case
     * action_more opens the more menu. The super result is always returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (AppshellConfiguration.getInstance().isTablet && isFromNotification) {
            if (item.itemId == R.id.action_close) {
                activity?.onBackPressed()
            }
        } else if(item.itemId == R.id.action_more) {
            showMoreMenu()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        // On tablets the gen-AI text snackbar is shown on every resume, with !isFromNotification
        // as the second argument.
        if (AppshellConfiguration.getInstance().isTablet) {
            showSnackbarMessage(getString(R.string.CK_GEN_AI_TXT), !isFromNotification)
        }
        super.onResume()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same viewDestroyed guard as onCreateView and onActivityCreated.
        if (!viewDestroyed) {
            ThemeUtil.applyTextPrimary(binding.actionButton)
            ThemeUtil.applyCompoundDrawableTint(binding.actionButton)
        }
        // The header (the gen-AI info bar below) shows on phones reached from a check-in only, and never on tablets.
        binding.setExpanded(!AppshellConfiguration.getInstance().isTablet && isFromCheckIn)

        // navIcon is visible only when GENERATE_QUESTION was true, and it opens the same menu as
        // the toolbar's more item.
        if (isFromCheckIn && !AppshellConfiguration.getInstance().isTablet) {
            binding.infoView.titleText.text = AppContext.getContext().getString(R.string.CK_GEN_AI_TXT)
            binding.infoView.navIcon.setImageResource(R.drawable.ic_gen_ai)
            binding.infoView.navIcon.visibility = if (generateQuestion) View.VISIBLE else View.GONE
            binding.infoView.navIcon.setOnClickListener {
                showMoreMenu()
            }
        }

        // Tying the listener to viewLifecycleOwner removes it when the view is destroyed. It
        // listens on the activity's manager because showMoreMenu shows the sheet there.
        requireActivity().supportFragmentManager.setFragmentResultListener("ACTION_REQUEST_WITH_ICON", viewLifecycleOwner) { _, bundle ->
            val selectedAction: IGenericMenuWithIcon?
            if (AndroidVersionChecks.isAndroid13OrLater()) {
                selectedAction = bundle.getParcelable("SELECTED_ACTION", IGenericMenuWithIcon::class.java)
            } else {
                @Suppress("DEPRECATION")
                selectedAction = bundle.getParcelable("SELECTED_ACTION")
            }
            if (selectedAction?.id == "generate_questions") {
                showGenerateQuestionDialog()
            }
        }
    }

    /**
     * Order matters: the view models must exist before setupViews observes them, and the observers
     * must be attached before the fetch so its Loading and result states are seen. With no
     * impression id, the only fetch comes from a searchText value.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!viewDestroyed) {
            // getActivityViewModel is given mBaseActivity and the injected factory.
            viewModel = SabaViewModelProviders.getActivityViewModel(mBaseActivity, viewModelProviderFactory, ImpressionDetailViewModel::class.java)
            sharedViewModel = SabaViewModelProviders.getActivityViewModel(mBaseActivity, viewModelProviderFactory, PersonViewModel::class.java)
            setupViews()
            impressionId?.let {
                if (isFromNotification) {
                    viewModel.fetchRefreshedImpressionDetail(it)
                } else {
                    viewModel.fetchImpressionDetail(it)
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            // Missing keys give false and null.
            isFromNotification = bundle.getBoolean("is_from_notification")
            impressionId = bundle.getString("impression_id")
        }
        // Required for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        // Phones add no menu items here.
        if (AppshellConfiguration.getInstance().isTablet) {
            if (isFromNotification) {
                menuInflater.inflate(R.menu.close_menu, menu)
                // R.id.close is hidden after inflation, while onOptionsItemSelected reacts to
                // R.id.action_close.
                menu.findItem(R.id.close).isVisible = false
            } else {
                menuInflater.inflate(R.menu.impressiondetail_menu, menu)
                // The more item is shown only when GENERATE_QUESTION was passed as true.
                menu.findItem(R.id.action_more).isVisible = generateQuestion
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!viewDestroyed) {
            // If viewDestroyed is true, the existing binding is reused, which throws if it was
            // never assigned.
            binding = ProfileHeaderBinding2.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Undoes the setupViews changes: tablets get the bottom navigation back (and
        // parentFragment's onResume is called), and phones opened from a notification hide
        // fragment_container again.
        if (AppshellConfiguration.getInstance().isTablet) {
            (activity as? SPCActivity)?.showBottomNavigation()
            parentFragment?.onResume()
        } else if (isFromNotification) {
            (mBaseActivity as SPCActivity).binding?.fragmentContainer?.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(fragmentMode: Short, isFromNotification: Boolean, impressionId: String?, isFromCheckIn: Boolean? = false, topicId: String? = null, generateQuestion: Boolean? = false, conversationId: String? = null): ImpressionDetailFragment {
            val fragment = ImpressionDetailFragment()
            fragment.arguments = Bundle().apply {
                putShort("fragment_split_mode", fragmentMode)
                putBoolean("is_from_notification", isFromNotification)
                putString("impression_id", impressionId)
                putBoolean("IS_FROM_CHECK_IN", isFromCheckIn!!)
                putString("TOPIC_ID", topicId)
                putBoolean("GENERATE_QUESTION", generateQuestion!!)
                putString("CONVERSATION_ID", conversationId)
            }
            return fragment
        }
    }

    @Parcelize
    private data class ImpressionMenuAction(override val id: String, override val menuName: String, private val iconRes: Int, private val textColorRes: Int?) : IGenericMenuWithIcon {
        // The menu sheet draws iconIndex and tints with iconResId.
        override val iconIndex: Int get() = iconRes
        override val iconResId: Int? get() = textColorRes
    }
}
