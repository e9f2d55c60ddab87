/*
 * Stores one session of a lesson under a caller-assigned string key, with its attempt number,
 * time, status, scores, finish date and the interactions recorded in it. ContentResultData.toJSON
 * writes each session into its registration's cmisession list, with the interactions nested
 * inside.
 */
package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * One session of a registration: time, score and interactions. Stored through ORMLite.
 */
public class CMISession extends AuditObject
{
	/**
	 * Primary key set by the caller; toJSON writes it as the id.
	 */
	@DatabaseField(id = true)
	private String cmisessionLocalId;

	/**
	 * CMIRegistration's eager sessions collection is built from rows whose link points there, so
	 * this must be set before storing for the session to show up. It is not auto-refreshed and has
	 * no getter.
	 */
	@DatabaseField(canBeNull = true, foreign = true)
	private CMIRegistration cmiRegistration;

	@DatabaseField
	private BigInteger attemptNumber;

	/**
	 * Primitive, so it is 0 when never set and always written to JSON as a number.
	 */
	@DatabaseField
	private long time;

	@DatabaseField
	private String lessonStatus;

	@DatabaseField
	private BigDecimal scoreRaw;

	@DatabaseField
	private BigDecimal scoreMin;

	@DatabaseField
	private BigDecimal scoreMax;

	/**
	 * Null until set; toJSON writes it as epoch milliseconds or null.
	 */
	@DatabaseField
	private Date finishedOn;

	/**
	 * Filled on read from CMIInteraction rows that refer to this session.
	 */
	@ForeignCollectionField(eager = true)
	private Collection<CMIInteraction> interactions = new ArrayList<>();

	public String getCmisessionLocalId()
	{
		return cmisessionLocalId;
	}

	public void setCmisessionLocalId(String cmisessionLocalId)
	{
		this.cmisessionLocalId = cmisessionLocalId;
	}

	public void setCmiRegistration(CMIRegistration cmiRegistration)
	{
		this.cmiRegistration = cmiRegistration;
	}

	public BigInteger getAttemptNumber()
	{
		return attemptNumber;
	}

	public void setAttemptNumber(BigInteger attemptNumber)
	{
		this.attemptNumber = attemptNumber;
	}

	public long getTime()
	{
		return time;
	}

	public void setTime(long time)
	{
		this.time = time;
	}

	public String getLessonStatus()
	{
		return lessonStatus;
	}

	public void setLessonStatus(String lessonStatus)
	{
		this.lessonStatus = lessonStatus;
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

	public Date getFinishedOn()
	{
		return finishedOn;
	}

	public void setFinishedOn(Date finishedOn)
	{
		this.finishedOn = finishedOn;
	}

	public Collection<CMIInteraction> getInteractions()
	{
		return interactions;
	}

	public void setInteractions(Collection<CMIInteraction> interactions)
	{
		this.interactions = interactions;
	}
}
