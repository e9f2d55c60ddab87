package com.garrinix.model;

import com.garrinix.mdm.DaoProvider;

/**
 * Holds the DAO provider of the current content session, so that stored rows can load the rows
 * they refer to by local id.
 */
public class SabaDbModel
{
	private static final SabaDbModel instance = new SabaDbModel();

	private DaoProvider dbInstance;

	public static SabaDbModel getInstance()
	{
		return instance;
	}

	public void initialize(DaoProvider dbInstance)
	{
		this.dbInstance = dbInstance;
	}

	public DaoProvider getDbInstance()
	{
		return dbInstance;
	}
}
