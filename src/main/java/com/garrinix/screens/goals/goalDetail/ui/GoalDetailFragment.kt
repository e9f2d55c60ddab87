/*
 * Shows one goal's details and the actions a user can take on it. The goal id and mode flags come
 * from the arguments, and GoalDetailViewModel loads the goal. Each successful load is flattened
 * into a list of GoalDetailData: one header row holding structure, association and basic data,
 * then one row per progress entry, all handed to GoalDetailAdapter. Adapter callbacks open dialogs
 * or navigate, and every change is sent through saveGoalProgress with a short action list. The
 * observer of saveResultLiveData then either reloads the goal or notifies a host
 * GoalHostViewModel, depending on check-in mode and tablet layout. Going idle while scrolling
 * fetches more progress rows, and going back publishes a GoalListItem when an edit marked the goal
 * as updated.
 */
package com.garrinix.screens.goals.goalDetail.ui

import app.accessibility.AccessibilityUtil
import app.goal.update.GoalAssociationAdapter
import app.goal.update.GoalDetailAdapter
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.genericmenu.GenericMenuWithIconBottomSheetFragment
import app.checkin.genai.CheckInStarterQuestionFragment
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.screens.generic.IGenericMenuWithIcon
import com.garrinix.screens.goals.createGoal.CreateGoalFragment
import com.garrinix.screens.goals.createGoal.CreateGoalViewModel
import com.garrinix.screens.goals.goalDetail.data.GoalDetailData
import com.garrinix.screens.goals.goalDetail.data.GoalDetailResponse
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import com.garrinix.util.replaceFragmentWithDefaultBackStack
import com.garrinix.util.showDialogFragment
import app.tracking.ScreenContract
import app.inject.course.CourseDetailFragment
import app.certificate.CurrCertDetailFragment
import app.binding2.RefreshListBinding
import attachments.GenericDescriptionDialog
import di.singleton.GoalDetailViewModel as GoalHostViewModel
import app.core.SabaViewModelProviders
import app.async.Result
import app.factory.presenter.GoalDetailViewModel

/**
 * The adapter is given this fragment twice, once as each listener interface, so row clicks,
 * progress tracking, action menus and learning taps all come back to the overrides below.
 */
class GoalDetailFragment : BaseFragment(), GoalAssociationAdapter.OnLearningClickListener, GoalDetailAdapter.GoalDetailListener, ScreenContract {

    /**
     * Must be assigned before onViewCreated runs, because it builds both this screen's view model
     * and the host GoalHostViewModel looked up on the parent or target fragment.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var goalDetailVM : GoalDetailViewModel
    private lateinit var popupMenu: PopupMenu
    private lateinit var goalDetailAdapter: GoalDetailAdapter
    /**
     * Created on each successful detail load. Row 0 is always the header, so the progress
     * observer, the scroll listener and buildGoalListItem all expect a load to have succeeded
     * first.
     */
    private lateinit var goalDetailData : MutableList<GoalDetailData>
    private lateinit var binding: RefreshListBinding
    private val topicId: String? by lazy { arguments?.getString(ARG_TOPIC_ID) }
    /**
     * Falls back to an empty string when the argument is absent, while topicId stays nullable.
     */
    private val conversationId: String by lazy { arguments?.getString(ARG_CONVERSATION_ID) ?: "" }
    /**
     * Read from the arguments in onCreate, so it is already set when onViewCreated branches on it.
     */
    private var isFromCheckIn: Boolean = false
    /**
     * Stays null until a successful save outside check-in mode looks it up. Until then, the detail
     * observer's push of the header row is skipped by the safe call.
     */
    private var goalHostVM: GoalHostViewModel? = null
    /**
     * False when the argument is missing, which hides both the phone header icon and the tablet
     * menu item.
     */
    private val generateQuestion: Boolean by lazy { arguments?.getBoolean(ARG_GENERATE_QUESTION)?:false }

