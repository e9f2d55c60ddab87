/*
 * Turns check-in JSON into beans and rearranges lists of topic beans into sectioned agenda lists
 * with header rows. parseConversation reads one conversation, builds localized time-spent and info
 * texts from string resources, and calls parseTopic for each topic. parseTopic reads the shared
 * topic fields and dispatches on topicType 100 to 500 to one of five private item parsers, which
 * return null on any parse error. buildAgenda then regroups a topic list in place, either by
 * topicType or by creation year, and splits the current year further with addAgeBuckets. Each of
 * these paths ends a non-empty list with the placeholder from emptyItem.
 */
package app.performance

import com.garrinix.screens.checkins.data.CheckInConversationBean
import com.garrinix.screens.checkins.data.CheckInGoalBean
import com.garrinix.screens.checkins.data.CheckInImpressionBean
import com.garrinix.screens.checkins.data.CheckInNoteBean
import com.garrinix.screens.checkins.data.CheckInSkillBean
import com.garrinix.screens.checkins.data.CheckInTaskBean
import com.garrinix.screens.checkins.data.CheckInsBean
import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean
import com.garrinix.spc.R
import com.garrinix.spc.bean.BadgesBean
import com.garrinix.util.AppContext
import app.goals.repository.DateUtils2
import app.model2.JsonUtils.getBoolean
import app.model2.JsonUtils.getObject
import app.model2.JsonUtils.getString
import app.model2.LocalizedDate
import app.model2.MediaTrack
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.Date

/**
 * All members live in the companion object and keep no state between calls, so they are called
 * through the class name, and each grouping method makes its own Calendar.
 */
class CheckInsAgendaParser {

