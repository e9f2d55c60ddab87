/*
 * Keeps the state for a profile skills screen. A search query starts repository fetches, and each
 * success or error result updates the loading, profile and has-skills state flows. Setting
 * skillQuery drives the pipeline started in init: the first collector forwards repository results
 * into skillsResultFlow, and the second unpacks them into profileLoadingState, profileState and
 * isSaving. getAvailableActions, hasAnyAction, canEditSection and getSkillsForSection use the
 * loaded data to decide what the UI offers for each section. loadSkillGraph, saveSkillSection and
 * deleteSkills return repository flows for the caller to collect.
 */
package com.garrinix.screens.profile.skill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Resource2
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.skill.request.ProfileSkillsBean
import di.factories.ProfileSkillRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProfileSkillViewModel(
    private val profileSkillRepository: ProfileSkillRepository,
) : ViewModel() {

    /**
     * The first value is the loading flag and the second says whether content shows, as set by
     * showProfileLoading. It starts as not loading, with content shown.
     */
    val profileLoadingState: MutableStateFlow<Pair<Boolean, Boolean>> = MutableStateFlow(Pair(false, true))

    /**
     * Holds the latest repository result for the current query. It is null until the first fetch
     * emits, and the consuming collector skips null.
     */
    val skillsResultFlow = MutableStateFlow<Resource2<ProfileSkillsBean>?>(null)
    /**
     * Holds the last successfully loaded bean. canEditSection and getSkillsForSection read it, so
     * they return false or null before the first success.
     */
    val profileState = MutableStateFlow<ProfileSkillsBean?>(null)
    /**
     * The fetch collector ignores null and blank values, which lets refreshSkillSections pass
     * through null to force a refetch.
     */
    val skillQuery = MutableStateFlow<String?>(null)
    var selectedIndex = 0
    /**
     * Pairs a picked skill with the section it was picked from.
     */
    var skillSelection: Pair<ProfileSkillsBean.SkillBean, SkillSection>? = null

    // Whether the loaded profile has any skills in one of its lists
    val isSaving = MutableStateFlow<Boolean?>(null)

    init {
        // Two child coroutines run for the life of viewModelScope: one feeds skillsResultFlow and
        // one consumes it.
        viewModelScope.launch(Dispatchers.IO) {

            launch {
                // collectLatest cancels the repository collection for an older query as soon as a
                // new one arrives, so stale results stop being forwarded.
                skillQuery.collectLatest { skillQuery ->
                    skillQuery ?: return@collectLatest
                    skillQuery.isBlank().let { if (it) return@collectLatest }
                    profileSkillRepository.getSkills(skillQuery).collectLatest {
                        skillsResultFlow.emit(it)
                    }
                }
            }

            launch {
                // Statuses other than success and error fall through to the empty else branch and
                // leave all state as is.
                skillsResultFlow.collectLatest { it ?: return@collectLatest
                    when (it.state) {
                        Status.SUCCESS -> {
                            showProfileLoading(false)
                            profileState.emit(it.value)
                            val value = it.value
                            val skillData = value?.data
                            // Null lists are dropped first. For example, yourSkills = [a] with all
                            // others null gives true, while all lists empty or null gives false.
                            isSaving.emit(
                                listOfNotNull(
                                    skillData?.skillsWantToDevelop,
                                    skillData?.yourSkills,
                                    skillData?.pendingApprovalSkills,
                                    skillData?.suggestedSkills,
                                    skillData?.skillsDonTWantToDevelop
                                ).any { skillList -> skillList.isNullOrEmpty().not() }
                            )
                        }

                        Status.ERROR -> {
                            showProfileLoading(false)
                            // A true value from an earlier success is kept, so an error after a
                            // good load does not reset it to false.
                            if (isSaving.value != true) isSaving.emit(false)
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a section to the removal source sent to the repository. The want and don't-want
     * sections share one value, and sections not listed here, or null, fall to the else value.
     */
    private fun getRemoveSource(section: SkillSection?): String {
        return when (section) {
            SkillSection.YOU_WANT_TO_DEVELOP,
            SkillSection.THEY_WANT_TO_DEVELOP,
                -> "removeFromDevelop"

            SkillSection.SUGGESTED_SKILL -> "removeFromSuggestion"

            SkillSection.YOU_DONT_WANT_TO_DEVELOP,
            SkillSection.THEY_DONT_WANT_TO_DEVELOP,
                -> "removeFromDevelop"

            else -> ""
        }
    }

    fun showProfileLoading(
        isLoading: Boolean,
        showContent: Boolean = true,
    ) {
        // Emitting from a coroutine lets callers use this without suspending.
        viewModelScope.launch(Dispatchers.IO) {
            profileLoadingState.emit(isLoading to showContent)
        }
    }

    suspend fun loadSkillGraph(skillGraphId: String): Flow<Resource2<List<String>>> {
        return profileSkillRepository.fetchSkillId(skillGraphId)
    }

    fun getAvailableActions(
        skillSection: SkillSection,
        selectedSkill: ProfileSkillsBean.SkillBean,
        skillData: ProfileSkillsBean.Data,
        isSelfProfile: Boolean,
    ): List<SkillAction> {
        // Other users' profiles only ever get the details action.
        if (isSelfProfile.not()) return listOf(SkillAction.VIEW_SKILL_DETAILS)

        val availableActions = skillData.availableActions

        // VIEW_SKILL_DETAILS always comes first, and the rest are appended in the order below, so
        // the list keeps that order.
        return mutableListOf<SkillAction>().apply {
            add(SkillAction.VIEW_SKILL_DETAILS)
            when (skillSection) {
                SkillSection.YOU_WANT_TO_DEVELOP,
                SkillSection.THEY_WANT_TO_DEVELOP,
                    -> {
                    // Example: canRemoveSkill true, canAssessSkill false and a non-null
                    // skillsDonTWantToDevelop give [VIEW_SKILL_DETAILS, REMOVE_SKILL,
                    // DONT_WANT_TO_DEVELOP].
                    if (availableActions.canRemoveSkill == true) {
                        add(SkillAction.REMOVE_SKILL)
                        if (hasSkillDetails(skillData)) {
                            add(SkillAction.DONT_WANT_TO_DEVELOP)
                        }
                    }
                    if (availableActions.canAssessSkill == true) {
                        add(SkillAction.ASSESS_SKILL)
                    }
                }

                SkillSection.YOUR_SKILL,
                SkillSection.CURRENT_SKILL,
                    -> {
                    // The match is by skillId, so a skill already in the develop list is not
                    // offered for assignment again.
                    val isInDevelopList = skillData.skillsWantToDevelop?.firstOrNull { it.skillId == selectedSkill.skillId } != null
                    if (isInDevelopList.not() && availableActions.canAssignSkill == true) {
                        add(SkillAction.ASSIGN_SKILL_TO_DEVELOP)
                    }
                    if (hasSkillDetails(skillData) && (skillData.skillsDonTWantToDevelop?.firstOrNull { it.skillId == selectedSkill.skillId } == null) && availableActions.canRemoveSkill == true) {
                        add(SkillAction.DONT_WANT_TO_DEVELOP)
                    }
                    if (availableActions.canAssessSkill == true) {
                        add(SkillAction.ASSESS_SKILL)
                    }
                }

                SkillSection.PENDING_APPROVAL -> {
                    // Nothing to add
                }
                SkillSection.SUGGESTED_SKILL -> {

                    if (availableActions.canAssignSkill == true) add(SkillAction.ASSIGN_SKILL_TO_DEVELOP)
                    if (hasSkillDetails(skillData)) add(SkillAction.DONT_WANT_TO_DEVELOP)
                    if (availableActions.canAssessSkill == true) add(SkillAction.ADD_TO_PROFILE)
                    // Unlike the other actions, this one is added without checking any flag.
                    add(SkillAction.REMOVE_SKILL)
                }

                SkillSection.YOU_DONT_WANT_TO_DEVELOP,
                SkillSection.THEY_DONT_WANT_TO_DEVELOP,
                    -> {
                    if (availableActions.canAssignSkill == true) add(SkillAction.ASSIGN_SKILL_TO_DEVELOP)
                    if (availableActions.canRemoveSkill == true) add(SkillAction.REMOVE_SKILL)
                }
            }
        }
    }

    /**
     * Only checks that the list is present, so an empty list still counts.
     */
    private fun hasSkillDetails(data: ProfileSkillsBean.Data?): Boolean {
        return data?.skillsDonTWantToDevelop != null
    }

    fun hasAnyAction(
        skillData: ProfileSkillsBean.Data?,
        skillSection: SkillSection,
        isSelfProfile: Boolean,
    ): Boolean {
        if (isSelfProfile.not()) return false
        // Pending skills get no actions here, which agrees with the empty branch in
        // getAvailableActions.
        if (skillSection == SkillSection.PENDING_APPROVAL) return false

        // Returns false when the data or its availableActions is null.
        return skillData?.availableActions?.run {
            // This is true when any of the three flags is set to true.
            listOfNotNull(canRemoveSkill, canAssessSkill, canAssignSkill).any { it == true }
        } ?: false
    }

    fun refreshSkillSections() {
        viewModelScope.launch(Dispatchers.IO) {
            // StateFlow ignores an emission equal to its current value. So the query is first
            // replaced by null, which the fetch collector skips, and then restored, which makes
            // the collector fetch again. The short delay gives the collector time to see the null.
            // A null or blank query still leads to no fetch.
            val query = skillQuery.value
            skillQuery.emit(null)
            delay(20)
            skillQuery.emit(query)
        }
    }

    suspend fun saveSkillSection(
        skillId: String,
        userId: String,
        section: SkillSection,
    ): Flow<Resource2<ProfileSkillsBean>> {
        // The repository call removes the skill, and the section only chooses the removal source
        // passed along.
        val removeSource = getRemoveSource(section)
        return profileSkillRepository.removeSkill(skillId, userId,removeSource)
    }

    fun canEditSection(skillSection: SkillSection, isSelfProfile: Boolean): Boolean {
        if (isSelfProfile.not()) return false
        // Only three sections can be edited. All others, and any call before the first successful
        // load, give false.
        return profileState.value?.data?.availableActions?.let { actions ->
            when (skillSection) {
                SkillSection.YOU_WANT_TO_DEVELOP,
                    -> actions.canAssignSkill == true

                // Adding to YOU_DONT_WANT_TO_DEVELOP also needs the ignored skills list to be present
                SkillSection.YOU_DONT_WANT_TO_DEVELOP,
                    -> actions.canAssignSkill == true && (skillSection == SkillSection.YOU_DONT_WANT_TO_DEVELOP&& !hasSkillDetails(profileState.value?.data))
                        .not()

                SkillSection.YOUR_SKILL -> actions.canAssessSkill == true
                else -> false
            }
        } ?: false
    }

    suspend fun deleteSkills(skillId: String, userId: String): Flow<Resource2<ProfileSkillsBean>> {
        // Wraps the single id in a list for the repository's list-based call.
        return profileSkillRepository.skillDonTWantToDevelop(listOf(skillId),userId)
    }

    fun getSkillsForSection(section: SkillSection): List<ProfileSkillsBean.SkillBean>? {
        val skillData = profileState.value?.data
        // There is no else branch, so the when must cover every SkillSection, and a new section
        // fails to compile here until it is mapped.
        return when (section) {
            SkillSection.YOU_WANT_TO_DEVELOP,
            SkillSection.THEY_WANT_TO_DEVELOP,
                -> skillData?.skillsWantToDevelop

            SkillSection.YOUR_SKILL,
            SkillSection.CURRENT_SKILL,
                -> skillData?.yourSkills

            SkillSection.PENDING_APPROVAL -> skillData?.pendingApprovalSkills

            SkillSection.SUGGESTED_SKILL -> skillData?.suggestedSkills

            SkillSection.YOU_DONT_WANT_TO_DEVELOP,
            SkillSection.THEY_DONT_WANT_TO_DEVELOP,
                -> skillData?.skillsDonTWantToDevelop
        }
    }

}
