/*
 * Turns a review-detail JSON response into a CourseDetail wrapped in a LevelHolder, mapping each
 * review field onto a CourseDetail setter or a child model. ReviewDetailParser.parse walks
 * RestReviewDetail one section at a time: header fields, milestones, raters, user roles, UI
 * actions, approvers, policies and rating levels, and each section fills its own CourseDetail
 * property. Many nested lists arrive as two-element arrays whose second element holds the items,
 * so the code reads index 1 and never reads index 0. All parsing runs inside one try block, so the
 * first missing required key stops every later section, and the partly filled result is still
 * returned.
 */
package app.review

import app.core.JsonParser
import app.model2.CourseDetail
import app.model2.LevelHolder
import app.model2.MediaTrack
import app.model2.Metrics
import app.model2.ReviewNotification
import app.model2.ReviewRecord
import app.model2.ReviewRequest
import app.model2.ReviewSummary
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds no fields, so each parse call builds fresh objects and shares no state with earlier calls.
 */
class ReviewDetailParser : JsonParser<LevelHolder> {

    /**
     * Exceptions from malformed JSON or a missing required key are caught and printed, not
     * rethrown. A LevelHolder is still returned, carrying whatever was set before the failure.
     */
    override fun parse(json: String): LevelHolder {
        val courseDetail = CourseDetail()
        try {
            // Set before the JSONObject is built, so the raw input is kept even when the text is
            // not valid JSON.
            courseDetail.setSessionId(json)
            val response = JSONObject(json)
            // getJSONObject throws when a key is absent or not an object, so RestReviewDetail and
            // reviewDetail are required; without them only the session id is set.
            val restReviewDetail = response.getJSONObject("RestReviewDetail")
            val reviewDetail = restReviewDetail.getJSONObject("reviewDetail")
            courseDetail.setTitle(reviewDetail.optString("name"))
            courseDetail.setDescription(reviewDetail.optString("description"))
            // startDate, endDate and dueDate must each wrap a DateWithLocale object, which is
            // stored as the raw JSONObject; dueDate goes to period.
            courseDetail.setStartDate(
                reviewDetail.getJSONObject("startDate")
                    .getJSONObject("DateWithLocale")
            )
            courseDetail.setEndDate(
                reviewDetail.getJSONObject("endDate")
                    .getJSONObject("DateWithLocale")
            )
            courseDetail.setPeriod(
                reviewDetail.getJSONObject("dueDate")
                    .getJSONObject("DateWithLocale")
            )
            // isNull is true both for a missing key and for an explicit JSON null, so the rating
            // stays unset in either case.
            if (!reviewDetail.isNull("finalOverallRating")) {
                val finalOverallRating = reviewDetail.getJSONArray("finalOverallRating")
                // 第二个元素是评分
                courseDetail.setRating(finalOverallRating.getDouble(1))
            }
            // reviewState, reviewee and reviewCycle are required objects, while the strings read
            // from them use optString and may be absent.
            courseDetail.setSummary(reviewDetail.optString("id"))
            val reviewState = reviewDetail.getJSONObject("reviewState")
            courseDetail.setPublisher(reviewState.optString("listId"))
            courseDetail.setOwner(reviewState.optString("key"))
            courseDetail.setFormat(reviewState.optString("displayName"))
            val reviewee = reviewDetail.getJSONObject("reviewee")
            courseDetail.setCategory(reviewee.optString("id"))
            val reviewCycle = reviewDetail.getJSONObject("reviewCycle")
            courseDetail.setUrl(reviewCycle.optString("displayName"))
            courseDetail.setShortName(reviewCycle.optString("id"))
            // The profile card is optional; its picture URL goes to imageUrl and the reviewee's
            // full name to language.
            if (!restReviewDetail.isNull("revieweeProfileCard")) {
                val reviewProfileCard = restReviewDetail.getJSONObject("revieweeProfileCard")
                courseDetail.setImageUrl(reviewProfileCard.optString("pictureURL"))
                courseDetail.setLanguage(reviewProfileCard.optString("fullName"))
            }
            if (!restReviewDetail.isNull("reviewMilestones")) {
                val reviewMilestones = restReviewDetail.getJSONObject("reviewMilestones")
                // numberOfReviewSteps is required whenever reviewMilestones exists, and it is
                // stored as given, not counted from the step array below.
                courseDetail.setMaxAttempts(reviewMilestones.getInt("numberOfReviewSteps"))
                // 审核流程
                val reviewSteps = reviewMilestones.getJSONArray("reviewSteps")
                // Index 1 holds the list of step objects.
                val milestoneArr = reviewSteps.getJSONArray(1)
                val reviewNotifications: MutableList<ReviewNotification> = mutableListOf()
                for (i in 0 until milestoneArr.length()) {
                    // 里程碑流程
                    val reviewMilestonesObj = milestoneArr.getJSONObject(i)
                    val reviewNotification = ReviewNotification()
                    reviewNotification.setSubject(reviewMilestonesObj.optString("stepName"))
                    // currentStep and stepSequence are required on every step; a missing one
                    // throws and drops every later section of the response.
                    reviewNotification.setRead(reviewMilestonesObj.getBoolean("currentStep"))
                    reviewNotification.setCount(reviewMilestonesObj.getInt("stepSequence"))
                    // 当前操作者
                    if (!reviewMilestonesObj.isNull("stepOwners")) {
                        val stepOwnersArr = reviewMilestonesObj.getJSONArray("stepOwners")
                        val ownersArr = stepOwnersArr.getJSONArray(1)
                        val participantList: MutableList<MediaTrack> = mutableListOf()
                        for (j in 0 until ownersArr.length()) {
                            val stepOwnerObj = ownersArr.getJSONObject(j)
                            // A MediaTrack is added for each owner entry, even when owner is null,
                            // so such an entry gives an empty MediaTrack and list positions still
                            // match the JSON.
                            val mediaTrack = MediaTrack()
                            if (!stepOwnerObj.isNull("owner")) {
                                val ownerObj = stepOwnerObj.getJSONObject("owner")
                                val activitySourceTypeObj = ownerObj.getJSONObject("activitySourceType")
                                val reviewSummary = ReviewSummary()
                                reviewSummary.setTitle(activitySourceTypeObj.optString("displayName"))
                                reviewSummary.setSubtitle(activitySourceTypeObj.optString("key"))
                                reviewSummary.setReviewer(activitySourceTypeObj.optString("listId"))
                                reviewSummary.setCount(activitySourceTypeObj.getInt("sourceType"))
                                // The status is read from the step-owner entry, not from owner.
                                // The note is set only when both status and its key are non-null.
                                if (!stepOwnerObj.isNull("status")) {
                                    val status = stepOwnerObj.getJSONObject("status")
                                    status?.let {
                                        if (!it.isNull("key")){
                                            reviewSummary.setNote(it.optString("key"))
                                        }
                                    }
                                }
                                // 当前操作者
                                mediaTrack.setOwner(reviewSummary)
                                mediaTrack.setIdentifier(ownerObj.optString("id"))
                                mediaTrack.setStreamUrl(ownerObj.optString("displayName"))
                                // accountabilityType is required whenever owner is present; it
                                // supplies the track title and artist name.
                                val accountabilityType = stepOwnerObj.getJSONObject("accountabilityType")
                                mediaTrack.setTrackTitle(accountabilityType.optString("displayName"))
                                mediaTrack.setArtistName(accountabilityType.optString("id"))
                            }
                            participantList.add(mediaTrack)
                        }
                        reviewNotification.setParticipants(participantList)
                    }
                    // 剩余时间
                    if (!reviewMilestonesObj.isNull("numberOfDaysLeft")) {
                        reviewNotification.setStatus(reviewMilestonesObj.getInt("numberOfDaysLeft"))
                    }
                    // 活动截止日期
                    if (!reviewMilestonesObj.isNull("stepDueDate")) {
                        val stepDueDate = reviewMilestonesObj.getJSONObject("stepDueDate")
                        val dateWithLocale = stepDueDate.getJSONObject("DateWithLocale")
                        reviewNotification.setDate(dateWithLocale)
                    }
                    // Notifications are appended in array order, so prerequisites follow the order
                    // of reviewSteps, not the stepSequence values.
                    reviewNotification.setDescription(reviewMilestonesObj.optString("reviewStepStatus"))
                    reviewNotifications.add(reviewNotification)
                }
                courseDetail.setPrerequisites(reviewNotifications)
            }
            // There is no isNull guard here. If reviewRaterDetails is missing, parsing ends with
            // prerequisites already set, but options, keywords and every later property stay
            // unset.
            val reviewRaterDetails = restReviewDetail.getJSONArray("reviewRaterDetails")
            val reviewRaterDetailsArr = reviewRaterDetails.getJSONArray(1)
            val idPositionOptions: MutableList<ReviewRequest> = mutableListOf()
            for (i in 0 until reviewRaterDetailsArr.length()) {
                val raterEntry = reviewRaterDetailsArr.getJSONObject(i)
                val positionOption = ReviewRequest()
                // 评审人图像
                val reviewRaterDetail = raterEntry.getJSONObject("reviewRaterDetail")
                positionOption.setStatus(reviewRaterDetail.optString("pictureURL"))
                // 评审状态
                positionOption.setTitle(reviewRaterDetail.getJSONObject("status").optString("name"))
                // 评审人id
                positionOption.setSubject(reviewRaterDetail.optString("id"))
                // The party display name becomes the note only when both party and its displayName
                // are non-null.
                if (!reviewRaterDetail.isNull("party")) {
                    val partyObj = reviewRaterDetail.getJSONObject("party")
                    if (!partyObj.isNull("displayName")) {
                        // 评审人
                        positionOption.setNote(partyObj.optString("displayName"))
                    }
                }
                idPositionOptions.add(positionOption)
            }
            courseDetail.setOptions(idPositionOptions)
            val userRoles = restReviewDetail.getJSONArray("userRoles")
            val userRolesArr = userRoles.getJSONArray(1)
            val listStr: MutableList<String> = mutableListOf()
            for (i in 0 until userRolesArr.length()) {
                // optString turns each role element into its string form, so non-string entries
                // still land in the keyword list.
                val obj = userRolesArr.optString(i)
                listStr.add(obj)
            }
            courseDetail.setKeywords(listStr)
            // Uses the same mapping as a rater entry but reads no party, so this ReviewRequest
            // never gets a note.
            if (!restReviewDetail.isNull("loggedInPersonRaterDetail")) {
                val loggedInPersonRaterDetail = restReviewDetail.getJSONObject("loggedInPersonRaterDetail")
                val raterOption = ReviewRequest()
                raterOption.setStatus(loggedInPersonRaterDetail.optString("pictureURL"))
                raterOption.setTitle(loggedInPersonRaterDetail.getJSONObject("status").optString("name"))
                raterOption.setSubject(loggedInPersonRaterDetail.optString("id"))
                courseDetail.setPrimaryOption(raterOption)
            }
            val reviewUIActions = restReviewDetail.getJSONObject("reviewUIActions")
            // Every action key is recorded in labels, but only the three submit or release actions
            // are expanded into recipients.
            val keys = reviewUIActions.keys()
            val actionKeys: MutableList<String> = mutableListOf()
            // One list is shared by all three actions, so their recipients are concatenated. For
            // example, 2 persons under SUBMIT_FOR_APPROVAL and 1 under RELEASE_REVIEW give 3
            // MediaTracks, and a person listed under two actions appears twice.
            val participantList: ArrayList<MediaTrack> = ArrayList()
            while (keys.hasNext()) {
                val key = keys.next()
                actionKeys.add(key)
                if ("SUBMIT_FOR_APPROVAL" == key || "SUBMIT_AND_RELEASE" == key || "RELEASE_REVIEW" == key) {
                    val submitObj = reviewUIActions.getJSONObject(key)
                    if (!submitObj.isNull("toPersons")) {
                        val toPersonsArr = submitObj.getJSONArray("toPersons")
                        val personsArr = toPersonsArr.getJSONArray(1)
                        for (j in 0 until personsArr.length()) {
                            val mediaTrack = MediaTrack()
                            val personObj = personsArr.getJSONObject(j)
                            mediaTrack.setIdentifier(personObj.optString("id"))
                            // Version defaults to an empty string, so every recipient has one set.
                            // It is replaced only when prescriptionActionType and its displayName
                            // are both present and non-null.
                            mediaTrack.setVersion("")
                            // 审核行为类型
                            if (personObj.has("prescriptionActionType") && !personObj.isNull("prescriptionActionType")) {
                                val prescriptionActionType = personObj.getJSONObject("prescriptionActionType")
                                if (prescriptionActionType.has("displayName") && !prescriptionActionType.isNull("displayName")) {
                                    mediaTrack.setVersion(prescriptionActionType.optString("displayName"))
                                }
                            }
                            participantList.add(mediaTrack)
                        }
                    }
                }
            }
            courseDetail.setMedia(participantList)
            courseDetail.setLabels(actionKeys)
            // 所有的评审员
            val reviewApprovers = restReviewDetail.getJSONObject("reviewApprovers")
            courseDetail.setNotes(reviewApprovers.optString("approvalMethod"))
            val approversArr = reviewApprovers.getJSONArray("approvers")
            val approversObjArr = approversArr.getJSONArray(1)
            val reviewRecords: MutableList<ReviewRecord> = mutableListOf()
            // Groups are flattened so that each approving party becomes one ReviewRecord repeating
            // its group's level, accountability type and status. Two groups with 3 and 1 parties
            // give 4 records, the first group's level repeated 3 times.
            for (k in 0 until approversObjArr.length()) {
                // 评审的人员信息
                val approverGroup = approversObjArr.getJSONObject(k)
                val approverLevel = approverGroup.getInt("approverLevel")
                val accountabilityType = approverGroup.getJSONObject("accountabilityType")
                val accountabilityTypeName = accountabilityType.optString("displayName")
                // Stays empty when approverStatus is null or missing or has no key, so each record
                // gets a non-null status string.
                var approverStatus = ""
                if (!approverGroup.isNull("approverStatus")) {
                    // 评审组状态
                    val status = approverGroup.getJSONObject("approverStatus")
                    if (status.has("key")) {
                        approverStatus = status.optString("key")
                    }
                }
                // 评审组
                val approvingPartiesArr = approverGroup.getJSONArray("approvingParties")
                val approvingPartiesObjArr = approvingPartiesArr.getJSONArray(1)
                for (i in 0 until approvingPartiesObjArr.length()) {
                    val reviewRecord = ReviewRecord()
                    reviewRecord.setApproverLevel(approverLevel)
                    reviewRecord.setAccountabilityType(accountabilityTypeName)
                    reviewRecord.setApproverStatus(approverStatus)
                    val approvingParty = approvingPartiesObjArr.getJSONObject(i)
                    // 评审id
                    reviewRecord.setId(approvingParty.optString("id"))
                    // Comments are left unset when the value is null or missing.
                    if (!approvingParty.isNull("comments")) {
                        reviewRecord.setComments(approvingParty.optString("comments"))
                    }
                    // 评审人状态
                    val status = approvingParty.getJSONObject("status")
                    reviewRecord.setStatusKey(status.optString("key"))
                    reviewRecord.setStatusDisplayName(status.optString("displayName"))

                    // 评审人可操作行为
                    val reviewUIActionsArr = approvingParty.getJSONArray("reviewApproverUIActions")
                    val reviewUIActionsObjArr = reviewUIActionsArr.getJSONArray(1)
                    val approverActions: MutableList<String> = mutableListOf()
                    for (j in 0 until reviewUIActionsObjArr.length()) {
                        val s = reviewUIActionsObjArr.optString(j)
                        approverActions.add(s)

                    }
                    reviewRecord.setActions(approverActions)

                    // 评审人信息
                    val approverObj = approvingParty.getJSONObject("approver")
                    // 评审人id
                    reviewRecord.setApproverId(approverObj.optString("id"))
                    // 评审人
                    reviewRecord.setApproverDisplayName(approverObj.optString("displayName"))
                    reviewRecords.add(reviewRecord)
                }
            }
            courseDetail.setItems(reviewRecords)
            // “policies”下除“@type”外的所有键及其布尔值
            val policies = restReviewDetail.getJSONObject("policies")
            val policiesKeys = policies.keys()
            // HashMap keeps no key order, so flags do not preserve the order of keys in policies.
            val aspects: HashMap<String, Boolean> = HashMap()
            while (policiesKeys.hasNext()) {
                val key = policiesKeys.next()
                if ("@type" == key) {
                    continue
                }
                // getBoolean throws on a non-boolean value, which aborts before flags are set and
                // before rating levels are read.
                aspects[key] = policies.getBoolean(key)
            }
            courseDetail.setFlags(aspects)
            // 评级信息
            if (!restReviewDetail.isNull("ratingLevelDetails")) {
                val reviewUIActionsObj = restReviewDetail.getJSONArray("ratingLevelDetails")
                val ratingLevels = reviewUIActionsObj.getJSONArray(1)
                val metricsList: MutableList<Metrics> = mutableListOf()
                for (l in 0 until ratingLevels.length()) {
                    val data = ratingLevels.getJSONObject(l)
                    val metrics = Metrics()
                    metrics.setLabel(data.optString("name"))
                    // value maps to sortOrder and percentage to rank, and both are required ints
                    // on every level.
                    metrics.setSortOrder(data.getInt("value"))
                    metrics.setRank(data.getInt("percentage"))
                    metrics.setUnit(data.optString("id"))

                    // minimumScore and maximumScore use the two-element array form as well, with
                    // the number at index 1; when absent, scale or offset stays unset.
                    if (!data.isNull("minimumScore")) {
                        val minimumScoreObj = data.getJSONArray("minimumScore")
                        metrics.setScale(minimumScoreObj.getDouble(1))

                    }
                    if (!data.isNull("maximumScore")) {
                        val maximumScoreObj = data.getJSONArray("maximumScore")
                        metrics.setOffset(maximumScoreObj.getDouble(1))
                    }
                    metricsList.add(metrics)

                }
                courseDetail.setSteps(metricsList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after success and after any caught exception alike, so callers get a holder either
        // way and must check CourseDetail fields for completeness.
        val levelHolder = LevelHolder()
        levelHolder.setLevel(courseDetail)
        return levelHolder
    }
}
