/*
 * Maps CMIComment rows through an ORMLite RuntimeExceptionDao keyed by Strings, exposed as a
 * BaseDao. A single instance comes from getInstance on its first call, and its constructor obtains
 * the DAO from the helper. Both id lookups end in the same String query, so the int form reads the
 * same rows as the String form.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.CMIComment;

import java.util.List;

public class NativeCmiCommentDao extends BaseDao<CMIComment> {

	private NativeDatabaseHelper mDb;
	private RuntimeExceptionDao<CMIComment, String> cmiCommentDao = null;
	private static NativeCmiCommentDao mInstance = null;
	private static final String TAG=NativeCmiCommentDao.class.getSimpleName();

	/**
	 * Turns the int into its decimal text, so 42 looks up the row whose String id is "42" and -7
	 * looks up "-7"; null comes back when nothing matches.
	 */
	@Override
	public CMIComment queryForId(int id) {
		return  cmiCommentDao.queryForId(String.valueOf(id));
	}

	@Override
	public void createOrUpdate(CMIComment item) {

		cmiCommentDao.createOrUpdate(item);
	}

	@Override
	public int delete(CMIComment item) {
		return cmiCommentDao.delete(item);
	}

	@Override
	public int refresh(CMIComment item) {
		return cmiCommentDao.refresh(item);
	}

	@Override
	public CMIComment queryForId(String commentUuid) {
		return cmiCommentDao.queryForId(commentUuid);
	}

	private NativeCmiCommentDao(NativeDatabaseHelper database) {
		mDb = database;
		cmiCommentDao = mDb.getRuntimeExceptionDao(CMIComment.class);
	}

	public static BaseDao<CMIComment> getInstance(
			NativeDatabaseHelper database) {
		if (mInstance == null) {
			mInstance = new NativeCmiCommentDao(database);
		}

		return mInstance;
	}

	@Override
	public List<CMIComment> queryForAll() {
		return cmiCommentDao.queryForAll();
	}
}
