/*
 * Parses a certification registration JSON object into a CertRegistration. The result holds the
 * learner id, the learning event, held event and path ids, and two JobDetails lists for completed
 * and in-progress registrations. Both lists come from objects whose keys other than "@type" each
 * map to a two-element array with the entries at index 1. parse returns null for the failure
 * sentinel string, for text that is not a JSON object, and whenever parseRegistration meets a
 * missing required key.
 */
package app.certification2

import android.os.Message
import app.core.JsonParser
import app.model2.CertRegistration
import app.model2.JobDetails
import org.json.JSONException
import org.json.JSONObject

class RegistrationParser : JsonParser<CertRegistration> {

    /**
     * Any JSONException from a required read throws away the whole registration and returns null,
     * so one bad entry in either list loses both lists.
     */
    private fun parseRegistration(regJson: JSONObject): CertRegistration? {
        val registration = CertRegistration()
        try {
            //get the learnerId
            registration.learnerId = regJson.getString("learnerId")

            //get the completedRegistrations
            val jsonCompRegs = regJson.getJSONObject("completedRegistrations")
            val completedRegistrations = ArrayList<JobDetails>()
            // Entries from every key go into one list, so the grouping by key is not kept. For
            // example, {"@type":..., "a":[x,[e1,e2]], "b":[x,[e3]]} gives three entries, in the
            // order keys() yields the keys.
            val keys = jsonCompRegs.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                if (key == "@type") {
                    continue
                } else {
                    // If a key other than "@type" holds something that is not an array,
                    // getJSONArray throws and the whole parse fails.
                    val sectionRegs = jsonCompRegs.getJSONArray(key).getJSONArray(1)
                    val size = sectionRegs.length()
                    for (i in 0 until size) {
                        val details = JobDetails()
                        val jsonDetail = sectionRegs.getJSONObject(i)
                        // In completed entries every field is guarded by isNull, so a missing or
                        // null key leaves that JobDetails member at its default instead of
                        // failing.
                        if (!jsonDetail.isNull("deliveryType")) {
                            val deliveryType = jsonDetail.getJSONObject("deliveryType")
                            details.jobId = deliveryType.getInt("baseDeliveryType")
                            details.setDepartment(deliveryType.getString("id"))
                            details.location = deliveryType.getString("displayName")
                        }
                        if (!jsonDetail.isNull("completionDate")) {
                            details.parseCompensation(jsonDetail.getJSONObject("completionDate"))
                        }

                        if (!jsonDetail.isNull("completedByEquivalent")) {
                            details.setTravelRequired(jsonDetail.getBoolean("completedByEquivalent"))
                        }
                        if (!jsonDetail.isNull("mandatory")) {
                            details.setCoverLetterRequired(jsonDetail.getBoolean("mandatory"))
                        }
                        if (!jsonDetail.isNull("completed")) {
                            details.setExpired(jsonDetail.getBoolean("completed"))
                        }

                        if (!jsonDetail.isNull("assignedOn")) {
                            details.parseStats(jsonDetail.getJSONObject("assignedOn"))
                        }
                        if (!jsonDetail.isNull("assignmentId")) {
                            details.title = jsonDetail.getString("assignmentId")
                        }
                        if (!jsonDetail.isNull("offeringId")) {
                            details.setHiringManager(jsonDetail.getString("offeringId"))
                        }
                        if (!jsonDetail.isNull("eventId")) {
                            details.minSalary = jsonDetail.getString("eventId")
                        }
                        if (!jsonDetail.isNull("learningEventId")) {
                            details.maxSalary = jsonDetail.getString("learningEventId")
                        }
                        if (!jsonDetail.isNull("statusDescription")) {
                            details.salaryType = jsonDetail.getString("statusDescription")
                        }
                        if (!jsonDetail.isNull("courseEnrollmentStatus")) {
                            val status = jsonDetail.getJSONObject("courseEnrollmentStatus")
                            details.description = status.getString("name")
                            details.setUrl(status.getString("statusValue"))
                        }

                        if (!jsonDetail.isNull("language")) {
                            val language = jsonDetail.getJSONObject("language")
                            details.setCurrency(language.getString("id"))
                            details.setHrPartner(language.getString("displayName"))
                        }
                        if (!jsonDetail.isNull("status")) {
                            details.openings = jsonDetail.getInt("status")
                        }

                        completedRegistrations.add(details)
                    }
                }
            }
            registration.completedRegistrations = completedRegistrations

            //get the inprogressRegistrations
            val jsonInProgRegs = regJson.getJSONObject("inprogressRegistrations")
            // In-progress entries have the same shape but are parsed more strictly; see below.
            val inprogressRegistrations = ArrayList<JobDetails>()
            val keysInprog = jsonInProgRegs.keys()
            while (keysInprog.hasNext()) {
                val key = keysInprog.next()
                if (key == "@type") {
                    continue
                } else {
                    val sectionRegs = jsonInProgRegs.getJSONArray(key).getJSONArray(1)
                    val size = sectionRegs.length()
                    for (i in 0 until size) {
                        val details = JobDetails()
                        val jsonDetail = sectionRegs.getJSONObject(i)
                        if (!jsonDetail.isNull("deliveryType")) {
                            val deliveryType = jsonDetail.getJSONObject("deliveryType")
                            details.jobId = deliveryType.getInt("baseDeliveryType")
                            details.setDepartment(deliveryType.getString("id"))
                            details.location = deliveryType.getString("displayName")
                        }
                        if (!jsonDetail.isNull("completionDate")) {
                            details.parseCompensation(jsonDetail.getJSONObject("completionDate"))
                        }

                        // Unlike the completed loop, the reads from completedByEquivalent through
                        // statusDescription, and status further down, have no isNull guard. A
                        // missing or null key throws JSONException and parseRegistration returns
                        // null. Only deliveryType, completionDate, courseEnrollmentStatus and
                        // language stay optional here.
                        details.setTravelRequired(jsonDetail.getBoolean("completedByEquivalent"))
                        details.setCoverLetterRequired(jsonDetail.getBoolean("mandatory"))
                        details.setExpired(jsonDetail.getBoolean("completed"))

                        details.parseStats(jsonDetail.getJSONObject("assignedOn"))
                        details.title = jsonDetail.getString("assignmentId")
                        details.setHiringManager(jsonDetail.getString("offeringId"))
                        details.minSalary = jsonDetail.getString("eventId")
                        details.maxSalary = jsonDetail.getString("learningEventId")
                        details.salaryType = jsonDetail.getString("statusDescription")

                        if (!jsonDetail.isNull("courseEnrollmentStatus")) {
                            val status = jsonDetail.getJSONObject("courseEnrollmentStatus")
                            details.description = status.getString("name")
                            details.setUrl(status.getString("statusValue"))
                        }
                        if (!jsonDetail.isNull("language")) {
                            val language = jsonDetail.getJSONObject("language")
                            details.setCurrency(language.getString("id"))
                            details.setHrPartner(language.getString("displayName"))
                        }
                        details.openings = jsonDetail.getInt("status")

                        inprogressRegistrations.add(details)
                    }
                }
            }
            registration.inprogressRegistrations = inprogressRegistrations
            // These three top-level ids are read last, so a response missing one of them still
            // fails after both lists are built, and the result is null.
            registration.learningEventId = regJson.getString("learningEventId")
            registration.heldLearningEventId = regJson.getString("heldLearningEventId")
            registration.pathId = regJson.getString("pathId")


            return registration
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The failure sentinel string returns null without parsing. An exception from JSONObject or
     * from parseRegistration is logged and also yields null.
     */
    override fun parse(json: String): CertRegistration? {
        var registration: CertRegistration? = null
        if (json == "API_Failed_Error") {
            val msg = Message()
            msg.arg1 = 42

        } else {
            try {
                val jsonDetail = JSONObject(json)
                registration = parseRegistration(jsonDetail)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return registration
    }
}
