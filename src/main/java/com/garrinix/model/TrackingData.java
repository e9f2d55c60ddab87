/*
 * Persists one tracking row through ORMLite: a generated key, optional links to a learning context
 * and a content result row, and the content attempts that refer back to it. On a read, ORMLite
 * refreshes both linked rows and fills the attempt collection eagerly.
 */
package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Tracking data of one learner context: its content attempts and results. Stored through ORMLite.
 */
public class TrackingData extends AuditObject
{
	@DatabaseField(generatedId = true)
	private int trackId;

	@DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true)
	private LearningContext learnerContext;

	@DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true)
	private ContentResultData contentResultData;

	@ForeignCollectionField(eager = true)
	private Collection<ContentAttempt> contentAttempts = new ArrayList<>();

	/**
	 * Reads 0 until ORMLite creates the row and writes the generated key back into this field.
	 */
	public int getTrackId()
	{
		return trackId;
	}

	public LearningContext getLearnerContext()
	{
		return learnerContext;
	}

	public void setLearnerContext(LearningContext learnerContext)
	{
		this.learnerContext = learnerContext;
	}

	public ContentResultData getContentResultData()
	{
		return contentResultData;
	}

	public void setContentResultData(ContentResultData contentResultData)
	{
		this.contentResultData = contentResultData;
	}

	public Collection<ContentAttempt> getContentAttempts()
	{
		return contentAttempts;
	}

	public void setContentAttempts(Collection<ContentAttempt> contentAttempts)
	{
		this.contentAttempts = contentAttempts;
	}
}
