/*
 * Holds one comment row, saved through ORMLite's annotated columns, optionally tied to a
 * CMIRegistration. The registration is given either as an object, which is stored as a foreign
 * key, or as a local id string that lives only in memory. getCmiRegistration turns that string
 * into the object through the registration DAO the first time it is needed. The other members read
 * and write columns.
 */
package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;

import java.math.BigInteger;

public class CMIComment extends AuditObject
{
	/**
	 * Filled in by the database when the row is created, so a new object holds zero here unless
	 * setCommentId was called.
	 */
	@DatabaseField(generatedId = true)
	int commentId;

	@DatabaseField
	private String commentLocalId;

	@DatabaseField(canBeNull = true, foreign = true)
	private CMIRegistration cmiRegistration;
	/**
	 * Has no column annotation, so it is never saved; after a reload only the foreign registration
	 * field is filled.
	 */
	private String cmiregLocalId;

	@DatabaseField
	private String comment;

	@DatabaseField
	private String location;
	@DatabaseField
	private String commentFrom;
	@DatabaseField
	private BigInteger commentNumber;

	public void setCmiRegistration(CMIRegistration obj)
	{
		cmiRegistration = obj;
	}

	/**
	 * Stores only the id and keeps any registration object already set, which getCmiRegistration
	 * then returns without using this id.
	 */
	public void setCmiRegistration(String localId)
	{
		cmiregLocalId = localId;
	}

	public CMIRegistration getCmiRegistration()
	{
		// Lazily load the registration from its local id when only the id is known
		if (cmiRegistration == null && cmiregLocalId != null)
			cmiRegistration = SabaDbModel.getInstance().getDbInstance().getCmiRegistrationDao().queryForId(cmiregLocalId);
		return cmiRegistration;
	}

	public String getCmiRegistrationId()
	{
		return cmiregLocalId;
	}

	public String getComment()
	{
		return comment;
	}

	public String getCommentFrom()
	{
		return commentFrom;
	}

	public int getCommentId()
	{
		return commentId;
	}

	public String getCommentLocalId()
	{
		return commentLocalId;
	}

	public BigInteger getCommentNumber()
	{
		return commentNumber;
	}

	public String getLocation()
	{
		return location;
	}

	public void setComment(String string)
	{
		comment = string;
	}

	public void setCommentFrom(String string)
	{
		commentFrom = string;
	}

	public void setCommentId(int i)
	{
		commentId = i;
	}

	public void setCommentLocalId(String localId)
	{
		commentLocalId = localId;
	}

	public void setCommentNumber(BigInteger bigInteger)
	{
		commentNumber = bigInteger;
	}

	public void setLocation(String string)
	{
		location = string;
	}

	@Override
	public String toString()
	{
		String s = "commentLocalId=" + getCommentLocalId() + ", commentNumber=" + getCommentNumber() + ", comment=" + getComment()
				+ ", location=" + getLocation() + ", commentFrom=" + getCommentFrom();
		return s;
	}
}
