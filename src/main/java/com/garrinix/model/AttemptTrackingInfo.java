package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * Stored attempt tracking row. Stored through ORMLite.
 */
public class AttemptTrackingInfo extends AuditObject
{
	@DatabaseField(generatedId = true)
	private int attemptTrackingInfoId;
}
