/*
 * Holds the state of a playlist detail screen and chains its loads through LiveData switchMaps.
 * Setting the playlist id loads the sections, and refreshSectionDetails turns them into the play
 * item, share info and title. The share info then loads the playlist status, whose first learning
 * module gives the course list. updateCourseList joins the in-progress assignment ids into the
 * value that loads the actions, so the playlist id must be set before it. Comments come as a paged
 * Flow keyed on a rating filter, and only when isFollowAllowed is true.
 */
package app.playlist.comment

import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.playlist.action.ActionListResponse
import app.core.Resource
import app.core.Resource2
import app.learning4.SectionHelper
import app.playlist.PlaylistItemResponse
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.screens.learning.course.data.LearningRepository
import com.garrinix.screens.playlist.data.model.PlaylistCommentResponse
import com.garrinix.screens.playlist.data.model.PlaylistResponse
import com.garrinix.screens.playlist.data.model.common.Action
import com.garrinix.screens.playlist.data.model.common.LearningModule
import com.garrinix.screens.playlist.data.model.common.ProgressType
import com.garrinix.screens.playlist.data.model.common.getProgressType
import com.garrinix.screens.playlist.data.model.section.PlaylistSectionResponse
import com.garrinix.screens.playlist.data.model.section.toPlayItem
import com.garrinix.screens.playlist.data.model.section.toShareInfo
import com.garrinix.screens.playlist.data.model.isFollowed
import com.garrinix.spc.bean.EnrollmentBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import app.model2.CourseDetailBean
import playlist2.PlaylistRepository

