/*
 * Hosts a two-pane learning screen: LearningListFragment fills display_area, and a selected item
 * comes back through onActivityResult with request code 102 and an enrollment as JSON. That JSON
 * is parsed and, by itemType, opens a checklist, certification, curriculum, class, course or
 * evaluation detail fragment in detail_container under the tag "LEARNING_DETAIL". Menu actions and
 * activity results are passed on to the list fragment and the current detail fragment. The
 * detailFragment field is the shared state that decides reuse of a detail pane and whether the
 * checklist sync icon shows. Arguments must come from create() before onCreate reads them, and
 * viewModelFactory must be assigned before viewModel is first used.
 */
package com.garrinix.screens.learning.learningList

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.accessibility.AccessibilityUtil
import app.base.BaseFragment
import app.certificate.CurrCertDetailFragment
import app.checklist.mapping.getIconRes
import app.checklist.mapping.getStatusDescriptionRes
import app.classdetail.ClassDetailFragment
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.json2.JsonParser
import app.tracking.ScreenContract
import checklist.detail.CheckListDetailViewModel
import checklist.detail.ChecklistDetailFragment
import checklist.util.ChecklistHelper
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus
import com.garrinix.spc.SPCActivity
import com.garrinix.spc.bean.EnrollmentBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EnrollmentUtils
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.inject.course.CourseDetailFragment
import app.model2.LocalizedDate
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

/**
 * Owns the list and detail child fragments and switches the detail pane in response to results
 * delivered to this fragment.
 */
class LearningHostFragment : BaseFragment(), ScreenContract {
    private val logTag = LearningHostFragment::class.java.simpleName
    private lateinit var username: String
    private lateinit var userID: String
    /**
     * True when the list belongs to the signed-in user's own page; it shows the share menu item
     * and is passed on to the list fragment.
     */
    private var isMyMePage = false
    private lateinit var filter: String
    private var addCompletedMenuItem: MenuItem? = null
    /**
     * Created in onActivityCreated; stays null before then, so every forwarded call uses a safe
     * call.
     */
    private var listFragment: LearningListFragment? = null
    /**
     * The fragment currently shown in detail_container, or null when none applies; its type
     * decides whether the sync icon is observed and whether a checklist or class pane is reused.
     */
    private var detailFragment: BaseFragment? = null
    /**
     * Cached so the view is inflated only once; later onCreateView calls return the same
     * hierarchy.
     */
    private var rootView: View? = null
    /**
     * Set by results 338 and 339 and passed to updateFilterMenuIcon, so a recreated menu keeps the
     * same filter icon state.
     */
    private var courseAdded = false
    private var listMenuItem: MenuItem? = null
    /**
     * When true, the next resumeFragment call skips resuming the children and clears the flag; the
     * checklist detail listener sets it.
     */
    private var skipResume = false

    /**
     * Must be assigned before viewModel is first read; otherwise the lazy init fails with
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first access, not in onCreate, so the factory only has to be ready when a
     * checklist is first handled.
     */
    private val viewModel by lazy { createViewModel() }
    /**
     * Kept as one instance so the same observer can be registered from onActivityResult and
     * observeSyncStatus.
     */
    private val syncStatusObserver = Observer<ChecklistSyncStatus> { status ->
        updateSyncStatusIcon(status)
    }
    companion object Factory {
        @JvmStatic
        fun create(userId: String, userName: String, isMe: Boolean, filter: String): LearningHostFragment = LearningHostFragment().apply {
            arguments = Bundle().apply {
                putString("USER_ID", userId)
                putString("USER_NAME", userName)
                putBoolean("IS_MY_ME_PAGE", isMe)
                putString("FILTER", filter)
            }
        }
    }

