/*
 * Turns a certification detail JSON string into one Course, plus a list of ConfigData built from
 * its requirers. parse builds a JSONObject from the text and hands it to parseDetail. parseDetail
 * walks every top-level entry except "@type", reads its "basicdetail" object and copies nested
 * fields through Course setters. All entries write into the same Course, so a field set by one
 * entry is overwritten by a later one. A missing required key or a wrong type raises
 * JSONException, and the whole result becomes null rather than a partly filled Course.
 */
package app.certification2

import app.api.DetailCaptureRequest
import app.core.JsonParser
import app.model2.ConfigData
import app.model2.Course
import org.json.JSONException
import org.json.JSONObject

/**
 * parse is the only public entry and parseDetail holds the mapping; the class has no fields, so
 * nothing carries over from one parse to the next.
 */
class CertificationParser : JsonParser<Course> {

    private fun parseDetail(basicDetailJson: JSONObject): Course? {
        val course = Course()
        try {
            val keys = basicDetailJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Every top-level value other than "@type" is read as a JSONObject, so a
                // non-object value under any other key throws and nulls the result.
                if (key != "@type") {
                    val cerItem = basicDetailJson.getJSONObject(key)
                    var basicDetails: JSONObject? = null
                    // isNull is true both for an absent key and for JSON null, so either case
                    // takes this branch. It makes the buildMasterJson call and leaves basicDetails
                    // null, so the entry sets nothing on the Course.
                    if (cerItem == null || cerItem.isNull("basicdetail")) {
                        DetailCaptureRequest().buildMasterJson(null, true, false)
                    } else {
                        basicDetails = cerItem.getJSONObject("basicdetail")
                    }
                    if (basicDetails != null) {
                        // The person block is optional. Once it is present, its sourceType and its
                        // activitySourceType with sourceType, listId and key are required, while
                        // componentName may be null or missing.
                        if (!basicDetails.isNull("person")) {
                            val person = basicDetails.getJSONObject("person")
                            course.setUid(person.getString("sourceType"))
                            if (!person.isNull("componentName")) {
                                course.setShortName(person.getString("componentName"))
                            }
                            val activitySourceType = person.getJSONObject("activitySourceType")
                            course.setIdentifier(activitySourceType.getString("sourceType"))
                            course.setKey(activitySourceType.getString("listId"))
                            course.setSlug(activitySourceType.getString("key"))
                            // The "id" and "displayName" of person are read only when
                            // "prescriptionType" is a non-null object. Otherwise the brand and
                            // ref keep their prior values.
                            if (person.has("prescriptionType")) {
                                if (!person.isNull("prescriptionType")) {
                                    val prescriptionType =
                                        person.getJSONObject("prescriptionType")
                                    if (!prescriptionType.isNull("tagName")) {
                                        course.setLabel(prescriptionType.getString("tagName"))
                                    }
                                    // Once prescriptionType is an object, its prescriptionDbType
                                    // and name and key are required, and person's id and
                                    // displayName are required too. tagName on both objects may be
                                    // null or missing.
                                    course.setAvatar(prescriptionType.getString("prescriptionDbType"))
                                    course.setTheme(prescriptionType.getString("name"))
                                    course.setIcon(prescriptionType.getString("key"))
                                    course.setBrand(person.getString("id"))
                                    course.setRef(person.getString("displayName"))
                                    if (!person.isNull("tagName")) {
                                        course.setLogo(person.getString("tagName"))
                                    }
                                }
                            }
                        }
                        // certification_id is optional as a whole, but when it is present both id
                        // and displayName must exist.
                        if (!basicDetails.isNull("certification_id")) {
                            val certificationId = basicDetails.getJSONObject("certification_id")
                            course.setMessage(certificationId.getString("id"))
                            course.setNote(certificationId.getString("displayName"))
                        }
                        if (!basicDetails.isNull("expired_on")) {
                            val expiredOn = basicDetails.getJSONObject("expired_on")
                            // The raw JSONObject is wrapped in a LocalizedDate. The same applies to
                            // targetDate, acquiredOn, recert_window_starts_on and assignedOnDate
                            // below.
                            course.setProfile(expiredOn)
                        }
                        // The three recert flags are each optional; when one is absent or null,
                        // the matching Course field keeps its previous value.
                        if (!basicDetails.isNull("need_recert_ot")) {
                            val needRecertOt = basicDetails.getBoolean("need_recert_ot")
                            course.setEnabled(needRecertOt)
                        }
                        if (!basicDetails.isNull("need_recert_eq")) {
                            val needRecertEq = basicDetails.getBoolean("need_recert_eq")
                            course.setApproved(needRecertEq)
                        }
                        if (!basicDetails.isNull("inRecertification")) {
                            val inRecertification = basicDetails.getBoolean("inRecertification")
                            course.setVisible(inRecertification)
                        }
                        // type is required: getString throws if it is missing, and that nulls the
                        // whole result.
                        val type = basicDetails.getString("type")
                        course.summary = type
                        if (course.summary != null) {
                            // Matching ignores case. A type of "Curriculum" sets hidden,
                            // "certification" sets published, and any other value such as "PATH"
                            // sets neither flag, leaving both at their prior values.
                            if (course.summary.equals("CURRICULUM", ignoreCase = true)) {
                                course.setHidden(true)
                            } else if (course.summary.equals("CERTIFICATION", ignoreCase = true)) {
                                course.setPublished(true)
                            }
                        }
                        // The optional path object supplies version from id and url from
                        // displayName; both keys are required once path is present.
                        if (!basicDetails.isNull("path")) {
                            val path = basicDetails.getJSONObject("path")
                            val pathId = path.getString("id")
                            course.setVersion(path.getString("id"))
                            course.setUrl(path.getString("displayName"))
                        }
                        // status is required, and within it description is required while
                        // intStatus and key are optional. getInt also accepts a numeric string, so
                        // an intStatus of "3" gives rank 3.
                        val status = basicDetails.getJSONObject("status")
                        if (!status.isNull("intStatus")) {
                            course.rank = status.getInt("intStatus")
                        }
                        course.website = status.getString("description")
                        if (!status.isNull("key")) {
                            course.address = status.getString("key")
                        }
                        if (!basicDetails.isNull("id")) {
                            course.audience = basicDetails.getString("id")
                        }
                        if (!basicDetails.isNull("targetDate")) {
                            val targetDate = basicDetails.getJSONObject("targetDate")
                            course.setPricing(targetDate)
                        }
                        // need_recert is read without a null check, so it is required. getBoolean
                        // takes a JSON boolean or the strings "true" and "false" in any case.
                        course.setArchived(basicDetails.getBoolean("need_recert"))
                        if (!basicDetails.isNull("acquiredOn")) {
                            val acquiredOn = basicDetails.getJSONObject("acquiredOn")
                            course.setOwner(acquiredOn)
                        }
                        if (!basicDetails.isNull("recert_window_starts_on")) {
                            val recertWindowStartOn =
                                basicDetails.getJSONObject("recert_window_starts_on")
                            course.setStartDate(recertWindowStartOn)
                        }
                        // assignedOnDate and owner are required objects, unlike the optional date
                        // fields around them.
                        val assignedOnDate = basicDetails.getJSONObject("assignedOnDate")
                        course.setEndDate(assignedOnDate)
                        // owner has the same shape as person but fills a different set of Course
                        // fields. Unlike person, its id and displayName are read whether or not
                        // prescriptionType is present, so both are always required.
                        val profile = basicDetails.getJSONObject("owner")
                        course.setName(profile.getString("sourceType"))
                        if (!profile.isNull("componentName")) {
                            course.setDescription(profile.getString("componentName"))
                        }
                        val activity = profile.getJSONObject("activitySourceType")
                        course.setCode(activity.getString("sourceType"))
                        course.setImageUrl(activity.getString("listId"))
                        course.setLocation(activity.getString("key"))
                        // prescriptionType may be missing or null here. Once it is an object,
                        // prescriptionDbType and name and key are required and tagName is
                        // optional.
                        if (profile.has("prescriptionType")) {
                            if (!profile.isNull("prescriptionType")) {
                                val prescription =
                                    profile.getJSONObject("prescriptionType")
                                if (!prescription.isNull("tagName")) {
                                    course.setSubtitle(prescription.getString("tagName"))
                                }
                                course.setFormat(prescription.getString("prescriptionDbType"))
                                course.setLanguage(prescription.getString("name"))
                                course.setCategory(prescription.getString("key"))
                            }
                        }
                        course.type = profile.getString("id")
                        course.setStatus(profile.getString("displayName"))
                        if (!profile.isNull("tagName")) {
                            course.setTimeZone(profile.getString("tagName"))
                        }
                        // percentcompleted and requirers are read from the entry itself, not from
                        // its basicdetail object.
                        if (!cerItem.isNull("percentcompleted")) {
                            val percentCompleted = cerItem.getInt("percentcompleted")
                            course.capacity = percentCompleted
                        }
                        if (!cerItem.isNull("requirers")) {
                            // requirers must hold at least two elements, and the second must be an
                            // array; otherwise getJSONArray throws and the whole result is null.
                            // For requirers [x, [a, b]], two ConfigData are built, from a and then
                            // b.
                            val requirers = cerItem.getJSONArray("requirers")
                            // the requirer entries are the second element of "requirers"
                            val requirersItem = requirers.getJSONArray(1)
                            if (requirersItem != null) {
                                // A fresh list is built for each entry that has requirers. Because
                                // each one is assigned to course.offerings, only the requirers of
                                // the last such entry processed remain.
                                val offerings: MutableList<ConfigData> =
                                    ArrayList()
                                for (i in 0 until requirersItem.length()) {
                                    // Each requirer needs id, required, a source with
                                    // activitySourceType and id, and assignment.id. It also needs
                                    // an assignee with sourceType, activitySourceType, id and
                                    // displayName, a learningEvent with id and displayName, and
                                    // assignedOn. One requirer lacking any of these fails the
                                    // whole parse.
                                    val requirerItem = requirersItem.getJSONObject(i)
                                    val offering = ConfigData()
                                    offering.setRegionCode(requirerItem.getString("id"))
                                    offering.setEnabled(requirerItem.getBoolean("required"))
                                    val requirerSource = requirerItem.getJSONObject("source")
                                    if (requirerSource.has("sourceType")) {
                                        if (!requirerSource.isNull("sourceType")) {
                                            offering.setTitleText(requirerSource.getString("sourceType"))
                                        }
                                    }
                                    if (!requirerSource.isNull("componentName")) {
                                        offering.setSortKey(requirerSource.getString("componentName"))
                                    }
                                    val requirers1 =
                                        requirerSource.getJSONObject("activitySourceType")
                                    offering.setLocale(requirers1.getString("sourceType"))
                                    offering.setTitle(requirers1.getString("listId"))
                                    offering.setIconUrl(requirers1.getString("key"))
                                    if (requirerSource.has("prescriptionType")) {
                                        if (!requirerSource.isNull("prescriptionType")) {
                                            val prescription =
                                                requirerSource.getJSONObject("prescriptionType")
                                            if (!prescription.isNull("tagName")) {
                                                offering.setLinkLabel(prescription.getString("tagName"))
                                            }
                                            offering.setFooter(prescription.getString("prescriptionDbType"))
                                            offering.setCaption(prescription.getString("name"))
                                            offering.setHeader(prescription.getString("key"))
                                        }
                                    }
                                    offering.setCategory(requirerSource.getString("id"))
                                    if (!requirerSource.isNull("displayName")) {
                                        offering.setLabel(requirerSource.getString("displayName"))
                                    }
                                    if (!requirerSource.isNull("tagName")) {
                                        offering.setSummary(requirerSource.getString("tagName"))
                                    }
                                    val assignment = requirerItem.getJSONObject("assignment")
                                    offering.setHeading(assignment.getString("id"))
                                    if (!assignment.isNull("displayName")) {
                                        offering.setTagline(assignment.getString("displayName"))
                                    }
                                    val assignee = requirerItem.getJSONObject("assignee")
                                    offering.setSlug(assignee.getString("sourceType"))
                                    if (!assignee.isNull("componentName")) {
                                        offering.setAlias(assignee.getString("componentName"))
                                    }
                                    val activitySourceType1 =
                                        assignee.getJSONObject("activitySourceType")
                                    offering.setName(activitySourceType1.getString("sourceType"))
                                    offering.setVersion(activitySourceType1.getString("listId"))
                                    offering.setTag(activitySourceType1.getString("key"))
                                    // The assignee's prescriptionType is optional; when present,
                                    // its prescriptionDbType, name and key are required and
                                    // tagName is not.
                                    if (!assignee.isNull("prescriptionType")) {
                                        val reactions =
                                            assignee.getJSONObject("prescriptionType")
                                        if (!reactions.isNull("tagName")) {
                                            offering.setBadge(reactions.getString("tagName"))
                                        }
                                        offering.setStatus(reactions.getString("prescriptionDbType"))
                                        offering.setKind(reactions.getString("name"))
                                        offering.setGroup(reactions.getString("key"))
                                    }
                                    offering.setAuthToken(assignee.getString("id"))
                                    offering.setLevel(assignee.getString("displayName"))
                                    if (!assignee.isNull("tagName")) {
                                        offering.setBaseUrl(assignee.getString("tagName"))
                                    }
                                    // targetDate is the only optional date on a requirer;
                                    // learningEvent and assignedOn below must be present.
                                    if (!requirerItem.isNull("targetDate")) {
                                        val targetDate = requirerItem.getJSONObject("targetDate")
                                        offering.setCoverImage(targetDate)
                                    }
                                    val learningEvent = requirerItem.getJSONObject("learningEvent")
                                    offering.setSubtitle(learningEvent.getString("id"))
                                    offering.setDescription(learningEvent.getString("displayName"))
                                    val assignedOn = requirerItem.getJSONObject("assignedOn")
                                    offering.setThumbnailImage(assignedOn)
                                    offerings.add(offering)
                                }
                                course.offerings = offerings
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            // The stack trace is printed and null returned, so callers learn only that parsing
            // failed, not which key was at fault.
            e.printStackTrace()
            return null
        }
        return course
    }

    /**
     * Returns null for text that is not a JSON object, because the JSONObject constructor throws.
     * It also returns null for any exception escaping parseDetail, and otherwise returns
     * parseDetail's result unchanged.
     */
    override fun parse(json: String): Course? {
        var course: Course? = null
        try {
            course = parseDetail(JSONObject(json))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return course
    }
}
