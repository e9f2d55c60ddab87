/*
 * Holds the state of a competency approval screen in LiveData and builds the JSON bodies sent when
 * an approver acts. applyApprovalBean and updateProficiencyLevels store the approval and
 * competency beans that resolveBehaviorIndicators and getProficiencyLabel later read, so those
 * readers return null or an empty label until the beans are set. Repository calls for details,
 * approval and submission are passed straight through as LiveData. buildApprovalRequest or
 * buildCommentJson produce the string given to submitApproval.
 */
package di.injector.zl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.Resource2
import app.view.CompetencyRepository
import com.garrinix.screens.message.evrira.data.model.CompetencyApprovalBean
import com.garrinix.screens.message.evrira.data.model.CompetencyDetailsBean
import app.view.findPersonDetail
import app.view.getFirstPersonDetail
import org.json.JSONArray
import org.json.JSONObject

class CompetencyApprovalViewModel(private val skillRepository: CompetencyRepository) : ViewModel() {

    private val _approvalBean = MutableLiveData<CompetencyApprovalBean?>()
    private val _competencyDetails = MutableLiveData<CompetencyDetailsBean?>()
    private val _managerDetail = MutableLiveData<CompetencyApprovalBean.PersonDetail?>()
    private val _currentUserDetail = MutableLiveData<CompetencyApprovalBean.PersonDetail?>()
    private val _isSubmitting = MutableLiveData<Boolean?>()

    private val isDetailsVisible = MutableLiveData<Boolean>()
    private val isCommentVisible = MutableLiveData<Boolean>()
    private val isApprovalLoaded = MutableLiveData<Boolean>()
    private val isEditMode = MutableLiveData<Boolean>()
    private val _hasBehaviorIndicators = MutableLiveData<Boolean>()
    private val _commentInput = MutableLiveData<String?>()

    val approvalBean: LiveData<CompetencyApprovalBean?> get() = _approvalBean
    val competencyDetails: LiveData<CompetencyDetailsBean?> get() = _competencyDetails
    val managerDetail: LiveData<CompetencyApprovalBean.PersonDetail?> get() = _managerDetail
    val currentUserDetail: LiveData<CompetencyApprovalBean.PersonDetail?> get() = _currentUserDetail
    /**
     * Exposed as mutable LiveData, so callers can write the submitting flag and comment text
     * directly, unlike the read-only views around them.
     */
    val isSubmitting: MutableLiveData<Boolean?> get() = _isSubmitting
    val detailsVisible: LiveData<Boolean> get() = isDetailsVisible
    val commentVisible: LiveData<Boolean> get() = isCommentVisible
    val approvalLoaded: LiveData<Boolean> get() = isApprovalLoaded
    val editMode: LiveData<Boolean> get() = isEditMode
    val hasBehaviorIndicators: LiveData<Boolean> get() = _hasBehaviorIndicators
    val commentInput: MutableLiveData<String?> get() = _commentInput

    fun toggleDetailsVisible() {
        // A flag that was never set counts as true, so the first toggle hides the details; the
        // comment toggle below works the same way.
        isDetailsVisible.value = !(detailsVisible.value ?: true)
    }

    fun toggleCommentVisible() {
        isCommentVisible.value = !(commentVisible.value ?: true)
    }
    /**
     * An unset edit flag counts as false, so the first toggle turns edit mode on.
     */
    fun toggleEditMode() { isEditMode.value = !(isEditMode.value ?: false) }
    /**
     * Each indicator becomes one JSON object at the same index. It refers to its level by
     * competencyLevelId and carries the newly assessed value and an empty comment.
     */
    private fun toIndicatorJson(bhIndicators: List<CompetencyApprovalBean.BehaviorIndicator>): JSONArray {
        return JSONArray().also { indicatorsJson ->
            for ((i, bhIndicator) in bhIndicators.withIndex()) {
                indicatorsJson.put(i, JSONObject().apply {
                    put("@type", "com.garrinix.competency.entity.CompetencyEvidenceLevelViewImpl")
                    put("competencyEvidenceLevel", JSONObject().apply {
                        put("@type", "com.garrinix.competency.entity.CompetencyEvidenceLevelReference")
                        put("id", bhIndicator.competencyLevelId)
                    })
                    put("comments", "")
                    put("competencyLevelValue", bhIndicator.compNewAssessValue)
                })
            }
        }
    }

    /**
     * Stores the bean that getProficiencyLabel and resolveBehaviorIndicators read, then hands back
     * its proficiency levels.
     */
    fun updateProficiencyLevels(compBean: CompetencyDetailsBean): List<CompetencyDetailsBean.ProficiencyLevels?>? {
        _competencyDetails.value = compBean
        return compBean.proficiencyLevels
    }

