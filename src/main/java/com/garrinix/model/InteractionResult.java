/*
 * Keeps the outcome of one CMIInteraction, an enum string plus a decimal value, as an ORMLite row
 * with a generated key. The owning interaction is linked as a foreign key object or as an
 * in-memory string id that is resolved lazily through the interaction DAO.
 */
package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;

import java.math.BigDecimal;

public class InteractionResult
{
	/**
	 * Assigned by the database on create; CMIInteraction.getResult finds a row by matching this
	 * value against its result_id.
	 */
	@DatabaseField(generatedId = true)
	int intResultId;

	@DatabaseField(canBeNull = true, foreign = true)
	private CMIInteraction cmiInteraction;
	private String cmiInteractionId;

	@DatabaseField
	private String resultEnum;
	@DatabaseField
	private BigDecimal resultValue;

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

	public int getIntResultId()
	{
		return intResultId;
	}

	public String getResultEnum()
	{
		return resultEnum;
	}

	public BigDecimal getResultValue()
	{
		return resultValue;
	}

	public void setIntResultId(int i)
	{
		intResultId = i;
	}

	public void setResultEnum(String string)
	{
		resultEnum = string;
	}

	public void setResultValue(BigDecimal bigDecimal)
	{
		resultValue = bigDecimal;
	}

	@Override
	public String toString()
	{
		String s = "intResultId=" + getIntResultId();

		s += ", resultEnum=" + getResultEnum() + ", resultValue=" + getResultValue();
		return s;
	}
}
