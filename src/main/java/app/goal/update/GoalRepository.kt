/*
 * Sends goal changes and goal reads through request objects, with this object passed to each
 * handler or parser as its error callback. Every update method builds a JSON body, constructs a
 * GoalUpdateRequest with the goal id, HTTP method and action, then returns the action unchanged;
 * no response content is read. The two read methods construct a request around a parser and then
 * return the value that parser holds.
 */
package app.goal.update

import api.goals.GoalDetailRequest
import api.goals.GoalProgressNextRequest
import app.api.GoalUpdateRequest
import app.async.ErrorMessageCallback
import app.response.NoOpHandler
import com.garrinix.screens.goals.goalDetail.data.GoalDetailResponse
import com.garrinix.screens.goals.goalDetail.data.GoalProgressResponseParser
import org.json.JSONObject

/**
 * Handles goal fetch and update operations using REST backend endpoints.
 */
object GoalRepository : ErrorMessageCallback() {

    /**
     * Deletion sends no body; the DELETE method alone carries the change.
     */
    fun deleteGoal(goalID: String, action: String): String {
        GoalUpdateRequest(null, NoOpHandler(this), goalID, "DELETE", action)
        return action
    }

    /**
     * The list is read from the handler as soon as the request object is constructed.
     */
    fun getGoalProgress(progressId: String): ArrayList<GoalDetailResponse.GoalDetail.GoalProgress> {
        val handler = GoalProgressResponseParser(this)
        GoalProgressNextRequest(progressId, handler)
        return handler.goalDetailCommentBeanList
    }

    /**
     * Uses a fixed body; the three progress bodies below differ only in their goalStatus id and in
     * overwritePercentage.
     */
    fun setCompletedStatus(goalId: String, action: String): String {
        val requestBody = completedProgressBody()
        GoalUpdateRequest(
            requestBody,
            NoOpHandler(this),
            goalId,
            "PUT",
            action
        )
        return action
    }

    /**
     * A partial update touching only the assignment's archived flag; setUnarchived sends the same
     * body with false.
     */
    fun setArchived(goalId: String, action: String): String {
        val requestBody = archivedGoalBody()
        GoalUpdateRequest(
            requestBody,
            NoOpHandler(this),
            goalId,
            "PUT",
            action
        )
        return action
    }

    /**
     * overridePercentage is spliced unquoted into the body, so it must be a JSON literal: "true"
     * gives "overwritePercentage":true, while text such as yes makes the body invalid JSON.
     */
    fun setOverridePercentage(goalId: String, overridePercentage: String, action: String): String {
        val requestBody = overridePercentageBody(overridePercentage)
        GoalUpdateRequest(
            requestBody,
            NoOpHandler(this),
            goalId,
            "PUT",
            action
        )
        return action
    }

    fun setInProgressStatus(goalId: String, action: String): String {
        val requestBody = inProgressProgressBody()
        GoalUpdateRequest(
            requestBody,
            NoOpHandler(this),
            goalId,
            "PUT",
            action
        )
        return action
    }

    fun setUnarchived(goalId: String, action: String): String {
        val requestBody = unarchivedGoalBody()
        GoalUpdateRequest(
            requestBody,
            NoOpHandler(this),
            goalId,
            "PUT",
            action
        )
        return action
    }

    /**
     * The returned response is the parser's field, read right after the request is constructed.
     */
    fun getGoalDetail(goalId: String): GoalDetailResponse {
        val parser = GoalDetailParser(this)
        GoalDetailRequest(goalId, parser)
        return parser.goalDetailResponse
    }

    /**
     * Unlike the status setters, progress is posted with POST and a body built from the caller's
     * values.
     */
    fun postProgress(
        goalId: String,
        progress: String,
        comments: String,
        status: String,
        action: String
    ): String {
        val requestBody = buildProgressBody(progress, comments, status)
        GoalUpdateRequest(
            requestBody,
            NoOpHandler(this),
            goalId,
            "POST",
            action
        )
        return action
    }

    /**
     * Builds a progress body whose goalStatus id is the caller's status, with a fixed audit
     * reason.
     */
    private fun buildProgressBody(progress: String, comments: String, status: String): String {
        val obj = JSONObject()
        obj.put("@type", "com.garrinix.rest.service.goal.RestGoalProgressDetail")

        val goalStatus = JSONObject()
        goalStatus.put("@type", "com.garrinix.goal.entity.GoalStatusReference")
        goalStatus.put("id", status)
        obj.put("goalStatus", goalStatus)

        val goalUnit = JSONObject()
        goalUnit.put("@type", "com.garrinix.goal.entity.GoalUnitReference")
        goalUnit.put("id", null)
        obj.put("goalUnit", goalUnit)

        // Progress is parsed as a double and truncated: "42.9" gives 42, and non-numeric text
        // throws NumberFormatException. org.json removes a key put with null, so blank progress or
        // comments leave that key out.
        obj.put(
            "percentageCompleted",
            if (progress.isBlank()) null else progress.toDouble().toInt()
        )
        obj.put("currentValue", null)
        obj.put("comment", if (comments.isBlank()) null else comments)
        obj.put("auditReason", "audit with reason")

        return obj.toString()
    }

    /**
     * Differs from unarchivedGoalBody only in the archived value.
     */
    private fun archivedGoalBody(): String {
        return """{"@type":"com.garrinix.rest.service.goal.SabaGoalRestDetail","isPartialUpdate":true,"goalAssignmentDetail":{"@type":"com.garrinix.rest.service.goal.RestGoalAssignmentDetail","archived":true}}"""
    }

    private fun completedProgressBody(): String {
        return """{"@type":"com.garrinix.rest.service.goal.RestGoalProgressDetail","goalStatus":{"@type":"com.garrinix.goal.entity.GoalStatusReference","id":"gstts000000000001000"},"goalUnit":{"@type":"com.garrinix.goal.entity.GoalUnitReference","id":""},"percentageCompleted":0,"currentValue":null,"comment":null,"auditReason":"audit with reason","overwritePercentage":false}"""
    }

    /**
     * The only progress body whose content depends on an argument.
     */
    private fun overridePercentageBody(overridePercentage: String): String {
        return """{"@type":"com.garrinix.rest.service.goal.RestGoalProgressDetail","goalStatus":{"@type":"com.garrinix.goal.entity.GoalStatusReference","id":"gstts000000000001002"},"goalUnit":{"@type":"com.garrinix.goal.entity.GoalUnitReference","id":""},"percentageCompleted":0,"currentValue":null,"comment":null,"auditReason":"audit with reason","overwritePercentage":$overridePercentage}"""
    }

    private fun unarchivedGoalBody(): String {
        return """{"@type":"com.garrinix.rest.service.goal.SabaGoalRestDetail","isPartialUpdate":true,"goalAssignmentDetail":{"@type":"com.garrinix.rest.service.goal.RestGoalAssignmentDetail","archived":false}}"""
    }

    private fun inProgressProgressBody(): String {
        return """{"@type":"com.garrinix.rest.service.goal.RestGoalProgressDetail","goalStatus":{"@type":"com.garrinix.goal.entity.GoalStatusReference","id":"gstts000000000001001"},"goalUnit":{"@type":"com.garrinix.goal.entity.GoalUnitReference","id":""},"percentageCompleted":0,"currentValue":null,"comment":null,"auditReason":"audit with reason","overwritePercentage":false}"""
    }
}