class PlayListDetailViewModel(
    private val repository: PlaylistRepository,
    private val courseRepo: LearningRepository
) : ViewModel() {
    private val description = MutableLiveData<String>()
    private val available = MutableLiveData<Boolean>()
    /**
     * Read from secure prefs on first use and then fixed for the life of this ViewModel, so every
     * later request uses the same user.
     */
    private val userId: String by lazy { getUserIdFromPrefs() }
    private val _playItem = MutableLiveData<PlaylistResponse.PlayItem>()

    /**
     * Read once from app configuration; it decides whether comments are fetched and whether
     * setPlayId resets the filter.
     */
    val isFollowAllowed: Boolean by lazy { AppshellConfiguration.getInstance().funcBean.isRatingEnabled }
    private val _filterRating = MutableStateFlow("all")
    private val _showLoading = MutableLiveData<Boolean>()
    private val _showRegistration = MutableLiveData<Boolean>()
    private val _selectedPosition = MutableLiveData<Int>()
    private val _resultsCount = MutableLiveData<Int>()
    private val _playlistId = MutableLiveData<String>()
    private val _courseList = MutableLiveData<String>()
    private val _shareInfo = MutableLiveData<SectionHelper>()
    /**
     * Keyed by course id and filled by setCustomReg; getElementList reads the stored flag,
     * defaulting to false.
     */
    private val _isCustomReg = hashMapOf<String, Boolean>()
    /**
     * One-shot flag: updateCourseList reads it and then always clears it.
     */
    private var _forceCourseListRefresh = false
    /**
     * Each new playlist id starts a fresh section request, and the LiveData swaps to it.
     */
    private val _sectionDetails = _playlistId.switchMap {
        repository.getSections(it!!, userId)
    }
    /**
     * Loads the playlist status once refreshSectionDetails has set share info.
     */
    private val _playlistStatus = _shareInfo.switchMap {
        repository.getPlaylistStatus(it.playlistID, userId)
    }
    /**
     * Reads _playlistId.value with !!, so a course list set before any playlist id throws here.
     */
    private val _actions = _courseList.switchMap {
        repository.getActions(it!!, _playlistId.value!!)
    }

    /**
     * Returns true until refreshSectionDetails has set share info, whatever the sections response
     * holds.
     */
    fun isSectionDetailsEmpty(): Boolean {
        return _shareInfo.value?.let {
            return@let false
        } ?: true
    }

    private fun getUserIdFromPrefs(): String {
        return SecurePrefs.getInstance().getString("userId")
    }

    /**
     * Keeps interventions with no completed registration, progress type IN_PROGRESS and a
     * non-blank in-progress assignment id. For ids "a1", "" and "b2" with all in progress and none
     * completed, the result is ["a1", "b2"].
     */
    fun updateCourseList(courseList: List<LearningModule.LearningIntervention>) {
        val learningInterventions = courseList.filter {
            it.learningInterventionInfo?.completedRegistrations == null &&
                    it.getProgressType() == ProgressType.IN_PROGRESS &&
                    !it.learningInterventionInfo?.inProgressRegistrations?.assignmentId.isNullOrBlank()
        }.map { it.learningInterventionInfo?.inProgressRegistrations?.assignmentId }
        // The course list is set only the first time, or when forced, so repeated status updates
        // don't reload the actions. An empty filtered list leaves the previous value in place.
        if (_forceCourseListRefresh || _courseList.value == null) {
            if (learningInterventions.isNotEmpty()) {
                // For ["a1", "b2"] this sets "a1,b2", which triggers the actions request.
                _courseList.value = learningInterventions.joinToString(",")
            }
        }
        _forceCourseListRefresh = false
    }

    fun refreshSectionDetails(forceRefresh: Boolean) {
        // Does nothing until the sections response holds data. Without forceRefresh it also does
        // nothing once share info exists, so it runs at most once unless forced.
        val data = _sectionDetails.value?.value ?: return
        if (!forceRefresh && _shareInfo.value != null) {
            return
        }
        _playItem.value = data.toPlayItem(_playlistId.value ?: "")
        // Setting share info starts the playlist status load through _playlistStatus.
        _shareInfo.value = data.toShareInfo()
        _playlistTitle.value =
            AppContext.getInstance().getString(R.string.msg_playlist_id) + " " + (data.learningEventId ?: "")
    }

    fun getActionList(): List<Action> {
        val response = _actions.value?.value
        return if (response?.actions.isNullOrEmpty()) {
            arrayListOf()
        } else {
            // The key must equal "CONTINUE" exactly, with case counted, so "continue" is dropped.
            response?.actions?.filter { it.actionKey.equals("CONTINUE", ignoreCase = false) }
                ?: arrayListOf()
        }
    }

    fun setForceCourseList(enabled: Boolean) {
        _forceCourseListRefresh = enabled

    }

    fun getForceCourseList(): Boolean {
        return _forceCourseListRefresh
    }

    fun setDescription(description: String, isAvailable: Boolean) {
        this.description.value = description
        available.value = isAvailable
    }

    /**
     * These are declared above the init block because Kotlin runs property initializers and init
     * blocks in source order; the init block assigns _expanded.
     */
    private val _playlistTitle = MutableLiveData<String>()
    private val _expanded = MutableLiveData<Boolean>()
    private var _refreshed = false

    init {
        _resultsCount.value = 0
        _showLoading.value = false
        _expanded.value = true

        _showRegistration.value = false

        AnalyticsUtil.logModule("syslv000000000003996")
    }

    fun toggleExpanded() {
        // Flips the current value; a null value becomes true.
        _expanded.value = _expanded.value?.let { !it } ?: true
    }

    /**
     * Returns true only on the first call with res true. Every later call returns false.
     */
    fun refresh(res: Boolean): Boolean {
        return if (res && !_refreshed) {
            _refreshed = true
            true
        } else {
            false
        }
    }

    /**
     * With forAction true, only the play item changes, and sections are not reloaded.
     */
    fun setPlayId(playItem: PlaylistResponse.PlayItem, forAction: Boolean = false) {
        _playItem.value = playItem
        if (!forAction) {
            _playlistId.value = playItem.id ?: ""
            if (isFollowAllowed) {
                // The StateFlow ignores a value equal to its current one, so this emits again only
                // when a different filter was active.
                _filterRating.value = "all"
            }
        }

    }

    /**
     * flatMapLatest cancels the previous paged query on each filter change. The playlist id is
     * read when the filter emits, not when the Flow is created.
     */
    fun getPlaylistComments(): Flow<PagingData<PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails>> =
        _filterRating.flatMapLatest { filter ->
            if (isFollowAllowed)
                repository.getRatingComments(filter, playId = _playlistId.value ?: "", true)
            else flowOf(PagingData.empty())
        }

    fun getIsDescAvailable(): MutableLiveData<Boolean> {
        return available
    }

    fun getDescription(): MutableLiveData<String> {
        return description
    }

    fun setShouldShowRegistration(boolean: Boolean) {
        _showLoading.value = boolean
        // Loading follows the argument. Registration shows only if both the argument and the
        // shared RefreshLiveData flag are true.
        _showRegistration.value =
            if (boolean) RefreshLiveData.showRegistration else false
    }

    fun setCustomReg(courseId: String, isCustom: Boolean) {
        _isCustomReg[courseId] = isCustom
    }

    fun isCustomReg(courseId: String): Boolean {
        // Returns true once setCustomReg has been called for the id, whatever flag was stored.
        return _isCustomReg.containsKey(courseId)
    }

    fun getActions(): LiveData<Resource2<ActionListResponse>> =
        _actions


    fun getCompletionDate(): LiveData<Resource2<Any>> {
        // A followed item asks for activity status and any other item for learner progress. Either
        // branch throws if the play item or its id is null.
        return if (isCompleted()) {
            repository.getActivityStatus(_playItem.value?.id!!)
        } else {
            repository.getLearnerProgress(userId, _playItem.value?.id!!)
        }
    }

    private fun isCompleted() = _playItem.value.isFollowed()

    fun updateStatus() {
        // Works on a copy and assigns it back, so observers get a new object with the flipped
        // follow string.
        val data = _playItem.value?.copy()
        if (data != null) {
            data.isFollowed =
                if (isCompleted()) {
                    "false"
                } else {
                    "true"
                }
            _playItem.value = data
        }

    }

    fun getResultsCount(): MutableLiveData<Int> {
        return _resultsCount
    }

    fun getCourseDetails(courseId: String): LiveData<Resource<CourseDetailBean>> {
        var id = courseId
        var isLatest = false
        // For "c1/latestversion" this requests id "c1" with isLatest true. Any other id is passed
        // through unchanged with false.
        if (courseId.endsWith("/latestversion")) {
            id = courseId.replace("/latestversion", "")
            isLatest = true

        }
        return courseRepo.fetchLearningVersion(id, isLatest)

    }

    /**
     * Uses only the first learning module. As a side effect it sets _resultsCount, so it must run
     * on the main thread, because setValue is main-thread only.
     */
    fun getCourseList(): List<LearningModule.LearningIntervention> {
        val data = _playlistStatus.value?.value?.pathTrackResponse?.learningModules
        return if (data.isNullOrEmpty()) {
            arrayListOf()
        } else {
            _resultsCount.value = data[0].learningInterventions?.size ?: 0
            data[0].learningInterventions ?: arrayListOf()
        }
    }

    fun getExpandState(): MutableLiveData<Boolean> {
        return _expanded
    }

    fun getPlaylistTitle(): MutableLiveData<String> {
        return _playlistId
    }

    fun getPlaylistItem(): MutableLiveData<PlaylistResponse.PlayItem> {
        return _playItem
    }

    fun getAssignments(item: LearningModule.LearningIntervention): EnrollmentBean? {
        // Returns null when the intervention has no in-progress registration.
        return item.learningInterventionInfo?.inProgressRegistrations?.let {
            EnrollmentBean().apply {
                itemId = it.assignmentId
                courseId = it.learningEventId
                offeringId = it.offeringId
                itemName = item.name
            }
        }
    }

    fun getElementList(item: LearningModule.LearningIntervention): EnrollmentBean? {
        return item.learningInterventionElement?.let {
            EnrollmentBean().apply {
                courseId = it.id
                itemName = it.displayName
                isShowRegCustom = _isCustomReg.getOrDefault(it.id, false)
            }
        }

    }

    fun getSectionDetails(): MutableLiveData<String> {
        return _playlistTitle
    }

    fun getSectionsList(): LiveData<Resource2<PlaylistSectionResponse>> {
        return _sectionDetails
    }

    fun getPlaylistStatus(): LiveData<Resource2<PlaylistItemResponse>> {
        return _playlistStatus
    }

    fun getSelectedPosition(): MutableLiveData<Int> {
        return _selectedPosition
    }

    fun getLoaderState(): MutableLiveData<Boolean> {
        return _showLoading
    }

    fun getShowRegistration(): MutableLiveData<Boolean> {
        return _showRegistration
    }

    /**
     * A single flag shared across the process, read by every instance in
     * setShouldShowRegistration.
     */
    object RefreshLiveData {
        var showRegistration: Boolean = false
    }
}
