/*
 * Wraps ORMLite's runtime-exception DAO for InteractionObjective rows, which are keyed by a String
 * id, behind the BaseDao interface as a single instance for the whole process. Each method
 * forwards straight to the wrapped DAO, which throws unchecked exceptions instead of SQLException.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.InteractionObjective;

import java.util.List;

/**
 * Sqlite implementation of {@link BaseDao} for {@link InteractionObjective}
 */
public class NativeInteractionObjectiveDao extends BaseDao<InteractionObjective> {
	
	private static final String TAG = NativeInteractionObjectiveDao.class.getSimpleName();
	/**
	 * Static, so one instance serves every NativeDatabaseHelper; the helper passed on the first
	 * getInstance call is the one all later callers use.
	 */
	private static NativeInteractionObjectiveDao mInstance;
	private NativeDatabaseHelper mDb;

	private RuntimeExceptionDao<InteractionObjective, String> interactionObjectiveDao = null;
	
	/*
	 * Integer ids are not supported
	 */
	@Override
	public InteractionObjective queryForId(int id) {
		// Always null and never queried, since the table is keyed by String ids; use
		// queryForId(String).
		return null;
	}

	@Override
	public InteractionObjective queryForId(String id) {
		return interactionObjectiveDao.queryForId(id);
	}
	

	/*
	 * Constructor
	 */
	private NativeInteractionObjectiveDao (NativeDatabaseHelper db) {
		mDb = db;
		interactionObjectiveDao = mDb.getRuntimeExceptionDao(InteractionObjective.class);
	}

	public static BaseDao<InteractionObjective> getInstance(NativeDatabaseHelper db) {
		if(mInstance == null) {
			mInstance = new NativeInteractionObjectiveDao(db);
		}
		return mInstance;
	}
	
	@Override
	public List<InteractionObjective> queryForAll() {
		return interactionObjectiveDao.queryForAll();
	}

	@Override
	public void createOrUpdate(InteractionObjective interactionObjective) {
		// Inserts when no row has this object's id and updates the matching row otherwise; the
		// returned status is discarded.
		interactionObjectiveDao.createOrUpdate(interactionObjective);

	}

	@Override
	public int delete(InteractionObjective interactionObjective) {
		return interactionObjectiveDao.delete(interactionObjective);
	}


	@Override
	public int refresh(InteractionObjective interactionObjective) {
		return interactionObjectiveDao.refresh(interactionObjective);
	}
}