    /**
     * Reads the arguments written by create; each !! throws NullPointerException if the arguments
     * or a string key are missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.logLong(logTag, "onCreate---->")
        setHasOptionsMenu(true)
        username = arguments?.getString("USER_NAME")!!
        userID = arguments?.getString("USER_ID")!!
        // getBoolean returns false for a missing key, so only a null arguments bundle makes this
        // throw.
        isMyMePage = arguments?.getBoolean("IS_MY_ME_PAGE")!!
        filter = arguments?.getString("FILTER")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.logLong(logTag, "onCreateView---->")
        // Inflated once with attachToRoot false; the container attaches it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_track_host, container, false)
        }
        return rootView
    }

    /**
     * Builds the filter and sorting menu and records the two items the list fragment later
     * updates.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The share item is looked up before this method inflates its own menus, so it is found
        // only if an earlier menu already added it.
        if (isMyMePage) {
            val item = menu.findItem(R.id.share)
            item?.isVisible = true
        }
        inflater.inflate(R.menu.learning_sorting, menu)
        inflater.inflate(R.menu.learning_menu, menu)
        addCompletedMenuItem = menu.findItem(R.id.add_completed_course)
        listMenuItem = menu.findItem(R.id.action_filter)
        // listFragment can still be null here, and then the icon keeps its default state.
        listFragment?.updateFilterMenuIcon(listMenuItem, courseAdded)
    }

    /**
     * Pops back to the "learning" entry, that entry included, and returns false; the !! throws if
     * the fragment has no activity.
     */
    override fun shouldHandleBack(): Boolean {
        val manager = activity?.supportFragmentManager
        FragmentUtils.popBackStackByName(manager!!, "learning", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.logLong(logTag, "onActivityResult---->")
        // onActivityResult runs on the main thread, so runOnUiThread runs this block at once, and
        // it checks detailFragment as it was before this result changes it below.
        activity?.runOnUiThread {
            try {
                if (detailFragment is ChecklistDetailFragment) {
                    // A checklist pane is showing, so sync status changes drive the header icon.
                    viewModel.syncStatusLive.observe(viewLifecycleOwner, syncStatusObserver)
                } else {
                    rootView?.findViewById<ImageView>(R.id.sync_status_icon)?.visibility = View.GONE
                    if (viewModel.syncStatusLive.hasObservers()) {
                        viewModel.syncStatusLive.removeObservers(viewLifecycleOwner)
                    }
                }
            } catch (_: Exception) {}
        }

        // Both children see every result before this fragment's own handling, including the 102
        // case that may replace detailFragment.
        listFragment?.onActivityResult(requestCode, resultCode, data)
        detailFragment?.onActivityResult(requestCode, resultCode, data)

        // Results 338 and 339 set courseAdded and redraw the filter icon; any result code other
        // than RESULT_OK changes nothing.
        when (requestCode) {
            338 -> {
                if (resultCode == Activity.RESULT_OK) {
                    courseAdded = true
                    listFragment?.updateFilterMenuIcon(listMenuItem, true)
                }
            }
            339 -> {
                if (resultCode == Activity.RESULT_OK) {
                    courseAdded = false
                    listFragment?.updateFilterMenuIcon(listMenuItem, false)
                }
            }
        }

        when (requestCode) {
            // Result 102 carries the tapped enrollment, which decides the layout and which detail
            // pane opens.
            102 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val enrollmentBeanString = data?.getStringExtra("ENROLLMENT_BEAN")
                    // Without a bean the list takes the full width (weight 1) and the method
                    // returns early, so the accessibility change at the end is skipped.
                    if (enrollmentBeanString == null) {
                        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                        params.weight = 1f
                        rootView?.findViewById<FrameLayout>(R.id.display_area)?.layoutParams = params
                        return
                    }
                    // With a bean, display_area shrinks to weight 0.35 and the page header is
                    // hidden until a branch sets a title.
                    val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                    params.weight = 0.35f
                    rootView?.findViewById<FrameLayout>(R.id.display_area)?.layoutParams = params
                    rootView?.findViewById<ConstraintLayout>(R.id.page_header_ll)?.visibility = View.GONE
                    // Parse the bean; a null result or any parse failure falls back to an empty bean
                    val moshi = JsonParser.getMoshi()
                    // Moshi reads from an okio Buffer that holds the extra as UTF-8.
                    val reader = JsonReader.of(Buffer().writeUtf8(enrollmentBeanString))
                    val parsedBean = try {
                        val type = EnrollmentBeanTypeToken().type
                        // The adapter type comes from the token: a parameterized type with exactly
                        // one argument uses it, with wildcards replaced by their first upper
                        // bound; with more arguments only the first two are used; a plain type
                        // gets a raw class adapter.
                        val jsonAdapter: JsonAdapter<EnrollmentBean> = if (type is ParameterizedType) {
                            if (type.actualTypeArguments.size == 1) {
                                var argumentType = type.actualTypeArguments.first()
                                if (argumentType is WildcardType) {
                                    argumentType = argumentType.upperBounds.first()
                                }
                                moshi.adapter(Types.newParameterizedType(EnrollmentBean::class.java, argumentType))
                            } else {
                                var firstType = type.actualTypeArguments[0]
                                var secondType = type.actualTypeArguments[1]
                                if (firstType is WildcardType) {
                                    firstType = firstType.upperBounds.first()
                                }
                                if (secondType is WildcardType) {
                                    secondType = secondType.upperBounds.first()
                                }
                                moshi.adapter(Types.newParameterizedType(EnrollmentBean::class.java, firstType, secondType))
                            }
                        } else {
                            moshi.adapter(EnrollmentBean::class.java)
                        }
                        // nonNull() makes a JSON null literal throw, and an adapter returning null
                        // is turned into JsonDataException. Either way parsedBean becomes null, so
                        // a null or malformed extra opens the detail pane with an empty
                        // EnrollmentBean.
                        jsonAdapter.nonNull().fromJson(reader) ?: throw JsonDataException()
                    } catch (e: JsonDataException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        null
                    }
                    val enrollmentBean = parsedBean ?: EnrollmentBean()
                    // Only the five listed itemType values open a pane; any other value skips to
                    // the focus handling below.
                    when (enrollmentBean.itemType) {
                        "CHECKLISTS" -> {
                            hideTitleFromAccessibility()
                            // A checklist opens when online, or offline when the view model
                            // reports it is evaluated by the stored "userId".
                            if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext || viewModel.isEvaluatedBy(enrollmentBean.itemId.toString(), SecurePrefs.getInstance().getString("userId"))
                            ) {
                                // Registers the sync observer on the main thread.
                                activity?.runOnUiThread { observeSyncStatus() }
                            } else {
                                // Offline and not evaluated: the pane is cleared, a snackbar
                                // explains, and the method returns before the focus and
                                // accessibility steps.
                                detailFragment = null
                                rootView?.let { it ->
                                    SnackbarHelper.showSnackbar(it, AppContext.getContext().getString(R.string.line_manager_forward_only))
                                }
                                FragmentUtils.removeFragmentsByTag(childFragmentManager, "LEARNING_DETAIL")
                                return
                            }
                            setHeaderTitle(AppContext.getContext().getString(R.string.lbl_checklists))
                            // An existing checklist pane is reused by selecting the new item
                            // through the view model; a null itemId leaves it unchanged.
                            if (detailFragment is ChecklistDetailFragment) {
                                enrollmentBean.itemId?.let {
                                    viewModel.selectChecklist(it, enrollmentBean.offeringId)
                                }
                            } else {
                                val checklistFragment = ChecklistDetailFragment.newInstance(enrollmentBean.itemId, enrollmentBean.offeringId, true)
                                // The listener makes a blocked checklist skip the next
                                // resumeFragment call.
                                checklistFragment.setListener(object : ChecklistDetailFragment.Listener {
                                    override fun onBlockChanged(block: Boolean) {
                                        setResumeSkipped(block)
                                    }
                                })
                                detailFragment = checklistFragment
                                FragmentUtils.replaceFragmentWithTag(R.id.detail_container, "LEARNING_DETAIL", childFragmentManager, detailFragment!!)
                            }
                        }
                        "CERTIFICATION" -> {
                            hideTitleFromAccessibility()
                            // Online, the pane opens with the third flag false; offline it opens
                            // only if SecurePrefs holds the registrationId, and then with the
                            // third flag true.
                            if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                                // Both registrationId and assigneeId are needed; if either is
                                // null, detailFragment becomes null and the pane is removed below.
                                detailFragment = if (enrollmentBean.registrationId != null && enrollmentBean.assigneeId != null) {
                                    CurrCertDetailFragment.newInstance(enrollmentBean.registrationId!!, enrollmentBean.assigneeId!!, false, false, enrollmentBean.toString(), true)
                                } else {
                                    null
                                }
                            } else {
                                // No stored entry for this registration: show the offline alert,
                                // clear the pane and return.
                                if (!SecurePrefs.getInstance().contains(enrollmentBean.registrationId)) {
                                    baseActivity.showAlert(resources.getString(R.string.offline_feature_not_available))
                                    FragmentUtils.removeFragmentsByTag(childFragmentManager, "LEARNING_DETAIL")
                                    return
                                }
                                detailFragment = if (enrollmentBean.registrationId != null && enrollmentBean.assigneeId != null) {
                                    CurrCertDetailFragment.newInstance(enrollmentBean.registrationId!!, enrollmentBean.assigneeId!!, true, false, enrollmentBean.toString(), true)
                                } else {
                                    null
                                }
                            }

                            setHeaderTitle(AppContext.getContext().getString(R.string.lbl_cert_details))
                            val certDetail = detailFragment
                            // The local copy lets the smart cast skip the !! on the mutable field.
                            if (certDetail != null) {
                                FragmentUtils.replaceFragmentWithTag(R.id.detail_container, "LEARNING_DETAIL", childFragmentManager, certDetail)
                            } else {
                                FragmentUtils.removeFragmentsByTag(childFragmentManager, "LEARNING_DETAIL")
                            }
                        }
                        "CURRICULUM" -> {
                            hideTitleFromAccessibility()
                            // Same flow as certification, but with the fourth flag true and
                            // curriculum-specific alert and title.
                            if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                                detailFragment = if (enrollmentBean.registrationId != null && enrollmentBean.assigneeId != null) {
                                    CurrCertDetailFragment.newInstance(enrollmentBean.registrationId!!, enrollmentBean.assigneeId!!, false, true, enrollmentBean.toString(), true)
                                } else {
                                    null
                                }
                            } else {
                                if (!SecurePrefs.getInstance().contains(enrollmentBean.registrationId)) {
                                    baseActivity.showAlert(resources.getString(R.string.curriculum_availability_text))
                                    FragmentUtils.removeFragmentsByTag(childFragmentManager, "LEARNING_DETAIL")
                                    return
                                }
                                detailFragment = if (enrollmentBean.registrationId != null && enrollmentBean.assigneeId != null) {
                                    CurrCertDetailFragment.newInstance(enrollmentBean.registrationId!!, enrollmentBean.assigneeId!!, true, true, enrollmentBean.toString(), true)
                                } else {
                                    null
                                }
                            }
                            setHeaderTitle(AppContext.getContext().getString(R.string.curriculum_details))
                            val currDetail = detailFragment
                            if (currDetail != null) {
                                FragmentUtils.replaceFragmentWithTag(R.id.detail_container, "LEARNING_DETAIL", childFragmentManager, currDetail)
                            } else {
                                FragmentUtils.removeFragmentsByTag(childFragmentManager, "LEARNING_DETAIL")
                            }
                        }
                        "COURSE" -> {
                            val statusName = enrollmentBean.statusName
                            when {
                                // isRegistration is tested first, then isAdhocTranscript;
                                // everything else is treated as a course catalog item.
                                enrollmentBean.isRegistration -> {
                                    setHeaderTitle(AppContext.getContext().getString(R.string.lbl_class_details))
                                    val currentDetail = detailFragment
                                    // The same class is already open, so it refreshes in place and
                                    // returns without the focus and accessibility steps.
                                    if (currentDetail != null && enrollmentBean.itemId != null &&
                                        currentDetail is ClassDetailFragment && currentDetail.classifierId == enrollmentBean.itemId) {
                                        currentDetail.refreshDetails()
                                        return
                                    }
                                    // A null itemId gives no fragment, and the pane is removed
                                    // below.
                                    detailFragment = if (enrollmentBean.itemId != null) {
                                        ClassDetailFragment.newInstance(enrollmentBean.toString(), false, false, null, true)
                                    } else {
                                        null
                                    }
                                    val classDetail = detailFragment
                                    if (classDetail != null) {
                                        FragmentUtils.replaceFragmentWithTag(R.id.detail_container, "LEARNING_DETAIL", childFragmentManager, classDetail)
                                    } else {
                                        FragmentUtils.removeFragmentsByTag(childFragmentManager, "LEARNING_DETAIL")
                                    }
                                }
                                enrollmentBean.isAdhocTranscript -> {
                                    showToastOnUi(AppContext.getContext().getString(R.string.text_adhoc_toast), true)
                                    // A blank Fragment replaces the pane, but detailFragment keeps
                                    // its previous value.
                                    FragmentUtils.replaceFragmentWithTag(R.id.detail_container, "LEARNING_DETAIL", childFragmentManager, Fragment())
                                }
                                else -> {
                                    val courseId = enrollmentBean.courseId
                                    // A null courseId leaves the current pane and header as they
                                    // are.
                                    if (courseId != null) {
                                        var dateTime: String? = AppContext.getContext().getString(R.string.lbl_no_date)

                                        // The date shown defaults to the no-date label. For
                                        // example, status "EXPIRED" uses expiredOnDate; a
                                        // recurring course whose reassignedCount equals
                                        // EnrollmentUtils.codeGroupA uses prevExpiredOn; if both
                                        // hold, EXPIRED wins; a null date keeps the default.
                                        if (statusName == "EXPIRED" || (enrollmentBean.isRecurringCourse && enrollmentBean.reassignedCount == EnrollmentUtils.codeGroupA)) {
                                            var calendarExpiryDate: LocalizedDate? = null
                                            if (statusName == "EXPIRED") {
                                                calendarExpiryDate = enrollmentBean.expiredOnDate
                                            } else if (enrollmentBean.isRecurringCourse && enrollmentBean.reassignedCount == EnrollmentUtils.codeGroupA) {
                                                calendarExpiryDate = enrollmentBean.prevExpiredOn
                                            }
                                            if (calendarExpiryDate != null) {
                                                dateTime = calendarExpiryDate.locale
                                            }

                                        }
                                        detailFragment = CourseDetailFragment.newInstance(courseId, 99.toShort(), dateTime, true, true)
                                        setHeaderTitle(AppContext.getContext().getString(R.string.lbl_coures_details))
                                        FragmentUtils.replaceFragmentWithTag(R.id.detail_container, "LEARNING_DETAIL", childFragmentManager, detailFragment!!)
                                    }
                                }
                            }
                        }
                        "EVALUATIONS" -> {
                            // Evaluations hide the keyboard and the td_header_title and set no
                            // page title.
                            rootView?.findViewById<TextView>(R.id.td_header_title)?.let { headerTitle ->
                                baseActivity.hideKeyboard()
                                if (headerTitle.visibility == View.VISIBLE) {
                                    headerTitle.visibility = View.GONE
                                }
                            }
                            // Evaluations need a connection; offline, an alert shows, the pane is
                            // cleared and the method returns.
                            if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                                baseActivity.showAlert(resources.getString(R.string.forms_availability_text))
                                FragmentUtils.removeFragmentsByTag(childFragmentManager, "LEARNING_DETAIL")
                                return
                            }
                            detailFragment = EnrollmentFragment.newInstance(enrollmentBean.toString())
                            FragmentUtils.replaceFragmentWithTag(R.id.detail_container, "LEARNING_DETAIL", childFragmentManager, detailFragment!!)
                        }
                    }
                    // A manual tap on an item moves accessibility focus to the page title after a
                    // 500 ms delay.
                    if (data?.getBooleanExtra("IS_ITEM_CLICK_MANUALLY", false) == true)
                        rootView?.findViewById<AppCompatTextView>(R.id.page_title)?.let { titleView ->
                            AccessibilityUtil.setAccessibilityFocusInScope(titleView, titleView.text.toString(), 500L, viewLifecycleOwner.lifecycleScope)
                        }
                }
            }
        }
        // Runs for every result that does not return early, keeping the detail container out of
        // the accessibility tree.
        rootView?.findViewById<FrameLayout>(R.id.detail_container)?.apply {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Filter and add-completed actions go to the list fragment; the superclass result is always
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                listFragment?.showFilterDialog()
            }
            R.id.add_completed_course -> {
                listFragment?.handleAddCompletedCourse()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each time the menu is prepared, the list fragment decides the add-completed item's state.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        listFragment?.updateAddCompletedMenu(addCompletedMenuItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomAccessibility()
    }

    /**
     * The item shows only when requested and the listed user is the stored "userId"; for example,
     * another user's list always hides it.
     */
    fun setAddCompletedMenuVisible(addCompletedCourseIsVisible: Boolean) {
        addCompletedMenuItem?.isVisible = addCompletedCourseIsVisible && userID == SecurePrefs.getInstance().getString("userId")
    }

    /**
     * When viewDestroyed is false, a new list fragment is created; otherwise the existing one
     * reloads, and only for the signed-in user's own list.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtil.logLong(logTag, "onActivityCreated---->")
        if (baseActivity is SPCActivity) {
            val showChromeActivity = baseActivity as SPCActivity
            showChromeActivity.showChrome()
        }
        showSnackbarMessage(AppContext.getContext().getString(R.string.drag_down_msg), true)
        if (!viewDestroyed) {
            listFragment = LearningListFragment.newInstance(userID, username, isMyMePage, filter)
            FragmentUtils.replaceFragment(R.id.display_area, childFragmentManager, listFragment!!)
        } else if (userID == SecurePrefs.getInstance().getString("userId")) {
            listFragment?.reloadEnrollments(false)
        }
    }

    /**
     * A skipped resume consumes the flag, so only one resume is suppressed for each block.
     */
    override fun resumeFragment() {
        super.resumeFragment()
        LogUtil.logLong(logTag, "resumeFragment---->")
        if (!skipResume) {
            listFragment?.resumeFragment()
            detailFragment?.resumeFragment()
        } else {
            setResumeSkipped(false)
        }
    }

    /**
     * Marks the page title as a heading; failures are only logged.
     */
    private fun setCustomAccessibility() {
        try {
            rootView?.findViewById<AppCompatTextView>(R.id.page_title)?.let {
                AccessibilityUtil.setHeading(it)
            }
        }catch (ex: Exception){
            LogUtil.logLong(logTag, "setCustomAccessibility "+ex.message)
        }
    }
    /**
     * Shows the header again, since result 102 hides it, and sets its title text.
     */
    private fun setHeaderTitle(title: String) {
        rootView?.findViewById<ConstraintLayout>(R.id.page_header_ll)?.apply {
            visibility = View.VISIBLE
            rootView?.findViewById<AppCompatTextView>(R.id.page_title)?.text = title
        }
    }
    private fun setResumeSkipped(value: Boolean) {
        skipResume = value
    }
    /**
     * Only changes accessibility importance; the title stays visible.
     */
    private fun hideTitleFromAccessibility(){
        rootView?.findViewById<TextView>(R.id.td_header_title)?.apply {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }
    /**
     * The icon is hidden first, so it stays hidden unless a checklist pane is current. Its
     * visibility, drawable and description all come from viewModel.syncStatus, and it shows only
     * when that status is not in ChecklistHelper.defaultStatuses.
     */
    private fun updateSyncStatusIcon(status: ChecklistSyncStatus) {
        val syncStatusIcon = rootView?.findViewById<ImageView>(R.id.sync_status_icon)
        syncStatusIcon?.visibility = View.GONE
        if (detailFragment !is ChecklistDetailFragment) return
        syncStatusIcon?.apply {
            visibility = if (viewModel.syncStatus in ChecklistHelper.defaultStatuses) View.GONE else View.VISIBLE
            setImageDrawable(ResourcesCompat.getDrawable(
                AppContext.getContext().resources,
                viewModel.syncStatus.getIconRes(),
                null
            ))
            contentDescription = getString(viewModel.syncStatus.getStatusDescriptionRes())
            // Tapping the icon sets the view model's loading flag to true.
            setOnClickListener { view ->
                viewModel.loading.value = true
            }
        }
    }

    /**
     * Obtains the checklist view model for this fragment through the injected factory.
     */
    private fun createViewModel(): CheckListDetailViewModel {
        return SabaViewModelProviders.getViewModel(this, viewModelFactory, CheckListDetailViewModel::class.java)
    }

    /**
     * Exceptions are ignored, for example when viewLifecycleOwner is not available because there
     * is no view.
     */
    private fun observeSyncStatus() {
        try {
            viewModel.syncStatusLive.observe(viewLifecycleOwner, syncStatusObserver)
        } catch (_: Exception) {}
    }
}
