/*
 * Persists CMIPreference rows through an ORMLite RuntimeExceptionDao whose ids are Strings,
 * presented as a BaseDao. The first getInstance call builds the shared instance and its
 * constructor obtains the DAO from the helper. After that, saves, deletes, refreshes and queries
 * all go straight to that DAO.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.CMIPreference;

import java.util.List;

public class NativeCmiPreferenceDao extends BaseDao<CMIPreference> {

	private NativeDatabaseHelper mDb;
	private RuntimeExceptionDao<CMIPreference, String> cmiPreferenceDao = null;
	private static NativeCmiPreferenceDao mInstance = null;
	private static final String TAG=NativeCmiPreferenceDao.class.getSimpleName();

	/**
	 * Returns null without a query for any int.
	 */
	@Override
	public CMIPreference queryForId(int id) {
		return null;
	}

	@Override
	public void createOrUpdate(CMIPreference item) {

		cmiPreferenceDao.createOrUpdate(item);
	}

	@Override
	public int delete(CMIPreference item) {
		return cmiPreferenceDao.delete(item);
	}

	@Override
	public int refresh(CMIPreference item) {
		return cmiPreferenceDao.refresh(item);
	}

	@Override
	public CMIPreference queryForId(String sessionUUID) {
		return  cmiPreferenceDao.queryForId(sessionUUID);
	}

	private NativeCmiPreferenceDao(NativeDatabaseHelper database) {
		mDb = database;
		cmiPreferenceDao = mDb.getRuntimeExceptionDao(CMIPreference.class);
	}

	/**
	 * Reuses the instance from the first call; a different helper passed later is ignored.
	 */
	public static BaseDao<CMIPreference> getInstance(
			NativeDatabaseHelper database) {
		if (mInstance == null) {
			mInstance = new NativeCmiPreferenceDao(database);
		}

		return mInstance;
	}

	@Override
	public List<CMIPreference> queryForAll() {
		return cmiPreferenceDao.queryForAll();
	}
}
