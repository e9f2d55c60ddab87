/*
 * Stores a learner's attempt count under a caller-supplied string key, with a foreign link back to
 * the ContentResultData that owns it. ContentResultData.toJSON writes learnerAttempts under
 * learnerData.
 */
package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;
import java.math.BigInteger;

/**
 * Attempt count of a learner for one content context, keyed "contextId:subscriptionId". Stored through ORMLite.
 */
public class LearnerData extends AuditObject
{
	@DatabaseField(id = true)
	private String learnerDataId;

	@DatabaseField
	private BigInteger learnerAttempts;

	/**
	 * Not auto-refreshed, so a loaded row holds only the owner's id here; it has no getter.
	 */
	@DatabaseField(canBeNull = true, foreign = true)
	private ContentResultData contentResultData;

	public String getLearnerDataId()
	{
		return learnerDataId;
	}

	public void setLearnerDataId(String learnerDataId)
	{
		this.learnerDataId = learnerDataId;
	}

	public BigInteger getLearnerAttempts()
	{
		return learnerAttempts;
	}

	public void setLearnerAttempts(BigInteger learnerAttempts)
	{
		this.learnerAttempts = learnerAttempts;
	}

	public void setContentResultData(ContentResultData contentResultData)
	{
		this.contentResultData = contentResultData;
	}
}
