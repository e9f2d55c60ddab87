/*
 * Turns the class-detail JSON into an InstructorClassDetailBean. parse reads the class-level
 * fields, then walks learningAssignments and keeps only sessions of assignment type 0, 300 or 400.
 * For each kept session it calls parseSessionActions, which supplies the launch flag, launch URL
 * and vleExtId passed to SessionBean. List values in this JSON are read from index 1 of their
 * array. Any missing required key or wrong type throws inside the try, and parse then returns null
 * instead of a partly filled bean.
 */
package app.classstatus

import app.core.JsonParser
import app.core.stripJsonTypeMarkers
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.InstructorClassDetailBean
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean
import app.model2.JsonUtils
import app.model2.LocalizedDate
import org.json.JSONObject

class InstructorClassDetailParser : JsonParser<InstructorClassDetailBean> {

    /**
     * Returns (true, launchUrl, vleExtId) only when launchUrl is non-blank and actionsList holds a
     * matching key; every other path returns (false, "", ""). Example: launchUrl "u", vleExtId "v"
     * and action keys VIEW, lead give (true, "u", "v"). The same object with a blank launchUrl
     * gives (false, "", "") without reading actionsList.
     */
    private fun parseSessionActions(sessionBeanObj: JSONObject): Triple<Boolean, String, String> {

        // optString gives an empty string for a missing key, so the blank check below also covers
        // absence. vleExtId can likewise be empty and is still returned.
        val launchUrl: String? = sessionBeanObj.optString("launchUrl")
        val vleExtId: String = sessionBeanObj.optString("vleExtId")

        if (!launchUrl.isNullOrBlank()) {
            // actionsList is read from a copy re-parsed after stripJsonTypeMarkers, while
            // launchUrl and vleExtId come from the unmodified object.
            val root = JSONObject(sessionBeanObj.toString().stripJsonTypeMarkers())
            // An absent or JSON-null actionsList falls through to the false result.
            if (root.has("actionsList") && !root.isNull("actionsList")) {
                val array = root.getJSONArray("actionsList")
                if (array.length() > 0) {
                    for (i in 0 until array.length()) {

                        val actionObj = array.getJSONObject(i)
                        if (actionObj != null) {

                            val actionKey: String? = actionObj.optString("actionKey")

                            if (!actionKey.isNullOrBlank()) {
                                // The first action whose key equals, ignoring case, LEAD,
                                // COPRESENT or UPLOAD ends the scan.
                                if (actionKey.equals("LEAD", true) || actionKey.equals("COPRESENT", true)
                                        || actionKey.equals("UPLOAD", true)) {
                                    return Triple(true, launchUrl, vleExtId)
                                }
                            }
                        }
                    }
                }
            }
        }
        return Triple(false, "", "")
    }

