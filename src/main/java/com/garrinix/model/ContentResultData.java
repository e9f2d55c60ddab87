/*
 * Pairs one tracking data row and one learner data row and serialises them to JSON. toJSON walks
 * the tracking data through its attempts and their lessons. registrationJSON handles one lesson
 * with its sessions, interactions, comments and preference. audit adds the id, sync flag,
 * timestamps and sabaObjectID that every row shares. Lists are wrapped in an object under a
 * singular key, nulls go through orNull and dates through time.
 */
package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * The results of one learner context: its tracking data and learner data. Stored through ORMLite.
 */
public class ContentResultData extends AuditObject
{
	/**
	 * Primary key assigned by the database when the row is created.
	 */
	@DatabaseField(generatedId = true)
	private int resultId;

	/**
	 * Auto-refreshed, so reading this row loads the whole TrackingData row, not only its id.
	 */
	@DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true)
	private TrackingData trackingData;

	@DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true)
	private LearnerData learnerData;

	public TrackingData getTrackingData()
	{
		return trackingData;
	}

	public void setTrackingData(TrackingData trackingData)
	{
		this.trackingData = trackingData;
	}

	public LearnerData getLearnerData()
	{
		return learnerData;
	}

	public void setLearnerData(LearnerData learnerData)
	{
		this.learnerData = learnerData;
	}
	/**
	 * The result in the form the result service reads and ContentResultParser parses: tracking data
	 * (attempts, their lessons, sessions, interactions, comments, preference) and learner data.
	 */
	public JSONObject toJSON() throws JSONException
	{
		JSONObject json = new JSONObject();
		// Without tracking data, the trackingData key is left out rather than written as null.
		if (trackingData != null)
		{
			JSONArray attempts = new JSONArray();
			for (ContentAttempt attempt : trackingData.getContentAttempts())
			{
				JSONObject a = audit(attempt, attempt.getAttemptLocalId());
				// attemptStatus, attemptNumber and lessonStatus go in without orNull; org.json
				// drops a key put with null, so these are absent when unset, while scoreRaw
				// appears as null.
				a.put("attemptStatus", attempt.getAttemptStatus());
				a.put("attemptNumber", attempt.getAttemptNumber());
				a.put("lessonStatus", attempt.getLessonStatus());
				a.put("scoreRaw", orNull(attempt.getScoreRaw()));
				JSONArray lessons = new JSONArray();
				for (CMIRegistration registration : attempt.getLessons())
					lessons.put(registrationJSON(registration));
				// Each list is nested one level, in an object whose cmiregistration key holds the
				// array; attempts, sessions, interactions and comments use the same shape.
				a.put("lessons", new JSONObject().put("cmiregistration", lessons));
				attempts.put(a);
			}
			JSONObject tracking = new JSONObject();
			tracking.put("contentAttempts", new JSONObject().put("contentAttempt", attempts));
			LearningContext context = trackingData.getLearnerContext();
			// learnerContext appears only when the tracking data has a context; null ids inside it
			// are dropped by org.json.
			if (context != null)
				tracking.put("learnerContext", new JSONObject().put("contextID", context.getContextID()).put("subscriptionID", context.getSubscriptionID()));
			json.put("trackingData", tracking);
		}
		if (learnerData != null)
			json.put("learnerData", new JSONObject().put("learnerAttempts", orNull(learnerData.getLearnerAttempts())));
		return json;
	}

	private static JSONObject registrationJSON(CMIRegistration r) throws JSONException
	{
		JSONObject json = audit(r, r.getCmiregLocalId());
		json.put("entry", orNull(r.getEntry()));
		json.put("title", orNull(r.getTitle()));
		json.put("masteryScore", orNull(r.getMasteryScore()));
		json.put("suspendData", orNull(r.getSuspendData()));
		json.put("totalAttempts", orNull(r.getTotalAttempts()));
		json.put("lessonLocation", orNull(r.getLessonLocation()));
		json.put("lessonMode", orNull(r.getLessonMode()));
		json.put("credit", orNull(r.getCredit()));
		json.put("totalTime", r.getTotalTime());
		json.put("scoreMin", orNull(r.getScoreMin()));
		json.put("scoreMax", orNull(r.getScoreMax()));
		json.put("progressMeasure", orNull(r.getProgressMeasure()));
		json.put("exit", orNull(r.getExit()));
		json.put("activityID", orNull(r.getActivityID()));
		json.put("completionThreshold", orNull(r.getCompletionThreshold()));
		json.put("resourceID", orNull(r.getResourceID()));
		// A null cluster is written as false, not null.
		json.put("cluster", Boolean.TRUE.equals(r.getCluster()));
		json.put("lessonStatus", orNull(r.getLessonStatus()));
		json.put("scoreRaw", orNull(r.getScoreRaw()));
		JSONArray sessions = new JSONArray();
		for (CMISession s : r.getSessions())
		{
			JSONObject session = audit(s, s.getCmisessionLocalId());
			session.put("time", s.getTime());
			session.put("attemptNumber", orNull(s.getAttemptNumber()));
			session.put("scoreMin", orNull(s.getScoreMin()));
			session.put("scoreMax", orNull(s.getScoreMax()));
			session.put("scoreRaw", orNull(s.getScoreRaw()));
			// finishedOn becomes epoch milliseconds, or JSON null.
			session.put("finishedOn", s.getFinishedOn() == null ? JSONObject.NULL : s.getFinishedOn().getTime());
			session.put("lessonStatus", orNull(s.getLessonStatus()));
			JSONArray interactions = new JSONArray();
			for (CMIInteraction i : s.getInteractions())
			{
				JSONObject interaction = audit(i, i.getInteractionLocalId());
				interaction.put("date", i.getDate() == null ? JSONObject.NULL : i.getDate().getTime());
				interaction.put("time", orNull(i.getTime()));
				interaction.put("desc", orNull(i.getDesc()));
				interaction.put("weighting", orNull(i.getWeighting()));
				interaction.put("latency", orNull(i.getLatency()));
				interaction.put("questionText", orNull(i.getQuestionText()));
				interaction.put("studentResponse", orNull(i.getStudentResponse()));
				interaction.put("interactionType", orNull(i.getInteractionType()));
				interaction.put("interactionID", orNull(i.getInteractionID()));
				interaction.put("interactionNumber", orNull(i.getInteractionNumber()));
				// The result object is added only when resultEnum is set; resultValue may still be
				// null inside it.
				if (i.getResultEnum() != null)
					interaction.put("result", new JSONObject().put("resultEnum", i.getResultEnum()).put("resultValue", orNull(i.getResultValue())));
				String pattern = null;
				// Only the last pattern in iteration order survives the loop; with no responses or
				// a null collection, the key holds null.
				if (i.getCorrectResponses() != null)
					for (CorrectResponse response : i.getCorrectResponses())
						pattern = response.getPattern();
				interaction.put("correctResponses", new JSONObject().put("pattern", orNull(pattern)));
				String objectiveID = null;
				// Same rule: only the last objective's id is kept.
				if (i.getInteractionObjectives() != null)
					for (InteractionObjective objective : i.getInteractionObjectives())
						objectiveID = objective.getObjectiveID();
				interaction.put("interactionObjectives", new JSONObject().put("objectiveID", orNull(objectiveID)));
				interactions.put(interaction);
			}
			session.put("interactions", new JSONObject().put("cmiinteraction", interactions));
			sessions.put(session);
		}
		json.put("sessions", new JSONObject().put("cmisession", sessions));
		JSONArray comments = new JSONArray();
		for (CMIComment c : r.getComments())
		{
			JSONObject comment = audit(c, c.getCommentLocalId());
			comment.put("location", orNull(c.getLocation()));
			comment.put("comment", orNull(c.getComment()));
			comment.put("commentFrom", orNull(c.getCommentFrom()));
			comment.put("commentNumber", orNull(c.getCommentNumber()));
			comments.put(comment);
		}
		json.put("comments", new JSONObject().put("cmicomment", comments));
		CMIPreference p = r.getCmiPreference();
		// cmipreference is left out when the registration has no preference.
		if (p != null)
		{
			JSONObject preference = audit(p, p.getPreferenceLocalId());
			preference.put("language", orNull(p.getLanguage()));
			preference.put("text", orNull(p.getText()));
			preference.put("audio", orNull(p.getAudio()));
			preference.put("speed", orNull(p.getSpeed()));
			json.put("cmipreference", preference);
		}
		return json;
	}

	/**
	 * Builds the fields every stored row shares; the caller passes the row's own key as id, since
	 * each row class names its key differently.
	 */
	private static JSONObject audit(AuditObject row, String id) throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put("id", orNull(id));
		json.put("synchronized", row.isSynchronized());
		json.put("createdOn", time(row.getCreatedOn()));
		json.put("updatedOn", time(row.getUpdatedOn()));
		json.put("lastSynchronizedOn", time(row.getLastSynchronizedOn()));
		json.put("sabaObjectID", orNull(row.getSabaObjectID()));
		return json;
	}

	private static Object time(Date date)
	{
		// Dates become epoch milliseconds as a long, or JSON null.
		return date == null ? JSONObject.NULL : date.getTime();
	}

	private static Object orNull(Object value)
	{
		// JSONObject.NULL keeps the key present with a null value, where a plain null would make
		// put remove it.
		return value == null ? JSONObject.NULL : value;
	}
}
