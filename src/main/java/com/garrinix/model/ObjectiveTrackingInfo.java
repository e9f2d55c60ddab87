package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * Stored objective tracking row. Stored through ORMLite.
 */
public class ObjectiveTrackingInfo extends AuditObject
{
	@DatabaseField(generatedId = true)
	private int objectiveTrackingInfoId;
}
