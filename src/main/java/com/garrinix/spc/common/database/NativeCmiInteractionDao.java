/*
 * Gives BaseDao access to CMIInteraction rows by forwarding to an ORMLite RuntimeExceptionDao with
 * String ids. getInstance lazily creates one shared instance, whose constructor gets the DAO from
 * the helper; the DAO is then reused for every write and query, and SQL failures are raised
 * unchecked.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.CMIInteraction;

import java.util.List;

public class NativeCmiInteractionDao extends BaseDao<CMIInteraction> {

	private NativeDatabaseHelper mDb;
	private RuntimeExceptionDao<CMIInteraction, String> cmiInteractionDao = null;
	private static NativeCmiInteractionDao mInstance = null;
	private static final String TAG=NativeCmiInteractionDao.class.getSimpleName();

	/**
	 * Does not query; null is returned for any int.
	 */
	@Override
	public CMIInteraction queryForId(int id) {
		return null;
	}

	@Override
	public void createOrUpdate(CMIInteraction item) {

		cmiInteractionDao.createOrUpdate(item);
	}

	@Override
	public int delete(CMIInteraction item) {
		return cmiInteractionDao.delete(item);
	}

	/**
	 * Reloads the item's fields from its stored row and returns how many rows were found, 1 when
	 * present and 0 when the row is gone.
	 */
	@Override
	public int refresh(CMIInteraction item) {
		return cmiInteractionDao.refresh(item);
	}

	@Override
	public CMIInteraction queryForId(String sessionInteractionUuid) {
		return  cmiInteractionDao.queryForId(sessionInteractionUuid);
	}

	private NativeCmiInteractionDao(NativeDatabaseHelper database) {
		mDb = database;
		cmiInteractionDao = mDb.getRuntimeExceptionDao(CMIInteraction.class);
	}

	/**
	 * The first call fixes the helper for the life of the instance.
	 */
	public static BaseDao<CMIInteraction> getInstance(
			NativeDatabaseHelper database) {
		if (mInstance == null) {
			mInstance = new NativeCmiInteractionDao(database);
		}

		return mInstance;
	}

	@Override
	public List<CMIInteraction> queryForAll() {
		return cmiInteractionDao.queryForAll();
	}
}
