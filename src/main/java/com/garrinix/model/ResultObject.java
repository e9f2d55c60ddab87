/*
 * Persists one lesson result through ORMLite: a generated integer key and a status string set
 * through its only setter.
 */
package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * Stored lesson result row. Stored through ORMLite.
 */
public class ResultObject extends AuditObject
{
	@DatabaseField(generatedId = true)
	private int resultObjectId;

	@DatabaseField
	private String lessonStatus;

	public void setLessonStatus(String lessonStatus)
	{
		this.lessonStatus = lessonStatus;
	}
}
