package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * Stored activity state row. Stored through ORMLite.
 */
public class ActivityStateInfo extends AuditObject
{
	@DatabaseField(generatedId = true)
	private int activityStateInfoId;
}
