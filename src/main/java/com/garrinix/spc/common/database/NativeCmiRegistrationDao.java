/*
 * Stores and retrieves CMIRegistration rows by routing BaseDao calls to an ORMLite
 * RuntimeExceptionDao keyed by String. getInstance lazily makes one shared instance, whose
 * constructor pulls the DAO from the helper, and each method then calls that DAO, so database
 * errors surface as runtime exceptions.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.CMIRegistration;

import java.util.List;

public class NativeCmiRegistrationDao extends BaseDao<CMIRegistration> {

	private NativeDatabaseHelper mDb;
	private RuntimeExceptionDao<CMIRegistration, String> cmiRegistrationDao = null;
	private static NativeCmiRegistrationDao mInstance = null;
	private static final String TAG=NativeCmiRegistrationDao.class.getSimpleName();

	/**
	 * Produces null for every int; the String overload is the working lookup.
	 */
	@Override
	public CMIRegistration queryForId(int id) {
		return null;
	}

	/**
	 * Inserts a new row or overwrites the existing one, depending on whether the item's id is
	 * already stored.
	 */
	@Override
	public void createOrUpdate(CMIRegistration item) {

		cmiRegistrationDao.createOrUpdate(item);
	}

	@Override
	public int delete(CMIRegistration item) {
		return cmiRegistrationDao.delete(item);
	}

	@Override
	public int refresh(CMIRegistration item) {
		return cmiRegistrationDao.refresh(item);
	}

	@Override
	public CMIRegistration queryForId(String sectionId) {
		return  cmiRegistrationDao.queryForId(sectionId);
	}

	private NativeCmiRegistrationDao(NativeDatabaseHelper database) {
		mDb = database;
		cmiRegistrationDao = mDb.getRuntimeExceptionDao(CMIRegistration.class);
	}

	/**
	 * After the first call the same object is returned whatever helper is given.
	 */
	public static BaseDao<CMIRegistration> getInstance(
			NativeDatabaseHelper database) {
		if (mInstance == null) {
			mInstance = new NativeCmiRegistrationDao(database);
		}

		return mInstance;
	}

	@Override
	public List<CMIRegistration> queryForAll() {
		return cmiRegistrationDao.queryForAll();
	}
}
