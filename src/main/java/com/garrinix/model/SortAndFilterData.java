package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * Stored sort and filter choice row. Stored through ORMLite.
 */
public class SortAndFilterData extends AuditObject
{
	@DatabaseField(generatedId = true)
	private int sortAndFilterId;
}
