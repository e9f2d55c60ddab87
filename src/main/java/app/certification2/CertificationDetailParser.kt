/*
 * Turns a certification detail JSON response into an android.os.Message. The Message's obj holds
 * either the server's error text or a CertCurrDetail built by parseDetail. parse picks between the
 * two by checking for a non-null errorMessage key, and only in the second case hands the whole
 * object to parseDetail. parseDetail fills the detail in three try blocks: a strict one, where any
 * missing required key turns the whole result into null, then two lenient ones for the assignment
 * id and the one-click flag that fail silently. Nested lists are always read from index 1 of their
 * wrapping array.
 */
package app.certification2

import android.os.Message
import app.core.JsonParser
import app.model2.CertCurrDetail
import app.model2.Entry
import app.model2.InterventionState
import app.model2.JsonUtils
import app.model2.MenuSection
import com.garrinix.spc.bean.LearningInterventions
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CertificationDetailParser : JsonParser<Message> {

    /**
     * Returns null when any key read without an isNull guard is missing or has the wrong type,
     * because the first catch throws away the partly filled object. Keys guarded by isNull keep
     * whatever default CertCurrDetail gives them.
     */
    private fun parseDetail(detailJson: JSONObject): CertCurrDetail? {
        val certDetail = CertCurrDetail()
        try {
            //parse security domain
            val securityDomainJson = detailJson.getJSONObject("securityDomain")
            certDetail.securityDomainId = securityDomainJson.getString("id")
            certDetail.securityDomainName = securityDomainJson.getString("displayName")

            // isNull is true both for a missing key and for an explicit JSON null. So tagName,
            // dif, socialProfile, numberOfRequiredCourses, diffHours and group are the optional
            // keys of this block: either case keeps the default.
            if (!securityDomainJson.isNull("tagName")) {
                certDetail.tagName = securityDomainJson.getString("tagName")
            }

            //parse the path
            val paths = detailJson.getJSONArray("paths").getJSONArray(1)
            val sections = ArrayList<MenuSection>()
            val sectionsLen = paths.length()
            for (i in 0 until sectionsLen) {
                val pathJson = paths.getJSONObject(i)
                val section = MenuSection()
                // Modules in a path, and the interventions in each module below, use the same
                // two-element wrapping.
                val modules = pathJson.getJSONArray("learningModules").getJSONArray(1)
                val moduleList = ArrayList<InterventionState>()
                val moduleLen = modules.length()
                for (j in 0 until moduleLen) {
                    val moduleJson = modules.getJSONObject(j)
                    val module = InterventionState()
                    // Every key read in this loop is mandatory, so one incomplete module or
                    // intervention aborts the whole detail.
                    module.setEnabled(moduleJson.getBoolean("required"))
                    //interventions
                    run {
                        val interventions = moduleJson.getJSONArray("learningInterventions").getJSONArray(1)
                        val interventionItems = ArrayList<LearningInterventions>()
                        val intervLen = interventions.length()
                        for (k in 0 until intervLen) {
                            val interventionJson = interventions.getJSONObject(k)
                            val interventionItem = LearningInterventions()
                            interventionItem.setEnabled(interventionJson.getBoolean("required"))
                            val elementJson = interventionJson.getJSONObject("learningInterventionElement")
                            interventionItem.offeringId = elementJson.getString("id")
                            interventionItem.title = elementJson.getString("displayName")
                            interventionItem.location = interventionJson.getString("learningEventType")
                            interventionItem.setStartDate(interventionJson.getString("imageURL"))
                            interventionItem.setWaitlisted(interventionJson.getBoolean("waiver"))
                            interventionItem.status = interventionJson.getString("name")
                            interventionItem.setSequence(interventionJson.getInt("sequence"))
                            interventionItem.message = interventionJson.getString("id")
                            interventionItem.setRequired(interventionJson.getBoolean("addToOrder"))
                            interventionItems.add(interventionItem)
                        }
                        // Set even when the inner array is empty, so a module with no
                        // interventions gets an empty list.
                        module.interventions = interventionItems
                    }

                    module.position = moduleJson.getInt("reqdNoOfItems")
                    module.setFlagged(moduleJson.getBoolean("waiver"))
                    module.label = moduleJson.getString("name")
                    module.setPriority(moduleJson.getInt("sequence"))
                    module.title = moduleJson.getString("id")

                    moduleList.add(module)
                }
                section.entries = moduleList
                section.setExpanded(pathJson.getBoolean("defaultPath"))
                section.setSelected(pathJson.getBoolean("recertificationTrack"))
                section.caption = pathJson.getString("name")
                section.title = pathJson.getString("id")
                sections.add(section)
            }
            certDetail.paths = sections

            certDetail.title = detailJson.getString("title")
            certDetail.validTill = detailJson.getInt("validTill")
            certDetail.notifyBefore = detailJson.getInt("notifyBefore")
            certDetail.availableFrom = detailJson.getJSONObject("availableFrom")
            certDetail.recurring = detailJson.getBoolean("recurring")
            certDetail.discontinued = detailJson.getBoolean("discontinued")
            certDetail.targetDays = detailJson.getInt("targetDays")
            if (!detailJson.isNull("dif")) {
                certDetail.dif = detailJson.getBoolean("dif")
            }
            certDetail.completed = detailJson.getBoolean("completed")
            certDetail.learningEventType = detailJson.getString("learningEventType")

            //parse the socialprofile
            if (!detailJson.isNull("socialProfile")) {
                // When socialProfile is present, all four counters are required; a profile missing
                // one of them fails the whole detail.
                val sProfile = detailJson.getJSONObject("socialProfile")
                certDetail.averageRating = sProfile.getInt("averageRating")
                certDetail.totalViewCount = sProfile.getInt("totalViewCount")
                certDetail.totalComments = sProfile.getInt("totalComments")
                certDetail.totalPeopleRated = sProfile.getInt("totalPeopleRated")
            }
            certDetail.publishToCatalog = detailJson.getBoolean("publishToCatalog")
            certDetail.imageUrl = detailJson.getString("imageURL")
            certDetail.learningEventId = detailJson.getString("learningEventId")
            certDetail.pastCreditDays = detailJson.getInt("pastCreditDays")
            certDetail.historyLookupPolicy = detailJson.getString("historyLookupPolicy")
            certDetail.learnerCreditsString = detailJson.getString("learnerCreditsString")
            certDetail.recertWindow = detailJson.getInt("recertWindow")
            if (!detailJson.isNull("numberOfRequiredCourses")) {
                certDetail.numberOfRequiredCourses = detailJson.getInt("numberOfRequiredCourses")
            }


            //consumption stats
            val stats = detailJson.getJSONObject("consumptionStats")
            // consumptionStats itself is required, unlike socialProfile, so a response without it
            // makes parseDetail return null.
            certDetail.registrationsCount = stats.getInt("registrationsCount")
            certDetail.statsLearningEventId = stats.getString("learningEventId")
            certDetail.completedCount = stats.getInt("completedCount")
            certDetail.completedThisYear = stats.getInt("completedThisYear")

            if (!detailJson.isNull("diffHours")) {
                certDetail.diffHours = detailJson.getInt("diffHours")
            }
            certDetail.registered = detailJson.getBoolean("registered")

            //now parse the actions
            run {
                // Actions use the same wrapped-list shape; each one becomes an Entry keyed by
                // actionKey, kept in response order.
                val actions = detailJson.getJSONArray("actions").getJSONArray(1)
                val mActions = ArrayList<Entry>()
                val size = actions.length()
                for (i in 0 until size) {
                    val action = actions.getJSONObject(i)
                    val entry = Entry()
                    entry.id = action.getString("actionKey")
                    entry.setHidden(action.getBoolean("primaryAction"))
                    entry.setEnabled(action.getBoolean("enabled"))
                    entry.setName(action.getString("reference"))
                    mActions.add(entry)
                }
                certDetail.actions = mActions
            }

            certDetail.id = detailJson.getString("id")
            certDetail.owner = detailJson.getString("owner")
            certDetail.description = detailJson.getString("description")
            certDetail.version = detailJson.getString("version")
            if (!detailJson.isNull("group")) {
                val group = detailJson.getJSONObject("group")
                certDetail.groupId = group.getString("id")
                certDetail.groupName = group.getString("displayName")
            }
            certDetail.status = detailJson.getString("status")

            certDetail.auditReason = detailJson.getString("auditReason")
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }

        // Runs after the strict block, so a missing or malformed assignment never throws away an
        // otherwise complete detail. The path read is learningRequirementDetail[1][0].assignment,
        // and that value is itself a JSON string that is parsed again to reach its id. Any
        // failure, including a ClassCastException from the casts, leaves assignmentId unset.
        try {
            val learningRequirementArray = detailJson.getJSONArray("learningRequirementDetail")[1] as JSONArray
            val assignmentData = learningRequirementArray[0] as JSONObject
            val assignmentString = assignmentData.getString("assignment")
            val assignment = JSONObject(assignmentString)
            certDetail.assignmentId = assignment.getString("id")
        } catch (e: Exception) {
        }

        // oneClickRegEnabled is optional: when it is absent or not a boolean, the field keeps its
        // default.
        try {
            certDetail.oneClickRegEnabled = detailJson.getBoolean("oneClickRegEnabled")
        } catch (e: Exception) {
        }

        return certDetail
    }

    /**
     * arg1 is set to 38 in both the error branch and the detail branch. When the body is not a
     * JSON object, the exception skips that line, so arg1 keeps its default and obj stays null. A
     * detail rejected by parseDetail gives obj null with arg1 still 38.
     */
    override fun parse(json: String): Message {
        val message = Message()
        try {
            val jsonDetail = JSONObject(json)
            // Only a non-null errorMessage takes the error branch; a key that is absent or null
            // falls through to detail parsing.
            if (!jsonDetail.isNull("errorMessage")) {
                val error = JsonUtils.getString("errorMessage", jsonDetail)
                message.obj = error
            } else {
                val certDetail = parseDetail(jsonDetail)
                message.obj = certDetail
            }
            message.arg1 = 38
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return message
    }

}