    /**
     * Only approvers of the first card are examined, matched on APPROVED in any letter case. Each
     * match gets its person detail looked up by ID, using an empty ID when none is set. Null comes
     * back when there is no card, no approver list or no approved entry, and approvalLoaded is set
     * only when a match is found.
     */
    fun filterApprovedApprovers(compApproveBean: CompetencyApprovalBean): List<CompetencyApprovalBean.CardDetail.Approver?>? {
        if (compApproveBean.cardDetailList.isNullOrEmpty()) return null
        val approvers = compApproveBean.cardDetailList[0].approvers ?: return null
        val approved = ArrayList<CompetencyApprovalBean.CardDetail.Approver>()
        for (a in approvers) {
            if ("APPROVED".equals(a.approvalStatus, ignoreCase = true)) {
                approved.add(a)
            }
        }
        if (approved.isNotEmpty()) {
            approved.forEach { approver ->
                val approverId = approver.approverId ?: ""
                approver.personDetail = compApproveBean.findPersonDetail(approverId)
            }
            // postValue delivers the flag to observers later on the main thread rather than
            // immediately.
            isApprovalLoaded.postValue(true)
            return approved
        }
        return null
    }

    /**
     * Changes the indicators of the stored approval bean in place. Each new assessed value is
     * reset to the current level value, and the weight comes from the competency detail indicator
     * with the same id, or null when none matches. When the details have no indicators, weights
     * are left as they were.
     */
    fun resolveBehaviorIndicators(): List<CompetencyApprovalBean.BehaviorIndicator?>? {
        val originalList = approvalBean.value?.behaviorIndicators ?: return null

        originalList.forEach { indicator ->
            indicator.compNewAssessValue = indicator.competencyLevelValue

            val detailIndicators = competencyDetails.value?.behaviorIndicators
            if (!detailIndicators.isNullOrEmpty()) {
                val matchingDetail = detailIndicators.find { it.id == indicator.competencyLevelId }

                indicator.biWeight = matchingDetail?.weight
            }
        }

        return originalList
    }

    fun fetchCompetencyDetails(compID: String): LiveData<Resource2<CompetencyDetailsBean>> {
        return skillRepository.fetchCompetencyDetails(compID)
    }

    fun requestApproval(
        compID: String,
        empID: String,
        isApprove: Boolean
    ): LiveData<Resource2<CompetencyApprovalBean>> {
        return skillRepository.approveCompetency(compID, empID, if (isApprove) "approve" else "reject")
    }

    fun applyApprovalBean(compApproveBean: CompetencyApprovalBean, userID: String) {
        _approvalBean.value = compApproveBean
        _hasBehaviorIndicators.value = !compApproveBean.behaviorIndicators.isNullOrEmpty()

        val firstApprover = compApproveBean.getFirstPersonDetail()
        // The manager and current user are replaced only when found, so an earlier value stays
        // otherwise.
        if (firstApprover != null) _managerDetail.value = firstApprover

        val currentUser = compApproveBean.findPersonDetail(userID)
        if (currentUser != null) _currentUserDetail.value = currentUser
    }

    fun getProficiencyLabel(heldValue: Int): String {
        val proficiencyLevels = competencyDetails.value?.proficiencyLevels
        if (proficiencyLevels.isNullOrEmpty()) return ""
        // Held values are 1-based: a value of 1 reads the first level, while 0 or anything past
        // the end of the list gives an empty label.
        val index = heldValue - 1
        return if (index in proficiencyLevels.indices) {
            proficiencyLevels[index].name ?: ""
        } else ""
    }

    fun buildCommentJson(comment: String): String {
        return JSONObject().apply {
            put("@type", "com.garrinix.competency.rest.service.CompetencyApproverAction")
            // A blank comment leaves the key out, and any other comment is sent trimmed.
            if (comment.isNotBlank()) put("comments", comment.trim())
        }.toString()
    }

     fun buildApprovalRequest(
         newAssessValue: Int,
         comment: String,
         bhIndicators: List<CompetencyApprovalBean.BehaviorIndicator>?
    ): String {
        return JSONObject().apply {
            put("@type", "com.garrinix.competency.rest.service.CompetencyApproverAction")
            put(
                "newAssessedLevel",
                if (!bhIndicators.isNullOrEmpty()) null else newAssessValue
            )
            if (!bhIndicators.isNullOrEmpty()) {
                put("comments", comment.ifBlank { null })
                val arr = JSONArray()
                // The array holds a "list" tag first and the indicator array second.
                arr.put(0, "list")
                arr.put(1, toIndicatorJson(bhIndicators))
                put("behaviorIndicators", arr)
            } else {
                // Without indicators, the comment is sent as given, even when blank or untrimmed.
                put("comments", comment)
            }
        }.toString()
    }

    fun submitApproval(
        compID: String,
        empID: String,
        isApprove: Boolean,
        postData: String
    ): LiveData<Resource2<Any>> {
        return skillRepository.submitAssessment(compID, empID, isApprove, postData)
    }
}
