/*
 * Stores one correct-response pattern as an ORMLite row, linked to its CMIInteraction either as a
 * foreign key object or as an unsaved string id that getCmiInteraction resolves through the
 * interaction DAO and caches.
 */
package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;

public class CorrectResponse
{
	@DatabaseField(generatedId = true)
	private int responseId;

	@DatabaseField(canBeNull = true, foreign = true)
	private CMIInteraction cmiInteraction;
	private String cmiInteractionId;

	@DatabaseField
	private String pattern;


	public void setCmiInteraction(CMIInteraction obj)
	{
		cmiInteraction = obj;
	}

	public void setCmiInteraction(String localId)
	{
		cmiInteractionId = localId;
	}

	public CMIInteraction getCmiInteraction()
	{
		// An object already set wins over the id; if the lookup finds no row, the field stays null
		// and a later call queries again.
		if (cmiInteraction == null && cmiInteractionId != null)
			cmiInteraction = SabaDbModel.getInstance().getDbInstance().getCmiInteractionDao().queryForId(cmiInteractionId);
		return cmiInteraction;
	}

	public String getCmiInteractionId()
	{
		return cmiInteractionId;
	}

	public String getPattern()
	{
		return pattern;
	}

	public int getResponseId()
	{
		return responseId;
	}

	public void setPattern(String string)
	{
		pattern = string;
	}

	public void setResponseId(int i)
	{
		responseId = i;
	}

	@Override
	public String toString()
	{
		String s = "responseId=" + getResponseId() + ", pattern=" + getPattern();
		return s;
	}
}
