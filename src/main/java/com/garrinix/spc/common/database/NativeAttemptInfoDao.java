/*
 * Reads and writes AttemptInfo rows for code that holds only a BaseDao, by handing each call to an
 * ORMLite RuntimeExceptionDao keyed by String ids. getInstance lazily builds a single static
 * instance whose constructor fetches that DAO from the helper, so every caller shares it and any
 * SQL failure arrives as a runtime exception.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.AttemptInfo;

import java.util.List;

public class NativeAttemptInfoDao extends BaseDao<AttemptInfo> {

	private NativeDatabaseHelper mDb;
	private RuntimeExceptionDao<AttemptInfo, String> attemptInfoDao = null;
	private static NativeAttemptInfoDao mInstance = null;
	private static final String TAG=NativeAttemptInfoDao.class.getSimpleName();

	/**
	 * Always answers null, whatever the int; AttemptInfo rows are looked up by String id instead.
	 */
	@Override
	public AttemptInfo queryForId(int id) {
		return null;
	}

	@Override
	public void createOrUpdate(AttemptInfo item) {

		attemptInfoDao.createOrUpdate(item);
	}

	@Override
	public int delete(AttemptInfo item) {
		return attemptInfoDao.delete(item);
	}

	@Override
	public int refresh(AttemptInfo item) {
		return attemptInfoDao.refresh(item);
	}

	@Override
	public AttemptInfo queryForId(String cmiActivityId) {
		return  attemptInfoDao.queryForId(cmiActivityId);
	}

	private NativeAttemptInfoDao(NativeDatabaseHelper database) {
		mDb = database;
        attemptInfoDao = mDb.getRuntimeExceptionDao(AttemptInfo.class);
	}

	public static BaseDao<AttemptInfo> getInstance(
			NativeDatabaseHelper database) {
		if (mInstance == null) {
			mInstance = new NativeAttemptInfoDao(database);
		}

		return mInstance;

	}

	@Override
	public List<AttemptInfo> queryForAll() {
		return attemptInfoDao.queryForAll();
	}
}
