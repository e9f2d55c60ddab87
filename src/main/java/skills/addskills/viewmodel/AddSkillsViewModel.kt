/*
 * Drives selecting, loading and submitting skills. Setting skillsFlow triggers a server fetch
 * whose results land in competencyResultFlow. The locally edited competencies in competencyFlow
 * are turned into one of two JSON payloads when submit is called. skillContext picks both the
 * "expand" query value and which submit request runs, and every submit emits loading, then the
 * repository result, to resultFlow. Every payload uses a typed JSON form: lists are written as
 * ["list", [...]] and objects carry an "@type" property.
 */
package skills.addskills.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ApiResource
import app.factory2.AddSkillsRepository
import com.garrinix.screens.message.evrira.data.model.CompetencyDetailsBean
import com.garrinix.screens.skills.SkillContext
import com.garrinix.screens.skills.addskills.data.Competency
import com.garrinix.screens.skills.addskills.data.SkillListBean
import com.garrinix.util.SecurePrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class AddSkillsViewModel (private val repository: AddSkillsRepository) : ViewModel() {

    /**
     * Each map key becomes a JSON property in serializeSkills, and only the Pair's first string is
     * sent. The SkillBean is never serialized here.
     */
    val skillsFlow = MutableStateFlow<HashMap<String, Pair<String, SkillListBean.SkillBean>>?>(null)
    /**
     * The keys are written as the competency id in both submit payloads. For each competency, only
     * the first learner is read.
     */
    val competencyFlow = MutableStateFlow<Map<String?, Competency>?>(null)
    val competencyResultFlow = MutableStateFlow<ApiResource<Map<String, Competency>>?>(null)
    val resultFlow = MutableStateFlow<ApiResource<Any>?>(null)

    /**
     * Read from SecurePrefs on first use, which happens only when bulkAssessSkills runs.
     */
    private val userID by lazy { SecurePrefs.getInstance().getString("userId") }

    /**
     * Read on every skillsFlow emission and again in submit. Changing it later does not re-fetch
     * data that is already loaded.
     */
    var skillContext: SkillContext = SkillContext.SKILL_WANT_TO_DEVELOP  // default

    init {
        // Starts the skillsFlow collector at construction. Because a StateFlow replays its current
        // value, a fetch runs right away with the initial null.
        getSkillsData()
    }

    // ── Assign skills ─────────────────────────────────────────────────────────

    private fun assignSkills() {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is emitted before the blocking repository call, so observers can show
            // progress while the request runs on the IO dispatcher.
            resultFlow.emit(ApiResource.loading(null))
            resultFlow.emit(repository.assignSkills(serializeAssignments()))
        }
    }

    // ── Bulk assess skills (your_skill context) ───────────────────────────────

    private fun bulkAssessSkills() {
        viewModelScope.launch(Dispatchers.IO) {
            resultFlow.emit(ApiResource.loading(null))
            resultFlow.emit(
                repository.bulkAssessSkills(serializeBulkAssessment(), userID)
            )
        }
    }

    // ── Private: build behaviorIndicators JSONArray ───────────────────────────

    private fun buildBehaviorIndicators(
        biIndicators: List<CompetencyDetailsBean.BHIndicator>
    ): JSONArray =
        JSONArray().apply {
            // Produces ["list", [ {...}, ... ]]. An empty indicator list still yields ["list",
            // []].
            put("list")
            put(JSONArray().apply {
                biIndicators.forEach { biItem ->
                    put(JSONObject().apply {
                        put(
                            "@type",
                            "com.garrinix.competency.entity.CompetencyEvidenceLevelViewImplDTO"
                        )
                        put("competencyLevelId", biItem.id)
                        put("competencyLevelName", biItem.name)
                        // A null comment is sent as "", and any other comment is trimmed.
                        put("comments", biItem.currentAssesCommentLocal?.trim() ?: "")
                        put("competencyLevelValue", biItem.currentAssesValueLocal)
                    })
                }
            })
        }

    // ── Payload 1: serialize selected skills ──────────────────────────────────

    private fun serializeSkills(): String {
        return JSONObject().apply {
            put("@type", "map")
            // Example: with a null map the result is {"@type":"map"}. With {"a" to Pair("x",
            // bean)} it is {"@type":"map","a":["list",["x"]]}.
            skillsFlow.value?.forEach { (key, value) ->
                put(
                    key,
                    JSONArray().apply {
                        put("list")
                        put(
                            JSONArray().apply {
                                put(value.first)
                            }
                        )
                    }
                )
            }
        }.toString()
    }

    // ── Payload 2 (assign): serialize competency assignments ──────────────────

    private fun serializeAssignments(): String {
        val skillAssignments = JSONArray()

        // When competencyFlow is null or empty, the payload is ["list",[]].
        competencyFlow.value?.forEach { (skillId, competency) ->
            skillAssignments.put(
                JSONObject().apply {
                    put("@type", "com.garrinix.competency.SkillAssignmentDTO")
                    put("competency", skillId)
                    put(
                        "personSkillDTO",
                        JSONArray().apply {
                            put("list")
                            put(
                                JSONArray().apply {
                                    put(JSONObject().apply {
                                        put("@type", "com.garrinix.competency.PersonSkillDTO")
                                        // When the competency has no first learner, employeeId
                                        // falls back to the stored userId.
                                        put(
                                            "employeeId",
                                            competency.learners.getOrNull(0)?.employeeId
                                                ?: SecurePrefs.getInstance().getString("userId")
                                        )
                                        // A missing learner sends a requiredLevel of 0.
                                        put(
                                            "requiredLevel",
                                            competency.learners.getOrNull(0)?.requiredLevelLocal ?: 0
                                        )
                                    })
                                }
                            )
                        }
                    )
                }
            )
        }

        return JSONArray().apply {
            put("list")
            put(skillAssignments)
        }.toString()
    }

    // ── Payload 2 (bulk assess): serialize competency assessment ──────────────

    private fun serializeBulkAssessment(): String {
        val mainArray = JSONArray()

        competencyFlow.value?.forEach { (skillId, competency) ->
            val bulkItem = JSONObject().apply {
                put("@type", "BulkSkillsAssessmentWrapper")
                put("competencyId", skillId)

                put("progress", JSONObject().apply {
                    put("@type", "ProgressDetailDTO")
                    put("heldLevelValue", competency.learners.getOrNull(0)?.requiredLevelLocal ?: 0)

                    // Each item carries either a behaviorIndicators array or a plain "comments"
                    // string, never both. The choice depends on whether the competency has any
                    // indicators.
                    if (!competency.behaviorIndicators.isNullOrEmpty()) {
                        put(
                            "behaviorIndicators",
                            buildBehaviorIndicators(competency.behaviorIndicators!!)
                        )
                    } else {
                        put("comments", competency.commentLocal?.trim() ?: "")
                    }
                })
            }
            mainArray.put(bulkItem)
        }

        return JSONArray().apply {
            put("list")
            put(mainArray)
        }.toString()
    }

    // ── Load skill details from server ────────────────────────────────────────

    private fun getSkillsData() {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels the inner repository collection as soon as a new selection
            // arrives, so only the latest selection's results reach competencyResultFlow.
            skillsFlow.collectLatest {
                competencyResultFlow.emit(ApiResource.loading(null))

                // YOUR_SKILL also asks for behavioral indicators, which serializeBulkAssessment
                // and hasPendingRatings later read.
                val params = mutableMapOf(
                    "expand" to if (skillContext == SkillContext.YOUR_SKILL)
                        "proficiency_levels,behavioral_indicators"
                    else
                        "proficiency_levels"
                )

                repository.getSelectedSkillsData(serializeSkills(), params).collectLatest {
                    competencyResultFlow.emit(it)
                }
            }
        }
    }

    // ── Validation ────────────────────────────────────────────────────────────

    fun hasPendingRatings(): Boolean {
        // A null or empty competency map returns false.
        if (competencyFlow.value?.isEmpty() != false) return false

        // Pending rating if any competency has no learner or its first learner has no level
        val missingCompetencies = competencyFlow.value!!.values
                .any { competency -> ((
                        competency.learners.isEmpty() ||
                                competency.learners.getOrNull(0)?.requiredLevelLocal == 0
                )
                )}


        // For YOUR_SKILL, also check behavioral indicators

        if (skillContext == SkillContext.YOUR_SKILL && !missingCompetencies) {
           // The return inside this inline forEach exits hasPendingRatings itself. A single
           // indicator whose value is 0 therefore makes the whole result false.
           competencyFlow.value!!.values.forEach {
               if (!it.behaviorIndicators.isNullOrEmpty()) {

                   val hasRecord= (
                           it.behaviorIndicators.any { b ->
                               b.currentAssesValueLocal==0 }
                   )
                   if(hasRecord){
                       return false
                   }
            }
        }
        }else{
            // This branch is reached both for non-YOUR_SKILL contexts and for YOUR_SKILL when a
            // level is missing. Either way, a missing level returns false.
            if (missingCompetencies ){
                return false
            }
        }

        // Reached only when the map is non-empty and every first learner has a nonzero
        // requiredLevelLocal. In YOUR_SKILL, no indicator may have a value of 0. Example: two
        // competencies with levels 3 and 2 and no indicators return true; changing one level to 0
        // returns false.
        return true
    }

    // ── Submit (dispatches to correct API based on context) ───────────────────

    fun submit() {
        // Only YOUR_SKILL sends the bulk assessment, and every other context sends assignments.
        when (skillContext) {
            SkillContext.YOUR_SKILL -> bulkAssessSkills()
            else -> assignSkills()
        }
    }
}
