/*
 * Persists AttemptTrackingInfo records through a String-keyed ORMLite RuntimeExceptionDao, exposed
 * as a BaseDao. The first getInstance call creates the one instance, and its constructor obtains
 * the DAO from the helper. Create, delete, refresh and the String and list queries forward
 * directly to that DAO.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.AttemptTrackingInfo;

import java.util.List;

public class NativeAttemptTrackingInfoDao extends BaseDao<AttemptTrackingInfo> {

	private NativeDatabaseHelper mDb;
	private RuntimeExceptionDao<AttemptTrackingInfo, String> attemptTrackingInfoDao = null;
	private static NativeAttemptTrackingInfoDao mInstance = null;
	private static final String TAG=NativeAttemptTrackingInfoDao.class.getSimpleName();

	/**
	 * No lookup happens for an int key; the result is null every time.
	 */
	@Override
	public AttemptTrackingInfo queryForId(int id) {
		return null;
	}

	/**
	 * Inserts the item when no row has its id and updates that row when one does.
	 */
	@Override
	public void createOrUpdate(AttemptTrackingInfo item) {

		attemptTrackingInfoDao.createOrUpdate(item);
	}

	@Override
	public int delete(AttemptTrackingInfo item) {
		return attemptTrackingInfoDao.delete(item);
	}

	@Override
	public int refresh(AttemptTrackingInfo item) {
		return attemptTrackingInfoDao.refresh(item);
	}

	@Override
	public AttemptTrackingInfo queryForId(String cmiActivityId) {
		return  attemptTrackingInfoDao.queryForId(cmiActivityId);
	}

	private NativeAttemptTrackingInfoDao(NativeDatabaseHelper database) {
		mDb = database;
        attemptTrackingInfoDao = mDb.getRuntimeExceptionDao(AttemptTrackingInfo.class);
	}

	/**
	 * Only the first call's helper is used to build the instance; afterwards the argument has no
	 * effect.
	 */
	public static BaseDao<AttemptTrackingInfo> getInstance(
			NativeDatabaseHelper database) {
		if (mInstance == null) {
			mInstance = new NativeAttemptTrackingInfoDao(database);
		}

		return mInstance;
	}

	@Override
	public List<AttemptTrackingInfo> queryForAll() {
		return attemptTrackingInfoDao.queryForAll();
	}
}
