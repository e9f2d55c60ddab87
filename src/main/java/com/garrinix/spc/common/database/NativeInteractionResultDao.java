/*
 * Exposes the InteractionResult table through BaseDao by forwarding every call to one ORMLite
 * RuntimeExceptionDao keyed by String ids. getInstance creates a single static instance on first
 * use and shares it afterwards.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.InteractionResult;

import java.util.List;

/**
 * Sqlite implementation of {@link BaseDao} for {@link InteractionResult}
 */
public class NativeInteractionResultDao extends BaseDao<InteractionResult> {
	
	private static final String TAG = NativeInteractionResultDao.class.getSimpleName();
	private static NativeInteractionResultDao mInstance;
	private NativeDatabaseHelper mDb;

	private RuntimeExceptionDao<InteractionResult, String> interactionResultDao = null;
	
	/*
	 * Integer ids are not supported
	 */
	@Override
	public InteractionResult queryForId(int id) {
		return null;
	}

	@Override
	public InteractionResult queryForId(String id) {
		// Returns null when no row has this id.
		return interactionResultDao.queryForId(id);
	}
	

	/*
	 * Constructor
	 */
	private NativeInteractionResultDao (NativeDatabaseHelper db) {
		mDb = db;
		interactionResultDao = mDb.getRuntimeExceptionDao(InteractionResult.class);
	}

	/**
	 * Later calls return the instance built on the first call, whatever db they pass.
	 */
	public static BaseDao<InteractionResult> getInstance(NativeDatabaseHelper db) {
		if(mInstance == null) {
			mInstance = new NativeInteractionResultDao(db);
		}
		return mInstance;
	}
	
	@Override
	public List<InteractionResult> queryForAll() {
		return interactionResultDao.queryForAll();
	}

	@Override
	public void createOrUpdate(InteractionResult interactionResult) {
		interactionResultDao.createOrUpdate(interactionResult);

	}

	@Override
	public int delete(InteractionResult interactionResult) {
		// Deletes by the object's id and returns the number of rows removed, 0 when none matched.
		return interactionResultDao.delete(interactionResult);
	}


	@Override
	public int refresh(InteractionResult interactionResult) {
		// Overwrites the object's fields from its stored row; the result is the number of rows
		// found.
		return interactionResultDao.refresh(interactionResult);
	}
}
