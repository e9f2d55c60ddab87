package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

/**
 * Base of the stored tracking rows: when a row was made, changed and last sent to the server, and
 * the server object it belongs to. Stored through ORMLite.
 */
public class AuditObject
{
	@DatabaseField
	private Date createdOn;

	@DatabaseField
	private Date updatedOn;

	@DatabaseField
	private Date lastSynchronizedOn;

	@DatabaseField(columnName = "synchronized")
	private boolean isSynchronized;

	@DatabaseField
	private String sabaObjectID;

	public Date getCreatedOn()
	{
		return createdOn;
	}

	public void setCreatedOn(Date createdOn)
	{
		this.createdOn = createdOn;
	}

	public Date getUpdatedOn()
	{
		return updatedOn;
	}

	public void setUpdatedOn(Date updatedOn)
	{
		this.updatedOn = updatedOn;
	}

	public Date getLastSynchronizedOn()
	{
		return lastSynchronizedOn;
	}

	public void setLastSynchronizedOn(Date lastSynchronizedOn)
	{
		this.lastSynchronizedOn = lastSynchronizedOn;
	}

	public boolean isSynchronized()
	{
		return isSynchronized;
	}

	public void setSynchronized(boolean isSynchronized)
	{
		this.isSynchronized = isSynchronized;
	}

	public String getSabaObjectID()
	{
		return sabaObjectID;
	}

	public void setSabaObjectID(String sabaObjectID)
	{
		this.sabaObjectID = sabaObjectID;
	}
}
