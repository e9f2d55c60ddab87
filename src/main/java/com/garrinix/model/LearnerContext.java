package com.garrinix.model;

/**
 * Identifiers of a learner's course enrollment.
 */
public class LearnerContext
{
	/*
	 * Subscription ID for the course and learner combo.
	 */
	String subscriptionID;

	/**
	 * Contextual ID identifying this object and its associated data.
	 */
	String contextID;

	/**
	 * ID of an attempt at the content.
	 */
	String attemptID;

	/**
	 * ID of the content.
	 */
	String contentID;

	/**
	 * ID of the learner.
	 */
	String learnerID;

	public LearnerContext()
	{
		super();
	}

	/**
	 * Leaves attemptID, contentID and learnerID null.
	 */
	public LearnerContext(String contextID, String subscriptionID)
	{
		super();
		this.contextID = contextID;
		this.subscriptionID = subscriptionID;
	}

	/**
	 * attemptID and learnerID can only be set here. They have no accessors, so outside this
	 * package they cannot be read back.
	 */
	public LearnerContext(String contextID, String subscriptionID, String attemptID, String contentID, String learnerID)
	{
		super();
		this.contextID = contextID;
		this.contentID = contentID;
		this.subscriptionID = subscriptionID;
		this.attemptID = attemptID;
		this.learnerID = learnerID;
	}

	public String getContentID()
	{
		return contentID;
	}

	public String getContextID()
	{
		return contextID;
	}

	public String getSubscriptionID()
	{
		return subscriptionID;
	}

	public void setContentID(String contentID)
	{
		this.contentID = contentID;
	}

	public void setContextID(String contextID)
	{
		this.contextID = contextID;
	}

	public void setSubscriptionID(String subscriptionID)
	{
		this.subscriptionID = subscriptionID;
	}
}
