/*
 * Adapts ORMLite's RuntimeExceptionDao for ObjectiveTrackingInfo to BaseDao, with each override
 * passing straight through to it. One static instance, created by the first getInstance call, is
 * reused for the rest of the process.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.ObjectiveTrackingInfo;

import java.util.List;

/**
 * Sqlite implementation of {@link BaseDao} for {@link ObjectiveTrackingInfo}
 */
public class NativeObjectiveTrackingInfoDao extends BaseDao<ObjectiveTrackingInfo> {
	
	private static final String TAG = NativeObjectiveTrackingInfoDao.class.getSimpleName();
	private static NativeObjectiveTrackingInfoDao mInstance;
	private NativeDatabaseHelper mDb;

	private RuntimeExceptionDao<ObjectiveTrackingInfo, String> objectiveTrackingDao = null;
	
	/*
	 * Integer ids are not supported
	 */
	@Override
	public ObjectiveTrackingInfo queryForId(int id) {
		// No lookup happens for int ids; every value returns null.
		return null;
	}

	@Override
	public ObjectiveTrackingInfo queryForId(String id) {
		// Finds the row whose String id matches, or returns null when there is none.
		return objectiveTrackingDao.queryForId(id);
	}
	

	/*
	 * Constructor
	 */
	private NativeObjectiveTrackingInfoDao (NativeDatabaseHelper db) {
		mDb = db;
		objectiveTrackingDao = mDb.getRuntimeExceptionDao(ObjectiveTrackingInfo.class);
	}

	/**
	 * Returns the cached instance once it is set, so the helper bound on the first call stays in
	 * use.
	 */
	public static BaseDao<ObjectiveTrackingInfo> getInstance(NativeDatabaseHelper db) {
		if(mInstance == null) {
			mInstance = new NativeObjectiveTrackingInfoDao(db);
		}
		return mInstance;
	}
	
	@Override
	public List<ObjectiveTrackingInfo> queryForAll() {
		return objectiveTrackingDao.queryForAll();
	}

	@Override
	public void createOrUpdate(ObjectiveTrackingInfo objectiveTrackingInfo) {
		objectiveTrackingDao.createOrUpdate(objectiveTrackingInfo);

	}

	@Override
	public int delete(ObjectiveTrackingInfo objectiveTrackingInfo) {
		// Removes the row matching the object's id; the result counts the deleted rows.
		return objectiveTrackingDao.delete(objectiveTrackingInfo);
	}


	@Override
	public int refresh(ObjectiveTrackingInfo objectiveTrackingInfo) {
		return objectiveTrackingDao.refresh(objectiveTrackingInfo);
	}
}
