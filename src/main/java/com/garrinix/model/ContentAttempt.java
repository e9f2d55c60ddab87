/*
 * Stores one attempt at a content package under a caller-assigned string key, with its number,
 * statuses, raw score and the lessons it holds. ContentResultData.toJSON walks the attempts that
 * TrackingData supplies. Each attempt's lessons come from CMIRegistration rows whose
 * contentAttempt field points back to it.
 */
package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

/**
 * One attempt at a content package and the lessons it holds. Stored through ORMLite.
 */
public class ContentAttempt extends AuditObject
{
	@DatabaseField(id = true)
	private String attemptLocalId;

	/**
	 * Link to the owning tracking data; it is only set here, never read, and not auto-refreshed.
	 */
	@DatabaseField(canBeNull = true, foreign = true)
	private TrackingData trackingData;

	/**
	 * toJSON puts this without orNull, so a null number leaves the key out.
	 */
	@DatabaseField
	private BigInteger attemptNumber;

	@DatabaseField
	private String attemptStatus;

	@DatabaseField
	private String lessonStatus;

	@DatabaseField
	private BigDecimal scoreRaw;

	/**
	 * Eager, so reading an attempt also reads its lessons; a lesson is included only when its
	 * setContentAttempt points here.
	 */
	@ForeignCollectionField(eager = true)
	private Collection<CMIRegistration> lessons = new ArrayList<>();

	public String getAttemptLocalId()
	{
		return attemptLocalId;
	}

	public void setAttemptLocalId(String attemptLocalId)
	{
		this.attemptLocalId = attemptLocalId;
	}

	public void setTrackingData(TrackingData trackingData)
	{
		this.trackingData = trackingData;
	}

	public BigInteger getAttemptNumber()
	{
		return attemptNumber;
	}

	public void setAttemptNumber(BigInteger attemptNumber)
	{
		this.attemptNumber = attemptNumber;
	}

	public String getAttemptStatus()
	{
		return attemptStatus;
	}

	public void setAttemptStatus(String attemptStatus)
	{
		this.attemptStatus = attemptStatus;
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

	public Collection<CMIRegistration> getLessons()
	{
		return lessons;
	}

	public void setLessons(Collection<CMIRegistration> lessons)
	{
		this.lessons = lessons;
	}
}
