/*
 * Models one recorded learner interaction as an ORMLite row keyed by a local id that the caller
 * sets. Child rows of correct responses and objectives are loaded eagerly with it, and it may
 * point to an InteractionResult and an owning CMISession. The session and result are given either
 * as objects, which ORMLite stores as foreign keys, or as an id kept only in memory. When the
 * getter finds the object field null, the matching DAO turns that id into the object. The rest are
 * plain column accessors.
 */
package com.garrinix.model;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;

public class CMIInteraction extends AuditObject
{
	/**
	 * Not generated, so setInteractionLocalId must be called before the row is created; this is
	 * the value the child classes pass to queryForId when they hold only a string id.
	 */
	@DatabaseField(id = true)
	protected String interactionLocalId;

	@DatabaseField
	protected String interactionID;

	@DatabaseField
	protected String interactionType;

	@DatabaseField
	protected String desc;

	/**
	 * Eager, so ORMLite loads the matching rows whenever the interaction itself is queried.
	 */
	@ForeignCollectionField(eager = true)
	protected Collection<CorrectResponse> correctResponses;

	@DatabaseField
	protected BigDecimal weighting;

	@DatabaseField
	protected String studentResponse;

	@DatabaseField
	protected Date date;

	@DatabaseField
	protected String time;

	@DatabaseField
	protected BigInteger interactionNumber;

	@DatabaseField
	protected Integer latency;

	@DatabaseField
	protected String questionText;

	@ForeignCollectionField(eager = true)
	protected Collection<InteractionObjective> interactionObjectives;

	@DatabaseField(canBeNull = true, foreign = true)
	protected InteractionResult result;
	/**
	 * Not saved; it only feeds the lookup in getResult and stays zero until setForeignResult is
	 * called.
	 */
	private int result_id;

	/**
	 * These two columns are separate from the InteractionResult object, and setting one side does
	 * not change the other.
	 */
	@DatabaseField
	private String resultEnum;
	@DatabaseField
	private BigDecimal resultValue;

	@DatabaseField(canBeNull = true, foreign = true)
	private CMISession cmiSession;
	private String cmisessionLocalId;

	public void setCmiSession(CMISession obj)
	{
		cmiSession = obj;
	}

	/**
	 * Both overloads assign the same field; a ForeignCollection argument picks this one as the
	 * more specific type.
	 */
	public void setInteractionObjectives(ForeignCollection<InteractionObjective> fc)
	{
		interactionObjectives = fc;
	}

	public void setCmiSession(String localId)
	{
		cmisessionLocalId = localId;
	}

	public void setInteractionObjectives(Collection<InteractionObjective> arr)
	{
		interactionObjectives = arr;
	}

	public CMISession getCmiSession()
	{
		// Lazily load the session from its local id when only the id is known
		if (cmiSession == null && cmisessionLocalId != null)
			cmiSession = SabaDbModel.getInstance().getDbInstance().getCmiSessionDao().queryForId(cmisessionLocalId);
		return cmiSession;
	}

	/**
	 * Returns only the id given to the string overload of setCmiSession, not one taken from a
	 * session object.
	 */
	public String getCmiSessionString()
	{
		return cmisessionLocalId;
	}

	public Collection<CorrectResponse> getCorrectResponses()
	{
		return correctResponses;
	}

	public Date getDate()
	{
		return date;
	}

	public String getDesc()
	{
		return desc;
	}

	public int getForeignResult()
	{
		return this.result_id;
	}

	public String getInteractionID()
	{
		return interactionID;
	}

	public String getInteractionLocalId()
	{
		return interactionLocalId;
	}

	public BigInteger getInteractionNumber()
	{
		return interactionNumber;
	}

	public Collection<InteractionObjective> getInteractionObjectives()
	{
		return interactionObjectives;
	}

	public String getInteractionType()
	{
		return interactionType;
	}

	public Integer getLatency()
	{
		return latency;
	}

	public String getQuestionText()
	{
		return questionText;
	}

	public InteractionResult getResult()
	{
		// Whenever result is null this asks the result DAO for result_id, even if setForeignResult
		// was never called and the id is zero; if no row matches, result stays null and the next
		// call queries again.
		if (result == null)
			result = SabaDbModel.getInstance().getDbInstance().getInteractionResultDao().queryForId(this.result_id);
		return result;
	}

	public String getResultEnum()
	{
		return resultEnum;
	}

	public BigDecimal getResultValue()
	{
		return resultValue;
	}

	public String getStudentResponse()
	{
		return studentResponse;
	}

	public String getTime()
	{
		return time;
	}

	public BigDecimal getWeighting()
	{
		return weighting;
	}

	public void setCorrectResponses(Collection<CorrectResponse> arr)
	{
		correctResponses = arr;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setDesc(String string)
	{
		desc = string;
	}

	public void setForeignResult(int i)
	{
		this.result_id = i;
	}

	public void setInteractionID(String string)
	{
		interactionID = string;
	}

	public void setInteractionLocalId(String obj)
	{
		interactionLocalId = obj;
	}

	public void setInteractionNumber(BigInteger bigInteger)
	{
		interactionNumber = bigInteger;
	}

	public void setInteractionType(String string)
	{
		interactionType = string;
	}

	public void setLatency(Integer integer)
	{
		latency = integer;
	}

	public void setQuestionText(String string)
	{
		questionText = string;
	}

	public void setResult(InteractionResult result)
	{
		this.result = result;
	}

	public void setResultEnum(String string)
	{
		resultEnum = string;
	}

	public void setResultValue(BigDecimal bigDecimal)
	{
		resultValue = bigDecimal;
	}

	public void setStudentResponse(String string)
	{
		studentResponse = string;
	}

	public void setTime(String string)
	{
		time = string;
	}

	public void setWeighting(BigDecimal bigDecimal)
	{
		weighting = bigDecimal;
	}

	@Override
	public String toString()
	{
		// Leaves out the session, the result and the child collections, so printing never goes
		// through the getters that query the database.
		String s = "interactionLocalId=" + getInteractionLocalId() + ", interactionID=" + getInteractionID() + ", interactionNumber="
				+ getInteractionNumber() + ", interactionType=" + getInteractionType() + ", date=" + getDate() + ", time=" + getTime()
				+ ", weighting=" + getWeighting() + ", latency=" + getLatency() + ", desc=" + getDesc() + ", questionText=" + getQuestionText()
				+ ", studentResponse=" + getStudentResponse();
		return s;
	}
}
