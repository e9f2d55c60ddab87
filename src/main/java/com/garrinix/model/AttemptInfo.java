package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * Stored attempt information row. Stored through ORMLite.
 */
public class AttemptInfo extends AuditObject
{
	@DatabaseField(generatedId = true)
	private int attemptInfoId;
}
