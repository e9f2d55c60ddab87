/*
 * Builds a CertCurrDetail from a learning-event JSON object with org.json, copying nested paths,
 * modules, interventions and actions into MenuSection, InterventionState, LearningInterventions
 * and Entry lists. The main block runs as one unit, so any missing or wrongly typed required key
 * makes parse return null. Assignment data is read afterwards in its own try block, so a failure
 * there only leaves assignmentId unset.
 */
package app.certification

import app.core.JsonParser
import app.model2.CertCurrDetail
import app.model2.Entry
import app.model2.InterventionState
import app.model2.MenuSection
import com.garrinix.spc.bean.LearningInterventions
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LearningEventParser : JsonParser<CertCurrDetail>{
    override fun parse(json: String): CertCurrDetail? {
        // A blank or whitespace-only string returns null before any parsing.
        if (json.isBlank()) {
            return null
        }

        // This runs outside the try block, so malformed JSON throws JSONException to the caller
        // instead of returning null.
        val jsonObject = JSONObject(json)
        val cert= CertCurrDetail()

        try {
            //Security Domain
            val sdomain = jsonObject.getJSONObject("securityDomain");
            cert.securityDomainId = sdomain.getString("id")
            cert.securityDomainName = sdomain.getString("displayName")
            // isNull is true both for a missing key and for an explicit JSON null, so tagName
            // stays unset in either case; keys read without this guard are required.
            if (sdomain.isNull("tagName") == false)
                cert.tagName = sdomain.getString("tagName")

            //EventMenus
            val eventMenus= jsonObject.getJSONArray("paths").getJSONArray(1);
            val eventMenuList = ArrayList<MenuSection>()
            for (j in 0 until eventMenus.length()) {
                val events = eventMenus.getJSONObject(j)
                val menu= MenuSection()

                //Modules
                val modules= events.getJSONArray("learningModules").getJSONArray(1);
                val moduleList =  ArrayList<InterventionState>()
                for (k in 0 until modules.length()) {
                    val module = modules.getJSONObject(k)
                    val mod= InterventionState()
                    // Each value goes to the property on the same line, even where the JSON key
                    // and the property name differ, so a change to either side must keep this
                    // exact pairing.
                    mod.setEnabled(module.getBoolean("required"))
                    val intervs= module.getJSONArray("learningInterventions").getJSONArray(1)
                    val intervList=ArrayList<LearningInterventions>()
                    for (l in 0 until intervs.length()) {
                        val event= intervs.getJSONObject(l)
                        val eve= LearningInterventions()
                        eve.setEnabled(event.getBoolean("required"))

                        // learningInterventionElement is required here; its id and displayName
                        // become offeringId and title.
                        val courses=event.getJSONObject("learningInterventionElement")
                        eve.offeringId=courses.getString("id")
                        eve.title=courses.getString("displayName")

                        eve.location=  event.getString("learningEventType");
                        eve.setStartDate(event.getString("imageURL"))
                        eve.setWaitlisted(event.getBoolean("waiver"))
                        eve.status=  event.getString("name");
                        eve.setSequence(event.getInt("sequence"))
                        eve.message=  event.getString("id");
                        eve.setRequired(event.getBoolean("addToOrder"))

                        intervList.add(eve)
                    }
                    mod.interventions=intervList
                    // reqdNoOfItems must be a JSON number or numeric string, or getInt throws and
                    // the whole result is null.
                    mod.position=  module.getInt("reqdNoOfItems");
                    mod.setFlagged(module.getBoolean("waiver"))

                    mod.label=  module.getString("name");
                    mod.setPriority(module.getInt("sequence"))
                    mod.title=  module.getString("id");

                    moduleList.add(mod)
                }
                menu.entries=moduleList

                menu.setExpanded(events.getBoolean("defaultPath"))
                menu.setSelected(events.getBoolean("recertificationTrack"))

                menu.caption=  events.getString("name");
                menu.title=  events.getString("id");

                eventMenuList.add(menu)
            }
            cert.paths=eventMenuList

            cert.title=  jsonObject.getString("title");
            cert.validTill=jsonObject.getInt("validTill")
            cert.notifyBefore=jsonObject.getInt("notifyBefore")

            // availableFrom is kept as a JSONObject and not turned into a date.
            cert.availableFrom=  jsonObject.getJSONObject("availableFrom");
            cert.recurring=  jsonObject.getBoolean("recurring");
            cert.discontinued=  jsonObject.getBoolean("discontinued");
            cert.targetDays=  jsonObject.getInt("targetDays");
            // dif, diffHours, numberOfRequiredCourses, socialProfile and group are the only
            // optional top-level entries; the unguarded reads around them are required.
            if (jsonObject.isNull("dif") == false)
                cert.dif=  jsonObject.getBoolean("dif");
            cert.completed=  jsonObject.getBoolean("completed");

            cert.learningEventType=  jsonObject.getString("learningEventType");

            // When socialProfile is absent or null, all four rating and count fields keep their
            // defaults.
            if (jsonObject.isNull("socialProfile") == false) {
                val socialProfile = jsonObject.getJSONObject("socialProfile")
                cert.averageRating = socialProfile.getInt("averageRating");
                cert.totalViewCount = socialProfile.getInt("totalViewCount");
                cert.totalComments = socialProfile.getInt("totalComments");
                cert.totalPeopleRated = socialProfile.getInt("totalPeopleRated");
            }

            cert.publishToCatalog=  jsonObject.getBoolean("publishToCatalog");

            cert.imageUrl=  jsonObject.getString("imageURL");
            cert.learningEventId= jsonObject.getString("learningEventId");

            cert.pastCreditDays= jsonObject.getInt("pastCreditDays");
            cert.historyLookupPolicy=  jsonObject.getString("historyLookupPolicy");
            cert.learnerCreditsString=  jsonObject.getString("learnerCreditsString");
            cert.recertWindow= jsonObject.getInt("recertWindow");
            if (jsonObject.isNull("numberOfRequiredCourses") == false)
                cert.numberOfRequiredCourses= jsonObject.getInt("numberOfRequiredCourses");
            // consumptionStats is required, and its learningEventId is stored separately from the
            // top-level learningEventId.
            val consVar= jsonObject.getJSONObject("consumptionStats")
            cert.registrationsCount= consVar.getInt("registrationsCount");
            cert.statsLearningEventId= consVar.getString("learningEventId");
            cert.completedCount= consVar.getInt("completedCount");
            cert.completedThisYear= consVar.getInt("completedThisYear");
            if (jsonObject.isNull("diffHours") == false)
                cert.diffHours= jsonObject.getInt("diffHours");
            cert.registered=  jsonObject.getBoolean("registered");

            val actions= jsonObject.getJSONArray("actions").getJSONArray(1);
            val actionsList =  ArrayList<Entry>()
            for (k in 0 until actions.length()) {
                val action = actions.getJSONObject(k)
                val entry = Entry()
                entry.id =  action.getString("actionKey");
                // primaryAction goes to setEnabled and enabled goes to setHidden, as written.
                entry.setEnabled(action.getBoolean("primaryAction"))
                entry.setHidden(action.getBoolean("enabled"))
                entry.setName(action.getString("reference"))
                actionsList.add(entry)
            }
            cert.actions=actionsList

            cert.id=jsonObject.getString("id")
            cert.owner= jsonObject.getString("owner");
            cert.description=  jsonObject.getString("description");
            cert.version= jsonObject.getString("version");

            if (jsonObject.isNull("group") == false) {
                val group = jsonObject.getJSONObject("group")
                cert.groupId = group.getString("id")
                cert.groupName= group.getString("displayName")
            }
            cert.status=  jsonObject.getString("status");
            cert.auditReason=  jsonObject.getString("auditReason");

        } catch (error: JSONException) {
            error.printStackTrace()
            return null
        }

        // Assignment Info
        try {
            // The casts throw ClassCastException rather than JSONException when the shape differs,
            // which the catch-all below absorbs.
            val assign=jsonObject.getJSONArray("learningRequirementDetail").get(1) as JSONArray
            val ass= assign.get(0) as JSONObject
            // assignment holds a string that itself contains JSON, so it is parsed a second time
            // to reach its id.
            val assignament= ass.getString("assignment")
            val assine= JSONObject(assignament)

            cert.assignmentId= assine.getString("id")
        } catch (error: Exception) {
        }

        // Returned even when the assignment block failed; in that case assignmentId keeps its
        // default.
        return cert
    }

}
