/*
 * Drives a screen of training attendees split into five registration-state lists, each paged from
 * the repository, plus a multi-selection and a bulk state change. Each list has a string trigger
 * flow that flatMapLatest turns into a fresh repository paging flow, so appending to the trigger
 * forces a reload. On Android the UI collects those paging flows directly. On other platforms they
 * are fed into PagingDataPresenter subclasses whose snapshots are republished as StateFlows.
 * loadAttendees must run first, since it sets the training id and page size that every reload
 * reads; a bulk update submits the selected ids, reports through registrationResultFlow, reloads
 * the affected lists and clears the selection.
 */
package calrolix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.cachedIn
import app.attendees.AttendeeUIModel
import app.attendees.AttendeesActionRequest
import app.contenttype.isAndroidPlatform
import app.feed.repository.TrainingListRepository
import app.resource.LxpResource
import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.utils.RegistrationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Hands its scope to the ViewModel base constructor, so viewModelScope, used by every launch and
 * cachedIn below, is that scope.
 */
class LxpAttendeesViewModel constructor(
    viewModelCoroutineScope: CoroutineScope,
    private val attendeesRepository: TrainingListRepository
) : ViewModel(viewModelCoroutineScope) {

    // Private mutable states
    private lateinit var trainingID: String
    /**
     * Set by the first non-Android loadAttendees so that repeated loads don't launch a second set
     * of collectors for the same lists.
     */
    private var presenterCollectionStarted = false
    /**
     * Read as a plain value inside each reload, not observed, so changing only the page size does
     * not reload a list until its trigger changes. A page size of 0, the value until loadAttendees
     * runs, makes every list emit empty data.
     */
    private val pageRequest = MutableStateFlow(PageConfig(0, 0))
    /**
     * Reload triggers, one per list, whose content is never parsed. Each append makes the value
     * differ from the previous one, and a StateFlow only emits distinct values, so this is what
     * restarts the matching flatMapLatest. For example, approvedState goes from an empty string to
     * "approved" and then to "approvedapproved".
     */
    private val pendingState = MutableStateFlow("")
    private val approvedState = MutableStateFlow("")
    private val rejectedState = MutableStateFlow("")
    private val unregisteredState = MutableStateFlow("")
    private val completedState = MutableStateFlow("")
    /**
     * Outcome of the latest bulk update: loading, success with the new state, or error. It is null
     * until one runs and again after clearRegistrationResult.
     */
    private val registrationResult = MutableStateFlow<LxpResource<RegistrationState>?>(null)
    /**
     * Ids chosen for a bulk update, sent as-is by updateStateBulk; addSelectedAttendee skips ids
     * already present.
     */
    private val selectedIds = MutableStateFlow(listOf<String>())
    /**
     * True when every attendee of the current state counts as selected. It is derived in
     * addSelectedAttendee, forced by selectAllAttendees, and cleared by any removal or reset.
     */
    private val allSelected = MutableStateFlow(false)

    // Public StateFlows for UI to observe
    val registrationResultFlow: StateFlow<LxpResource<RegistrationState>?> = registrationResult.asStateFlow()
    val selectedIdsFlow: StateFlow<List<String>> = selectedIds.asStateFlow()
    val allSelectedFlow: StateFlow<Boolean> = allSelected.asStateFlow()

    // Counts for different states
    private val pendingCount = MutableStateFlow(0)
    /**
     * Each count flow is handed to the repository as totalCount when its list loads, and read back
     * by getCountForState to decide allSelected.
     */
    val pendingCountFlow: StateFlow<Int> = pendingCount.asStateFlow()

    private val approvedCount = MutableStateFlow(0)
    val approvedCountFlow: StateFlow<Int> = approvedCount.asStateFlow()

    private val rejectedCount = MutableStateFlow(0)
    val rejectedCountFlow: StateFlow<Int> = rejectedCount.asStateFlow()

    private val unregisteredCount = MutableStateFlow(0)
    val unregisteredCountFlow: StateFlow<Int> = unregisteredCount.asStateFlow()

    private val completedCount = MutableStateFlow(0)
    val completedCountFlow: StateFlow<Int> = completedCount.asStateFlow()

    // Lazy-initialized paging flows
    val approvedAttendeesList: Flow<PagingData<AttendeeUIModel>> by lazy {
        // Built on first read, so each list's flow and its cachedIn cache are created once and
        // reused by every later reader.
        createApprovedAttendeesFlow()
    }

    val pendingAttendeesList: Flow<PagingData<AttendeeUIModel>> by lazy {
        createPendingAttendeesFlow()
    }

    val rejectedAttendeesList: Flow<PagingData<AttendeeUIModel>> by lazy {
        createRejectedAttendeesFlow()
    }

    val unregisteredAttendeesList: Flow<PagingData<AttendeeUIModel>> by lazy {
        createUnregisteredAttendeesFlow()
    }

    val completedAttendeesList: Flow<PagingData<AttendeeUIModel>> by lazy {
        createCompletedAttendeesFlow()
    }

    // Refresh states and listeners
    private val approvedRefreshState: MutableStateFlow<PagingDataLoadingStates> =
        MutableStateFlow(PagingDataLoadingStates())
    /**
     * Property initializers run top to bottom, so each listener must be declared before the line
     * that seeds its paging-data flow with the listener's snapshot(). The refresh-state flow is
     * only handed to observePagingLoadState.
     */
    private val approvedListener = ApprovedListener()
    val approvedPagingData = MutableStateFlow(approvedListener.snapshot())

    private val pendingRefreshState: MutableStateFlow<PagingDataLoadingStates> =
        MutableStateFlow(PagingDataLoadingStates())
    private val pendingListener = PendingListener()
    val pendingPagingData = MutableStateFlow(pendingListener.snapshot())

    private val rejectedRefreshState: MutableStateFlow<PagingDataLoadingStates> =
        MutableStateFlow(PagingDataLoadingStates())
    private val rejectedListener = RejectedListener()
    val rejectedPagingData = MutableStateFlow(rejectedListener.snapshot())

    private val unregisteredRefreshState: MutableStateFlow<PagingDataLoadingStates> =
        MutableStateFlow(PagingDataLoadingStates())
    private val unregisteredListener = UnregisteredListener()
    /**
     * Unlike the first three lists, the unregistered and completed snapshots stay private, and
     * selectAllAvailableAttendees does not read them.
     */
    private val unregisteredPagingData = MutableStateFlow(unregisteredListener.snapshot())

    private val completedRefreshState: MutableStateFlow<PagingDataLoadingStates> =
        MutableStateFlow(PagingDataLoadingStates())
    private val completedListener = CompletedListener()
    private val completedPagingData = MutableStateFlow(completedListener.snapshot())

    // Lazy Flow creation methods
    private fun createApprovedAttendeesFlow(): Flow<PagingData<AttendeeUIModel>> {
        // The trigger value itself is ignored; each new value drops the previous repository flow
        // and starts one with the trainingID and page config current at that moment. loadAttendees
        // sets trainingID before a non-zero page size, so any trigger before loading takes the
        // empty branch and never reads the lateinit field.
        return approvedState.flatMapLatest {
            if (pageRequest.value.pageSize == 0) {
                return@flatMapLatest flowOf(PagingData.empty())
            }
            return@flatMapLatest attendeesRepository.getTrainingListPaged(
                trainingID = trainingID,
                state = RegistrationState.approved.name,
                pageConfig = pageRequest.value,
                totalCount = approvedCount
            )
        }.cachedIn(viewModelScope)
    }

    /**
     * Same reload scheme as the approved list, filtered to pending and reporting its total into
     * pendingCount.
     */
    private fun createPendingAttendeesFlow(): Flow<PagingData<AttendeeUIModel>> {
        return pendingState.flatMapLatest {
            if (pageRequest.value.pageSize == 0) {
                return@flatMapLatest flowOf(PagingData.empty())
            }
            return@flatMapLatest attendeesRepository.getTrainingListPaged(
                trainingID = trainingID,
                state = RegistrationState.pending.name,
                pageConfig = pageRequest.value,
                totalCount = pendingCount
            )
        }.cachedIn(viewModelScope)
    }

    private fun createRejectedAttendeesFlow(): Flow<PagingData<AttendeeUIModel>> {
        return rejectedState.flatMapLatest {
            if (pageRequest.value.pageSize == 0) {
                return@flatMapLatest flowOf(PagingData.empty())
            }
            return@flatMapLatest attendeesRepository.getTrainingListPaged(
                trainingID = trainingID,
                state = RegistrationState.rejected.name,
                pageConfig = pageRequest.value,
                totalCount = rejectedCount
            )
        }.cachedIn(viewModelScope)
    }

    private fun createUnregisteredAttendeesFlow(): Flow<PagingData<AttendeeUIModel>> {
        return unregisteredState.flatMapLatest {
            if (pageRequest.value.pageSize == 0) {
                return@flatMapLatest flowOf(PagingData.empty())
            }
            return@flatMapLatest attendeesRepository.getTrainingListPaged(
                trainingID = trainingID,
                state = RegistrationState.unregistered.name,
                pageConfig = pageRequest.value,
                totalCount = unregisteredCount
            )
        }.cachedIn(viewModelScope)
    }

    private fun createCompletedAttendeesFlow(): Flow<PagingData<AttendeeUIModel>> {
        return completedState.flatMapLatest {
            if (pageRequest.value.pageSize == 0) {
                return@flatMapLatest flowOf(PagingData.empty())
            }
            return@flatMapLatest attendeesRepository.getTrainingListPaged(
                trainingID = trainingID,
                state = RegistrationState.completed.name,
                pageConfig = pageRequest.value,
                totalCount = completedCount
            )
        }.cachedIn(viewModelScope)
    }

    // Private methods
    private fun collectPagingDataToDataPresenter() {
        // Android collects the paging flows itself; other platforms feed them into the presenters
        // here. The collectors for all five lists are launched once and follow later triggers.
        if (isAndroidPlatform() || presenterCollectionStarted) return
        presenterCollectionStarted = true

        // Each list gets its own child coroutine so the five endless collections run side by side.
        // collectLatest cancels an unfinished collectFrom as soon as the list emits new
        // PagingData, for example after a reload. Reading the lazy list here is what builds its
        // flow on these platforms.
        viewModelScope.launch {
            launch {
                approvedAttendeesList.collectLatest { pagingData ->
                    approvedListener.collectFrom(pagingData)
                }
            }
            // Runs right after its collector is launched, inside the outer coroutine, to link the
            // presenter's load state to its snapshot flow and refresh state.
            collectApprovedPagingData()

            launch {
                pendingAttendeesList.collectLatest { pagingData ->
                    pendingListener.collectFrom(pagingData)
                }
            }
            collectPendingPagingData()

            launch {
                rejectedAttendeesList.collectLatest { pagingData ->
                    rejectedListener.collectFrom(pagingData)
                }
            }
            collectRejectedPagingData()

            launch {
                unregisteredAttendeesList.collectLatest { pagingData ->
                    unregisteredListener.collectFrom(pagingData)
                }
            }
            collectUnregisteredPagingData()

            launch {
                completedAttendeesList.collectLatest { pagingData ->
                    completedListener.collectFrom(pagingData)
                }
            }
            collectCompletedPagingData()
        }
    }

    /**
     * Totals come from the count flows. Any other state, such as all, counts as 0, so adding an
     * attendee under it always leaves allSelected false.
     */
    private fun getCountForState(registrationState: RegistrationState): Int = when (registrationState) {
        RegistrationState.pending -> pendingCountFlow.value
        RegistrationState.approved -> approvedCountFlow.value
        RegistrationState.rejected -> rejectedCountFlow.value
        RegistrationState.unregistered -> unregisteredCountFlow.value
        RegistrationState.completed -> completedCountFlow.value
        else -> 0
    }

    /**
     * Reloads every list the bulk change touched: a list matches if its state name is either the
     * old or the new state, so pending to approved reloads both. Android bumps the trigger so a
     * new repository flow starts, while other platforms ask the presenter to refresh. The
     * completed list is matched by the literal mark_as_completed rather than a state name.
     */
    private fun handleRefresh(oldState: String, newState: String) {
        viewModelScope.launch {
            if (oldState == RegistrationState.pending.name || newState == RegistrationState.pending.name) {
                if (isAndroidPlatform()) {
                    appendPendingState()
                } else {
                    pendingListener.refresh()
                }
            }
            if (oldState == RegistrationState.approved.name || newState == RegistrationState.approved.name) {
                if (isAndroidPlatform()) {
                    appendApprovedState()
                } else {
                    approvedListener.refresh()
                }
            }
            if (oldState == RegistrationState.rejected.name || newState == RegistrationState.rejected.name) {
                if (isAndroidPlatform()) {
                    appendRejectedState()
                } else {
                    rejectedListener.refresh()
                }
            }
            if (oldState == RegistrationState.unregistered.name || newState == RegistrationState.unregistered.name) {
                if (isAndroidPlatform()) {
                    appendUnregisteredState()
                } else {
                    unregisteredListener.refresh()
                }
            }
            if (oldState == "mark_as_completed" || newState == "mark_as_completed") {
                if (isAndroidPlatform()) {
                    appendCompletedState()
                } else {
                    completedListener.refresh()
                }
            }
        }
    }

    /**
     * Used for RegistrationState.all; it bumps every trigger so all five lists load.
     */
    private fun appendAllStates() {
        appendPendingState()
        appendApprovedState()
        appendRejectedState()
        appendUnregisteredState()
        appendCompletedState()
    }

    private fun appendApprovedState() {
        approvedState.value = approvedState.value + RegistrationState.approved.name
    }

    private fun appendCompletedState() {
        completedState.value = completedState.value + RegistrationState.completed.name
    }

    private fun appendPendingState() {
        pendingState.value = pendingState.value + RegistrationState.pending.name
    }

    private fun appendRejectedState() {
        rejectedState.value = rejectedState.value + RegistrationState.rejected.name
    }

    private fun appendUnregisteredState() {
        unregisteredState.value = unregisteredState.value + RegistrationState.unregistered.name
    }

    /**
     * Called from the presenter on each paging event; copying snapshot() into the StateFlow is how
     * non-Android observers see the presenter's current items.
     */
    private fun refreshApprovedPaging() {
        approvedPagingData.value = approvedListener.snapshot()
    }

    private fun refreshCompletedPaging() {
        completedPagingData.value = completedListener.snapshot()
    }

    private fun refreshPendingPaging() {
        pendingPagingData.value = pendingListener.snapshot()
    }

    private fun refreshRejectedPaging() {
        rejectedPagingData.value = rejectedListener.snapshot()
    }

    private fun refreshUnregisteredPaging() {
        unregisteredPagingData.value = unregisteredListener.snapshot()
    }

    /**
     * Removing an id clears allSelected, since at least one attendee is now unselected; an id not
     * in the list changes nothing.
     */
    private fun removeSelectedAttendee(attendeeID: String) {
        if (selectedIds.value.contains(attendeeID)) {
            val currentIds = selectedIds.value.toMutableList()
            currentIds.remove(attendeeID)
            selectedIds.value = currentIds
            allSelected.value = false
        }
    }

    /**
     * allSelected is recomputed against the total for the given state. With approvedCount at 3 and
     * two ids already chosen, adding a third gives 3 == 3 and sets it true. An id already present
     * leaves both flows untouched.
     */
    private fun addSelectedAttendee(attendeeID: String, registrationState: RegistrationState) {
        if (!selectedIds.value.contains(attendeeID)) {
            val currentIds = selectedIds.value.toMutableList()
            currentIds.add(attendeeID)
            selectedIds.value = currentIds
            val allSelectedCount = getCountForState(registrationState)
            allSelected.value = allSelectedCount == currentIds.size
        }
    }

    /**
     * Non-Android only: replaces the selection with the ids of items the presenter currently holds
     * for that state, so attendees on pages not yet loaded are left out. Items without an id
     * contribute an empty string, and unregistered, completed and other states change nothing.
     */
    private fun selectAllAvailableAttendees(registrationState: RegistrationState) {
        if (isAndroidPlatform()) return

        viewModelScope.launch {
            when (registrationState) {
                RegistrationState.pending -> {
                    selectedIds.value = pendingPagingData.value.items.map { it.id ?: "" }
                }
                RegistrationState.approved -> {
                    selectedIds.value = approvedPagingData.value.items.map { it.id ?: "" }
                }
                RegistrationState.rejected -> {
                    selectedIds.value = rejectedPagingData.value.items.map { it.id ?: "" }
                }
                else -> {}
            }
        }
    }

    // Public API methods
    fun collectApprovedPagingData() {
        // Passes this list's presenter, snapshot flow and refresh-state flow to
        // observePagingLoadState; collectPagingDataToDataPresenter calls each of these once.
        observePagingLoadState(
            approvedListener,
            approvedPagingData,
            approvedRefreshState
        )
    }

    fun collectPendingPagingData() {
        observePagingLoadState(
            pendingListener,
            pendingPagingData,
            pendingRefreshState
        )
    }

    fun collectRejectedPagingData() {
        observePagingLoadState(
            rejectedListener,
            rejectedPagingData,
            rejectedRefreshState
        )
    }

    fun collectUnregisteredPagingData() {
        observePagingLoadState(
            unregisteredListener,
            unregisteredPagingData,
            unregisteredRefreshState
        )
    }

    fun collectCompletedPagingData() {
        observePagingLoadState(
            completedListener,
            completedPagingData,
            completedRefreshState
        )
    }

    /**
     * Runs on Dispatchers.IO and sends the whole current selection as one request from oldState to
     * newState. On success it reports success, reloads the affected lists, then clears the
     * selection. On error the selection is kept and the message is the name of the error value.
     */
    fun updateStateBulk(oldState: String, newState: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val ids = selectedIdsFlow.value
            if (ids.isEmpty()) {
                // An empty selection never reaches the repository and is reported as an error
                // instead.
                registrationResult.emit(LxpResource.error("No attendees selected", null))
                return@launch
            }

            val request = AttendeesActionRequest(
                currentState = oldState,
                newState = newState,
                regIDs = ids
            )

            registrationResult.emit(LxpResource.loading(null))

            when (val response = attendeesRepository.submitTraining(trainingID, request)) {
                is NetworkResult.Success -> {
                    // newState must be the name of a RegistrationState here, since valueOf throws
                    // otherwise.
                    registrationResult.emit(
                        LxpResource.success(RegistrationState.valueOf(newState))
                    )
                    handleRefresh(oldState = oldState, newState = newState)
                    resetSelection()
                }
                is NetworkResult.Error -> {
                    registrationResult.emit(
                        LxpResource.error(
                            msg = response.error.name,
                            null
                        )
                    )
                }
            }
        }
    }

    /**
     * Must be called before any list is shown: it stores the training id and page size read by
     * every reload, starts the presenter collectors (non-Android, once), and only then bumps the
     * trigger for the requested state. That order keeps the first reload from seeing a page size
     * of 0 or an unset trainingID. A later call with another training id only affects the lists
     * whose trigger it bumps.
     */
    fun loadAttendees(
        trainingID: String,
        pageSize: Int = 10,
        registrationState: RegistrationState
    ) {
        this.trainingID = trainingID
        pageRequest.value = PageConfig(pageSize)
        collectPagingDataToDataPresenter()

        when (registrationState) {
            RegistrationState.pending -> appendPendingState()
            RegistrationState.approved -> appendApprovedState()
            RegistrationState.rejected -> appendRejectedState()
            RegistrationState.unregistered -> appendUnregisteredState()
            RegistrationState.completed -> appendCompletedState()
            RegistrationState.all -> appendAllStates()
            else -> {}
        }
    }

    fun setAttendeeSelected(isSelected: Boolean, attendeeID: String, registrationState: RegistrationState) {
        if (isSelected) {
            addSelectedAttendee(attendeeID, registrationState)
        } else {
            removeSelectedAttendee(attendeeID)
        }
    }

    /**
     * Resets to the initial null so observers no longer see the previous outcome.
     */
    fun clearRegistrationResult() {
        registrationResult.value = null
    }

    /**
     * allSelected is set before the selection is filled. On Android the UI supplies the ids;
     * elsewhere attendeesIDs is ignored and the ids are filled asynchronously from the presenter
     * snapshot.
     */
    fun selectAllAttendees(attendeesIDs: List<String>, registrationState: RegistrationState) {
        allSelected.value = true
        if (isAndroidPlatform()) {
            selectedIds.value = attendeesIDs
        } else {
            selectAllAvailableAttendees(registrationState)
        }
    }

    /**
     * Also run after each successful bulk update.
     */
    fun resetSelection() {
        allSelected.value = false
        selectedIds.value = emptyList()
    }

    // Inner listener classes
    private inner class ApprovedListener : PagingDataPresenter<AttendeeUIModel>() {
        /**
         * Ignores the event's contents and republishes the whole snapshot after every change the
         * presenter applies.
         */
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<AttendeeUIModel>) {
            refreshApprovedPaging()
        }
    }

    private inner class PendingListener : PagingDataPresenter<AttendeeUIModel>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<AttendeeUIModel>) {
            refreshPendingPaging()
        }
    }

    private inner class RejectedListener : PagingDataPresenter<AttendeeUIModel>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<AttendeeUIModel>) {
            refreshRejectedPaging()
        }
    }

    private inner class UnregisteredListener : PagingDataPresenter<AttendeeUIModel>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<AttendeeUIModel>) {
            refreshUnregisteredPaging()
        }
    }

    private inner class CompletedListener : PagingDataPresenter<AttendeeUIModel>() {
        /**
         * Same as the approved presenter, but feeding the private completedPagingData flow.
         */
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<AttendeeUIModel>) {
            refreshCompletedPaging()
        }
    }
}
