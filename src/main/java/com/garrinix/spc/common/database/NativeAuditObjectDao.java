/*
 * Saves, removes and fetches AuditObject rows by delegating to an ORMLite RuntimeExceptionDao with
 * String ids, behind the BaseDao type. getInstance hands out one lazily built instance whose
 * constructor takes the DAO from the helper, and each method calls that DAO directly.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.AuditObject;

import java.util.List;

public class NativeAuditObjectDao extends BaseDao<AuditObject> {

	private NativeDatabaseHelper mDb;
	private RuntimeExceptionDao<AuditObject, String> auditObjectDao = null;
	private static NativeAuditObjectDao mInstance = null;
	private static final String TAG=NativeAuditObjectDao.class.getSimpleName();
	/**
	 * Gives null for every int without touching the database.
	 */
	@Override
	public AuditObject queryForId(int id) {
		return null;
	}

	@Override
	public void createOrUpdate(AuditObject item) {

		auditObjectDao.createOrUpdate(item);
	}

	@Override
	public int delete(AuditObject item) {
		return auditObjectDao.delete(item);
	}

	@Override
	public int refresh(AuditObject item) {
		return auditObjectDao.refresh(item);
	}

	/**
	 * Yields null when no row has this id rather than throwing.
	 */
	@Override
	public AuditObject queryForId(String objectUuid) {
		return  auditObjectDao.queryForId(objectUuid);
	}

	private NativeAuditObjectDao(NativeDatabaseHelper database) {
		mDb = database;
        auditObjectDao = mDb.getRuntimeExceptionDao(AuditObject.class);
	}

	public static BaseDao<AuditObject> getInstance(
			NativeDatabaseHelper database) {
		if (mInstance == null) {
			mInstance = new NativeAuditObjectDao(database);
		}

		return mInstance;
	}

	@Override
	public List<AuditObject> queryForAll() {
		return auditObjectDao.queryForAll();
	}
}
