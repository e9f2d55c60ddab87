/*
 * Handles CMIObjective persistence for BaseDao callers by delegating to a String-keyed ORMLite
 * RuntimeExceptionDao. getInstance constructs the single instance on demand, the constructor
 * fetches the DAO from the helper, and each remaining method is a direct pass-through to it.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.CMIObjective;

import java.util.List;

public class NativeCmiObjectiveDao extends BaseDao<CMIObjective> {

	private NativeDatabaseHelper mDb;
	private RuntimeExceptionDao<CMIObjective, String> cmiObjectiveDao = null;
	private static NativeCmiObjectiveDao mInstance = null;
	private static final String TAG=NativeCmiObjectiveDao.class.getSimpleName();

	/**
	 * Every int yields null; objectives are found by their String key.
	 */
	@Override
	public CMIObjective queryForId(int id) {
		return null;
	}

	@Override
	public void createOrUpdate(CMIObjective item) {

		cmiObjectiveDao.createOrUpdate(item);
	}

	/**
	 * Removes the row matching the item's id and returns the number removed, 0 when none matched.
	 */
	@Override
	public int delete(CMIObjective item) {
		return cmiObjectiveDao.delete(item);
	}

	@Override
	public int refresh(CMIObjective item) {
		return cmiObjectiveDao.refresh(item);
	}

	@Override
	public CMIObjective queryForId(String cmiObjectivesId) {
		return  cmiObjectiveDao.queryForId(cmiObjectivesId);
	}

	private NativeCmiObjectiveDao(NativeDatabaseHelper database) {
		mDb = database;
		cmiObjectiveDao = mDb.getRuntimeExceptionDao(CMIObjective.class);
	}

	public static BaseDao<CMIObjective> getInstance(
			NativeDatabaseHelper database) {
		if (mInstance == null) {
			mInstance = new NativeCmiObjectiveDao(database);
		}

		return mInstance;
	}

	@Override
	public List<CMIObjective> queryForAll() {
		return cmiObjectiveDao.queryForAll();
	}
}
