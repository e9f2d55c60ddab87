package app.di.presenters

import app.core.JsonParser
import app.model2.CheckinUser
import app.model2.LocalizedDate
import app.model2.PagedItems
import app.model2.UserProfile
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Parses a brilalor task response into a PagedItems. Its fields are reused to carry check-in
 * data.
 */
class CheckInTaskParser : JsonParser<PagedItems?> {
    override fun parse(json: String): PagedItems? {
        val bean: PagedItems = PagedItems()
        try {
            val jsonObject = JSONObject(json)
            val taskDto = jsonObject.getJSONObject("RestBrilalorTaskDTO")
            // pageNumber carries the attachment count and totalPages the comment count, not paging
            // data.
            bean.pageNumber = taskDto.getInt("checkinAttachmentsCount")
            bean.totalPages = taskDto.getInt("checkinCommentsCount")

            val profileDetails = taskDto.getJSONArray("brilalorUserDetail")
            // The user entries sit at index 1 of the array. items is assigned only when at least
            // one user exists, otherwise it keeps its default.
            val jsonUserArray: JSONArray = profileDetails.getJSONArray(1)
            if(jsonUserArray.length() > 0) {
                val subscriber = ArrayList<CheckinUser>()
                for (index in 0 until jsonUserArray.length()) {
                    val mainObject: JSONObject = jsonUserArray.getJSONObject(index)
                    val profile = CheckinUser()
                    profile.fullName = mainObject.getString("fullName")
                    profile.imageUrl = mainObject.getString("imageURL")
                    profile.taskId =  mainObject.getString("taskId")
                    profile.userId =  mainObject.getString("userId")
                    profile.userType =  mainObject.getString("userType")
                    profile.watchFlag =  mainObject.getBoolean("watchFlag")
                    subscriber.add(profile)
                }
                bean.items = subscriber
            }

            val taskDetails = taskDto.getJSONObject("brilalorTaskDetail")
            val profile = UserProfile()
            // UserProfile fields are reused for task data: nickname holds the silo id, sessionId the silo name,
            // displayName the task id, token the creator id, mode the owner id, status the note,
            // website the timestamp, bio the subject; avatarData the update date, settings the creation
            // date, preferences the due date.
            profile.setNickname(taskDetails.getString("siloId"))
            profile.sessionId = taskDetails.getString("siloName")
            profile.displayName  = taskDetails.getString("id")
            profile.setToken(taskDetails.getString("createdId"))
            profile.userName  = taskDetails.getString("ownerName")
            profile.mode  = taskDetails.getString("ownerId")
            profile.setRegion(taskDetails.getString("updatedBy"))
            profile.setVerified(taskDetails.getBoolean("isPrivate"))
            profile.status  = taskDetails.getString("note")
            profile.setWebsite(taskDetails.getString("timeStamp"))
            profile.bio  = taskDetails.getString("subject")
            profile.setAvatarData(LocalizedDate(taskDetails.getJSONObject("updatedOn")))
            profile.setSettings(LocalizedDate(taskDetails.getJSONObject("createdOn")))
            // The due date is optional. When present, the date is nested under "DateWithLocale".
            if(!taskDetails.isNull("dueDate")) {
                val dueDate = taskDetails.getJSONObject("dueDate")
                profile.setPreferences(LocalizedDate(dueDate.getJSONObject("DateWithLocale")))
            }
            val jsonActionsArray: JSONArray = taskDto.getJSONArray("actions")
            val actionsArray: JSONArray = jsonActionsArray.getJSONArray(1)
            for (index in 0 until actionsArray.length()) {
                val mainObject: JSONObject = actionsArray.getJSONObject(index)
                // Each action key only turns a flag on, so an absent action leaves its flag at the
                // default. Unknown keys are ignored. UNWATCH_CHECKIN sets blocked to true.
                when(mainObject.getString("actionKey")){
                    "CAN_CHANGE_DUE_DATE" -> profile.setPremium(true)
                    "CAN_MODIFY_CHECKIN_COMMENTS" -> profile.setPinned(true)
                    "CAN_EDIT_CHECKIN" -> profile.setActive(true)
                    "UNWATCH_CHECKIN" -> { profile.setBlocked(true) }
                    "CAN_MARK_CHECKIN_PRIVATE" -> profile.setLocked(true)
                    "CAN_ARCHIVE_CHECKIN" -> profile.setAdmin(true)
                    "CAN_MODIFY_CHECKIN_ATTACHMENTS" -> profile.setDeleted(true)
                    "CAN_MOVE_CHECKIN" -> profile.setBanned(true)
                    "WATCH_CHECKIN" -> profile.setMuted(true)
                }
            }
            bean.links = profile

        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
        return bean
    }
}
