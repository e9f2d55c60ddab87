/*
 * Serves LearningContext rows to BaseDao callers through one shared instance that forwards each
 * operation to ORMLite's RuntimeExceptionDao, keyed by String and throwing unchecked exceptions on
 * database errors.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.LearningContext;

import java.util.List;

/**
 * Sqlite implementation of {@link BaseDao} for {@link LearningContext}
 */
public class NativeLearningContextDao extends BaseDao<LearningContext> {
	
	private static final String TAG = NativeLearningContextDao.class.getSimpleName();
	private static NativeLearningContextDao mInstance;
	private NativeDatabaseHelper mDb;

	/**
	 * Set once in the constructor; its String key type matches the String queryForId.
	 */
	private RuntimeExceptionDao<LearningContext, String> learningContextDao = null;
	
	/*
	 * Integer ids are not supported
	 */
	@Override
	public LearningContext queryForId(int id) {
		return null;
	}

	@Override
	public LearningContext queryForId(String id) {
		return learningContextDao.queryForId(id);
	}
	

	/*
	 * Constructor
	 */
	private NativeLearningContextDao (NativeDatabaseHelper db) {
		mDb = db;
		learningContextDao = mDb.getRuntimeExceptionDao(LearningContext.class);
	}

	/**
	 * Builds the instance on first use only; the db given on later calls has no effect.
	 */
	public static BaseDao<LearningContext> getInstance(NativeDatabaseHelper db) {
		if(mInstance == null) {
			mInstance = new NativeLearningContextDao(db);
		}
		return mInstance;
	}
	
	@Override
	public List<LearningContext> queryForAll() {
		return learningContextDao.queryForAll();
	}

	@Override
	public void createOrUpdate(LearningContext learningContext) {
		// Chooses insert or update by whether a row with the same id exists.
		learningContextDao.createOrUpdate(learningContext);

	}

	@Override
	public int delete(LearningContext learningContext) {
		return learningContextDao.delete(learningContext);
	}


	@Override
	public int refresh(LearningContext learningContext) {
		// Returns 1 when the stored row was found and copied into the object, 0 otherwise.
		return learningContextDao.refresh(learningContext);
	}
}
