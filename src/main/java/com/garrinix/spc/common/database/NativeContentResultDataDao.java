/*
 * Saves and loads ContentResultData rows by forwarding BaseDao calls to an ORMLite
 * RuntimeExceptionDao keyed by String. The first getInstance call creates the shared instance, and
 * its constructor obtains the DAO from the helper. Creates, deletes, refreshes and queries then
 * run on that DAO, with SQL errors raised as unchecked exceptions.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.ContentResultData;

import java.util.List;

public class NativeContentResultDataDao extends BaseDao<ContentResultData> {

	private NativeDatabaseHelper mDb;
	private RuntimeExceptionDao<ContentResultData, String> contentResultDataDao = null;
	private static NativeContentResultDataDao mInstance = null;
	private static final String TAG=NativeContentResultDataDao.class.getSimpleName();

	/**
	 * No database access here; null is returned whatever int is given.
	 */
	@Override
	public ContentResultData queryForId(int id) {
		return null;
	}

	/**
	 * Inserts the item if its id has no row yet, otherwise updates the stored row.
	 */
	@Override
	public void createOrUpdate(ContentResultData item) {

		contentResultDataDao.createOrUpdate(item);
	}

	@Override
	public int delete(ContentResultData item) {
		return contentResultDataDao.delete(item);
	}

	@Override
	public int refresh(ContentResultData item) {
		return contentResultDataDao.refresh(item);
	}

	@Override
	public ContentResultData queryForId(String contentResultsUuid) {
		return  contentResultDataDao.queryForId(contentResultsUuid);
	}

	private NativeContentResultDataDao(NativeDatabaseHelper database) {
		mDb = database;
        contentResultDataDao = mDb.getRuntimeExceptionDao(ContentResultData.class);
	}

	/**
	 * Only the first call constructs the instance; every later call returns it unchanged.
	 */
	public static BaseDao<ContentResultData> getInstance(
			NativeDatabaseHelper database) {
		if (mInstance == null) {
			mInstance = new NativeContentResultDataDao(database);
		}

		return mInstance;
	}

	@Override
	public List<ContentResultData> queryForAll() {
		return contentResultDataDao.queryForAll();
	}
}
