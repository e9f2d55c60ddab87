/*
 * Builds one learning requirement for each pair of selected learning item and selected person, and
 * posts the whole list through the repository. Setting selectedTeamId makes requirementResult
 * fetch filter options for that team. Setting submitTrigger makes submitResult build the JSON and
 * send it. The JSON is built from learningBean, teamMembers, otherMembers, mandatoryIdMap and
 * employeeId as they are at the moment submitTrigger changes, so callers must set them first.
 */
package app.myteam.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.core.Resource2
import app.model2.LocalizedDate
import com.garrinix.screens.myteam.bramelia.data.LearningBean
import com.garrinix.screens.myteam.bramelia.data.PersonListModel
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class LearningRequirementViewModel(
    private val repository: LearningRepository
) : ViewModel() {


    val statusMessage = MutableLiveData<String>()
    val selectedCount = MutableLiveData<Int>(0)

    var teamMembers: PersonListModel? = null
    var otherMembers: PersonListModel? = null
    var learningBean: LearningBean? = null
    var employeeId : String? = null
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Maps a person id to the list id placed in that person's listIds; a person with no entry gets
     * an empty list.
     */
    val mandatoryIdMap = HashMap<String, String>()

    // Requirements
    val selectedTeamId = MutableLiveData<String>()

    /**
     * switchMap starts a new repository fetch each time selectedTeamId gets a value, and
     * requirementResult follows only the latest fetch.
     */
    val requirementResult =
        selectedTeamId.switchMap { teamId ->
            loadRequirements(teamId)
        }

    private fun loadRequirements(teamId: String): LiveData<Resource2<String>> {
        return repository.fetchFilterOptions(teamId)
    }

    val submitTrigger = MutableLiveData<Boolean>()

    val submitResult: LiveData<Resource2<String>> =
        submitTrigger.switchMap { trigger ->
            submitRequirements(trigger)
        }

    private fun submitRequirements(trigger: Boolean): LiveData<Resource2<String>> {

        // The JSON is built when the trigger fires, so selections changed afterwards don't reach a
        // request already built.
        val json = buildRequirementsJson(mandatoryIdMap)
        return repository.fetchTeamOrderList(json)
    }

    private fun buildRequirementsJson(mandatoryIdMap: HashMap<String,String>): String {

        val learnings =
            learningBean?.results?.filter { it.isSelectedItem }

        val teamSelected =
            teamMembers?.list?.filter { it.isSelected }

        val otherSelected =
            otherMembers?.list?.filter { it.isSelected }

        val requirements = JSONArray()

        // Output is ordered by learning first, then team members, then other members. For example,
        // 2 selected learnings, 3 selected team members and 1 selected other member give 2 × (3 +
        // 1) = 8 requirements. A null learningBean or an empty selection leaves the inner list
        // empty.
        learnings?.forEach { learning ->

            val type = when (learning.resource_type) {

                "CERTIFICATION" ->
                    "com.garrinix.certification.entity.CertificationReference"

                "CURRICULUM" ->
                    "com.garrinix.certification.entity.CurriculumReference"

                else ->
                    "com.garrinix.offering.entity.OfferingTemplateReference"
            }

            // The due date is converted once per learning and shared by all its assignees. A
            // dueDate that doesn't match the localized pattern makes parse throw, and nothing in
            // this method catches it.
            val expiry =
                if (!learning.dueDate.isNullOrBlank()) {

                    val inputFormat =
                        SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())

                    val parsedDate = inputFormat.parse(learning.dueDate)

                    val outputFormat =
                        SimpleDateFormat("yyyy-MM-dd", Locale.US)

                    outputFormat.format(parsedDate)

                } else null

            // Team members and other members go through the same builder, each with its own
            // mandatory flag and the mandatoryIdMap entry for its person id.
            teamSelected?.forEach { member ->
                val mandatoryListId = mandatoryIdMap[member.basicProfile.personId]
                requirements.put(
                    buildLearningRequirement(
                        member.isMandatorySelected,
                        member.basicProfile.personId,
                        type,
                        learning.id,
                        mandatoryListId,
                        expiry
                    ))
            }

            otherSelected?.forEach { bean ->
                val mandatoryListId = mandatoryIdMap[bean.basicProfile.personId]
                requirements.put(
                    buildLearningRequirement(
                        bean.isMandatorySelected,
                        bean.basicProfile.personId,
                        type,
                        learning.id,
                        mandatoryListId,
                        expiry
                    )
                )
            }
        }

        // The body is a two-element array: the tag "list" followed by the requirements, e.g.
        // ["list",[{...},{...}]].
        val requestJson = JSONArray()
        requestJson.put("list")
        requestJson.put(requirements)

        return requestJson.toString()
    }

    private fun buildLearningRequirement(
        required: Boolean,
        assigneeId: String?,
        learningType: String?,
        learningId: String?,
        listId: String?,
        expiry: String?
    ): JSONObject {

        val obj = JSONObject()

        obj.put("@type", "LearningRequirement")

        val source = JSONObject()
        source.put("@type", "com.garrinix.party.person.entity.EmployeeReference")
        // org.json drops a key whose value is null, so with no employeeId the source object has no
        // id field at all; the same holds for a null assigneeId below.
        source.put("id", employeeId)

        obj.put("source", source)

        obj.put("required", required)

        val assignee = JSONObject()
        assignee.put("@type", "com.garrinix.party.person.entity.EmployeeReference")
        assignee.put("id", assigneeId)

        obj.put("assignee", assignee)

        val learning = JSONObject()
        learning.put("@type", learningType)
        learning.put("id", learningId)

        obj.put("learningEvent", learning)

        val ids = JSONArray()
        // Only a non-blank list id is added; otherwise listIds is sent as ["list",[]].
        if (listId != null && !listId.isNullOrBlank()) {
            ids.put(listId)
        }

        val listIds = JSONArray()
        listIds.put("list")
        listIds.put(ids)

        obj.put("listIds", listIds)

        val targetDate = JSONObject()

        if (!expiry.isNullOrBlank()) {
            targetDate.put("@type", "date")
            targetDate.put("time", expiry)
            obj.put("targetDate", targetDate)
        } else {
            // JSONObject.NULL keeps the targetDate key in the output as an explicit null, whereas
            // putting a Kotlin null would remove the key.
            obj.put("targetDate", JSONObject.NULL)
        }

        return obj
    }



}