  companion object {
    /**
     * Reads a goal item. dueDate and startDate must each be an object that wraps a DateWithLocale
     * object, and daysDueIn and the three counts must be Ints. A missing required field, a null id
     * or name, or a failed cast throws inside the try, and the method then returns null. The topic
     * is then built with no goal item instead of failing.
     */
    private fun parseGoal(checkInItemJson: JSONObject): CheckInGoalBean? {
      var checkInGoalBean: CheckInGoalBean? = null
      try {
        val goalId = getString("goalId", checkInItemJson)
        val goalName = getString("goalName", checkInItemJson)
        var dueDate: LocalizedDate? = null
        var startDate: LocalizedDate? = null
        // If dueDate is absent or is not an object, this lookup or cast throws, so a goal with no
        // due date comes back as null.
        val dueDateJson = getObject("dueDate", checkInItemJson) as JSONObject
        val dateWithLocaleJson = getObject("DateWithLocale", dueDateJson) as JSONObject
        dueDate = LocalizedDate(dateWithLocaleJson)
        val startDateJson = getObject("startDate", checkInItemJson) as JSONObject
        val startDateWithLocaleJson = getObject("DateWithLocale", startDateJson) as JSONObject
        startDate = LocalizedDate(startDateWithLocaleJson)
        val hasNote = getBoolean("hasNote", checkInItemJson)
        // The Int cast accepts only a value boxed as Integer. A number held as Long or Double
        // fails the cast and makes the whole goal null.
        var daysDueIn = getObject("daysDueIn", checkInItemJson) as Int
        var numberOfNotes = getObject("noteCount", checkInItemJson) as Int
        var numberOfSkills = getObject("skillCount", checkInItemJson) as Int
        var numberOfLearnings = getObject("learningCount", checkInItemJson) as Int
        var isComplete = getBoolean("complete", checkInItemJson)
        var isMandatory = getBoolean("mandatory", checkInItemJson)
        checkInGoalBean = CheckInGoalBean(goalId!!, goalName!!, dueDate, startDate, hasNote, numberOfNotes, numberOfSkills, numberOfLearnings, daysDueIn, isComplete, isMandatory)
      } catch (e: Exception) {
        // silent catch
      }
      return checkInGoalBean
    }

    /**
     * Builds a task item. The owner is packed into a MediaTrack, with the name in streamUrl and
     * the id in identifier. Returns null when id, subject, siloName or siloId is null, because the
     * !! asserts throw inside the try.
     */
    private fun parseTask(checkInItemJson: JSONObject): CheckInTaskBean? {
      var checkInTaskBean: CheckInTaskBean? = null
      try {
        val taskId = getString("id", checkInItemJson)
        val taskSubject = getString("subject", checkInItemJson)
        val silo = getString("siloName", checkInItemJson)
        val siloId = getString("siloId", checkInItemJson)

        val owner = MediaTrack()
        owner.streamUrl = getString("ownerName", checkInItemJson)
        owner.identifier = getString("ownerId", checkInItemJson)

        checkInTaskBean = CheckInTaskBean(taskId!!, taskSubject!!, silo!!, siloId!!, owner)
      } catch (e: Exception) {
        // silent catch
      }
      return checkInTaskBean
    }

    /**
     * Reads a skill item with optional held and required proficiency levels and a level count. A
     * level is built only when its key is non-null. Its name is asserted, while its id and
     * description may be null. Any failure, including a null skillDesc or a level value that is
     * not an Int, returns null.
     */
    private fun parseSkill(checkInItemJson: JSONObject): CheckInSkillBean? {
      var checkInSkillBean: CheckInSkillBean? = null
      try {
        val skillId = getString("skillId", checkInItemJson)
        val skillName = getString("skillName", checkInItemJson)
        val skillDesc = getString("skillDesc", checkInItemJson)
        // Held level
        var heldLevel: SkillProficiencyLevelBean? = null
        if (getObject("heldLevel", checkInItemJson) != null) {
          val heldLevelJson = getObject("heldLevel", checkInItemJson) as JSONObject
          val id = getString("id", heldLevelJson)
          val name = getString("name", heldLevelJson)
          val description = getString("description", heldLevelJson)
          val value = getObject("value", heldLevelJson) as Int
          heldLevel = SkillProficiencyLevelBean(id, name!!, description, value)
        }
        // Required level
        var requiredLevel: SkillProficiencyLevelBean? = null
        if (getObject("requiredLevel", checkInItemJson) != null) {
          val requiredLevelJson = getObject("requiredLevel", checkInItemJson) as JSONObject
          val id = getString("id", requiredLevelJson)
          val name = getString("name", requiredLevelJson)
          val description = getString("description", requiredLevelJson)
          val value = getObject("value", requiredLevelJson) as Int
          requiredLevel = SkillProficiencyLevelBean(id, name!!, description, value)
        }

        val totalLevels = if (getObject("proficiencyLevelDetails", checkInItemJson) != null) {
          val proficiencyLevelDetailsJson = getObject("proficiencyLevelDetails", checkInItemJson) as JSONArray
          // proficiencyLevelDetails is read as a wrapper whose element at index 1 is the real
          // list, so [x, [a, b, c]] gives totalLevels 3. A wrapper with fewer than two elements,
          // or a non-array at index 1, makes getJSONArray throw, and the skill becomes null.
          val proficiencyLevelsDetailsArylst = proficiencyLevelDetailsJson.getJSONArray(1)
          proficiencyLevelsDetailsArylst.length()
        } else {
          0
        }

        checkInSkillBean = CheckInSkillBean(skillId!!, skillName!!, skillDesc!!, heldLevel, requiredLevel, totalLevels)
      } catch (e: Exception) {
        // silent catch
      }
      return checkInSkillBean
    }

    /**
     * Reads an impression item with its submitter, submission date, optional badge and scope. The
     * submitter uses the same MediaTrack layout as a task owner: identifier holds the id and
     * streamUrl holds the name. The badge is tested with has and isNull directly on the JSON, so a
     * missing key and an explicit JSON null both leave badge null.
     */
    private fun parseImpression(checkInItemJson: JSONObject): CheckInImpressionBean? {
      var checkInImpressionBean: CheckInImpressionBean? = null
      try {
        val impressionId = getString("impressionId", checkInItemJson)
        val impressionComment = getString("impressionComment", checkInItemJson)

        val submittedBy = MediaTrack()
        submittedBy.identifier = getString("submittedById", checkInItemJson)
        submittedBy.streamUrl = getString("submittedByName", checkInItemJson)

        // submittedOn is required. Without it the lookup or cast throws and the whole impression
        // is null.
        val submittedOnJson = getObject("submittedOn", checkInItemJson) as JSONObject
        val dateWithLocaleJson = getObject("DateWithLocale", submittedOnJson) as JSONObject
        val submittedOn = LocalizedDate(dateWithLocaleJson)

        // Badge
        var badge: BadgesBean? = null
        if (checkInItemJson.has("badge") && !checkInItemJson.isNull("badge")) {
          badge = BadgesBean()
          val badgeJson = getObject("badge", checkInItemJson) as JSONObject
          badge.badgeId = getString("id", badgeJson)
          badge.badgeDisplayName = getString("displayName", badgeJson)
          badge.badgeURL = getString("iconURL", badgeJson)
        }
        val impressionScope = getString("impressionScope", checkInItemJson)
        // impressionId, impressionComment and impressionScope must all be non-null here, or the
        // assert throws and the method returns null.
        checkInImpressionBean = CheckInImpressionBean(impressionId!!, impressionComment!!, submittedBy, submittedOn, badge, impressionScope!!)
      } catch (e: Exception) {
        // silent catch
      }
      return checkInImpressionBean
    }

    /**
     * Reads a note item. The description may be null but the id and title may not. Any failure
     * returns null, and the JSON canEdit flag is passed on as canEditDelete.
     */
    private fun parseNote(checkInItemJson: JSONObject): CheckInNoteBean? {
      var checkInNoteBean: CheckInNoteBean? = null
      try {
        val noteId = getString("id", checkInItemJson)
        val noteTitle = getString("title", checkInItemJson)
        val noteDetails = getString("description", checkInItemJson)
        val canEditDelete = getBoolean("canEdit", checkInItemJson)
        checkInNoteBean = CheckInNoteBean(noteId!!, noteTitle!!, noteDetails, canEditDelete)
      } catch (e: Exception) {
        // silent catch
      }
      return checkInNoteBean
    }

    /**
     * Builds one agenda topic in this order: common fields, a localized revisit status, the
     * creation date, one item chosen by topicType, and the generate_questions flag. Unlike the
     * item parsers it has no catch, so a missing topicType, topicCreatedOn or checkInItem, or a
     * null topicId, throws to the caller. An unknown topicType still returns a bean, with all five
     * items null.
     */
    @Throws(JSONException::class)
    fun parseTopic(checkInTopicJson: JSONObject): CheckInsBean {
      val topicId = getString("topicId", checkInTopicJson)
      val assocId = getString("assocId", checkInTopicJson)
      val canDeleteTopic = getBoolean("canDelete", checkInTopicJson)
      val topicType = getObject("topicType", checkInTopicJson) as Int
      var revisitDuration = 0
      var revisitDurationType = 0
      var revisitStatusString: String? = null

      // revisitStatus defaults to 200 when the key is absent, but revisitStatusString then stays
      // null, because the text is chosen only in the branch that reads the key.
      var revisitStatus = 200
      // revisitDuration must be read before the status switch, because status 300 uses it both to
      // pick the plural form and as the format argument. A duration of 3 selects the form for 3
      // and inserts 3.
      if (getObject("revisitDuration", checkInTopicJson) != null) {
        revisitDuration = getObject("revisitDuration", checkInTopicJson) as Int
      }
      if (getObject("revisitStatus", checkInTopicJson) != null) {
        revisitStatus = getObject("revisitStatus", checkInTopicJson) as Int
        // Status codes other than 100, 200 and 300 leave revisitStatusString null.
        when (revisitStatus) {
          100 -> {
            revisitStatusString = AppContext.getResources().getString(R.string.revisit_status_string)
          }
          200 -> {
            revisitStatusString = AppContext.getResources().getString(R.string.check_ins_agenda_parser_revisit_status_string)
          }
          300 -> {
            revisitStatusString = AppContext.getResources().getQuantityString(R.plurals.revisit_status_string, revisitDuration, revisitDuration)
          }
        }
      }

      if (getObject("revisitDurationType", checkInTopicJson) != null) {
        revisitDurationType = getObject("revisitDurationType", checkInTopicJson) as Int
      }
      val topicComment = getString("topicComment", checkInTopicJson)
      val topicCreatedOnJson = getObject("topicCreatedOn", checkInTopicJson) as JSONObject
      val dateWithLocaleJson = getObject("DateWithLocale", topicCreatedOnJson) as JSONObject
      val topicCreatedOn = LocalizedDate(dateWithLocaleJson)
      // checkInItem is required for every topic type, even though only the parser chosen below
      // reads it.
      val checkInItemJson: JSONObject = getObject("checkInItem", checkInTopicJson) as JSONObject
      var goalItem: CheckInGoalBean? = null
      var skillItem: CheckInSkillBean? = null
      var taskItem: CheckInTaskBean? = null
      var impressionItem: CheckInImpressionBean? = null
      var noteItem: CheckInNoteBean? = null
      // 100 goes to goal, 200 to skill, 300 to task, 400 to impression and 500 to note. A failing
      // parser returns null, so a bean can hold a valid topicType with no matching item.
      when (topicType) {
        100 -> {
          goalItem = parseGoal(checkInItemJson)
        }
        200 -> {
          skillItem = parseSkill(checkInItemJson)
        }
        300 -> {
          taskItem = parseTask(checkInItemJson)
        }
        400 -> {
          impressionItem = parseImpression(checkInItemJson)
        }
        500 -> {
          noteItem = parseNote(checkInItemJson)
        }
      }

      var canGenerateQuestions = false
      // actions is expected as a wrapper array whose element at index 1 is the list of action
      // names. The safe cast and optJSONArray mean any other shape just leaves the flag false. For
      // example, [x, ["generate_questions"]] sets it true, and entries that are not strings are
      // ignored.
      val actionsRaw = getObject("actions", checkInTopicJson)
      val actions = actionsRaw as? JSONArray
      val actionsInner = actions?.optJSONArray(1)
      if (actionsInner != null) {
        for (i in 0 until actionsInner.length()) {
          val action = actionsInner.opt(i)
          if (action is String && action == "generate_questions") {
            canGenerateQuestions = true
          }
        }
      }

      // The last two arguments here are false and null. emptyItem and the section headers in the
      // grouping methods pass true in that position, and headers also pass a title string.
      return CheckInsBean(topicId!!, assocId, canDeleteTopic, topicType, revisitStatus, revisitStatusString, revisitDuration, revisitDurationType, topicComment, topicCreatedOn, canGenerateQuestions, goalItem, skillItem, taskItem, impressionItem, noteItem, false, null)
    }

    /**
     * Builds a whole conversation: user and manager, status and counts, an optional summary, a
     * time-spent text, optional start and end dates, info texts, the parsed topics, and permission
     * flags from actions. Status, topicCount, commentCount, days, hours and minutes must be Ints,
     * and duration must be numeric. Errors from these fields and from parseTopic propagate to the
     * caller.
     */
    @Throws(JSONException::class)
    fun parseConversation(checkInConversationJson: JSONObject): CheckInConversationBean {
      val conversationId = getString("conversationId", checkInConversationJson)
      // User and manager reuse MediaTrack as a person record: identifier holds the id, streamUrl
      // the name, and albumName the profile picture URL.
      val conversationUser = MediaTrack()
      conversationUser.identifier = getString("userId", checkInConversationJson)
      conversationUser.streamUrl = getString("userName", checkInConversationJson)
      conversationUser.albumName = getString("userProfilePicUrl", checkInConversationJson)

      val conversationManager = MediaTrack()
      conversationManager.identifier = getString("managerId", checkInConversationJson)
      conversationManager.streamUrl = getString("managerName", checkInConversationJson)
      conversationManager.albumName = getString("mgrProfilePicURL", checkInConversationJson)

      val conversationStatus = getObject("checkInConversationStatus", checkInConversationJson) as Int
      val numberOfTopics = getObject("topicCount", checkInConversationJson) as Int
      val numberOfComments = getObject("commentCount", checkInConversationJson) as Int
      var conversationSummary: String? = null
      if (getObject("summaryComment", checkInConversationJson) != null) {
        conversationSummary = getObject("summaryComment", checkInConversationJson) as String
      }
      val days = getObject("days", checkInConversationJson) as Int
      val hours = getObject("hours", checkInConversationJson) as Int
      val minutes = getObject("minutes", checkInConversationJson) as Int
      val duration = getObject("duration", checkInConversationJson).toString().toDouble().toInt()

      // Each unit becomes a localized plural string, or the empty string when its count is zero.
      // The chain below tests for empty strings, so zero units drop out of the text.
      val minutesString = if (minutes != 0) AppContext.getResources().getQuantityString(R.plurals.check_ins_agenda_parser, minutes, minutes) else ""
      val hoursString = if (hours != 0) AppContext.getResources().getQuantityString(R.plurals.check_ins_agenda_parser_2, hours, hours) else ""
      val daysString = if (days != 0) AppContext.getResources().getQuantityString(R.plurals.check_ins_agenda_parser_3, days, days) else ""
      val durationString = if (duration != 0) AppContext.getResources().getQuantityString(R.plurals.check_ins_agenda_parser_4, duration, duration) else ""

      // Joins two non-empty parts, or three when days, hours and minutes are all present,
      // preferring larger units. duration is used only as the second part or as the last fallback.
      // Hours 5 and minutes 13 with days 0 give hours and minutes. All three zero with duration 20
      // gives the duration text alone. All four zero leaves an empty string.
      var timeSpentInConversationString = ""
      if (daysString != "" && hoursString != "" && minutesString != "") {
        //highest time unit and timespent is 3days, 5hrs, 13minutes
        timeSpentInConversationString = String.format(AppContext.getResources().getString(R.string.check_ins_agenda_parser_time_spent_in_conversation_string), daysString, hoursString, minutesString)
      } else if (daysString != "" && hoursString != "") {
        //highest time unit and timespent is 3days, 5hrs
        timeSpentInConversationString = String.format(AppContext.getResources().getString(R.string.time_spent_in_conversation_string), daysString, hoursString)
      } else if (daysString != "" && minutesString != "") {
        //highest time unit and timespent is 3days, 13minutes
        timeSpentInConversationString = String.format(AppContext.getResources().getString(R.string.time_spent_in_conversation_string), daysString, minutesString)
      } else if (daysString != "" && durationString != "") {
        //highest time unit and timespent is 3days,1163 minutes(default duration format)
        timeSpentInConversationString = String.format(AppContext.getResources().getString(R.string.time_spent_in_conversation_string), daysString, durationString)
      } else if (hoursString != "" && minutesString != "") {
        //highest time unit and timespent is 5hrs,13minutes
        timeSpentInConversationString = String.format(AppContext.getResources().getString(R.string.time_spent_in_conversation_string), hoursString, minutesString)
      } else if (hoursString != "" && durationString != "") {
        //highest time unit and timespent is 5hrs,1163 minutes(default duration format)
        timeSpentInConversationString = String.format(AppContext.getResources().getString(R.string.time_spent_in_conversation_string), hoursString, durationString)
      } else if (minutesString != "" && durationString != "") {
        //highest time unit and timespent is 13minutes,1163 minutes(default duration format)
        timeSpentInConversationString = String.format(AppContext.getResources().getString(R.string.time_spent_in_conversation_string), minutesString, durationString)
      } else if (daysString != "") {
        // highest time unit and timespent is 3days
        timeSpentInConversationString = daysString
      } else if (hoursString != "") {
        // highest time unit and timespent is 5hrs
        timeSpentInConversationString = hoursString
      } else if (minutesString != "") {
        // highest time unit and timespent is 13minutes
        timeSpentInConversationString = minutesString
      } else {
        // 1163 minutes(default duration format)
        timeSpentInConversationString = durationString
      }

      // Start and end dates are optional. A present value must wrap a DateWithLocale object, or
      // the method throws.
      var startDate: LocalizedDate? = null
      var endDate: LocalizedDate? = null
      if (getObject("startDate", checkInConversationJson) != null) {
        val startDateJson = getObject("startDate", checkInConversationJson) as JSONObject
        val startDateWithLocaleJson = getObject("DateWithLocale", startDateJson) as JSONObject
        startDate = LocalizedDate(startDateWithLocaleJson)
      }
      if (getObject("endDate", checkInConversationJson) != null) {
        val endDateJson = getObject("endDate", checkInConversationJson) as JSONObject
        val endDateWithLocaleJson = getObject("DateWithLocale", endDateJson) as JSONObject
        endDate = LocalizedDate(endDateWithLocaleJson)
      }
      var dateOnInfoText: String? = null
      var numberOfTopicsText: String? = null
      // Both texts use the date_on_info_text format with two arguments. The first pairs
      // endDate.dateInUserTimeZone with the time-spent text. The second pairs the topic-count
      // plural with the comment-count plural. Without an end date both stay null, even though the
      // counts are known.
      if (endDate != null) {
        dateOnInfoText = String.format(AppContext.getResources().getString(R.string.date_on_info_text), endDate.dateInUserTimeZone, timeSpentInConversationString)
        numberOfTopicsText = String.format(AppContext.getResources().getString(R.string.date_on_info_text), AppContext.getResources().getQuantityString(R.plurals.number_of_topics_text, numberOfTopics, numberOfTopics), AppContext.getResources().getQuantityString(R.plurals.check_ins_agenda_parser_number_of_topics_text, numberOfComments, numberOfComments))
      }
      // conversationTopics stays null when checkInTopics is absent. It becomes an empty list when
      // checkInTopics is present with an empty inner list, so callers see both cases.
      var conversationTopics: ArrayList<CheckInsBean>? = null
      if (getObject("checkInTopics", checkInConversationJson) != null) {
        val checkInTopicsJson: JSONArray = getObject("checkInTopics", checkInConversationJson) as JSONArray
        // The topics sit at index 1 of the checkInTopics array, in the same wrapper shape as
        // actions.
        val checkInTopicsJsonArray: JSONArray = checkInTopicsJson.getJSONArray(1)
        conversationTopics = ArrayList()
        val length = checkInTopicsJsonArray.length()
        for (i in 0 until length) {
          val checkInTopicJson: JSONObject = checkInTopicsJsonArray.getJSONObject(i)
          // parseTopic has no catch, so one malformed topic throws out of this method and no
          // conversation is returned.
          val topic = parseTopic(checkInTopicJson)
          conversationTopics.add(topic)
        }

        // A non-empty topic list ends with the emptyItem placeholder, so 4 parsed topics give a
        // list of 5. An empty list gets no placeholder.
        if (conversationTopics.size > 0) {
          val empty: CheckInsBean = emptyItem()
          conversationTopics.add(empty)
        }
      }

      var canAddTopic: Boolean = false
      var canStartConversation: Boolean = false
      var canEndConversation: Boolean = false
      var canEdit: Boolean = false
      var canGenerateQuestions = false
      var conversationStarter = false
      // Each recognised action name sets one flag, and unknown or repeated names change nothing
      // more. get(1) throws JSONException when the wrapper has fewer than two elements, and that
      // error propagates out of the method.
      if (getObject("actions", checkInConversationJson) != null) {
        val actionsJsonObject = getObject("actions", checkInConversationJson) as JSONArray
        if (actionsJsonObject.get(1) != null) {
          val actions = actionsJsonObject.get(1) as JSONArray
          val actionsLength = actions.length()
          for (i in 0 until actionsLength) {
            val action = actions.get(i)
            // The when compares with equals, so an entry that is not a string matches no branch.
            when (action) {
              "can_start" -> {
                canStartConversation = true
              }
              "can_end" -> {
                canEndConversation = true
              }
              "can_add_topic" -> {
                canAddTopic = true
              }
              "can_edit" -> {
                canEdit = true
              }
              "generate_questions" -> {
                canGenerateQuestions = true
              }
              "conversation_starter" -> {
                conversationStarter = true
              }
            }
          }
        }
      }
      // The flags are passed in the order canAddTopic, canEdit, canStartConversation,
      // canEndConversation, which is not the order in which they are declared above.
      return CheckInConversationBean(conversationId!!, conversationUser, conversationManager, conversationStatus, numberOfTopics, numberOfComments, conversationSummary, dateOnInfoText, numberOfTopicsText, startDate, endDate, conversationTopics, false, canAddTopic, canEdit, canStartConversation, canEndConversation, canGenerateQuestions, conversationStarter)
    }

    /**
     * Creates the placeholder row appended to non-empty agenda and topic lists. It has an empty
     * id, topicType 0 and a fresh LocalizedDate. topicType 0 lets groupByYear drop it and
     * groupByStatus leave it out when a list is regrouped. Each call returns a new instance.
     */
    public fun emptyItem(): CheckInsBean {
      return CheckInsBean("", null, false, 0, 0, null, 0, 0, null, LocalizedDate(), true, null, null, null, null, null, true, null)
    }


    /**
     * Regroups the given list in place and returns that same list object. Type 328 groups by
     * topicType through groupByStatus, and any other value groups by creation year. A caller
     * holding the list sees it cleared and refilled.
     */
    public fun buildAgenda(type: Int, checkInsAgendaList: ArrayList<CheckInsBean>): ArrayList<CheckInsBean> {
      if (type == 328) {
        return groupByStatus(checkInsAgendaList)
      } else {
        return groupByYear(checkInsAgendaList)
      }
    }


    /**
     * Sorts newest first, keeps only topic rows, and buckets them by calendar year. It then
     * refills the list: the current year is split by addAgeBuckets, and each other year gets a
     * header titled with the year followed by its topics. The map keeps insertion order and the
     * input is sorted descending, so years come out newest first.
     */
    private fun groupByYear(checkInsAgendaList: ArrayList<CheckInsBean>): ArrayList<CheckInsBean> {
      if (checkInsAgendaList.size > 1) {
        // sort in descending order by created date
        checkInsAgendaList.sortWith(Comparator { o1, o2 ->
          compareValues(o2.topicCreatedOn.date, o1.topicCreatedOn.date)
        })
      }
      val cal: Calendar = Calendar.getInstance()
      val completedTopics = ArrayList<CheckInsBean>()
      for (bean in checkInsAgendaList) {
        // Rows flagged isHeader and the topicType 0 placeholder are dropped, so only topics get
        // bucketed.
        if (!bean.isHeader && bean.topicType != 0) {
          completedTopics.add(bean)
        }
      }
      val yearBeansMap = LinkedHashMap<Int, ArrayList<CheckInsBean>>()
      for (bean in completedTopics) {
        // The year comes from the default Calendar, so a topic created near New Year can fall in a
        // different year depending on the device time zone.
        cal.time = Date(bean.topicCreatedOn.date)
        val topicYear = cal.get(Calendar.YEAR)
        var topicYearAgendaList: ArrayList<CheckInsBean>? = yearBeansMap[topicYear]
        if (topicYearAgendaList == null) {
          topicYearAgendaList = ArrayList()
          yearBeansMap[topicYear] = topicYearAgendaList
        }
        topicYearAgendaList.add(bean)
      }

      // Build years keys in descending order
      checkInsAgendaList.clear()
      // cal was last set to a topic's date, so it must be reset to now before the current year is
      // read.
      cal.time = Date()
      val currentYear = cal.get(Calendar.YEAR)
      for ((year, value) in yearBeansMap) {
        when (year) {
          currentYear -> {
            addAgeBuckets(checkInsAgendaList, year.toString(), value)
          }
          else -> {
            checkInsAgendaList.add(CheckInsBean("", null, false, 1001, 0, null, 0, 0, null, LocalizedDate(), true, null, null, null, null, null, true, year.toString()))
            checkInsAgendaList.addAll(value)
          }
        }
      }

      if (checkInsAgendaList.size > 0) {
        val empty = emptyItem()
        checkInsAgendaList.add(empty)
      }
      return checkInsAgendaList
    }

    /**
     * Orders rows oldest first, buckets them by topicType, and rebuilds the list as up to five
     * sections for types 100, 200, 300, 400 and 500, in that fixed order. Each section has a
     * header titled from a string resource. Rows of any other type, including old headers (1001)
     * and placeholders (0), are mapped but never read back, so they disappear.
     */
    private fun groupByStatus(checkInsAgendaList: ArrayList<CheckInsBean>): ArrayList<CheckInsBean> {
      if (checkInsAgendaList.size > 1) {
        // sort in ascending order by created date (which will then be grouped by category)
        checkInsAgendaList.sortWith(Comparator { o1, o2 ->
          compareValues(o1.topicCreatedOn.date, o2.topicCreatedOn.date)
        })
      }
      // map categories to list of check-ins
      val checkInCategoryMap = LinkedHashMap<Int, ArrayList<CheckInsBean>>()
      for (bean in checkInsAgendaList) {
        val beanStatus = bean.topicType
        var currentCategoryAgendaList: ArrayList<CheckInsBean>? = checkInCategoryMap[beanStatus]
        if (currentCategoryAgendaList == null) {
          currentCategoryAgendaList = ArrayList()
          checkInCategoryMap[beanStatus] = currentCategoryAgendaList
        }
        currentCategoryAgendaList.add(bean)
      }

      // Clear list so that we can add in order by category
      checkInsAgendaList.clear()

      // get lists by category

      val upComingList = checkInCategoryMap[100]
      val inProgressList = checkInCategoryMap[200]
      val notCompletedList = checkInCategoryMap[300]
      val draftList = checkInCategoryMap[400]
      val declinedList = checkInCategoryMap[500]
      // upcoming
      if (upComingList != null && upComingList.isNotEmpty()) {
        // Header rows use topicType 1001 and carry their visible title as the last argument.
        // Sections with no rows get no header.
        checkInsAgendaList.add(CheckInsBean("", null, false, 1001, 0, null, 0, 0, null, LocalizedDate(), true, null, null, null, null, null, true, AppContext.getResources().getString(R.string.localized_date)))
        checkInsAgendaList.addAll(upComingList)
      }
      // in progress
      if (inProgressList != null && inProgressList.isNotEmpty()) {
        checkInsAgendaList.add(CheckInsBean("", null, false, 1001, 0, null, 0, 0, null, LocalizedDate(), true, null, null, null, null, null, true, AppContext.getResources().getString(R.string.skills_page_title)))
        checkInsAgendaList.addAll(inProgressList)
      }
      // not completed
      if (notCompletedList != null && notCompletedList.isNotEmpty()) {
        checkInsAgendaList.add(CheckInsBean("", null, false, 1001, 0, null, 0, 0, null, LocalizedDate(), true, null, null, null, null, null, true, AppContext.getResources().getString(R.string.check_ins_agenda_parser_localized_date)))
        checkInsAgendaList.addAll(notCompletedList)
      }
      // draft
      if (draftList != null && draftList.isNotEmpty()) {
        checkInsAgendaList.add(CheckInsBean("", null, false, 1001, 0, null, 0, 0, null, LocalizedDate(), true, null, null, null, null, null, true, AppContext.getResources().getString(R.string.impressions_page_title)))
        checkInsAgendaList.addAll(draftList)
      }
      // decline
      if (declinedList != null && declinedList.isNotEmpty()) {
        checkInsAgendaList.add(CheckInsBean("", null, false, 1001, 0, null, 0, 0, null, LocalizedDate(), true, null, null, null, null, null, true, AppContext.getResources().getString(R.string.check_ins_agenda_parser_localized_date_2)))
        checkInsAgendaList.addAll(declinedList)
      }
      // Each bucket kept the sorted order, so rows inside every section stay oldest first.
      if (checkInsAgendaList.size > 0) {
        val empty = emptyItem()
        checkInsAgendaList.add(empty)
      }
      return checkInsAgendaList
    }

    /**
     * Splits the current year's topics into four separate sections: this week, the rest of the
     * last 7 days, the rest of the last 30 days, and the rest of the year under the given title.
     * Each step filters the previous candidate list and removes its matches from it, so every
     * topic lands in exactly one section. It changes currentYearCheckInsBeanList, the list held in
     * groupByYear's map.
     */
    private fun addAgeBuckets(checkInsAgendaList: ArrayList<CheckInsBean>, title: String, currentYearCheckInsBeanList: ArrayList<CheckInsBean>) {
      val cal: Calendar = Calendar.getInstance()
      // last 30 days
      val today = Date()
      cal.time = today
      cal.add(Calendar.DATE, -30)
      val thirtyDaysAgoDate = cal.time
      val thirtyDaysRecentTopics: MutableList<CheckInsBean> = ArrayList()
      for (currentYearCheckInsBean in currentYearCheckInsBeanList) {
        val topicCreatedDate = Date(currentYearCheckInsBean.topicCreatedOn.date)
        // Both bounds are strict. A topic created exactly at thirtyDaysAgoDate, or at or after the
        // current instant, stays in the rest-of-year section. A topic from 12 days ago passes
        // here, fails the 7-day test, and lands in the 30-day section.
        if (topicCreatedDate.after(thirtyDaysAgoDate) && topicCreatedDate.before(today)) thirtyDaysRecentTopics.add(currentYearCheckInsBean)
      }
      // Removing the matches keeps last-30-days rows out of the rest-of-year section shown under
      // the title.
      currentYearCheckInsBeanList.removeAll(thirtyDaysRecentTopics)
      // last 7 days
      cal.time = today
      // cal is reset to today before subtracting again, because the earlier add moved it 30 days
      // back.
      cal.add(Calendar.DATE, -7)
      val sevenDaysAgoDate = cal.time
      val sevenDaysRecentTopics: MutableList<CheckInsBean> = ArrayList()
      for (recentTopic in thirtyDaysRecentTopics) {
        val recentTopicCreatedDate = Date(recentTopic.topicCreatedOn.date)
        if (recentTopicCreatedDate.after(sevenDaysAgoDate) && recentTopicCreatedDate.before(today)) sevenDaysRecentTopics.add(recentTopic)
      }
      thirtyDaysRecentTopics.removeAll(sevenDaysRecentTopics)

      //this week
      val thisWeekRecentTopics: MutableList<CheckInsBean> = ArrayList()
      for (recentTopic in sevenDaysRecentTopics) {
        val recentTopicCreatedDate = Date(recentTopic.topicCreatedOn.date)
        // Only topics already inside the last 7 days are tested. The this-week section therefore
        // never holds anything older than 7 days, whatever DateUtils2.isThisWeek accepts.
        if (DateUtils2.isThisWeek(recentTopicCreatedDate)) {
          thisWeekRecentTopics.add(recentTopic)
        }
      }
      // What remains was created within the last 7 days but failed isThisWeek, so it forms the
      // earlier-in-7-days section.
      sevenDaysRecentTopics.removeAll(thisWeekRecentTopics)

      // add to agenda list
      if (!thisWeekRecentTopics.isEmpty()) {
        // Sections are added newest first: this week, the rest of the last 7 days, the rest of the
        // last 30 days, then the titled year. Empty sections get no header.
        checkInsAgendaList.add(CheckInsBean("", null, false, 1001, 0, null, 0, 0, null, LocalizedDate(), true, null, null, null, null, null, true, AppContext.getResources().getString(R.string.check_ins_agenda_parser_localized_date_3)))
        checkInsAgendaList.addAll(thisWeekRecentTopics)
      }
      if (!sevenDaysRecentTopics.isEmpty()) {
        checkInsAgendaList.add(CheckInsBean("", null, false, 1001, 0, null, 0, 0, null, LocalizedDate(), true, null, null, null, null, null, true, AppContext.getResources().getString(R.string.check_ins_agenda_parser_localized_date_4)))
        checkInsAgendaList.addAll(sevenDaysRecentTopics)
      }
      if (!thirtyDaysRecentTopics.isEmpty()) {
        checkInsAgendaList.add(CheckInsBean("", null, false, 1001, 0, null, 0, 0, null, LocalizedDate(), true, null, null, null, null, null, true, AppContext.getResources().getString(R.string.check_ins_agenda_parser_localized_date_5)))
        checkInsAgendaList.addAll(thirtyDaysRecentTopics)
      }
      if (!currentYearCheckInsBeanList.isEmpty()) {
        // Only this last section uses the caller's title, which groupByYear passes as the current
        // year as a string.
        checkInsAgendaList.add(CheckInsBean("", null, false, 1001, 0, null, 0, 0, null, LocalizedDate(), true, null, null, null, null, null, true, title))
        checkInsAgendaList.addAll(currentYearCheckInsBeanList)
      }
    }

  }

}
