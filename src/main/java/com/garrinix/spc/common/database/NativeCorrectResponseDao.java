/*
 * Handles CorrectResponse persistence for BaseDao callers through an ORMLite RuntimeExceptionDao
 * whose ids are Strings. getInstance lazily builds one shared instance whose constructor takes the
 * DAO from the helper, and each method forwards to it, so database failures arrive as runtime
 * exceptions.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.CorrectResponse;

import java.util.List;

public class NativeCorrectResponseDao extends BaseDao<CorrectResponse> {

	private NativeDatabaseHelper mDb;
	private RuntimeExceptionDao<CorrectResponse, String> correctResponseDao = null;
	private static NativeCorrectResponseDao mInstance = null;
	private static final String TAG=NativeCorrectResponseDao.class.getSimpleName();

	/**
	 * Gives null for every int without running a query.
	 */
	@Override
	public CorrectResponse queryForId(int id) {
		return null;
	}

	@Override
	public void createOrUpdate(CorrectResponse item) {

		correctResponseDao.createOrUpdate(item);
	}

	@Override
	public int delete(CorrectResponse item) {
		return correctResponseDao.delete(item);
	}

	@Override
	public int refresh(CorrectResponse item) {
		return correctResponseDao.refresh(item);
	}

	/**
	 * Returns null when no row has this id rather than throwing.
	 */
	@Override
	public CorrectResponse queryForId(String correctResponsesUuid) {
		return  correctResponseDao.queryForId(correctResponsesUuid);
	}

	private NativeCorrectResponseDao(NativeDatabaseHelper database) {
		mDb = database;
        correctResponseDao = mDb.getRuntimeExceptionDao(CorrectResponse.class);
	}

	/**
	 * The helper from the first call stays in use; later helpers are ignored.
	 */
	public static BaseDao<CorrectResponse> getInstance(
			NativeDatabaseHelper database) {
		if (mInstance == null) {
			mInstance = new NativeCorrectResponseDao(database);
		}

		return mInstance;
	}

	@Override
	public List<CorrectResponse> queryForAll() {
		return correctResponseDao.queryForAll();
	}
}
