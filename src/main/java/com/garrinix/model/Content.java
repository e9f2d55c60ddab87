/*
 * Records a downloaded content package under its server id, with its name, download date and two
 * flags, locked and dirty, which start as false.
 */
package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;
import java.util.Date;

/**
 * A downloaded content package, keyed by its server id. Stored through ORMLite.
 */
public class Content extends AuditObject
{
	/**
	 * Primary key assigned by the caller; it is a separate column from the inherited sabaObjectID.
	 */
	@DatabaseField(id = true)
	private String sabaId;

	@DatabaseField
	private String name;

	@DatabaseField
	private Date downloadedOn;

	@DatabaseField
	private boolean locked;

	@DatabaseField
	private boolean dirty;

	public String getSabaId()
	{
		return sabaId;
	}

	public void setSabaId(String sabaId)
	{
		this.sabaId = sabaId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Date getDownloadedOn()
	{
		return downloadedOn;
	}

	public void setDownloadedOn(Date downloadedOn)
	{
		this.downloadedOn = downloadedOn;
	}

	public boolean isLocked()
	{
		return locked;
	}

	public void setLocked(boolean locked)
	{
		this.locked = locked;
	}

	public boolean isDirty()
	{
		return dirty;
	}

	public void setDirty(boolean dirty)
	{
		this.dirty = dirty;
	}
}
