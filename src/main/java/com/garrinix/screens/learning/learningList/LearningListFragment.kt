/*
 * Shows a user's learning enrollments in a swipe-to-refresh list, filters and sorts them, and
 * routes row taps and row actions to detail, content, checklist and dialog screens.
 * reloadEnrollments and refreshEnrollmentList ask LearningListViewModel for enrollments, and
 * enrollmentsObserver copies them into the view model's enrollments list before calling
 * refreshList. refreshList translates the four stored filter resource ids through the lookup maps
 * into a filterEnrollments call, then requests row actions, and actionsObserver writes them back
 * into the beans. Filter choices return from the bottom sheet through onActivityResult and may be
 * saved in SecurePrefs. Outside phone mode the selected row is reported to the target fragment as
 * result 102 instead of being opened here. A local broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, feeds refresh requests through the view model's refreshList LiveData.
 */
package com.garrinix.screens.learning.learningList

import app.learning.addcompleted.AddCompletedCourseFragment
import app.learning.addcompleted.AddCompletedCourseFragment2
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.BaseFragment
import checklist.detail.ChecklistDetailFragment
import app.classdetail.ClassDetailFragment
import app.classdetail.ClassDetailViewModel
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.screens.learning.addCompletedCourse.data.model.AddCompletedCourseActionsApiBean
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentLauncherMVVMFragment
import com.garrinix.spc.SPCActivity
import com.garrinix.spc.bean.EnrollmentBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EnrollmentUtils
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import app.model2.CourseItem
import app.model2.LocalizedDate
import app.tracking.ScreenContract
import app.course.models.AddCompletedCourseActionsCombinationResultBean
import app.inject.course.CourseDetailFragment
import app.certificate.CurrCertDetailFragment
import app.certificate.CurrCertDetailViewModel
import app.binding2.ListScreenBinding
import app.filter.ui.GenericFilterBottomSheet
import app.syleto.LearningActionsFragment
import org.json.JSONException
import app.content.ContentSession
import app.content.player.ContentPlayerFragment
import app.norrevio.CongratsFragment
import app.norrevio.NorreVioFragment
import app.api.PostNotifyEvaluatorRequest
import app.core.Error
import app.core.Loading
import app.core.Resource
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.Success
import app.actions.LearningStatusMapper
import app.injection2.LearningListViewModel
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import com.garrinix.spc.R

/**
 * Most observers in this class use the fragment itself as lifecycle owner rather than its view
 * lifecycle, which this lint check reports.
 */