    /**
     * Argument keys and result keys; the result keys must match the keys used by whichever screen
     * sends or receives those bundles.
     */
    companion object {
        private const val ARG_TOPIC_ID = "TOPIC_ID"
        private const val ARG_GENERATE_QUESTION = "GENERATE_QUESTION"
        private const val ARG_CONVERSATION_ID = "CONVERSATION_ID"
        private const val ARG_IS_FROM_CHECK_INS = "IS_FROM_CHECK_IN"
        private const val ARG_GOAL_ID = "GoalId"
        private const val GOAL_MENU_QUESTIONS_ID = "generate_questions"
        private const val GOAL_DETAIL_REFRESH = "GOAL_DETAIL_REFRESH"
        private const val GOAL_EDIT_REQUEST_KEY = "GOAL_EDIT_REQUEST"

        /**
         * Puts every value into the arguments bundle. A null topicId or conversationId is stored
         * as null, and later reads as null or as "" respectively.
         */
        fun newInstance(
            isFromCheckIns: Boolean,
            goalId: String,
            topicId: String? = null,
            generateQuestions: Boolean = false,
            conversationId : String? = null,
        ): GoalDetailFragment {
            val fragment = GoalDetailFragment()
            val args = Bundle().apply {
                putString(ARG_TOPIC_ID, topicId)
                putBoolean(ARG_GENERATE_QUESTION, generateQuestions)
                putString(ARG_CONVERSATION_ID, conversationId)
                putBoolean(ARG_IS_FROM_CHECK_INS, isFromCheckIns)
                putString(ARG_GOAL_ID, goalId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This condition is the exact opposite of the one below, so only phone check-in mode skips
        // the snackbar title and shows the title in its own toolbar instead.
        if(!isFromCheckIn || AppshellConfiguration.getInstance().isTablet) {
            showSnackbarMessage(AppContext.resources.getString(R.string.goal_details_title), true)
        }
        // Reset to false first, so that only the phone check-in branch leaves it set to true.
        binding.setChecked(false)
        if (isFromCheckIn && !AppshellConfiguration.getInstance().isTablet) {
            binding.setChecked(true)
            // The scroll dodges the shown header by its height, so a bottom padding as high keeps its end on screen.
            (binding.recyclerView.parent.parent as View).setPadding(0, 0, 0, binding.headerBinding.toolbar.layoutParams.height)
            binding.headerBinding.titleText.text = AppContext.resources.getString(R.string.goal_details_title)
            binding.headerBinding.navIcon.setImageResource(R.drawable.ic_action_ai)
            // The AI icon doubles as the generate-questions trigger on phones; on tablets the same
            // action comes from the options menu built in setupMenu.
            binding.headerBinding.navIcon.visibility = if (generateQuestion) View.VISIBLE else View.GONE
            binding.headerBinding.navIcon.setOnClickListener { showMoreMenu() }
        }
        // Covers the initial load. It is dismissed on every outcome of the detail observer, or
        // straight away when the goal id is empty.
        mBaseActivity.showProgress(AppContext.resources.getString(R.string.saving))
        goalDetailVM = SabaViewModelProviders.getViewModel(this, viewModelFactory, GoalDetailViewModel::class.java)
        binding.swipeRefresh.setColorSchemeResources(R.color.swipe_color_1, R.color.swipe_color_2, R.color.swipe_color_3, R.color.swipe_color_4)
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(resources.getColor(R.color.white))
        binding.swipeRefresh.isRefreshing = false
        // The pull gesture stays off. Only the scroll listener turns the spinner on while fetching
        // more rows, and the progress observer turns it back off.
        binding.swipeRefresh.isEnabled = false
        // A missing id becomes "", which hides the list and returns before any observer, result
        // listener or menu provider is registered.
        val goalId = arguments?.getString(ARG_GOAL_ID) ?: ""
        // Read with a literal key that newInstance never writes, so it is false unless another
        // caller adds it to the arguments.
        val goalItemClickManually = arguments?.getBoolean("goalItemClickManually") ?: false
        if (goalId == "") {
            mBaseActivity.dismissProgress()
            binding.recyclerView.visibility = View.GONE
            return
        }
        if (goalItemClickManually) {
            AccessibilityUtil.setAccessibilityFocus(binding.recyclerView)
        }
        // Every success rebuilds the list and the adapter from scratch, so rows appended earlier
        // by loadComments are dropped on each reload. A response with three progress entries gives
        // four rows: the header at 0 and progress at 1 to 3.
        goalDetailVM.goalDetailLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success<*> -> {
                    mBaseActivity.dismissProgress()
                    val data = (it.data as GoalDetailResponse)

                    goalDetailData = mutableListOf()
                    val goalDataObject =  GoalDetailData(data.goalDetail?.goalStructure,
                            data.goalDetail?.goalAssociation, data.goalDetail?.goalBasic, null)
                    // Hands the header row to the host screen's view model, when one has been
                    // found, so the host can read the current goal.
                    goalHostVM?.goalDetailLiveData?.value = goalDataObject
                    goalDetailData.add(goalDataObject)
                    data.goalDetail?.goalProgress?.forEach {
                        val goalData =  GoalDetailData(null,
                        null, null, it)
                        goalDetailData.add(goalData)
                    }

                    goalDetailAdapter = GoalDetailAdapter(goalDetailData, mBaseActivity, this,
                            this, goalItemClickManually)
                    binding.recyclerView.setHasFixedSize(true)
                    binding.recyclerView.layoutManager = LinearLayoutManager(mBaseActivity)
                    binding.recyclerView.adapter = (goalDetailAdapter)
                    // The listener keeps the same list instance as the adapter, so rows appended
                    // later are visible to both.
                    binding.recyclerView.setOnScrollListener(GoalScrollListener(goalDetailData))
                }
                is Result.Error -> {
                    mBaseActivity.dismissProgress()
                    val message = AppContext.resources.getString(R.string.error_message)
                    // The error snackbar stays up for 5000 ms.
                    mBaseActivity.showInfoSnackbar(5000, message, binding.root)
                }
                is Result.Loading -> { }
            }
        }

        // Appends each fetched progress entry to the end of the shared list. It then switches the
        // spinner off and disables it again, which is what re-arms the scroll listener for the
        // next fetch.
        goalDetailVM.goalProgressLiveData.observe(viewLifecycleOwner) {
            if (it is Result.Success) {
                val data = (it.data as ArrayList<GoalDetailResponse.GoalDetail.GoalProgress>)
                data.forEach {
                    val goalData = GoalDetailData(null,
                            null, null,  it)
                    goalDetailData.add(goalData)
                }
                binding.swipeRefresh.isRefreshing = false
                binding.swipeRefresh.isEnabled = false
                goalDetailAdapter.notifyDataSetChanged()
            }
        }
        // Both listeners are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        registerResultListeners()
        if (!viewDestroyed) {
            goalDetailVM.loadGoalDetail(goalId)
        // Success data is compared against the same action strings this fragment puts into the
        // lists it passes to saveGoalProgress.
        goalDetailVM.saveResultLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success<*> -> {
                    if(it.data == "mark_complete"){
                        AnalyticsUtil.trackModule("syslv000000000003822")
                    }
                    // Outside check-in mode the host view model is looked up only once and then
                    // cached. Tablets take it from the parent fragment, phones from the target
                    // fragment.
                    if (!isFromCheckIn) {
                        mBaseActivity.showSnackbar(-1, AppContext.resources.getString(R.string.goal_updated_title),binding.root)
                        if (goalHostVM == null){
                            if (AppshellConfiguration.getInstance().isTablet){
                                parentFragment?.let {
                                    goalHostVM = SabaViewModelProviders.getViewModel(it, viewModelFactory, GoalHostViewModel::class.java)
                                }
                            }else{
                                targetFragment?.let{
                                    goalHostVM = SabaViewModelProviders.getViewModel(it, viewModelFactory, GoalHostViewModel::class.java)
                                }
                            }
                        }
                        // With a host found, a delete sets successLiveData and, on tablets, also
                        // goes back, while any other action reloads the goal. Without a host, the
                        // screen stops the progress and goes back.
                        if (goalHostVM!=null){
                            if (it.data == "delete_goal") {
                                goalHostVM?.successLiveData?.value = true
                                if (AppshellConfiguration.getInstance().isTablet){
                                    activity?.onBackPressed()
                                }
                            } else {
                                goalDetailVM.loadGoalDetail(goalId)
                            }
                        }else{
                            mBaseActivity.dismissProgress()
                            activity?.onBackPressed()
                        }
                    }else{
                        // In check-in mode an archive also reports to the target fragment with
                        // request and result code 4. The goal is then reloaded for every action,
                        // including delete.
                        if (it.data == "mark_archive"){
                            mBaseActivity.dismissProgress()
                            targetFragment?.onActivityResult(4,4,null)
                        }
                        goalDetailVM.loadGoalDetail(goalId)
                    }
                }
                is Result.Error -> {
                    // Shows the error message in an alert; nothing is reloaded.
                    mBaseActivity.dismissProgress()
                    mBaseActivity.showAlert(it.data.message)
                }
                is Result.Loading -> {
                }
            }
        }}
        // Runs only for a non-empty goal id, because the early return above skips it.
        setupMenu()
    }

    /**
     * The provider is tied to the view lifecycle and is only active while RESUMED. The search item
     * is reused as the generate-questions trigger and is shown only on tablets in check-in mode
     * with generateQuestion set.
     */
    private fun setupMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_native_answer_search, menu)
                menu.findItem(R.id.action_search).isVisible = generateQuestion && isFromCheckIn && AppshellConfiguration.getInstance().isTablet
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_search) {
                    showMoreMenu()
                    return true
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtil.logModule("syslv000000000003820")
        arguments?.let {
            isFromCheckIn = it.getBoolean(ARG_IS_FROM_CHECK_INS)
        }
        // Kept alongside the MenuProvider registered in setupMenu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RefreshListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Offers a single item. The choice comes back through the "ACTION_REQUEST_WITH_ICON" listener,
     * which is registered on the same activity fragment manager the sheet is shown on.
     */
    private fun showMoreMenu() {
        val menuItems = listOf(
                GoalDetailMenuAction(GOAL_MENU_QUESTIONS_ID, getString(R.string.generate_questions), R.drawable.ic_generate_questions, R.color.green))
        showDialogFragment(activity?.supportFragmentManager!!,
                GenericMenuWithIconBottomSheetFragment.newInstance(getString(R.string.more_actions_label), menuItems), "GoalDetailMoreMenu")
    }

    private fun registerResultListeners() {
        // Reloads only when the refresh flag is true and an id was returned, loading by the
        // returned id. On tablets it also records the id and marks the goal updated, so
        // shouldHandleBack will publish a list update.
        requireActivity().supportFragmentManager.setFragmentResultListener(GOAL_EDIT_REQUEST_KEY, viewLifecycleOwner) { requestKey, bundle ->
            if (requestKey == GOAL_EDIT_REQUEST_KEY) {
                val id = bundle.getString("goal_id")
                val needsRefresh = bundle.getBoolean(GOAL_DETAIL_REFRESH)
                if (needsRefresh && id != null) {
                    goalDetailVM.loadGoalDetail(id)
                    if (AppshellConfiguration.getInstance().isTablet) {
                        goalDetailVM.updated = true
                        goalDetailVM.selectedId = id
                    }
                }
            }
        }
        requireActivity().supportFragmentManager.setFragmentResultListener("ACTION_REQUEST_WITH_ICON", viewLifecycleOwner) { _, bundle ->
            val action = if (AndroidVersionChecks.isAndroid13OrLater()) {
                bundle.getParcelable("SELECTED_ACTION", IGenericMenuWithIcon::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("SELECTED_ACTION") as IGenericMenuWithIcon?
            }
            // A missing or unmatched action is ignored.
            if (action?.id == GOAL_MENU_QUESTIONS_ID) {
                openGenerateQuestions()
            }
        }
    }

    /**
     * A non-cancelable warning shown over the progress dialog. Yes submits, and submitProgress
     * also closes the progress dialog passed in; Cancel closes only the warning, so the entered
     * values stay editable.
     */
    private fun showProgressConfirm(status: String, goalId: String, comment: String, newProgress: String,
                                    confirmProgressDialog: AlertDialog) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(AppContext.resources.getString(R.string.warning))
        builder.setMessage(AppContext.resources.getString(R.string.completed_less_val_warning_msg))
        builder.setCancelable(false)
        builder.setPositiveButton(AppContext.resources.getString(R.string.yes)) { dialog, _ ->
            dialog?.dismiss()
            submitProgress(comment, newProgress, goalId, status, confirmProgressDialog)
        }
        builder.setNegativeButton(AppContext.resources.getString(R.string.cancel)) { dialog, _ ->
            dialog?.dismiss()
        }
        val alert = builder.create()
        alert.show()
        // Styling is applied after show(), once the dialog's buttons exist.
        ThemeUtil.styleAlertDialog(alert)
    }

    /**
     * The field with id etComment is prefilled with the current progress and its text is submitted
     * as the new progress. The etProgressUnit field's text is submitted as the comment.
     */
    private fun showProgressDialog(progressVal: String, status: String, goalId: String, unitsValue: String?) {
        val builder = AlertDialog.Builder(mBaseActivity)
        val view = LayoutInflater.from(mBaseActivity).inflate(R.layout.activity_progress, null, false)
        val isRtl = AppContext.resources.getBoolean(R.bool.is_right_to_left)

        if (isRtl) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
        }
        builder.setView(view)
        val alertDialog = builder.create()
        val etComment = view.findViewById<EditText>(R.id.etComment)!!
        ThemeUtil.applyEditTextTint(etComment)
        etComment.setText(progressVal)
        // The hint is the units label followed by a single red asterisk. The span runs from
        // spanStart to the new length, which covers only the '*'.
        val suggestion = SpannableStringBuilder()
        suggestion.append(AppContext.resources.getString(R.string.units))
        val spanStart = suggestion.length
        suggestion.append("*")
        suggestion.setSpan(ForegroundColorSpan(Color.RED), spanStart, suggestion.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val etUnits = view.findViewById<EditText>(R.id.etProgressUnit)
        etUnits.hint = suggestion
        ThemeUtil.applyEditTextTint(etComment)
        ThemeUtil.applyEditTextTint(etUnits)
        val cancel = view.findViewById<TextView>(R.id.cancel)
        cancel.setOnClickListener { alertDialog.dismiss() }
        cancel.setTextColor(ThemeUtil.primaryColor)
        val markAsComplete = view.findViewById<TextView>(R.id.markAsComplete)
        markAsComplete.setTextColor(ThemeUtil.primaryColor)
        markAsComplete.setOnClickListener {
            val comment = etUnits.text.toString()
            val newProgress = etComment.text.toString()
            // Only for that one units value, an entry below 100 asks for confirmation first. "75"
            // asks, "100" submits directly, and blank or non-numeric text parses as 0.0 and also
            // asks.
            if (unitsValue == "gstts000000000001002" && (newProgress.toDoubleOrNull() ?: 0.0) < 100) {
                showProgressConfirm(status, goalId, comment, newProgress, alertDialog)
            } else {
                submitProgress(comment, newProgress, goalId, status, alertDialog)
            }
        }
        // Only Cancel or a submit closes the dialog; taps outside it do not.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    /**
     * Builds the list in a fixed order: goal id, new progress, comment, status, then
     * "track_progress". The result arrives later through saveResultLiveData, which dismisses or
     * reloads.
     */
    private fun submitProgress(comment: String, newProgress: String, goalId: String, status: String, confirmProgressDialog: AlertDialog) {
        mBaseActivity.showProgress(AppContext.resources.getString(R.string.saving))
        goalDetailVM.saveGoalProgress(arrayListOf(goalId, newProgress, comment, status, "track_progress"))
        confirmProgressDialog.dismiss()
    }


    /**
     * Yes and No both save with "mark_complete", sending "true" and "false" respectively. Cancel
     * saves nothing and sets the passed view back to VISIBLE.
     */
    override fun onMarkComplete(goalId: String, view: View) {
        val builder = AlertDialog.Builder(mBaseActivity)
        val alertDialog = builder.create()
        alertDialog.setTitle(resources.getString(R.string.mark_as_completed_title))
        alertDialog.setMessage(resources.getString(R.string.mark_as_completed_msg))
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, resources.getString(R.string.yes)) { _, _ ->
            alertDialog.dismiss()
            mBaseActivity.showProgress(AppContext.resources.getString(R.string.saving))
            goalDetailVM.saveGoalProgress(arrayListOf(goalId, "true", "mark_complete"))
        }
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, resources.getString(R.string.cancel)) { _, _ ->
            alertDialog.dismiss()
            view.visibility = View.VISIBLE
        }
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, resources.getString(R.string.no)) { _, _ ->
            alertDialog.dismiss()
            mBaseActivity.showProgress(AppContext.resources.getString(R.string.saving))
            goalDetailVM.saveGoalProgress(arrayListOf(goalId, "false", "mark_complete"))
        }
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        ThemeUtil.styleAlertDialog(alertDialog)
    }

    /**
     * Reached only from the Yes button of the delete confirmation in the actions menu.
     */
    private fun deleteGoal(goalId: String) {
        mBaseActivity.showProgress(AppContext.resources.getString(R.string.saving))
        goalDetailVM.saveGoalProgress(arrayListOf(goalId, "delete_goal"))
    }

    /**
     * Sends just the goal id and the action name, for example "mark_archive" or "mark_inactive".
     */
    private fun markGoalStatus(goalId: String, action: String) {
        mBaseActivity.showProgress(AppContext.resources.getString(R.string.saving))
        goalDetailVM.saveGoalProgress(arrayListOf(goalId, action))
    }

    /**
     * Chooses a destination from the learning type. An unknown type or a null id leaves fragment
     * null, so nothing opens; the attribute list and type themselves are required to be non-null.
     */
    override fun onLearningClicked(pos: Int, learningData: GoalDetailResponse.GoalDetail.GoalAssociation.Learning) {
        var fragment: Fragment? = null
        when (learningData.attributeList!!.type!!.value) {
            "Course" -> {
                val courseId = learningData.attributeList?.id?.value
                if (courseId != null) {
                    fragment = CourseDetailFragment.newInstanceMobile(courseId, false, null, false, false)
                }
            }
            "Certification" -> {
                // The delayed progress is shown before the id check, so it also appears when the
                // certification id is null.
                mBaseActivity.showProgressWithDelay(mBaseActivity.getString(R.string.loading), 100)
                val certificationId = learningData.attributeList?.id?.value
                if (certificationId != null) {
                    fragment = CurrCertDetailFragment.newInstance(certificationId,
                            SecurePrefs.getInstance().getString("userId"),
                            false, false, null, false)
                }
            }
            "Curriculum" -> {
                mBaseActivity.showProgressWithDelay(mBaseActivity.getString(R.string.loading), 100)
                val curriculumId = learningData.attributeList?.id?.value
                if (curriculumId != null) {
                    // Differs from the certification branch only in the fourth argument, which is
                    // true here.
                    fragment = CurrCertDetailFragment.newInstance(curriculumId,
                            SecurePrefs.getInstance().getString("userId"),
                            false, true, null, false)
                }
            }
        }
        // Opens on the activity's fragment manager with a back-stack entry, so Back returns to
        // this screen.
        if (fragment != null) {
            activity?.supportFragmentManager?.let {
                it.replaceFragmentWithDefaultBackStack(fragment)
            }
        }
    }

    override fun onDescriptionRequested(text: String) {
        openWebView(text)
    }

    override fun onTrackProgress(progress: String, statusIdPair: Pair<String, String>, goalId: String) {
        // The pair carries the status first and the units value second, which decides whether
        // showProgressDialog asks for confirmation below 100.
        showProgressDialog(progress, statusIdPair.first, goalId, statusIdPair.second)
    }

    /**
     * Builds a new popup on each call. Items are added in the order of the actions list, and
     * unknown keys are skipped.
     */
    override fun onActionsRequested(actions: List<GoalDetailResponse.GoalDetail.GoalBasic.Action>, goalId: String, btnView: View) {
        popupMenu = PopupMenu(mBaseActivity, btnView)

            for (action in actions) {
                when (action.actionKey) {
                    "GOAL_ARCHIVED" -> {
                        popupMenu.menu.add(AppContext.resources.getString(R.string.archive))
                    }
                    "GOAL_UNARCHIVED" -> {
                        popupMenu.menu.add(AppContext.resources.getString(R.string.unarchive_goal_title))
                    }
                    "GOAL_MARKINACTIVE" -> {
                        popupMenu.menu.add(AppContext.resources.getString(R.string.mark_inactive))
                    }
                    "GOAL_MARKACTIVE" -> {
                        popupMenu.menu.add(AppContext.resources.getString(R.string.mark_active))
                    }
                    "GOAL_DELETE" -> {
                        popupMenu.menu.add(AppContext.resources.getString(R.string.delete))
                    }
                    "GOAL_MARKCOMPLETE" -> {
                        popupMenu.menu.add(AppContext.resources.getString(R.string.mark_as_completed_title))
                    }
                    "GOAL_EDIT" ->{
                        popupMenu.menu.add(AppContext.resources.getString(R.string.edit_goal))
                    }
                }
            }

        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            popupMenu.dismiss()
            // Clicks are matched by title text, so each branch must compare against the same
            // string resource that added the item. If two resources shared the same text, the
            // first matching branch would win.
            when (item.title) {
                AppContext.resources.getString(R.string.mark_as_completed_title) -> {
                    onMarkComplete(goalId, btnView)
                }
                AppContext.resources.getString(R.string.archive) -> {
                    markGoalStatus(goalId, "mark_archive")
                }
                AppContext.resources.getString(R.string.mark_inactive) -> {
                    markGoalStatus(goalId, "mark_inactive")
                }
                AppContext.resources.getString(R.string.mark_active) -> {
                    markGoalStatus(goalId, "mark_active")
                }
                AppContext.resources.getString(R.string.unarchive_goal_title) -> {
                    markGoalStatus(goalId, "mark_unarchive")
                }
                AppContext.resources.getString(R.string.delete) -> {
                    // The confirmation is built only when a context is attached; otherwise every
                    // call below is skipped and nothing is deleted.
                    var confirmDialog: AlertDialog? = null
                    context?.let {
                        confirmDialog = AlertDialog.Builder(it).create()
                    }

                    confirmDialog?.setTitle(AppContext.resources.getString(R.string.delete_goal_confirmation_title))
                    confirmDialog?.setMessage(AppContext.resources.getText(R.string.delete_goal_confirmation_message))
                    confirmDialog?.setButton(AlertDialog.BUTTON_POSITIVE, AppContext.resources.getText(R.string.yes)) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        deleteGoal(goalId)
                    }
                    confirmDialog?.setButton(AlertDialog.BUTTON_NEGATIVE, AppContext.resources.getText(R.string.no)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                    confirmDialog?.show()
                    confirmDialog?.let { ThemeUtil.styleAlertDialog(it) }

                }
                AppContext.resources.getString(R.string.edit_goal) -> {
                    openEditGoal(goalId)
                }
            }
            // Always reports the click as handled.
            true
        }
        popupMenu.show()
    }

    /**
     * Passes the text under "data_webview". Check-in mode uses the activity's fragment manager on
     * both layouts. Outside check-in, tablets use this fragment's manager, while phones use the
     * target fragment's manager when a target exists and this fragment's manager otherwise.
     */
    private fun openWebView(data: String) {
        val fragment: Fragment = GenericDescriptionDialog()
        val args = Bundle()
        args.putString("data_webview",data)
        fragment.setArguments(args)
        if(AppshellConfiguration.getInstance().isTablet)
        {
            if(isFromCheckIn)
            {
                requireActivity().supportFragmentManager.replaceFragmentWithDefaultBackStack(fragment)
            }else{
                fragmentManager!!.replaceFragmentWithDefaultBackStack(fragment)
            }
        }else{
            if (isFromCheckIn) {
                requireActivity().supportFragmentManager.replaceFragmentWithDefaultBackStack(
                    fragment
                )
            } else if (targetFragment != null) {
                targetFragment?.fragmentManager?.let {
                    it.replaceFragmentWithDefaultBackStack(fragment)
                }
            }else{
                fragmentManager!!.replaceFragmentWithDefaultBackStack(fragment)
            }
        }
    }

    /**
     * Opens the goal editor in edit mode. Tablets make this fragment the target with request code
     * 98 and replace in the activity; phones pass this fragment's own target on and show the
     * editor as a dialog. Check-in mode sets no target on either layout.
     */
    private fun openEditGoal(mid: String) {
        val create = CreateGoalFragment.newInstance(
            false,
            false, CreateGoalViewModel.GoalFlow.EDIT_GOAL,
            mid, null, null, null, null
        )
        if (AppshellConfiguration.getInstance().isTablet)
        {
            if(!isFromCheckIn) create.setTargetFragment(this, 98)
            activity?.supportFragmentManager?.let {
                it.replaceFragmentWithDefaultBackStack(
                    create
                )
            }
        }else {
            if(!isFromCheckIn) {
                create.setTargetFragment(
                    targetFragment,
                    98
                )
            }
            activity?.supportFragmentManager?.let {
                showDialogFragment(
                    it, create, "createGoalFragment"
                )

            }
        }
    }

    /**
     * Fetches more on any transition to idle, provided the layout manager's item count equals the
     * list size and the swipe widget is disabled. The disabled state means no fetch is running:
     * enabling it marks a fetch in flight, and the progress observer disables it again.
     */
    inner class GoalScrollListener(private val items: MutableList<GoalDetailData>) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val currentList = recyclerView.layoutManager
                if (currentList != null && currentList.itemCount == items.size) {
                    if (binding.swipeRefresh.isEnabled.not()) {
                        LogUtil.logLong("ListScroller", "scroll state changed")
                        val vg = binding.swipeRefresh.getChildAt(1)
                        layoutCircleView(vg)
                        binding.swipeRefresh.post { showRefreshing(this@GoalDetailFragment) }
                        // Load the entries that follow the last progress item shown
                        val lastProgressId = items[items.size - 1].goalProgress?.id
                        if (lastProgressId != null) {
                            goalDetailVM.loadComments(lastProgressId)
                        }
                    }
                }
            }
        }

        /**
         * Adjust location of circle such that it stays in the center
         */
        private fun layoutCircleView(v: View) {
            // The resource string is parsed as a fraction of the screen height. With 0.5 and a
            // 2000 px screen, the view's top is at 1000 px. With a 1080 px wide container and an
            // 80 px view, left and right land at 500 and 580.
            val heightFraction = AppContext.resources.getString(R.string.goal_detail_scroll_refresh_height).toFloat()
            val swipeHeight = (heightFraction * mBaseActivity.getScreenHeight()).toInt()
            val swipeRefreshWidth = binding.swipeRefresh.measuredWidth
            val circleViewWidth = v.measuredWidth
            val circleViewHeight = v.measuredHeight
            v.layout(swipeRefreshWidth / 2 - circleViewWidth / 2, swipeHeight, swipeRefreshWidth / 2 + circleViewWidth / 2, swipeHeight + circleViewHeight)
        }
        /**
         * Enabling before setting refreshing matters, because the flag of the enabled state is
         * what blocks further fetches. The call is posted, so it runs after the current layout
         * change.
         */
        private fun showRefreshing(activityFragment: GoalDetailFragment) {
            activityFragment.binding.swipeRefresh.isEnabled = true
            activityFragment.binding.swipeRefresh.isRefreshing = true
        }
    }

    override fun shouldHandleBack(): Boolean {
        // Publishes "GOAL_LIST_REQUEST" only once per update, since the flag is cleared
        // afterwards. Normal back handling then continues through the base class.
        if (goalDetailVM.updated) {
            val progressItem = buildGoalListItem()
            requireActivity().supportFragmentManager.setFragmentResult(
                "GOAL_LIST_REQUEST",
                Bundle().apply {
                    putBoolean("GOAL_LIST_REFRESH", true)
                    putParcelable("GOAL_DETAIL_UPDATED", progressItem)
                }
            )
            goalDetailVM.updated = false
        }
        return super.shouldHandleBack()
    }

    /**
     * Reads the header row at index 0; any missing label value becomes "". Progress is parsed as a
     * double and truncated, so "62.7" gives 62, and a missing value gives 0. The id is whatever
     * the view model recorded as selectedId.
     */
    private fun buildGoalListItem(): GoalDetailFragment.GoalListItem {
        val goalDetail = goalDetailData[0]
        val result = GoalListItem(
            goalDetailVM.selectedId,
            goalDetail.goalBasic?.getLabelValuePair("title")?.second ?: "",
            goalDetail.goalBasic?.getLabelValuePair("dueDate")?.second ?: "",
            goalDetail.goalBasic?.getLabelValuePair("goalStatus")?.second ?: "",
            formatWeight(goalDetail.goalBasic?.getLabelValuePair("weight")?.second ?: ""),
            goalDetail.goalBasic?.getLabelValuePair("goalProgress")?.second?.toDouble()?.toInt()
                ?: 0
        )


        return result
    }

    /**
     * "NA" passes through unchanged. "12.9" becomes "12", and empty or non-numeric text becomes
     * "".
     */
    private fun formatWeight(w: String): String {
        if (w == "NA") {
            return w
        }
        return w.toDoubleOrNull()?.toInt()?.toString() ?: ""
    }

    /**
     * Sent in the goal-list result bundle. Weight is the only nullable field, so the other strings
     * are required when reading.
     */
    data class GoalListItem(
        val itemId: String,
        val itemName: String,
        val dueDate: String,
        val itemDisplayStatus: String,
        val weight: String?,
        val percentage: Int
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them; changing either order
         * breaks the other.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(itemId)
            parcel.writeString(itemName)
            parcel.writeString(dueDate)
            parcel.writeString(itemDisplayStatus)
            parcel.writeString(weight)
            parcel.writeInt(percentage)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<GoalListItem> {
            override fun createFromParcel(parcel: Parcel): GoalListItem {
                return GoalListItem(parcel)
            }

            override fun newArray(size: Int): Array<GoalListItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Passes topicId, possibly null, and conversationId, "" when absent, with both boolean flags
     * set to true, as a dialog on the activity's fragment manager.
     */
    private fun openGenerateQuestions() {
        showDialogFragment(activity?.supportFragmentManager!!,
            CheckInStarterQuestionFragment.newInstance(
                true,
                topicId,
                conversationId,
                true
            ), "Generate Question"
        )
    }



    /**
     * Note that iconIndex returns the icon drawable and iconResId returns the text colour
     * resource. The optional colour is written as a 0 or 1 flag followed by the value when
     * present: green writes 1 then the id, while null writes only 0.
     */
    private data class GoalDetailMenuAction(
            override val id: String,
            override val menuName: String,
            @DrawableRes private val iconRes: Int,
            @ColorRes private val textColorRes: Int?
    ) : IGenericMenuWithIcon {
        override val iconIndex: Int get() = iconRes
        override val iconResId: Int? get() = textColorRes

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(menuName)
            dest.writeInt(iconRes)
            if (textColorRes == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(textColorRes)
            }
        }
        companion object CREATOR : Parcelable.Creator<GoalDetailMenuAction> {
            override fun createFromParcel(parcel: Parcel): GoalDetailMenuAction {
                return GoalDetailMenuAction(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<GoalDetailMenuAction?> {
                return arrayOfNulls<GoalDetailMenuAction>(size)
            }
        }
    }
}
