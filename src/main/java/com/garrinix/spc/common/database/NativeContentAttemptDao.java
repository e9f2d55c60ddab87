/*
 * Writes and reads ContentAttempt rows for BaseDao callers through an ORMLite RuntimeExceptionDao
 * keyed by Strings. getInstance builds the one shared instance on first use, and the constructor
 * obtains that DAO from the helper. Each method passes straight through, so SQL failures reach
 * callers unchecked.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.ContentAttempt;

import java.util.List;

public class NativeContentAttemptDao extends BaseDao<ContentAttempt> {

	private NativeDatabaseHelper mDb;
	private RuntimeExceptionDao<ContentAttempt, String> contentAttemptDao = null;
	private static NativeContentAttemptDao mInstance = null;
	private static final String TAG=NativeContentAttemptDao.class.getSimpleName();

	/**
	 * Never queries; the answer is null for every int.
	 */
	@Override
	public ContentAttempt queryForId(int id) {
		return null;
	}

	@Override
	public void createOrUpdate(ContentAttempt item) {

		contentAttemptDao.createOrUpdate(item);
	}

	@Override
	public int delete(ContentAttempt item) {
		return contentAttemptDao.delete(item);
	}

	@Override
	public int refresh(ContentAttempt item) {
		return contentAttemptDao.refresh(item);
	}

	@Override
	public ContentAttempt queryForId(String contentAttemptUuid) {
		return  contentAttemptDao.queryForId(contentAttemptUuid);
	}

	private NativeContentAttemptDao(NativeDatabaseHelper database) {
		mDb = database;
        contentAttemptDao = mDb.getRuntimeExceptionDao(ContentAttempt.class);
	}

	public static BaseDao<ContentAttempt> getInstance(
			NativeDatabaseHelper database) {
		if (mInstance == null) {
			mInstance = new NativeContentAttemptDao(database);
		}

		return mInstance;
	}

	/**
	 * Loads every row into memory as one list, which is empty when the table has no rows.
	 */
	@Override
	public List<ContentAttempt> queryForAll() {
		return contentAttemptDao.queryForAll();
	}
}
