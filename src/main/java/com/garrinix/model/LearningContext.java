/*
 * Holds the context and subscription ids of the tracking data; ContentResultData.toJSON copies
 * both into learnerContext.
 */
package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * Content context and subscription that tracking data belongs to. Stored through ORMLite.
 */
public class LearningContext extends AuditObject
{
	/**
	 * Primary key generated by the database on create, unlike the caller-assigned string keys of
	 * ContentAttempt and CMIRegistration.
	 */
	@DatabaseField(generatedId = true)
	private int learningContextId;

	@DatabaseField
	private String contextID;

	@DatabaseField
	private String subscriptionID;

	public String getContextID()
	{
		return contextID;
	}

	public void setContextID(String contextID)
	{
		this.contextID = contextID;
	}

	public String getSubscriptionID()
	{
		return subscriptionID;
	}

	public void setSubscriptionID(String subscriptionID)
	{
		this.subscriptionID = subscriptionID;
	}
}
