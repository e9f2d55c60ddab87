/*
 * Exposes CMISession rows as a BaseDao by delegating to an ORMLite RuntimeExceptionDao with String
 * ids. One instance is created lazily by getInstance, its constructor takes the DAO from the
 * helper, and all other methods forward to that DAO.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.CMISession;

import java.util.List;

public class NativeCmiSessionDao extends BaseDao<CMISession> {

	private NativeDatabaseHelper mDb;
	private RuntimeExceptionDao<CMISession, String> cmiSessionDao = null;
	private static NativeCmiSessionDao mInstance = null;
	private static final String TAG=NativeCmiSessionDao.class.getSimpleName();

	/**
	 * Returns null for any int; no row is read.
	 */
	@Override
	public CMISession queryForId(int id) {
		return null;
	}

	@Override
	public void createOrUpdate(CMISession item) {

		cmiSessionDao.createOrUpdate(item);
	}

	@Override
	public int delete(CMISession item) {
		return cmiSessionDao.delete(item);
	}

	@Override
	public int refresh(CMISession item) {
		return cmiSessionDao.refresh(item);
	}

	@Override
	public CMISession queryForId(String sessionUuid) {
		return  cmiSessionDao.queryForId(sessionUuid);
	}

	/**
	 * Private, so instances come only from getInstance; the DAO fetched here serves every later
	 * call.
	 */
	private NativeCmiSessionDao(NativeDatabaseHelper database) {
		mDb = database;
		cmiSessionDao = mDb.getRuntimeExceptionDao(CMISession.class);
	}

	public static BaseDao<CMISession> getInstance(
			NativeDatabaseHelper database) {
		if (mInstance == null) {
			mInstance = new NativeCmiSessionDao(database);
		}

		return mInstance;
	}

	@Override
	public List<CMISession> queryForAll() {
		return cmiSessionDao.queryForAll();
	}
}
