package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * Stored server object row. Stored through ORMLite.
 */
public class SabaObject extends AuditObject
{
	/** Its own column name: SQLite names are case-blind, and the inherited sabaObjectID is a column already. */
	@DatabaseField(generatedId = true, columnName = "id")
	private int sabaObjectId;
}
