/*
 * Backs BaseDao for SabaObject with ORMLite's RuntimeExceptionDao keyed by String, kept in one
 * static instance that getInstance creates on first use and then reuses.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.SabaObject;

import java.util.List;

/**
 * Sqlite implementation of {@link BaseDao} for {@link SabaObject}
 */
public class NativeSabaObjectDao extends BaseDao<SabaObject> {
	
	private static final String TAG = NativeSabaObjectDao.class.getSimpleName();
	private static NativeSabaObjectDao mInstance;
	private NativeDatabaseHelper mDb;

	private RuntimeExceptionDao<SabaObject, String> sabaObjectDao = null;
	
	/*
	 * Integer ids are not supported
	 */
	@Override
	public SabaObject queryForId(int id) {
		// Int lookups always return null and never reach the database.
		return null;
	}

	@Override
	public SabaObject queryForId(String id) {
		return sabaObjectDao.queryForId(id);
	}
	

	/*
	 * Constructor
	 */
	private NativeSabaObjectDao (NativeDatabaseHelper db) {
		mDb = db;
		sabaObjectDao = mDb.getRuntimeExceptionDao(SabaObject.class);
	}

	/**
	 * After the first call, the db argument is ignored and the cached instance is returned.
	 */
	public static BaseDao<SabaObject> getInstance(NativeDatabaseHelper db) {
		if(mInstance == null) {
			mInstance = new NativeSabaObjectDao(db);
		}
		return mInstance;
	}
	
	@Override
	public List<SabaObject> queryForAll() {
		return sabaObjectDao.queryForAll();
	}

	@Override
	public void createOrUpdate(SabaObject sabaObject) {
		sabaObjectDao.createOrUpdate(sabaObject);

	}

	@Override
	public int delete(SabaObject sabaObject) {
		// Deletes by id; 0 means no stored row had the object's id.
		return sabaObjectDao.delete(sabaObject);
	}


	@Override
	public int refresh(SabaObject sabaObject) {
		// Copies the stored row's values into the object; returns 0 when the row is gone.
		return sabaObjectDao.refresh(sabaObject);
	}
}