@SuppressLint("FragmentLiveDataObserve")
class LearningListFragment : BaseFragment(), LearningListAdapter.EnrollmentClickListener,
    ScreenContract {
    // Sort option string resource -> sort order code
    private val sortOrderMap: MutableMap<Int, Int> = LinkedHashMap()
    // Learning type string resource -> item type
    private val learningTypeMap: MutableMap<Int, String> = LinkedHashMap()
    /**
     * Status string resource to course status code. updateEnrollmentQuery also uses it for the
     * default type id R.string.pendingaction, which stands in for every item type.
     */
    private val courseStatusMap: MutableMap<Int, String> = LinkedHashMap()
    /**
     * Certification status codes. updateEnrollmentQuery reads this map for both the certification
     * and the curriculum types.
     */
    private val certificationStatusMap: MutableMap<Int, String> = LinkedHashMap()
    /**
     * Checklist status codes are numeric strings rather than status names.
     */
    private val checklistStatusMap: MutableMap<Int, String> = LinkedHashMap()
    private val evaluationStatusMap: MutableMap<Int, String> = LinkedHashMap()
    /**
     * Starts true and is replaced by the server-derived flag or by the value cached in SecurePrefs
     * in checkAddCompletedCourse. notifyHost and updateAddCompletedMenu read it to show or hide
     * the add-completed-course menu item.
     */
    private var addCompletedCourseEnabled: Boolean = true
    /**
     * Set to true only in onItemClick. refreshList clears it before making an automatic selection,
     * and returnEnrollmentResult clears it after each send, so only a real tap reports true.
     */
    private var isItemClickedManually: Boolean = false
    private var classDetailViewModel: ClassDetailViewModel? = null
    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered in onDestroy. Because it
     * is lateinit, onDestroy relies on onCreate having run first.
     */
    private lateinit var learningListRefreshListener: LearningListRefreshListener
    /**
     * Must be assigned from outside before onActivityCreated, which passes it to
     * SabaViewModelProviders for all three view models. Nothing in this class assigns it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Registration id that refreshList tries to select again outside phone mode. It holds the
     * evaluation registration id for evaluation rows. Clicks, launches, broadcasts and
     * reloadEnrollments can set it.
     */
    private var selectedRegId: String? = null
    private lateinit var learningListViewModel: LearningListViewModel
    private lateinit var currCertDetailViewModel: CurrCertDetailViewModel
    private lateinit var binding: ListScreenBinding
    private lateinit var enrollmentsRecyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var enrollmentNoResultFound: TextView
    private var adapter: LearningListAdapter? = null
    /**
     * Read from IS_MY_ME_PAGE. openEnrollment opens evaluation rows itself only when this is true.
     */
    private var isMyMePage: Boolean = false
    /**
     * userId, userName and filter are set in onCreate only when arguments exist. Creating the
     * fragment through newInstance is therefore a precondition, because reading an unset lateinit
     * throws.
     */
    private lateinit var userId: String
    private lateinit var userName: String
    private lateinit var filter: String
    /**
     * Stops setRefreshing(true) from posting a second time. The filter result branch also checks
     * it and skips refreshList while a fetch is running.
     */
    private var isRefreshing: Boolean = false
    /**
     * Set by refreshEnrollmentList and cleared at the end of refreshList.
     */
    private var isRefreshRequested: Boolean = false
    /**
     * Derived from filterCompatId in refreshList. It is also passed to the course and class detail
     * screens that openEnrollment opens.
     */
    private var compatFilterEnabled: Boolean = false
    /**
     * isProgressShown and progressView change together in setProgressView. shouldHandleBack reads
     * the flag to hide the view before back handling.
     */
    private var isProgressShown: Boolean = false
    private var progressView: View? = null
    /**
     * Saved by showEnrollmentDetail and used up by the 350 branch of onActivityResult, which opens
     * it and then sets it back to null.
     */
    private var pendingEnrollment: EnrollmentBean? = null
    /**
     * Filled by the observer in checkAddCompletedCourse. handleAddCompletedCourse checks
     * isInitialized on both beans before reusing them, because reading them before the first
     * successful response throws.
     */
    private lateinit var addCompletedCourseActionsApiBean: AddCompletedCourseActionsApiBean
    private lateinit var addCompletedCourseActionsCombinationResultBean: AddCompletedCourseActionsCombinationResultBean

    /**
     * Fills the lookup maps when the fragment is constructed. Every key is a string resource id,
     * and the values are the codes passed to filterEnrollments.
     */
    init {
        // sortOrderMap holds exactly these six keys. updateEnrollmentQuery unwraps its lookup with
        // !!, so filterSortId must stay one of them. getFilterSort guarantees this for input from
        // the dialog.
        sortOrderMap[R.string.res_AtoZ] = 111
        sortOrderMap[R.string.res_ZtoA] = 112
        sortOrderMap[R.string.filter_value] = 113
        sortOrderMap[R.string.learning_filter_filter_value_5] = 114
        sortOrderMap[R.string.learning_filter_filter_value_6] = 115
        sortOrderMap[R.string.learning_filter_filter_value_7] = 116
        // learningTypeMap has no entry for R.string.pendingaction, the default type id. The
        // default type therefore reaches filterEnrollments as a null type.
        learningTypeMap[R.string.course] = "COURSE"
        learningTypeMap[R.string.certification] = "CERTIFICATION"
        learningTypeMap[R.string.curriculum] = "CURRICULUM"
        learningTypeMap[R.string.checklists] = "CHECKLISTS"
        learningTypeMap[R.string.evaluations] = "EVALUATIONS"
        // One status id can sit in several maps with a different value per type. R.string.inprogress maps
        // to INPROGRESS here, to the in-progress certification constant below and to "200" for
        // checklists.
        courseStatusMap[R.string.inprogress] = "INPROGRESS"
        courseStatusMap[R.string.review_completed_me] = "COMPLETED"
        courseStatusMap[R.string.pendingapproval] = "PENDINGAPPROVAL"
        courseStatusMap[R.string.learning_list_pendingaction] = "PENDINGACTION"
        courseStatusMap[R.string.registered] = "REGISTERED"
        courseStatusMap[R.string.learning_filter_new] = "NEW"
        courseStatusMap[R.string.waitlisted] = "WAITLISTED"
        courseStatusMap[R.string.offered] = "OFFERED"
        courseStatusMap[R.string.res_Expired] = "EXPIRED"
        courseStatusMap[R.string.reacquisition] = "REACQUISITION"
        // Most certification codes are EnrollmentUtils constants turned into strings, while
        // recertification uses a literal name.
        certificationStatusMap[R.string.res_Assigned] = EnrollmentUtils.CERT_STATUS_ASSIGNED.toString()
        certificationStatusMap[R.string.inprogress] = EnrollmentUtils.CERT_STATUS_IN_PROGRESS.toString()
        certificationStatusMap[R.string.res_Overdue] = EnrollmentUtils.CERT_STATUS_LAPSED.toString()
        certificationStatusMap[R.string.res_Acquired] = EnrollmentUtils.CERT_STATUS_ACQUIRED.toString()
        certificationStatusMap[R.string.res_Discontinued] = EnrollmentUtils.CERT_STATUS_COMPLETED.toString()
        certificationStatusMap[R.string.res_Expired] = EnrollmentUtils.CERT_STATUS_EXPIRED.toString()
        certificationStatusMap[R.string.learning_filter_filter_value_4] = EnrollmentUtils.CERT_STATUS_RECERTIFIED.toString()
        certificationStatusMap[R.string.recertification] = "RECERTIFICATION"
        // R.string.inprogress is the only status id shared with the course and certification maps.
        // The other three checklist ids appear only here.
        checklistStatusMap[R.string.learning_filter_filter_value] = "100"
        checklistStatusMap[R.string.inprogress] = "200"
        checklistStatusMap[R.string.learning_filter_filter_value_2] = "300"
        checklistStatusMap[R.string.learning_filter_filter_value_3] = "400"
        // Both the default status id and R.string.learning_list_pendingaction map to PENDINGACTION, so an evaluations filter
        // always narrows to pending-action rows.
        evaluationStatusMap[R.string.pendingaction] = "PENDINGACTION"
        evaluationStatusMap[R.string.learning_list_pendingaction] = "PENDINGACTION"
    }

    /**
     * The enrollments observer reads fetchDetailsFlag to decide whether to start the sync. When
     * saveFilter is false, filter choices are kept out of SecurePrefs.
     */
    private var fetchDetailsFlag: Boolean = true
    private var saveFilter: Boolean = true
    val logTag: String = "LearningListFragment"
    /**
     * The four filter fields hold string resource ids, not codes. They are translated through the
     * maps above only in updateEnrollmentQuery. R.string.pendingaction and R.string.filter_value are the defaults
     * restored whenever a stored id is missing or cannot be read.
     */
    private var filterTypeId: Int = R.string.pendingaction
    private var filterStatusId: Int = R.string.pendingaction
    private var filterSortId: Int = R.string.filter_value
    private var filterCompatId: Int = R.string.pendingaction

    /**
     * A swipe goes to refreshEnrollmentList, which fetches again only when online and otherwise
     * just stops the spinner.
     */
    private val onRefreshListener = SwipeRefreshLayout.OnRefreshListener { refreshEnrollmentList() }

    /**
     * Handles each enrollment emission. Success replaces the view model's list with clear then
     * addAll, so repeated deliveries never duplicate rows. Error and Loading show the empty text
     * only when the filtered list is empty. The spinner is stopped through
     * swipeRefreshLayout.post, so the change runs on the view's message queue.
     */
    private val enrollmentsObserver = Observer<Resource<ArrayList<EnrollmentBean>>> {
        when (it) {
            is Success -> {
                learningListViewModel.enrollments.clear()
                learningListViewModel.enrollments.addAll(it.data)
                // Starts detail syncing on a plain background thread without waiting for it. It
                // runs only when the last reload asked for details and the device is online.
                if (fetchDetailsFlag && AppshellConfiguration.getInstance().isOnline()) {
                    Thread {
                        EnrollmentUtils.getInstance().fetchEnrollmentDetails(null, false)
                    }.start()
                }
                // Re-filters and redraws before the spinner stops, so the new rows appear with
                // this emission.
                refreshList()
                swipeRefreshLayout.post { setRefreshing(false) }
            }

            is Error -> {
                swipeRefreshLayout.post { setRefreshing(false) }
                showError(it.message, null)
                showEmptyView()
            }

            is Loading -> {
                showEmptyView()
                swipeRefreshLayout.post { setRefreshing(false) }
                showMessage(AppContext.getInstance().getString(R.string.learning_list_message))
            }
        }
    }

    /**
     * The response maps an item id to its action key array. For each non-evaluation bean whose
     * itemId is a key, the array is copied into a nullable-element array, because Kotlin arrays
     * are invariant. For example, {"c1" -> ["a","b"]} gives the COURSE bean with itemId c1 the
     * actionKeys ["a","b"]. Beans with no key keep their earlier actionKeys. Both success and
     * error hide the row progress indicator and redraw, and LOADING changes nothing.
     */
    private val actionsObserver = Observer<Resource2<HashMap<String, Array<String>>>> {
        when (it.status) {
            Status.LOADING -> {
            }

            Status.SUCCESS -> {
                val actionsMap = it.data
                val enrollments = learningListViewModel.enrollments
                if (actionsMap != null) {
                    for (i in 0 until enrollments.size) {
                        val bean = enrollments[i]
                        // Evaluation rows never take actions from this map, even when their
                        // itemId (the reference the request sent) is a key.
                        if (!bean.itemType.equals("EVALUATIONS") && actionsMap.containsKey(bean.itemId)) {
                            bean.actionKeys = actionsMap[bean.itemId]?.let { keys -> Array<String?>(keys.size) { keys[it] } }
                        }
                    }
                }
                adapter?.setProgressHidden(true)
                adapter?.notifyDataSetChanged()
            }

            Status.ERROR -> {
                LogUtil.log(logTag, "enrollmentActionsObserver --> " + it.message)
                adapter?.setProgressHidden(true)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Packs the arguments under the keys that onCreate reads. applyInitialFilter recognises
         * only "Evaluations", "INPROGRESS", "PENDINGACTION", "None" and "COMPLETED" as filter
         * values. Any other value keeps the field defaults and skips loading saved preferences.
         */
        fun newInstance(
            userId: String,
            userName: String,
            isMe: Boolean,
            filter: String
        ): LearningListFragment {
            val fragment = LearningListFragment()
            val args = Bundle()
            args.putString("userId", userId)
            args.putString("USER_NAME", userName)
            args.putBoolean("IS_MY_ME_PAGE", isMe)
            args.putString("FILTER", filter)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reuses the binding if it was already inflated. Coming back to this fragment from the back
     * stack therefore returns the same view hierarchy and its state.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        LogUtil.log(logTag, "onCreateView---->")
        if (!::binding.isInitialized) {
            binding = ListScreenBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    /**
     * Order matters here: the view models must exist before setupViews, because setupViews builds
     * the adapter from learningListViewModel and calls reloadEnrollments. If the view is already
     * destroyed, the method returns before any of this, leaving those lateinit fields unset.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtil.log(logTag, "onActivityCreated---->")
        val hostActivity = baseActivity
        if (hostActivity is SPCActivity) {
            hostActivity.showToolbar()
        }
        if (AppshellConfiguration.getInstance().isPhone()) {
            showSnackbarMessage(
                AppContext.getInstance().getString(R.string.learning_list),
                true
            )
        }
        if (viewDestroyed) return
        classDetailViewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, ClassDetailViewModel::class.java)
        learningListViewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, LearningListViewModel::class.java)
        currCertDetailViewModel =
            SabaViewModelProviders.getViewModel(this, viewModelFactory, CurrCertDetailViewModel::class.java)
        ThemeUtil.applySecondaryButtonStyle(binding.retryButton)
        binding.retryButton.setCompoundDrawableTintList(ThemeUtil.primaryTint)
        binding.retryButton?.setOnClickListener {
            AppshellConfiguration.getInstance().getSpcActivity().selectTab(4)
        }
        setupViews()
        // The Pair is (refresh, fetch), as posted by LearningListRefreshListener. Only a true
        // first value triggers reloadEnrollments, which receives the second value as its fetch
        // flag. This observer and the regId observer use viewLifecycleOwner, unlike the observers
        // registered elsewhere.
        learningListViewModel.refreshList.observe(viewLifecycleOwner) { refreshPair: Pair<Boolean, Boolean> ->
            LogUtil.log(logTag, "learningListViewModel.refreshList.observe refreshPair->$refreshPair")
            if (refreshPair.first) {
                reloadEnrollments(refreshPair.second)
            }
        }
        // A non-blank registration id opens ClassDetailFragment for that registration. A blank id,
        // which the 348 result branch posts when the extra is missing, opens nothing.
        learningListViewModel.regId.observe(viewLifecycleOwner) { regId: String? ->
            LogUtil.log(logTag, "LearningListFrag learningListViewModel.regId.observe--->$regId")
            if (!regId!!.isBlank()) {
                val classDetailFragment = ClassDetailFragment.newInstanceForRegistration(regId, false, null, false, true)
                activity?.supportFragmentManager?.let {
                    FragmentUtils.addFragment(it, classDetailFragment)
                }
            }
        }
        // Passing false refreshes the add-completed-course flag and the host's menu without
        // opening any screen.
        checkAddCompletedCourse(false)
    }

    /**
     * Every resume reloads with fetch set to true.
     */
    override fun resumeFragment() {
        super.resumeFragment()
        LogUtil.log(logTag, "resumeFragment---->")
        reloadEnrollments(true)
    }

    /**
     * Hides any progress view registered through setProgressView before the default back handling
     * decides.
     */
    override fun shouldHandleBack(): Boolean {
        if (isProgressShown) {
            setProgressView(progressView, View.GONE)
        }
        return super.shouldHandleBack()
    }

    /**
     * Dispatches on the request code. 25 and 93 reload with fetch false on the UI thread. 348
     * sends a registration id through the regId LiveData. 353 only re-filters. 332 broadcasts a
     * learning refresh, which comes back through LearningListRefreshListener. 329 applies filter
     * choices, and 350 opens the pending enrollment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.log(logTag, "onActivityResult---->")
        when (requestCode) {
            25, 93 -> {
                val hostActivity: Activity? = activity
                hostActivity?.runOnUiThread {
                    setRefreshing(true)
                    reloadEnrollments(false)
                }
            }

            348 -> {
                LogUtil.log(logTag, "LearningListFrag onActivityResult------>LAUNCH_CLASS_DETAIL")
                val regId = data?.getStringExtra("105") ?: ""
                learningListViewModel.regId.postValue(regId)
            }

            353 -> {
                LogUtil.log(logTag, "RELOAD_LIST ----->")
                refreshList()
            }

            332 -> {
                activity?.let {
                    LearningStatusMapper.broadcastLearningRefresh(it, null, true, false)
                }
            }

            // Keys 1 to 4 match the map that showFilterDialog sends: type, status, sort and
            // compatibility. Each chosen display text is turned back into a resource id and, when
            // saveFilter is true, stored under its own SecurePrefs key.
            329 -> {
                @Suppress("UNCHECKED_CAST")
                val selectedFilterMap = data?.extras?.getSerializable("SELECTED_FILTER_MAP") as HashMap<Int, FilterBeanRight>
                LogUtil.log(logTag, "selectedFilterMap = $selectedFilterMap")
                for ((key, value) in selectedFilterMap) {
                    when (key) {
                        1 -> {
                            filterTypeId = getFilterType(value)
                            if (saveFilter) {
                                SecurePrefs.getInstance().putInt("LEARNING_TYPE_FILTER_VALUE", filterTypeId)
                            }
                        }

                        2 -> {
                            filterStatusId = getFilterStatus(value)
                            if (saveFilter) {
                                SecurePrefs.getInstance().putInt("LEARNING_STATUS_FILTER_VALUE", filterStatusId)
                            }
                        }

                        3 -> {
                            filterSortId = getFilterSort(value)
                            if (saveFilter) {
                                SecurePrefs.getInstance().putInt("LEARNING_SORT_FILTER_VALUE", filterSortId)
                            }
                        }

                        4 -> {
                            filterCompatId = getFilterCompatibleMobile(value)
                            if (saveFilter) {
                                SecurePrefs.getInstance().putInt("LEARNING_COMPAT_FILTER_VALUE", filterCompatId)
                            }
                        }
                    }
                }
                // If a fetch is running, refreshList is skipped here. enrollmentsObserver calls it
                // when the fetch ends, and at that point it reads the new ids.
                if (!isRefreshing) {
                    refreshList()
                }
            }

            // Pops the screen on top, then opens the enrollment that showEnrollmentDetail saved.
            // Clearing pendingEnrollment afterwards means a repeated 350 reaches openEnrollment
            // with null and does nothing.
            350 -> {
                FragmentUtils.popBackStack(baseActivity.supportFragmentManager)
                selectedRegId = pendingEnrollment?.registrationId
                openEnrollment(pendingEnrollment)
                pendingEnrollment = null
            }
        }
    }

    /**
     * Logs the analytics module, enables the options menu only on phones and reads the newInstance
     * arguments. It also registers the refresh receiver on the activity's LocalBroadcastManager,
     * which is the same instance onDestroy unregisters from.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtil.logModule("syslv000000000003809")
        LogUtil.log(logTag, "onCreate---->")
        if (AppshellConfiguration.getInstance().isPhone()) {
            setHasOptionsMenu(true)
        }
        val bundle = arguments
        if (bundle != null) {
            isMyMePage = bundle.getBoolean("IS_MY_ME_PAGE")
            userId = bundle.getString("userId") ?: ""
            userName = bundle.getString("USER_NAME") ?: ""
            filter = bundle.getString("FILTER") ?: "None"
        }
        // The receiver listens only for LEARNING_LIST_REFRESH_ACTION, and
        // LearningStatusMapper.broadcastLearningRefresh in the 332 branch is one sender.
        val intentFilter = IntentFilter("LEARNING_LIST_REFRESH_ACTION")
        learningListRefreshListener = LearningListRefreshListener()
        activity?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(learningListRefreshListener, intentFilter)
        }
    }

    /**
     * Offline, the flag is read from the value cached in SecurePrefs, the host is told, and
     * nothing is fetched. Online, the view model's result is observed with the fragment as
     * lifecycle owner. Each call therefore adds another observer. When handleClickItem is true, a
     * tap is waiting: the spinner shows until a non-null result either opens the add flow or shows
     * a snackbar, or until a non-loading null result stops the spinner.
     */
    private fun checkAddCompletedCourse(handleClickItem: Boolean) {
        if (!AppshellConfiguration.getInstance().isNetworkConnected(requireContext())) {
            addCompletedCourseEnabled =
                SecurePrefs.getInstance().getBoolean("addCompletedCourseConfig")
            notifyHost()
            return
        }
        if (handleClickItem) {
            swipeRefreshLayout.post { swipeRefreshLayout.isRefreshing = true }
        }
        // Only shouldShowAddCompletedCourseMenuItem == true enables the feature; null counts as disabled. The result is saved
        // so the offline path can reuse it.
        learningListViewModel.getAddCompletedCourseActionsResult()
            .observe(this) { resource: Resource2<*> ->
                val data = resource.data as AddCompletedCourseActionsApiBean?
                if (data != null) {
                    addCompletedCourseActionsApiBean = data
                    addCompletedCourseActionsCombinationResultBean = learningListViewModel.createActionState(data)
                    addCompletedCourseEnabled = (addCompletedCourseActionsCombinationResultBean.shouldShowAddCompletedCourseMenuItem == true)
                    SecurePrefs.getInstance()
                        .putBoolean("addCompletedCourseConfig", addCompletedCourseEnabled)
                    notifyHost()
                    if (handleClickItem && addCompletedCourseEnabled) {
                        swipeRefreshLayout.post { swipeRefreshLayout.isRefreshing = false }
                        openAddCompletedCourse(addCompletedCourseActionsCombinationResultBean.shouldAllowForExistingCourseSearch == true)
                    } else {
                        if (handleClickItem) {
                            swipeRefreshLayout.post { swipeRefreshLayout.isRefreshing = false }
                            SnackbarHelper.showSnackbar(
                                binding.root,
                                AppContext.getInstance()
                                    .getString(R.string.content_player_alert)
                            )
                        }
                        notifyHost()
                    }
                } else if (handleClickItem && resource.status != Status.LOADING) {
                    swipeRefreshLayout.post { swipeRefreshLayout.isRefreshing = false }
                }
            }
    }

    /**
     * A true isSearchFlow opens the search-capable flow with both beans. Otherwise
     * AddCompletedCourseFragment2 gets only the API bean. Callers reach this only after both
     * lateinit beans are set.
     */
    private fun openAddCompletedCourse(isSearchFlow: Boolean) {
        if (isSearchFlow) {
            val fragment = AddCompletedCourseFragment.newInstance(
                addCompletedCourseActionsApiBean,
                addCompletedCourseActionsCombinationResultBean
            )
            FragmentUtils.addFragment(requireActivity().supportFragmentManager, fragment)
        } else {
            val fragment = AddCompletedCourseFragment2.newInstance(addCompletedCourseActionsApiBean, true)
            FragmentUtils.addFragment(requireActivity().supportFragmentManager, fragment)
        }
    }

    /**
     * Undoes the registration from onCreate. This happens only when an activity is still attached,
     * mirroring the activity?.let in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtil.log(logTag, "onDestroy---->")
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(learningListRefreshListener)
        }
    }

    /**
     * Only a LearningHostFragment target gets the menu update; any other target is skipped.
     */
    private fun notifyHost() {
        val host = targetFragment
        if (host != null && host is LearningHostFragment) {
            host.setAddCompletedMenuVisible(addCompletedCourseEnabled)
        }
    }

    /**
     * Builds the adapter over the view model's filteredEnrollments list and wires the swipe
     * refresh and recycler view. This runs during onActivityCreated, before the fragment is
     * started. LiveData therefore holds back delivery to enrollmentsObserver until onStart, and
     * the ids set by applyInitialFilter are in place when refreshList first runs.
     */
    private fun setupViews() {
        adapter = LearningListAdapter(learningListViewModel.filteredEnrollments, this, this, learningListViewModel)
        isRefreshing = false
        enrollmentNoResultFound = binding.emptyTextView
        enrollmentNoResultFound.visibility = View.GONE
        swipeRefreshLayout = binding.swipeRefresh
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener)
        swipeRefreshLayout.setColorSchemeResources(R.color.color_scheme_resources, R.color.learning_list_color_scheme_resources, R.color.learning_list_color_scheme_resources_2, R.color.learning_list_color_scheme_resources_3)
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(resources.getColor(R.color.progress_background_color_scheme_color))
        enrollmentsRecyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        enrollmentsRecyclerView.layoutManager = layoutManager
        enrollmentsRecyclerView.adapter = adapter
        reloadEnrollments(true)
        applyInitialFilter(filter)
    }

    /**
     * Sets the filter that applies when the screen opens. The status-only entries set saveFilter
     * to false, so their temporary filter is never written over the saved preferences.
     * "Evaluations" keeps saveFilter true, and only "None" loads the saved choices.
     */
    private fun applyInitialFilter(filter: String) {
        when (filter) {
            "Evaluations" -> {
                filterTypeId = R.string.evaluations
                filterStatusId = R.string.learning_list_pendingaction
            }

            "INPROGRESS" -> {
                filterStatusId = R.string.inprogress
                saveFilter = false
            }

            "PENDINGACTION" -> {
                filterStatusId = R.string.learning_list_pendingaction
                saveFilter = false
            }

            "None" -> loadFilterPreferences()

            "COMPLETED" -> {
                filterStatusId = R.string.review_completed_me
                saveFilter = false
            }
        }
    }

    /**
     * A stored value of -1 counts as absent and is replaced by the field's default. The stored
     * values are raw resource ids. showFilterDialog resets any id that no longer resolves to a
     * string.
     */
    private fun loadFilterPreferences() {
        filterTypeId =
            if (SecurePrefs.getInstance().getInt("LEARNING_TYPE_FILTER_VALUE") != -1) {
                SecurePrefs.getInstance().getInt("LEARNING_TYPE_FILTER_VALUE")
            } else {
                R.string.pendingaction
            }
        filterStatusId =
            if (SecurePrefs.getInstance().getInt("LEARNING_STATUS_FILTER_VALUE") != -1) {
                SecurePrefs.getInstance().getInt("LEARNING_STATUS_FILTER_VALUE")
            } else {
                R.string.pendingaction
            }
        filterSortId =
            if (SecurePrefs.getInstance().getInt("LEARNING_SORT_FILTER_VALUE") != -1) {
                SecurePrefs.getInstance().getInt("LEARNING_SORT_FILTER_VALUE")
            } else {
                R.string.filter_value
            }
        filterCompatId =
            if (SecurePrefs.getInstance().getInt("LEARNING_COMPAT_FILTER_VALUE") != -1) {
                SecurePrefs.getInstance().getInt("LEARNING_COMPAT_FILTER_VALUE")
            } else {
                R.string.pendingaction
            }
    }

    /**
     * fetch is passed unchanged to fetchEnrollments, and fetchDetails is stored for
     * enrollmentsObserver to read. A non-null classRegisteredRegId becomes the row to select next.
     * Each call attaches enrollmentsObserver to the LiveData that is returned. An OutOfMemoryError
     * shows an alert, and other exceptions are only printed.
     */
    fun reloadEnrollments(fetch: Boolean, fetchDetails: Boolean = true, classRegisteredRegId: String? = null) {
        try {
            LogUtil.log(logTag, "loadEnrollmentPageData--fetch-->$fetch")
            if (classRegisteredRegId != null) {
                selectedRegId = classRegisteredRegId
            }
            // Must be set before observe, because a value that is already available can reach
            // enrollmentsObserver as soon as the lifecycle allows.
            this.fetchDetailsFlag = fetchDetails
            setRefreshing(true)
            learningListViewModel.fetchEnrollments(userId, fetch).observe(this, enrollmentsObserver)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            baseActivity?.showAlert(getString(R.string.learning_list_alert))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The type id picks the status map, and curriculum shares the certification map. For example,
     * type R.string.checklists, status R.string.inprogress and sort R.string.filter_value give
     * filterEnrollments("CHECKLISTS", "200", 113, compat). A status id missing from the chosen
     * map, such as R.string.res_Assigned with the course type, is passed as null. A type id
     * outside these six branches makes no call and leaves the filtered list as it was.
     */
    private fun updateEnrollmentQuery(type: Int, status: Int, sort: Int, compat: Boolean) {
        when (type) {
            R.string.pendingaction -> learningListViewModel.filterEnrollments(
                learningTypeMap[type], courseStatusMap[status], sortOrderMap[sort]!!, compat
            )

            R.string.certification -> learningListViewModel.filterEnrollments(
                learningTypeMap[type], certificationStatusMap[status], sortOrderMap[sort]!!, compat
            )

            R.string.checklists -> learningListViewModel.filterEnrollments(
                learningTypeMap[type], checklistStatusMap[status], sortOrderMap[sort]!!, compat
            )

            R.string.course -> learningListViewModel.filterEnrollments(
                learningTypeMap[type], courseStatusMap[status], sortOrderMap[sort]!!, compat
            )

            R.string.curriculum -> learningListViewModel.filterEnrollments(
                learningTypeMap[type], certificationStatusMap[status], sortOrderMap[sort]!!, compat
            )

            R.string.evaluations -> learningListViewModel.filterEnrollments(
                learningTypeMap[type], evaluationStatusMap[status], sortOrderMap[sort]!!, compat
            )
        }
    }

    /**
     * Compatibility ids other than these two leave compatFilterEnabled unchanged. After
     * re-filtering, there are three display states. With no enrollments at all, the list is hidden
     * and contentLayout is shown. With enrollments but no match, the list shows with the empty
     * text. Otherwise row actions are requested and the list is shown. The target is always sent
     * 339 or 338 at the end.
     */
    private fun refreshList() {
        when (filterCompatId) {
            R.string.pendingaction ->
                compatFilterEnabled = false

            R.string.learning_filter_filter_value_8 ->
                compatFilterEnabled = true
        }
        updateEnrollmentQuery(
            filterTypeId,
            filterStatusId,
            filterSortId,
            compatFilterEnabled
        )
        // This branch and the empty-filter branch both report a null bean to the target, so
        // outside phone mode the detail side can clear itself.
        if (learningListViewModel.enrollments.size == 0) {
            swipeRefreshLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            returnEnrollmentResult(null)
        } else {
            if (learningListViewModel.filteredEnrollments.size == 0) {
                enrollmentNoResultFound.visibility = View.VISIBLE
                swipeRefreshLayout.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
                returnEnrollmentResult(null)
            } else {
                // A null payload means no actions request, so the row progress indicator is hidden
                // right away instead of waiting for actionsObserver.
                val strEvIds = learningListViewModel.buildRequestPayload(userId)
                if (strEvIds != null) {
                    adapter?.setProgressHidden(false)
                    learningListViewModel.submitPostBody(strEvIds).observe(this, actionsObserver)
                } else {
                    adapter?.setProgressHidden(true)
                    adapter?.notifyDataSetChanged()
                }
                enrollmentNoResultFound.visibility = View.GONE
                swipeRefreshLayout.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
                // Outside phone mode a row is always selected and sent to the target. Ids starting
                // with "lrevl" are matched against evaluationRegId and other ids against
                // registrationId. Otherwise the match falls back to indexOf on a bean that carries
                // only that id, so it depends on EnrollmentBean's equals.
                if (!AppshellConfiguration.getInstance().isPhone()) {
                    var selectedIndex = 0
                    val regId = selectedRegId
                    if (regId != null) {
                        val temp = EnrollmentBean()
                        val resultList = if (regId.startsWith("lrevl")) {
                            temp.evaluationRegId = regId
                            ArrayList(learningListViewModel.filteredEnrollments.filter { it.evaluationRegId == regId })
                        } else {
                            temp.registrationId = regId
                            ArrayList(learningListViewModel.filteredEnrollments.filter { it.registrationId == regId })
                        }
                        // When several rows share a non-evaluation registration id, the row with a
                        // blank evaluationRegId wins. For example, if two filtered rows have
                        // registrationId r1 and only the second has a blank evaluationRegId,
                        // selectedIndex becomes the second row's index.
                        if (resultList.size > 1 && !regId.startsWith("lrevl")) {
                            val resultListObj =
                                resultList.firstOrNull { it.evaluationRegId.isNullOrBlank() }
                            selectedIndex =
                                learningListViewModel.filteredEnrollments.indexOfFirst {
                                    it.evaluationRegId.isNullOrBlank() && resultListObj?.registrationId == it.registrationId
                                }
                        } else {
                            selectedIndex =
                                learningListViewModel.filteredEnrollments.indexOf(temp)
                        }
                    }
                    // When no match is found, the previous adapter position minus one is used,
                    // with a floor of zero. For example, selectedPosition 3 gives 2,
                    // selectedPosition 0 gives -1 and then 0, and -1 or a null adapter gives 0.
                    if (selectedIndex == -1) {
                        selectedIndex =
                            if ((adapter?.selectedPosition ?: -1) >= 0) (adapter?.selectedPosition ?: 0) - 1 else 0
                        if (selectedIndex < 0) {
                            selectedIndex = 0
                        }
                    }
                    // Clamps the index after the filtered list shrinks. For example, a size of 2
                    // with index 5 gives index 1. The list is non-empty in this branch, so the
                    // result is at least zero.
                    if (selectedIndex >= learningListViewModel.filteredEnrollments.size) {
                        selectedIndex = learningListViewModel.filteredEnrollments.size - 1
                    }
                    // Clearing the flag before returnEnrollmentResult means this automatic
                    // selection reaches the target with IS_ITEM_CLICK_MANUALLY false.
                    isItemClickedManually = false
                    adapter?.selectedPosition = selectedIndex
                    enrollmentsRecyclerView.scrollToPosition(selectedIndex)
                    returnEnrollmentResult(learningListViewModel.filteredEnrollments[selectedIndex])
                }
                adapter?.notifyDataSetChanged()
            }
        }
        if (isRefreshRequested) {
            isRefreshRequested = false
        }
        isRefreshing = false
        // The target gets 339 only when all four filters hold their defaults, and 338 for any
        // other combination. This lets it tell whether a filter is active.
        if (filterTypeId == R.string.pendingaction && filterStatusId == R.string.pendingaction && filterSortId == R.string.filter_value && filterCompatId == R.string.pendingaction) {
            targetFragment?.onActivityResult(
                339,
                Activity.RESULT_OK,
                null
            )
        } else {
            targetFragment?.onActivityResult(
                338,
                Activity.RESULT_OK,
                null
            )
        }
    }

    /**
     * Compares the shown text with the localized strings. Any text other than the compatibility
     * option falls back to R.string.pendingaction, which refreshList reads as the filter being
     * off.
     */
    private fun getFilterCompatibleMobile(value: FilterBeanRight): Int {
        val name = value.filterValue
        if (name == AppContext.getInstance().getString(R.string.pendingaction)) {
            return R.string.pendingaction
        }
        if (name == AppContext.getInstance().getString(R.string.learning_filter_filter_value_8)) {
            return R.string.learning_filter_filter_value_8
        }
        return R.string.pendingaction
    }

    /**
     * Unknown names fall back to R.string.filter_value, the default sort id, so the result is always a key of
     * sortOrderMap.
     */
    private fun getFilterSort(value: FilterBeanRight): Int {
        val name = value.filterValue
        if (name == AppContext.getInstance().getString(R.string.res_AtoZ)) {
            return R.string.res_AtoZ
        }
        if (name == AppContext.getInstance().getString(R.string.res_ZtoA)) {
            return R.string.res_ZtoA
        }
        if (name == AppContext.getInstance().getString(R.string.learning_filter_filter_value_5)) {
            return R.string.learning_filter_filter_value_5
        }
        if (name == AppContext.getInstance().getString(R.string.filter_value)) {
            return R.string.filter_value
        }
        if (name == AppContext.getInstance().getString(R.string.learning_filter_filter_value_6)) {
            return R.string.learning_filter_filter_value_6
        }
        if (name == AppContext.getInstance().getString(R.string.learning_filter_filter_value_7)) {
            return R.string.learning_filter_filter_value_7
        }
        return R.string.filter_value
    }

    /**
     * Scans the ids in array order and returns the first one whose localized text equals the
     * chosen value, so an earlier id wins if two texts match. Unknown text returns
     * R.string.pendingaction. Of the status maps, only evaluationStatusMap has that key, so with
     * the course type, for example, the status reaches filterEnrollments as null.
     */
    private fun getFilterStatus(value: FilterBeanRight): Int {
        val name = value.filterValue
        val statusIds = intArrayOf(
            R.string.pendingaction, R.string.learning_filter_filter_value_3, R.string.learning_filter_filter_value_2, R.string.learning_filter_filter_value, R.string.inprogress, R.string.review_completed_me, R.string.learning_list_pendingaction,
            R.string.registered, R.string.learning_filter_new, R.string.waitlisted, R.string.offered, R.string.pendingapproval, R.string.res_Expired, R.string.reacquisition,
            R.string.res_Assigned, R.string.res_Overdue, R.string.res_Acquired, R.string.res_Discontinued, R.string.recertification, R.string.learning_filter_filter_value_4
        )
        for (statusId in statusIds) {
            if (name == AppContext.getInstance().getString(statusId)) {
                return statusId
            }
        }
        return R.string.pendingaction
    }

    /**
     * Compares the chosen text with each type's localized string. Unknown text falls back to
     * R.string.pendingaction, the default type, which learningTypeMap turns into a null type.
     */
    private fun getFilterType(value: FilterBeanRight): Int {
        LogUtil.log(logTag, "getFilterType---->")
        val name = value.filterValue
        if (name == AppContext.getInstance().getString(R.string.pendingaction)) {
            return R.string.pendingaction
        }
        if (name == AppContext.getInstance().getString(R.string.course)) {
            return R.string.course
        }
        if (name == AppContext.getInstance().getString(R.string.certification)) {
            return R.string.certification
        }
        if (name == AppContext.getInstance().getString(R.string.curriculum)) {
            return R.string.curriculum
        }
        if (name == AppContext.getInstance().getString(R.string.checklists)) {
            return R.string.checklists
        }
        if (name == AppContext.getInstance().getString(R.string.evaluations)) {
            return R.string.evaluations
        }
        return R.string.pendingaction
    }

    /**
     * The bean crosses to the dialog as its toString form. When offline, no dialog opens and an
     * alert shows instead.
     */
    override fun onCourseEnroll(position: Int, enrBean: EnrollmentBean) {
        if (AppshellConfiguration.getInstance().isOnline()) {
            // Each row action opens the same actions dialog with its own request code: 351
            // enroll, 354 launch, 352 start, 355 review and 358 relaunch. The results go to this
            // fragment's target, not to this fragment.
            val actionsFragment = LearningActionsFragment.newInstance(351, enrBean.toString())
            actionsFragment.setTargetFragment(targetFragment, 0)
            activity?.supportFragmentManager?.let {
                FragmentUtils.addDialogFragment(it, actionsFragment)
            }
        } else {
            baseActivity.showAlert(resources.getString(R.string.alert))
        }
    }

    /**
     * Shows the info snackbar first, then fills id and name arrays sized to the evaluator count
     * and constructs a PostNotifyEvaluatorRequest for the registration. Without evaluator details,
     * the request gets empty arrays. Offline, only an alert is shown.
     */
    override fun onChecklistNotify(position: Int, enrBean: EnrollmentBean) {
        if (AppshellConfiguration.getInstance().isOnline()) {
            baseActivity.showInfoSnackbar(0, AppContext.getInstance().getString(R.string.learning_list_info_message), null)
            val evaluators = enrBean.evaluatorDetails
            if (evaluators != null) {
                val evalCount = evaluators.size
                val evalIds = arrayOfNulls<String>(evalCount)
                val evalNames = arrayOfNulls<String>(evalCount)
                for (ind in 0 until evalCount) {
                    // An id that is already present leaves its slot null in both arrays. For
                    // example, evaluator ids [e1, e1] give evalIds [e1, null] and evalNames [n1,
                    // null].
                    if (!evalIds.contains(evaluators[ind].id)) {
                        evalIds[ind] = evaluators[ind].id
                        evalNames[ind] = evaluators[ind].fullName
                    }
                }
                PostNotifyEvaluatorRequest(enrBean.registrationId, evalNames, evalIds, null)
            } else {
                PostNotifyEvaluatorRequest(enrBean.registrationId, arrayOf(), arrayOf(), null)
            }
        } else {
            baseActivity.showAlert(resources.getString(R.string.alert))
        }
    }

    /**
     * Saves the registration id so that, outside phone mode, the launched row is selected again
     * after the next refresh.
     */
    override fun onCourseLaunch(position: Int, enrBean: EnrollmentBean) {
        if (AppshellConfiguration.getInstance().isOnline()) {
            selectedRegId = enrBean.registrationId
            val actionsFragment = LearningActionsFragment.newInstance(354, enrBean.toString())
            actionsFragment.setTargetFragment(targetFragment, 0)
            activity?.supportFragmentManager?.let {
                FragmentUtils.addDialogFragment(it, actionsFragment)
            }
        } else {
            baseActivity.showAlert(resources.getString(R.string.alert))
        }
    }

    override fun onCourseStart(position: Int, enrBean: EnrollmentBean) {
        if (AppshellConfiguration.getInstance().isOnline()) {
            val actionsFragment = LearningActionsFragment.newInstance(352, enrBean.toString())
            actionsFragment.setTargetFragment(targetFragment, 0)
            activity?.supportFragmentManager?.let {
                FragmentUtils.addDialogFragment(it, actionsFragment)
            }
        } else {
            baseActivity.showAlert(resources.getString(R.string.alert))
        }
    }

    override fun onCourseReview(position: Int, enrBean: EnrollmentBean) {
        if (AppshellConfiguration.getInstance().isOnline()) {
            val actionsFragment = LearningActionsFragment.newInstance(355, enrBean.toString())
            actionsFragment.setTargetFragment(targetFragment, 0)
            activity?.supportFragmentManager?.let {
                FragmentUtils.addDialogFragment(it, actionsFragment)
            }
        } else {
            baseActivity.showAlert(resources.getString(R.string.alert))
        }
    }

    override fun onCourseRelaunch(position: Int, enrBean: EnrollmentBean) {
        if (AppshellConfiguration.getInstance().isOnline()) {
            val actionsFragment = LearningActionsFragment.newInstance(358, enrBean.toString())
            actionsFragment.setTargetFragment(targetFragment, 0)
            activity?.supportFragmentManager?.let {
                FragmentUtils.addDialogFragment(it, actionsFragment)
            }
        } else {
            baseActivity.showAlert(resources.getString(R.string.alert))
        }
    }

    /**
     * Only items with paymentRequired equal to "1" go through the order lookup. All other items,
     * and any error or unusable order result, end in showEnrollmentDetail. A clean order with no
     * warnings or errors opens the order dialog, unless payments are enabled and the price amount
     * shows a positive value.
     */
    override fun onOpenChecklist(position: Int, enrBean: EnrollmentBean) {
        LogUtil.log(logTag, "onRegisterCertificate -- > $enrBean")
        if (AppshellConfiguration.getInstance().isOnline()) {
            if (enrBean.paymentRequired != null && enrBean.paymentRequired == "1") {
                currCertDetailViewModel.getOrderDetail(
                    SecurePrefs.getInstance().getString("userId"),
                    enrBean.itemId!!
                ).observe(this, Observer { resource ->
                    when (resource.status) {
                        Status.LOADING -> showDefaultProgress()

                        Status.SUCCESS -> {
                            hideProgressDialogOnUi()
                            val model = resource.data
                            if (model?.orderDetail != null && model.warningList.isNullOrEmpty() && model.errorList.isNullOrEmpty()) {
                                if (AppshellConfiguration.getInstance().getAppCallbacks().isPaymentsEnabled()) {
                                    // The amount is read as a list whose second element is a
                                    // Double. For example, [x, 25.0] goes to the registration
                                    // screen, while [x, 0.0] or a one-element list falls through
                                    // to the order dialog.
                                    val amount = model.orderDetail?.price?.amount
                                    // A positive price means the item is paid and was already ordered
                                    if (amount is List<*> && amount.size > 1 && (amount[1] as Double) > 0.0) {
                                        showEnrollmentDetail(enrBean)
                                        return@Observer
                                    }
                                }
                                // The dialog receives the order number, billing name and formatted
                                // totals, with "" used for any value that is missing.
                                activity?.supportFragmentManager?.let { manager ->
                                    CongratsFragment.newInstance(
                                        enrBean.itemId!!,
                                        enrBean.itemType == "CURRICULUM",
                                        model.orderDetail?.orderNumber ?: "",
                                        model.orderDetail?.billedTo?.displayName ?: "",
                                        model.orderDetail?.totalDiscount?.amountString ?: "",
                                        model.orderDetail?.totalPrice?.amountString ?: "",
                                        object : CongratsFragment.Companion.Callback {
                                            // Closing the order dialog opens the item directly,
                                            // skipping the registration screen.
                                            override fun onDone() {
                                                openEnrollment(enrBean)
                                            }
                                        }
                                    ).show(manager, "dialog")
                                }
                            } else {
                                showEnrollmentDetail(enrBean)
                            }
                        }

                        Status.ERROR -> {
                            hideProgressDialogOnUi()
                            showEnrollmentDetail(enrBean)
                        }
                    }
                })
            } else {
                showEnrollmentDetail(enrBean)
            }
        } else {
            baseActivity.showAlert(resources.getString(R.string.alert))
        }
    }

    /**
     * Saves the bean so that a later 350 result reaching onActivityResult can open it. The
     * NorreVio screen is created with an empty third argument and reports to this fragment's
     * target with request code 350.
     */
    private fun showEnrollmentDetail(enrBean: EnrollmentBean) {
        pendingEnrollment = enrBean
        activity?.supportFragmentManager?.let { manager ->
            val congratsFragment = NorreVioFragment.newInstance(
                enrBean.itemId!!,
                enrBean.registrationId!!,
                "",
                enrBean.itemType == "CURRICULUM"
            )
            congratsFragment.setTargetFragment(targetFragment, 350)
            FragmentUtils.addFragment(manager, congratsFragment)
        }
    }

    /**
     * Nothing is sent when isPhone() is true. The bean travels in its toString form.
     * isItemClickedManually is reset after each send, so later automatic selections report false.
     */
    private fun returnEnrollmentResult(enrollmentBean: EnrollmentBean?) {
        if (!AppshellConfiguration.getInstance().isPhone()) {
            val intent = Intent()
            if (enrollmentBean != null) {
                intent.putExtra("ENROLLMENT_BEAN", enrollmentBean.toString())
            }
            intent.putExtra("IS_ITEM_CLICK_MANUALLY", isItemClickedManually)
            isItemClickedManually = false
            targetFragment?.onActivityResult(
                102,
                Activity.RESULT_OK,
                intent
            )
        }
    }

    /**
     * VISIBLE shows the view, pops the back stack and marks it shown, but only when an activity is
     * attached. GONE hides the stored view and forgets it. Any other visibility value changes
     * nothing.
     */
    private fun setProgressView(view: View?, visibility: Int) {
        if (visibility == View.VISIBLE) {
            this.progressView = view
            view?.visibility = View.VISIBLE
            activity?.supportFragmentManager?.let {
                FragmentUtils.popBackStack(it)
                isProgressShown = true
            }
        } else if (visibility == View.GONE) {
            isProgressShown = false
            this.progressView?.visibility = View.GONE
            this.progressView = null
        }
    }

    /**
     * Routes by itemType in order: curricula and certifications, then evaluations on the user's
     * own page, then checklists, then courses versus classes. Each of the first three branches
     * returns. An evaluation row shown off the user's own page therefore falls through to the
     * course or class branch.
     */
    private fun openEnrollment(ebean: EnrollmentBean?) {
        if (ebean == null) {
            return
        }
        val itemType = ebean.itemType
        // Clears the notification and deep-link flags before any screen opens, so the opened
        // screen does not treat this open as a notification or deep link.
        AppshellConfiguration.getInstance().setOpenedFromNotification(false)
        AppshellConfiguration.getInstance().setDeepLinkPending(false)
        if (itemType != null && (itemType == "CURRICULUM" || itemType == "CERTIFICATION")) {
            var currCertFragment: CurrCertDetailFragment? = null
            // Online, the detail screen opens with its offline flag false. Offline, it opens with
            // true only if SecurePrefs contains the course id, and otherwise shows the curriculum
            // or certification offline alert. A missing courseId or catalogId opens nothing.
            if (AppshellConfiguration.getInstance().isOnline()) {
                val curriculumId = ebean.courseId
                if (curriculumId != null) {
                    val catalogId = ebean.catalogId
                    if (catalogId != null) {
                        currCertFragment = CurrCertDetailFragment.newInstance(
                            curriculumId, catalogId, false, itemType == "CURRICULUM", ebean.toString(), false
                        )
                    }
                }
                if (currCertFragment != null) {
                    activity?.supportFragmentManager?.let {
                        FragmentUtils.addFragment(it, currCertFragment)
                    }
                }
            } else if (SecurePrefs.getInstance().contains(ebean.courseId)) {
                val curriculumId = ebean.courseId
                if (curriculumId != null) {
                    val catalogId = ebean.catalogId
                    if (catalogId != null) {
                        currCertFragment = CurrCertDetailFragment.newInstance(
                            curriculumId, catalogId, true, itemType == "CURRICULUM", ebean.toString(), false
                        )
                    }
                }
                if (currCertFragment != null) {
                    activity?.supportFragmentManager?.let {
                        FragmentUtils.addFragment(it, currCertFragment)
                    }
                }
            } else {
                baseActivity.showAlert(resources.getString(if (itemType == "CURRICULUM") R.string.curr_offline else R.string.cert_offline))
            }
            return
        }
        if (itemType != null && itemType == "EVALUATIONS" && isMyMePage) {
            try {
                if (!AppshellConfiguration.getInstance().isOnline()) {
                    baseActivity.showAlert(resources.getString(R.string.error_and_exit))
                    return
                }
                // Evaluations open only when no content session course is current. Otherwise the
                // tap does nothing.
                if (ContentSession.getInstance().getCurrentCourse() == null) {
                    val evaluationType = ebean.contentFormat
                    // Format "13" opens the assessment launcher and needs both subscriptionId and
                    // contextId.
                    if (evaluationType != null && evaluationType == "13") {
                        val evaluationId = ebean.subscriptionId
                        val sessionId = ebean.contextId
                        if (evaluationId != null && sessionId != null) {
                            activity?.supportFragmentManager?.let { manager ->
                                val fragment = AssessmentLauncherMVVMFragment.createWithRegId(
                                    ebean.registrationId!!, 333, CourseItem(evaluationId, sessionId, 13)
                                )
                                fragment.setTargetFragment(targetFragment, 319)
                                FragmentUtils.replaceFragment(R.id.replaceFragmentView, "EVALUATIONS", manager, fragment)
                            }
                        }
                    } else if (evaluationType != null) {
                        // Only formats in this list open the content player, and any other format
                        // does nothing. A missing attempt count counts as "0", so attemptCount
                        // becomes 0.
                        when (evaluationType) {
                            "3", "2", "11", "8", "7", "0", "22", "18", "17", "1", "21" -> {
                                val evaluationId = ebean.subscriptionId
                                val sessionId = ebean.contextId
                                val attempts = ebean.attemptCount
                                val type = evaluationType.toInt()
                                val attemptCount = (attempts ?: "0").toInt()
                                val courseItem = CourseItem(evaluationId, sessionId, type)
                                courseItem.regId = ebean.registrationId
                                courseItem.evaluationRegId = ebean.evaluationRegId
                                courseItem.contentContextId = ebean.contextId
                                courseItem.launchedFromList = true
                                val contentInfo = courseItem.contentInfo
                                contentInfo.title = ebean.itemName
                                contentInfo.description = ebean.itemDesc
                                contentInfo.evaluationRegId = ebean.evaluationRegId
                                contentInfo.attemptCount = attemptCount
                                contentInfo.contentStatus = ebean.completionStatus
                                courseItem.assignmentEndDate = ebean.dueDate
                                activity?.supportFragmentManager?.let { manager ->
                                    val fragment = ContentPlayerFragment.newInstance(
                                        courseItem.toString(), ebean.registrationId, ebean.contextId, true
                                    )
                                    fragment.setTargetFragment(targetFragment, 0)
                                    FragmentUtils.replaceFragment(R.id.replaceFragmentView, "CONTENT", manager, fragment)
                                }
                            }
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return
        }
        // Offline, a checklist opens only if the view model confirms that the signed-in user owns
        // it. Online, it opens without that check.
        if (itemType != null && itemType == "CHECKLISTS") {
            val regId = ebean.registrationId
            val subjectId = ebean.subjectId
            if (!AppshellConfiguration.getInstance().isOnline()) {
                if (!learningListViewModel.isChecklistOwner(regId.toString(), SecurePrefs.getInstance().getString("userId"))) {
                    baseActivity.showAlert(AppContext.getInstance().getString(R.string.learning_list_alert_2))
                    return
                }
            }
            val fragment = ChecklistDetailFragment.newInstance(regId, subjectId, false)
            fragment.setTargetFragment(targetFragment, 0)
            FragmentUtils.addFragment(requireActivity().supportFragmentManager, fragment)
            return
        }
        // Items with a courseId that are not standalone open the course detail screen, and
        // everything else opens as a class from the bean's string form.
        if (ebean.courseId != null && !ebean.isStandalone) {
            var message = AppContext.getInstance().getString(R.string.course_detail_fragment_course_detail_fragment)
            // && binds tighter than ||, so the message changes for expired certifications, or for
            // items that need recertification and are currently recertifying. Otherwise, or when
            // the chosen message is null, the default string stays.
            if (ebean.certStatus == "EXPIRED" || ebean.isNeedRecert && ebean.recertStatus == EnrollmentUtils.CERT_STATUS_RECERTIFYING) {
                var localizedText: LocalizedDate? = null
                if (ebean.certStatus == "EXPIRED") {
                    localizedText = ebean.expiredMessage
                } else if (ebean.isNeedRecert && ebean.recertStatus == EnrollmentUtils.CERT_STATUS_RECERTIFYING) {
                    localizedText = ebean.recertMessage
                }
                if (localizedText != null) {
                    message = localizedText.dateString
                }
            }
            val fragment = CourseDetailFragment.newInstance(ebean.courseId!!, compatFilterEnabled, message, true, false)
            // Request code 332 matches the onActivityResult branch that broadcasts a learning
            // refresh.
            fragment.setTargetFragment(targetFragment, 332)
            FragmentUtils.addFragment(requireActivity().supportFragmentManager, fragment)
        } else {
            val fragment = ClassDetailFragment.newInstanceForEnrollment(ebean.toString(), compatFilterEnabled, false, null, false)
            fragment.setTargetFragment(targetFragment, 0)
            FragmentUtils.addFragment(requireActivity().supportFragmentManager, fragment)
        }
    }

    /**
     * Builds the dialog's map with keys 1 to 4 holding the current display text of each filter. An
     * id that no longer resolves is reset to its default, and the field is updated too. The dialog
     * receives SAVE_FILTER, so it knows whether choices persist, and reports to the target with
     * code 329.
     */
    fun showFilterDialog() {
        val fragment = GenericFilterBottomSheet.newInstance()
        val selectedFilterMap = HashMap<Int, FilterBeanRight>()
        val typeFilter = FilterBeanRight()
        if (getStringOrNull(filterTypeId) != null) {
            typeFilter.filterValue = getStringOrNull(filterTypeId)!!
        } else {
            filterTypeId = R.string.pendingaction
            typeFilter.filterValue = AppContext.getInstance().getString(filterTypeId)
        }
        selectedFilterMap[1] = typeFilter
        val statusFilter = FilterBeanRight()
        if (getStringOrNull(filterStatusId) != null) {
            statusFilter.filterValue = getStringOrNull(filterStatusId)!!
        } else {
            filterStatusId = R.string.pendingaction
            statusFilter.filterValue = AppContext.getInstance().getString(filterStatusId)
        }
        selectedFilterMap[2] = statusFilter
        val sortFilter = FilterBeanRight()
        if (getStringOrNull(filterSortId) != null) {
            sortFilter.filterValue = getStringOrNull(filterSortId)!!
        } else {
            filterSortId = R.string.filter_value
            sortFilter.filterValue = AppContext.getInstance().getString(filterSortId)
        }
        selectedFilterMap[3] = sortFilter
        val compatFilter = FilterBeanRight()
        if (getStringOrNull(filterCompatId) != null) {
            compatFilter.filterValue = getStringOrNull(filterCompatId)!!
        } else {
            filterCompatId = R.string.pendingaction
            compatFilter.filterValue = AppContext.getInstance().getString(filterCompatId)
        }
        selectedFilterMap[4] = compatFilter
        val bundle = Bundle()
        bundle.putString("key", "syslv000000000003809")
        bundle.putBoolean("SAVE_FILTER", saveFilter)
        bundle.putSerializable("SELECTED_FILTER_MAP", selectedFilterMap)
        bundle.putBoolean("IS_SEARCH_LOCAL", false)
        fragment.arguments = bundle
        fragment.setTargetFragment(targetFragment, 329)
        val manager: FragmentManager? = activity?.supportFragmentManager
        FragmentUtils.showDialog(manager!!, fragment, "dialog")
    }

    /**
     * Returns null only for Resources.NotFoundException. showFilterDialog uses this to detect
     * stored ids that no longer resolve.
     */
    private fun getStringOrNull(resourceID: Int): String? {
        return try {
            AppContext.getInstance().getString(resourceID)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    /**
     * Online, this forces a network fetch with detail syncing and marks a refresh as requested.
     * Offline, it only stops the spinner, so a swipe without a connection ends at once with no
     * reload.
     */
    fun refreshEnrollmentList() {
        if (AppshellConfiguration.getInstance().isOnline()) {
            isRefreshRequested = true
            setRefreshing(true)
            fetchDetailsFlag = true
            learningListViewModel.fetchEnrollments(userId, true).observe(this, enrollmentsObserver)
        } else {
            setRefreshing(false)
        }
    }

    /**
     * A filter that is applied gets one icon and the unfiltered state the other. A null menu item
     * is ignored.
     */
    fun updateFilterMenuIcon(filterMenuItem: MenuItem?, isFilterApplied: Boolean) {
        if (isFilterApplied) {
            filterMenuItem?.setIcon(AppContext.getInstance().getDrawable(R.drawable.is_empty_icon))
        } else {
            filterMenuItem?.setIcon(AppContext.getInstance().getDrawable(R.drawable.learning_list_icon))
        }
    }

    /**
     * Only ever shows the empty text. refreshList is the only place that hides it again.
     */
    private fun showEmptyView() {
        if (learningListViewModel.filteredEnrollments.size == 0)
            enrollmentNoResultFound.visibility = View.VISIBLE
    }

    /**
     * setRefreshing(true) is ignored while already refreshing. setRefreshing(false) always clears
     * the flag at once, but the spinner change is posted to the view's queue. This is why callers
     * on background or LiveData paths can call it safely.
     */
    fun setRefreshing(refresh: Boolean) {
        if (refresh) {
            if (isRefreshing) {
                return
            }
            isRefreshing = true
            swipeRefreshLayout.post {
                swipeRefreshLayout.isRefreshing = true
            }
        } else {
            isRefreshing = false
            swipeRefreshLayout.post {
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Reads REFRESH_STR (default false), "175" (default true) and an optional REG_ID. It then
     * posts the pair to the view model, so the refresh runs in the LiveData observer from
     * onActivityCreated. For example, an intent with only REFRESH_STR true gives Pair(true, true)
     * and then reloadEnrollments(true). Before the view model exists, only selectedRegId is
     * updated.
     */
    inner class LearningListRefreshListener : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val refreshLearningList =
                intent?.getBooleanExtra("REFRESH_STR", false) ?: false
            val fetchLearningList =
                intent?.getBooleanExtra("175", true) ?: true
            intent?.getStringExtra("REG_ID")?.let {
                selectedRegId = it
            }
            LogUtil.log(
                logTag,
                "onReceive--> refreshLearningList = $refreshLearningList, fetchLearningList = $fetchLearningList and mSelectedPositionId = $selectedRegId"
            )
            if (this@LearningListFragment::learningListViewModel.isInitialized) {
                learningListViewModel.refreshList.postValue(Pair(refreshLearningList, fetchLearningList))
            }
        }
    }

    /**
     * Shows or hides the given menu item from the cached flag. A null item is ignored.
     */
    fun updateAddCompletedMenu(item: MenuItem?) {
        item?.setVisible(addCompletedCourseEnabled)
    }

    /**
     * Unsupported enrollments only show a toast, with a separate message for ad hoc transcripts. A
     * supported row stores its id for reselection, using the evaluation registration id for
     * evaluations. It then marks itself selected and flags the click as manual before it is opened
     * or reported.
     */
    override fun onItemClick(position: Int, enrBean: EnrollmentBean) {
        if (!EnrollmentUtils.isSupportedEnrollment(enrBean)) {
            if (enrBean.isAdhocTranscript) {
                showToastOnUi(
                    AppContext.getInstance().getString(R.string.res_AdHoc_transcript_not_supported), true
                )
                return
            }
            Toast.makeText(
                context,
                AppContext.getInstance().getString(R.string.learning_list_2),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val index = learningListViewModel.filteredEnrollments.indexOf(enrBean)
        if (index != -1) {
            selectedRegId = if (enrBean.itemType == "EVALUATIONS") {
                enrBean.evaluationRegId
            } else {
                enrBean.registrationId
            }
        }
        adapter?.selectedPosition = index
        adapter?.notifyDataSetChanged()
        isItemClickedManually = true
        // With isPhone() the item opens here. Otherwise the target receives it through result 102.
        if (AppshellConfiguration.getInstance().isPhone()) {
            openEnrollment(enrBean)
        } else {
            returnEnrollmentResult(enrBean)
        }
    }

    /**
     * Online, responses already loaded are reused straight away. Otherwise
     * checkAddCompletedCourse(true) loads them and opens the flow when the feature is enabled.
     * Offline, only a snackbar is shown.
     */
    fun handleAddCompletedCourse() {
        if (AppshellConfiguration.getInstance().isOnline()) {
            if (::addCompletedCourseActionsApiBean.isInitialized && ::addCompletedCourseActionsCombinationResultBean.isInitialized) {
                openAddCompletedCourse(addCompletedCourseActionsCombinationResultBean.shouldAllowForExistingCourseSearch == true)
                return
            }
            checkAddCompletedCourse(true)
        } else {
            SnackbarHelper.showSnackbar(
                binding.root,
                AppContext.getInstance().getString(R.string.base_repository_error_message)
            )
        }
    }
}
