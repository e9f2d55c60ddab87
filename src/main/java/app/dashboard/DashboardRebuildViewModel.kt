/*
 * Holds the dashboard's section data for the screen. Goals, skills, learnings and team-action
 * counts are each loaded through the repository as flows, and every emission is copied into
 * LiveData. Recommendations are exposed as a paging flow, and action item lists are a separate
 * LiveData. Each section fetch is skipped while its last result is SUCCESS, unless requestRefresh
 * has marked that section; the clear methods put a section back to loading so its next fetch runs.
 * userID must be assigned before the section fetches or the evaluation lookup, because they read
 * it. Feature and permission flags are read lazily and cached for the ViewModel's lifetime.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.classdetail.ClassDetailRepository
import app.core.Resource2
import app.di.screens.GoalRepository
import app.providers.ChecklistRepositoryRetro
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.dashboard.dashboardRebuild.common.CountType
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardGoalsApiResponse
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardSkillsApiResponseBean
import com.garrinix.screens.dashboard.dashboardRebuild.models.MyTeamActionsCountAndRibbonDataApiBean
import com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions.ActionItemsBean
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SBXDataStoreManager
import com.garrinix.util.SecurePrefs
import ixveZa.DashboardRebuildRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray
import org.json.JSONObject

class DashboardRebuildViewModel(
    private val dashboardRebuildRepository: DashboardRebuildRepository,
    private val checklistRepositoryRetro: ChecklistRepositoryRetro,
    private val goalListRepository: GoalRepository,
    private val classDetailRepository: ClassDetailRepository
) : ViewModel() {

    /**
     * Computed once, on first read. runBlocking blocks the reading thread until the preference
     * lookup returns, and a null or non-true stored value gives false.
     */
    val isLXPFeedEnabled: Boolean? by lazy {
        runBlocking {
            when {
                AndroidVersionChecks.isLxpTokenUpdateEnabled() -> true
                else -> SBXDataStoreManager.fetchPreference(SBXDataStoreManager.lxpFeedEnabledKey) == true
            }
        }
    }

    val isSessionActive by lazy { AppshellConfiguration.getInstance().hasActiveSession() }

    val isSSOEnabled: Boolean? by lazy {
        runBlocking {
            when {
                AndroidVersionChecks.isLxpTokenUpdateEnabled() -> true
                else -> SBXDataStoreManager.fetchPreference(SBXDataStoreManager.globalSessionEnabledKey) == true
            }
        }
    }
    /**
     * Read once from secure preferences on first access, so later changes to the stored flag are
     * not seen by this instance.
     */
    val isCanAddSkill by lazy { SecurePrefs.getInstance().getBoolean("canUserAddSkillToOwnProfile") }

    /**
     * Passed as the last argument of the learnings request on every fetchDashboardLearnings call.
     */
    var refreshEnabled = true

    //region Data Flows
    private val skillsState = MutableLiveData<Resource2<DashboardSkillsApiResponseBean>>(Resource2.factory.loading(null))
    val skillsSummary: LiveData<Resource2<DashboardSkillsApiResponseBean>>
        get() = skillsState

    private val goalsState = MutableLiveData<Resource2<DashboardGoalsApiResponse>>(Resource2.factory.loading(null))
    val goalsSummary: LiveData<Resource2<DashboardGoalsApiResponse>>
        get() = goalsState

    private val learningsState = MutableLiveData<Resource2<DashboardLearningsApiResponseBean>>(Resource2.factory.loading(null))
    val learnings: LiveData<Resource2<DashboardLearningsApiResponseBean>>
        get() = learningsState

    /**
     * Evaluated when the ViewModel is constructed, so getRecommendations is called once and every
     * collector of recommendations shares that one flow object.
     */
    private val recommendationsState = dashboardRebuildRepository.getRecommendations()
    val recommendations: (Flow<PagingData<DashboardLearningsApiResponseBean.Recommendation.RecommendedItem>>)
        get() = recommendationsState

    private val myTeamActionsState = MutableLiveData<Resource2<MyTeamActionsCountAndRibbonDataApiBean>>(Resource2.factory.loading(null))
    val myTeamActions: LiveData<Resource2<MyTeamActionsCountAndRibbonDataApiBean>>
        get() = myTeamActionsState

    /**
     * Unlike the other section states, this has no initial value, so observers receive nothing
     * until fetchActionItemsList emits.
     */
    private val actionItemsState = MutableLiveData<Resource2<List<ActionItemsBean>>>()
    val actionItems: LiveData<Resource2<List<ActionItemsBean>>>
        get() = actionItemsState

    /**
     * Set by requestRefresh and cleared at the start of the matching fetch. Together with the
     * SUCCESS check, these decide whether a fetch calls the repository again.
     */
    private var goalsRefreshNeeded = false
    private var skillsRefreshNeeded = false
    private var learningsRefreshNeeded = false
    private var actionItemsRefreshNeeded = false

    //endregion

    var feedLoaded = false
    /**
     * These must be set before use; reading one while unset throws
     * UninitializedPropertyAccessException. The section fetches read userID inside their
     * coroutine, so the throw happens there.
     */
    lateinit var userFName: String
    lateinit var personName: String
    lateinit var userID: String
    lateinit var planActivitiesApiTypeString: String

    init {
        AnalyticsUtil.logModule("syslv000000000003784")
        // The result of this call is not kept here. It runs on the Default dispatcher, so
        // construction does not wait for it.
        viewModelScope.launch(Dispatchers.Default) {
            goalListRepository.fetchWeightBrFlag()
        }
    }

    fun fetchDashboardGoalsSummary()  = viewModelScope.launch {
        // Example: after a SUCCESS result, a second call returns at once. After
        // requestRefresh(CountType.GOALS) or clearGoalsState, the check fails and the request
        // runs.
        if (!goalsRefreshNeeded && goalsState.value?.state == Status.SUCCESS) {
            return@launch
        }
        // Cleared before collecting, so a refresh request that arrives while this request is still
        // running stays set for the next call.
        goalsRefreshNeeded = false
        dashboardRebuildRepository.getDashboardGoalsSummary(
            userID,
            DashboardConstants.DEFAULT_PAGE_SIZE.value
        ).collect {
            // Each emission replaces the state. viewModelScope runs on the main thread, so setting
            // value directly is allowed.
            goalsState.value = it
        }
    }


    fun fetchDashboardSkillsSummary() = viewModelScope.launch {
        if (!skillsRefreshNeeded && skillsState.value?.state == Status.SUCCESS) {
            return@launch
        }
        skillsRefreshNeeded = false
        dashboardRebuildRepository.getDashboardSkillsSummary(
            userID,
            DashboardConstants.DEFAULT_PAGE_SIZE.value
        ).collect {
            skillsState.value = it
        }
    }

    /**
     * Page size and number are strings here, defaulting to the standard page size and page "1".
     * The SUCCESS guard ignores them, so asking for another page after a success returns without a
     * request unless a learnings refresh was requested.
     */
    fun fetchDashboardLearnings(
        pageSize: String = DashboardConstants.DEFAULT_PAGE_SIZE.value.toString(),
        pageNumber: String = "1"
    )
      = viewModelScope.launch {
        if (!learningsRefreshNeeded && learningsState.value?.state == Status.SUCCESS) {
            return@launch
        }
        learningsRefreshNeeded = false
        dashboardRebuildRepository.getDashboardLearningsApi(
            userID,
            pageSize,
            pageNumber,
            refreshEnabled
        ).collect {
            learningsState.value = it
        }
    }

    /**
     * Suspends until the repository returns; the query is built from evalId and the current
     * userID.
     */
    suspend fun fetchEvaluations(evalId: String) =
        dashboardRebuildRepository.getEvaluationDetails(
            buildEvaluationFindCriteria(
                evalId,
                userID
            )
        )

    fun fetchMyTeamActionsCountAndRibbonData() = viewModelScope.launch {
        // This section is gated by the ACTION_ITEMS refresh flag, so
        // requestRefresh(CountType.ACTION_ITEMS) is what reloads these counts.
        if (!actionItemsRefreshNeeded && myTeamActionsState.value?.state == Status.SUCCESS) {
            return@launch
        }
        actionItemsRefreshNeeded = false
        dashboardRebuildRepository.getMyTeamActionsCountAndRibbonData(
            userID,
            DashboardConstants.DEFAULT_PAGE_SIZE.value
        ).collect {
            myTeamActionsState.value = it
        }
    }

    /**
     * There is no cache check here: every call requests again, and each emission is posted to
     * actionItems.
     */
    fun fetchActionItemsList(employeeId: String,
                             page: Int = 1,
                             pageSize: Int = 25,
                             actionType: String) = viewModelScope.launch {

        dashboardRebuildRepository.getActionItemsList(employeeId, page, pageSize, actionType).collect {
            // postValue hands the value to the main thread later, so after a fast run of
            // emissions, observers may see only the latest.
            actionItemsState.postValue(it)
        }
    }

    /**
     * Builds a JSON find query that matches one registration for one learner whose status is not
     * 300, with the conditions joined by AND.
     */
    private fun buildEvaluationFindCriteria(evalId: String, userId: String): String {
        val queryObj = JSONObject()
        queryObj.put("@type", "com.garrinix.rest.find.FindCriteria")
        // In org.json a null value removes the key, so sortCriteria does not appear in the output.
        queryObj.put("sortCriteria", null)

        val findCond = JSONObject()
        findCond.put("@type", "com.garrinix.rest.find.FindCondition")

        // The condition list is an array whose first element is the type name and whose second
        // element is the array of conditions. For evalId "E1" and userId "U7" it serializes as
        // ["java.util.ArrayList",[{registration_id EQ "E1"},{learner_id EQ "U7"},{status NE
        // 300}]], with an @type field on each condition.
        val cond1 = JSONArray().apply {
            put("java.util.ArrayList")
        }
        val cond2 = JSONArray()

        val regCond = JSONObject()
        regCond.apply {
            put("@type", "com.garrinix.rest.find.FindCondition")
            put("value", evalId)
            put("attributeName", "registration_id")
            put("operator", "EQ")
        }
        cond2.put(regCond)

        val lrnrCond = JSONObject()
        lrnrCond.apply {
            put("@type", "com.garrinix.rest.find.FindCondition")
            put("value", userId)
            put("attributeName", "learner_id")
            put("operator", "EQ")
        }
        cond2.put(lrnrCond)

        val statusCond = JSONObject()
        statusCond.apply {
            put("@type", "com.garrinix.rest.find.FindCondition")
            put("value", 300)
            put("attributeName", "status")
            put("operator", "NE")
        }
        cond2.put(statusCond)

        cond1.put(cond2)

        findCond.apply {
            put("conditionList", cond1)
            put("operator", "AND")
        }
        queryObj.put("findCondition", findCond)

        return queryObj.toString()

    }

    fun getPlanSubscription(subscriptionId: String) = classDetailRepository.fetchSubscription(subscriptionId)


    fun isChecklistCompleted(checklistId: String, userId: String) = checklistRepositoryRetro.isChecklistCompleted(checklistId, userId)

    //check the permission and decide whether user can add a goal
    fun canAddGoal() = if(isSessionActive) SecurePrefs.getInstance().getBoolean("canManagerAddGoal")
    else SecurePrefs.getInstance().getBoolean("canUserAddGoal")

    /**
     * Setting loading shows observers a loading state and also breaks the SUCCESS check, so the
     * next fetch for this section calls the repository. actionItems is not touched by any clear
     * method.
     */
    fun clearMyTeamActionsState() {
        myTeamActionsState.value = Resource2.factory.loading(null)
    }

    fun clearLearningsState() {
        learningsState.value = Resource2.factory.loading(null)
    }

    fun clearGoalsState() {
        goalsState.value = Resource2.factory.loading(null)
    }

    fun clearSkillsState() {
        skillsState.value = Resource2.factory.loading(null)
    }

    /** Called when the dashboard's view goes away: every section loads again for the next view. */
    fun reset() {
        clearGoalsState()
        clearSkillsState()
        clearLearningsState()
        clearMyTeamActionsState()
    }

    /**
     * Only marks sections; no request starts until the matching fetch method is called.
     */
    fun requestRefresh(countType: CountType? = null) {
        when (countType) {
            CountType.GOALS -> goalsRefreshNeeded = true
            CountType.LEARNINGS -> learningsRefreshNeeded = true
            CountType.SKILLS -> skillsRefreshNeeded = true
            CountType.ACTION_ITEMS -> actionItemsRefreshNeeded = true
            // The default null marks all four sections, so each of the four guarded fetches runs
            // on its next call.
            null -> {
                goalsRefreshNeeded = true
                skillsRefreshNeeded = true
                learningsRefreshNeeded = true
                actionItemsRefreshNeeded = true
            }
        }
    }
}
