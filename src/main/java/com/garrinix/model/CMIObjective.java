package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * CMI objective row of a registration. Stored through ORMLite.
 */
public class CMIObjective extends AuditObject
{
	@DatabaseField(generatedId = true)
	private int objectiveId;

	@DatabaseField(canBeNull = true, foreign = true)
	private CMIRegistration cmiRegistration;

	public void setCmiRegistration(CMIRegistration cmiRegistration)
	{
		this.cmiRegistration = cmiRegistration;
	}
}
