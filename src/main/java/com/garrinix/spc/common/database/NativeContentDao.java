/*
 * Persists Content rows behind the BaseDao type by delegating to an ORMLite RuntimeExceptionDao
 * with String ids. getInstance lazily creates the single instance, whose constructor fetches the
 * DAO from the helper, and the remaining methods call that DAO directly.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.Content;

import java.util.List;

public class NativeContentDao extends BaseDao<Content> {

	private NativeDatabaseHelper mDb;
	private RuntimeExceptionDao<Content, String> contentDao = null;
	private static NativeContentDao mInstance = null;
	private static final String TAG=NativeContentDao.class.getSimpleName();

	/**
	 * Returns null for any int; content is found by String id.
	 */
	@Override
	public Content queryForId(int id) {
		return null;
	}

	@Override
	public void createOrUpdate(Content item) {

		contentDao.createOrUpdate(item);
	}

	@Override
	public int delete(Content item) {
		return contentDao.delete(item);
	}

	@Override
	public int refresh(Content item) {
		return contentDao.refresh(item);
	}

	@Override
	public Content queryForId(String sCOContentId) {
		return  contentDao.queryForId(sCOContentId);
	}

	private NativeContentDao(NativeDatabaseHelper database) {
		mDb = database;
        contentDao = mDb.getRuntimeExceptionDao(Content.class);
	}

	/**
	 * Keeps the helper from the first call; later arguments are not used.
	 */
	public static BaseDao<Content> getInstance(
			NativeDatabaseHelper database) {
		if (mInstance == null) {
			mInstance = new NativeContentDao(database);
		}

		return mInstance;
	}

	@Override
	public List<Content> queryForAll() {
		return contentDao.queryForAll();
	}
}