    override fun parse(json: String): InstructorClassDetailBean? {
        try {
            val root = JSONObject(json)

            // basic
            val _objectName = root.getString("name")

            // price and its amount are optional, and the amount stays 0 when either is missing.
            // Index 1 of amount is parsed as a Double and truncated, so "12.99" becomes 12. A
            // non-numeric value throws, and parse then returns null.
            val priceObj = if (!root.isNull("price")) root.getJSONObject("price") else null
            var _priceAmount: Int = 0

            if(priceObj != null && !priceObj.isNull("amount")) {
                _priceAmount = priceObj.getJSONArray("amount").get(1).toString().toDouble().toInt()
            }

            var _priceAmountString: String? = null
            // offeringPrices is optional, and its list at index 1 is joined into one string.
            // Example: amountStrings "10 USD", null, "9 EUR" give "10 USD, 9 EUR". If the first
            // entry has none, the first later non-null value starts the string. An empty list
            // leaves the result null.
            val priceArray = if (!root.isNull("offeringPrices")) root.getJSONArray("offeringPrices").getJSONArray(1) else null

            if(priceArray != null && priceArray.length() > 0) {
                val priceObj = priceArray.getJSONObject(0)
                _priceAmountString = if(!priceObj.isNull("amountString")) priceObj.getString("amountString") else null

                for(i in 1 until priceArray.length()) {
                    val priceObjItr = priceArray.getJSONObject(i)
                    if(!priceObjItr.isNull("amountString"))
                        _priceAmountString = if (_priceAmountString == null) priceObjItr.getString("amountString") else _priceAmountString + ", " + priceObjItr.getString("amountString")
                }
            }


            val _language = root.getJSONObject("language").getString("displayName")
            val _location = root.getJSONObject("location").getString("displayName")
            val _classId = root.getString("id")
            val _statusDisplayName = root.getString("status")

            val actionsArray = root.getJSONArray("actions")
            // statusNumValue must come back as an Int. Any other value, null included, makes the
            // cast throw and parse return null.
            val _statusNumValue = JsonUtils.getObject("statusNumValue", root) as Int

            var _isGrantCreditVisible = false
            // The grant-credit flag is set only when actions has more than one element and some
            // entry of its index-1 list holds GRANT_CREDIT_AND_MARK_DELIVERED at index 1. The
            // first match stops the loop.
            val actionsSubArray = if(actionsArray != null && actionsArray.length() > 1) actionsArray.getJSONArray(1) else null
            if(actionsSubArray != null && actionsSubArray.length() > 0) {
                for(i in 0 until actionsSubArray.length()) {
                    if(actionsSubArray.getJSONArray(i).getString(1) == "GRANT_CREDIT_AND_MARK_DELIVERED") {
                        _isGrantCreditVisible = true
                        break
                    }
                }
            }

            //facility
            var _facility: String? = null
            // isNull is true for an absent key as well as a JSON null, so facility stays null in
            // both cases.
            if(!root.isNull("facility")) {
                _facility = root.getJSONObject("facility").getString("displayName")
            }

            val _maxBookings = root.getInt("max_book")
            val _classNo = root.getString("partNo")

            // scheduling
            val _deliveryType = root.getJSONObject("deliveryType").getString("displayName")

            // date time
            val _startDateObj = root.getJSONObject("startDate")
            val _endDateObj = root.getJSONObject("endDate")

            //sessions
            val sessionsArray = root.getJSONArray("learningAssignments").getJSONArray(1)

            val sessionsList = ArrayList<SessionBean>()
            for (i in 0 until sessionsArray.length()) {
                val sessionObj = sessionsArray.getJSONObject(i)

                // Sessions of other assignment types are skipped without error, so sessionsList
                // can be empty even when learningAssignments is not.
                if (sessionObj.getInt("assignmentType") == 0 || sessionObj.getInt("assignmentType") == 400
                        || sessionObj.getInt("assignmentType") == 300) {
                    val localActionInfo = parseSessionActions(sessionObj)

                    // optString gives an empty string when vleProvId is absent, unlike the getX
                    // calls below, which throw.
                    val _vleProviderId: String = sessionObj.optString("vleProvId")

                    val _hasInstructorGeneratedAccessCode: Boolean = sessionObj.getBoolean("hasInstructorGeneratedAccessCode")
                    val _sessionId: String = sessionObj.getString("id")
                    val _sessionDuration = sessionObj.getInt("duration")
                    val _sessionEndTime: String = sessionObj.getString("endTime")
                    val _sessionStartDate = LocalizedDate(sessionObj.getJSONObject("startDate"))
                    val _sessionStartTime: String = sessionObj.getString("startTime")
                    val _sessionOwnerId: String = sessionObj.getString("ownerId")
                    val _sessionTitle: String = sessionObj.getString("title")
                    val _assignmentId: String = sessionObj.getString("assignmentId")
                    val _sessionDurationString: String = sessionObj.getString("durationString")
                    val _sessionConducted: Boolean = sessionObj.getBoolean("sessionConducted")
                    val _sessionAttendanceCount: Int = sessionObj.getInt("attendanceCount")
                    // registeredCount is read from the class object, so every session carries the
                    // same value.
                    val _registeredCount: Int = root.getInt("registeredCount")
                    // resources is kept as raw JSON array text, or as an empty string when the key
                    // is absent.
                    val _resources: String = if (sessionObj.has("resources")) sessionObj.getJSONArray("resources").toString() else ""
                    val _assignmentType = sessionObj.getInt("assignmentType")
                    // The arguments are positional. The launch triple fills the three arguments
                    // just before the provider ID, and swapping adjacent String arguments would
                    // still compile.
                    val sessionBean = SessionBean(_sessionAttendanceCount,
                            _registeredCount, _sessionConducted, _sessionId,
                            _sessionOwnerId, _sessionTitle,
                            _assignmentId, _sessionStartDate, _sessionStartTime,
                            _sessionEndTime, _sessionDuration, _sessionDurationString,
                            _hasInstructorGeneratedAccessCode, null,
                            _resources, "", false, false,
                            false, false, "",
                            "", "",
                            "", 0, 0,
                            localActionInfo.first, localActionInfo.second, localActionInfo.third, _vleProviderId,
                            _assignmentType)

                    sessionsList.add(sessionBean)
                }
            }

            var sessionDate: LocalizedDate = LocalizedDate(_startDateObj)
            var _endDate = LocalizedDate(_endDateObj)

            // Both affected-learner counts are required ints read under these exact key names. A
            // missing one makes getInt throw, and the whole parse returns null.
            val _cancelActionAffectedLearnerCount = root.getInt("cancelActionAffectedLearnerCout")
            val _deliveredActionAffectedLearnerCount = root.getInt("deliveredActionAffectedLearnerCount")
            return InstructorClassDetailBean(_classId, sessionDate, _endDate,
                    _classNo, _objectName, _location, _facility, _statusDisplayName,
                    _statusNumValue, _maxBookings, _deliveryType, _language, _priceAmount, _priceAmountString,
                    _isGrantCreditVisible, sessionsList,
                    _cancelActionAffectedLearnerCount, _deliveredActionAffectedLearnerCount)
        } catch (e: Exception) {
            // A failure anywhere above, including inside parseSessionActions, yields null.
            // InstructorClassDetailRequest turns that null into an empty resource.
            e.printStackTrace()
            return null
        }
    }
}
