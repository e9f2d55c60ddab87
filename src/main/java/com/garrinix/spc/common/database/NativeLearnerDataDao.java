/*
 * Gives BaseDao access to the LearnerData table by passing each call to an ORMLite
 * RuntimeExceptionDao with String ids, held in a static singleton that is created on first use.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.LearnerData;

import java.util.List;

/**
 * Sqlite implementation of {@link BaseDao} for {@link LearnerData}
 */
public class NativeLearnerDataDao extends BaseDao<LearnerData> {
	
	private static final String TAG = NativeLearnerDataDao.class.getSimpleName();
	private static NativeLearnerDataDao mInstance;
	private NativeDatabaseHelper mDb;

	private RuntimeExceptionDao<LearnerData, String> learnerDataDao = null;
	
	/*
	 * Integer ids are not supported
	 */
	@Override
	public LearnerData queryForId(int id) {
		// Every int id yields null; rows are looked up only through the String overload.
		return null;
	}

	@Override
	public LearnerData queryForId(String id) {
		return learnerDataDao.queryForId(id);
	}
	

	/*
	 * Constructor
	 */
	private NativeLearnerDataDao (NativeDatabaseHelper db) {
		mDb = db;
		// The DAO is fetched once here and kept for the singleton's lifetime, tied to this
		// helper's connection source.
		learnerDataDao = mDb.getRuntimeExceptionDao(LearnerData.class);
	}

	public static BaseDao<LearnerData> getInstance(NativeDatabaseHelper db) {
		if(mInstance == null) {
			mInstance = new NativeLearnerDataDao(db);
		}
		return mInstance;
	}
	
	@Override
	public List<LearnerData> queryForAll() {
		// Loads every row into one list; an empty table gives an empty list.
		return learnerDataDao.queryForAll();
	}

	@Override
	public void createOrUpdate(LearnerData learnerData) {
		learnerDataDao.createOrUpdate(learnerData);

	}

	@Override
	public int delete(LearnerData learnerData) {
		return learnerDataDao.delete(learnerData);
	}


	@Override
	public int refresh(LearnerData learnerData) {
		return learnerDataDao.refresh(learnerData);
	}
}
