/*
 * Stores and loads ActivityStateInfo rows by passing every BaseDao call to an ORMLite
 * RuntimeExceptionDao whose ids are Strings. Callers reach it only through getInstance, which
 * creates one shared object on its first call. The constructor asks the helper for the ORMLite DAO
 * once, and each method reuses it, so SQL errors reach callers as unchecked exceptions.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.ActivityStateInfo;

import java.util.List;

public class NativeActivityStateInfoDao extends BaseDao<ActivityStateInfo> {

	private NativeDatabaseHelper mDb;
	private RuntimeExceptionDao<ActivityStateInfo, String> activityStateInfoDao = null;
	private static NativeActivityStateInfoDao mInstance = null;
	private static final String TAG=NativeActivityStateInfoDao.class.getSimpleName();

	/**
	 * Returns null for any int without querying the table; rows here are found only through the
	 * String overload.
	 */
	@Override
	public ActivityStateInfo queryForId(int id) {
		return null;
	}

	@Override
	public void createOrUpdate(ActivityStateInfo item) {

		activityStateInfoDao.createOrUpdate(item);
	}

	@Override
	public int delete(ActivityStateInfo item) {
		return activityStateInfoDao.delete(item);
	}

	@Override
	public int refresh(ActivityStateInfo item) {
		return activityStateInfoDao.refresh(item);
	}

	@Override
	public ActivityStateInfo queryForId(String cmiActivityId) {
		return  activityStateInfoDao.queryForId(cmiActivityId);
	}

	private NativeActivityStateInfoDao(NativeDatabaseHelper database) {
		mDb = database;
		activityStateInfoDao = mDb.getRuntimeExceptionDao(ActivityStateInfo.class);
	}

	/**
	 * The helper passed on the first call is the one kept; later calls return the same instance
	 * and ignore their argument.
	 */
	public static BaseDao<ActivityStateInfo> getInstance(
			NativeDatabaseHelper database) {
		if (mInstance == null) {
			mInstance = new NativeActivityStateInfoDao(database);
		}

		return mInstance;

	}

	@Override
	public List<ActivityStateInfo> queryForAll() {
		return activityStateInfoDao.queryForAll();
	}
}
