/*
 * Records one objective id attached to a CMIInteraction as an ORMLite row with a key the database
 * generates. The parent interaction is either set directly and saved as a foreign key, or given as
 * a string id that is not saved. getCmiInteraction looks that id up through the interaction DAO
 * when it finds the object field empty, then keeps the result.
 */
package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;

public class InteractionObjective
{
	@DatabaseField(generatedId = true)
	private int interactionObjectiveId;

	@DatabaseField
	private String objectiveID;

	@DatabaseField(canBeNull = true, foreign = true)
	private CMIInteraction cmiInteraction;
	private String cmiInteractionId;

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
		if (cmiInteraction == null && cmiInteractionId != null)
			cmiInteraction = SabaDbModel.getInstance().getDbInstance().getCmiInteractionDao().queryForId(cmiInteractionId);
		return cmiInteraction;
	}

	public String getCmiInteractionId()
	{
		return cmiInteractionId;
	}

	public int getInteractionObjectiveId()
	{
		return interactionObjectiveId;
	}

	public String getObjectiveID()
	{
		return objectiveID;
	}

	public void setInteractionObjectiveId(int i)
	{
		interactionObjectiveId = i;
	}

	public void setObjectiveID(String string)
	{
		objectiveID = string;
	}

	@Override
	public String toString()
	{
		String s = "objectiveID=" + getObjectiveID();
		return s;
	}
}
