/*
 * Holds one lesson's CMI run-time values within an attempt, keyed by a caller-assigned string id.
 * It links up to its ContentAttempt, across to a CMIPreference, and down to its sessions, comments
 * and objectives. Those come through eagerly loaded foreign collections whose child rows point
 * back here. ContentResultData.toJSON reads every field to build one cmiregistration entry.
 */
package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

/**
 * One lesson (SCO) of a content attempt with its CMI core data, sessions, comments and objectives. Stored through ORMLite.
 */
public class CMIRegistration extends AuditObject
{
	/**
	 * Primary key chosen by the caller, not generated; toJSON writes it as the id.
	 */
	@DatabaseField(id = true)
	private String cmiregLocalId;

	/**
	 * ContentAttempt's lessons collection is built from this back reference; without auto-refresh,
	 * a loaded row holds only the attempt's id here.
	 */
	@DatabaseField(canBeNull = true, foreign = true)
	private ContentAttempt contentAttempt;

	@DatabaseField
	private String title;

	@DatabaseField
	private String activityID;

	@DatabaseField
	private String resourceID;

	/**
	 * Boxed so it can be unset; toJSON writes null as false.
	 */
	@DatabaseField
	private Boolean cluster;

	@DatabaseField
	private String entry;

	@DatabaseField
	private String exit;

	@DatabaseField
	private String credit;

	@DatabaseField
	private String lessonMode;

	@DatabaseField
	private String lessonStatus;

	@DatabaseField
	private String lessonLocation;

	@DatabaseField
	private String suspendData;

	@DatabaseField
	private BigInteger totalAttempts;

	/**
	 * Primitive, so an unset value reads as 0 and is always stored and written as a number.
	 */
	@DatabaseField
	private long totalTime;

	@DatabaseField
	private BigDecimal masteryScore;

	@DatabaseField
	private BigDecimal completionThreshold;

	@DatabaseField
	private BigDecimal progressMeasure;

	@DatabaseField
	private BigDecimal scoreRaw;

	@DatabaseField
	private BigDecimal scoreMin;

	@DatabaseField
	private BigDecimal scoreMax;

	/**
	 * Auto-refreshed, so reading a registration loads the whole preference row, not only its key;
	 * toJSON leaves cmipreference out when this is null.
	 */
	@DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true)
	private CMIPreference cmiPreference;

	/**
	 * Eager collections are filled when the registration is read, here from CMISession rows whose
	 * cmiRegistration points to it; the empty list is what a new, unread object starts with.
	 */
	@ForeignCollectionField(eager = true)
	private Collection<CMISession> sessions = new ArrayList<>();

	/**
	 * Filled the same way, from comment rows that refer back to this registration.
	 */
	@ForeignCollectionField(eager = true)
	private Collection<CMIComment> comments = new ArrayList<>();

	/**
	 * Filled from CMIObjective rows whose cmiRegistration points here.
	 */
	@ForeignCollectionField(eager = true)
	private Collection<CMIObjective> objectives = new ArrayList<>();

	public String getCmiregLocalId()
	{
		return cmiregLocalId;
	}

	public void setCmiregLocalId(String cmiregLocalId)
	{
		this.cmiregLocalId = cmiregLocalId;
	}

	public ContentAttempt getContentAttempt()
	{
		return contentAttempt;
	}

	public void setContentAttempt(ContentAttempt contentAttempt)
	{
		this.contentAttempt = contentAttempt;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getActivityID()
	{
		return activityID;
	}

	public void setActivityID(String activityID)
	{
		this.activityID = activityID;
	}

	public String getResourceID()
	{
		return resourceID;
	}

	public void setResourceID(String resourceID)
	{
		this.resourceID = resourceID;
	}

	public Boolean getCluster()
	{
		return cluster;
	}

	public void setCluster(Boolean cluster)
	{
		this.cluster = cluster;
	}

	public String getEntry()
	{
		return entry;
	}

	public void setEntry(String entry)
	{
		this.entry = entry;
	}

	public String getExit()
	{
		return exit;
	}

	public void setExit(String exit)
	{
		this.exit = exit;
	}

	public String getCredit()
	{
		return credit;
	}

	public void setCredit(String credit)
	{
		this.credit = credit;
	}

	public String getLessonMode()
	{
		return lessonMode;
	}

	public void setLessonMode(String lessonMode)
	{
		this.lessonMode = lessonMode;
	}

	public String getLessonStatus()
	{
		return lessonStatus;
	}

	public void setLessonStatus(String lessonStatus)
	{
		this.lessonStatus = lessonStatus;
	}

	public String getLessonLocation()
	{
		return lessonLocation;
	}

	public void setLessonLocation(String lessonLocation)
	{
		this.lessonLocation = lessonLocation;
	}

	public String getSuspendData()
	{
		return suspendData;
	}

	public void setSuspendData(String suspendData)
	{
		this.suspendData = suspendData;
	}

	public BigInteger getTotalAttempts()
	{
		return totalAttempts;
	}

	public void setTotalAttempts(BigInteger totalAttempts)
	{
		this.totalAttempts = totalAttempts;
	}

	public long getTotalTime()
	{
		return totalTime;
	}

	public void setTotalTime(long totalTime)
	{
		this.totalTime = totalTime;
	}

	public BigDecimal getMasteryScore()
	{
		return masteryScore;
	}

	public void setMasteryScore(BigDecimal masteryScore)
	{
		this.masteryScore = masteryScore;
	}

	public BigDecimal getCompletionThreshold()
	{
		return completionThreshold;
	}

	public void setCompletionThreshold(BigDecimal completionThreshold)
	{
		this.completionThreshold = completionThreshold;
	}

	public BigDecimal getProgressMeasure()
	{
		return progressMeasure;
	}

	public void setProgressMeasure(BigDecimal progressMeasure)
	{
		this.progressMeasure = progressMeasure;
	}

	public BigDecimal getScoreRaw()
	{
		return scoreRaw;
	}

	public void setScoreRaw(BigDecimal scoreRaw)
	{
		this.scoreRaw = scoreRaw;
	}

	public BigDecimal getScoreMin()
	{
		return scoreMin;
	}

	public void setScoreMin(BigDecimal scoreMin)
	{
		this.scoreMin = scoreMin;
	}

	public BigDecimal getScoreMax()
	{
		return scoreMax;
	}

	public void setScoreMax(BigDecimal scoreMax)
	{
		this.scoreMax = scoreMax;
	}

	public CMIPreference getCmiPreference()
	{
		return cmiPreference;
	}

	public void setCmiPreference(CMIPreference cmiPreference)
	{
		this.cmiPreference = cmiPreference;
	}

	public Collection<CMISession> getSessions()
	{
		return sessions;
	}

	/**
	 * Swapping the collection changes only this object; child rows are linked by their own foreign
	 * field, set through CMISession.setCmiRegistration or CMIObjective.setCmiRegistration.
	 */
	public void setSessions(Collection<CMISession> sessions)
	{
		this.sessions = sessions;
	}

	public Collection<CMIComment> getComments()
	{
		return comments;
	}

	public void setComments(Collection<CMIComment> comments)
	{
		this.comments = comments;
	}

	public Collection<CMIObjective> getObjectives()
	{
		return objectives;
	}

	public void setObjectives(Collection<CMIObjective> objectives)
	{
		this.objectives = objectives;
	}
}
