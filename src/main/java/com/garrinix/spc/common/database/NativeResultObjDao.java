/*
 * Provides BaseDao operations on ResultObject rows by delegating to a single ORMLite
 * RuntimeExceptionDao with String ids, wrapped in a static singleton built on the first request.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.ResultObject;

import java.util.List;

/**
 * Sqlite implementation of {@link BaseDao} for {@link ResultObject}
 */
public class NativeResultObjDao extends BaseDao<ResultObject> {
	
	private static final String TAG = NativeResultObjDao.class.getSimpleName();
	/**
	 * Shared by all callers once assigned; only getInstance sets it.
	 */
	private static NativeResultObjDao mInstance;
	private NativeDatabaseHelper mDb;

	private RuntimeExceptionDao<ResultObject, String> resultObjectDao = null;
	
	/*
	 * Integer ids are not supported
	 */
	@Override
	public ResultObject queryForId(int id) {
		// Returns null for any int, as the key type is String.
		return null;
	}

	@Override
	public ResultObject queryForId(String id) {
		return resultObjectDao.queryForId(id);
	}
	

	/*
	 * Constructor
	 */
	private NativeResultObjDao (NativeDatabaseHelper db) {
		mDb = db;
		resultObjectDao = mDb.getRuntimeExceptionDao(ResultObject.class);
	}

	public static BaseDao<ResultObject> getInstance(NativeDatabaseHelper db) {
		if(mInstance == null) {
			mInstance = new NativeResultObjDao(db);
		}
		return mInstance;
	}
	
	@Override
	public List<ResultObject> queryForAll() {
		return resultObjectDao.queryForAll();
	}

	@Override
	public void createOrUpdate(ResultObject resultObject) {
		// ORMLite decides between insert and update from the object's id.
		resultObjectDao.createOrUpdate(resultObject);

	}

	@Override
	public int delete(ResultObject resultObject) {
		return resultObjectDao.delete(resultObject);
	}


	@Override
	public int refresh(ResultObject resultObject) {
		// Reloads the object's fields from the stored row with the same id.
		return resultObjectDao.refresh(resultObject);
	}
}
