package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * Stored server object row. Stored through ORMLite.
 */
public class SabaObject extends AuditObject
{
	@DatabaseField(generatedId = true)
	private int sabaObjectId;
}
