/*
 * Wraps an OrmLite RuntimeExceptionDao for SortAndFilterData behind the BaseDao interface and
 * hands out one shared instance. getInstance builds that instance on its first call from the given
 * helper, which supplies the entity's DAO, and every later call returns it and ignores its
 * argument. Each CRUD override forwards straight to the wrapped DAO, keyed by String ids, while
 * the int-keyed lookup returns null.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.SortAndFilterData;

import java.util.List;

public class NativeSortAndFilterDao extends BaseDao<SortAndFilterData> {

    private NativeDatabaseHelper mDb;
    private static NativeSortAndFilterDao mInstance;
    /**
     * Set once in the constructor; every forwarding method depends on it being non-null.
     */
    private RuntimeExceptionDao<SortAndFilterData, String> sortAndFilterDataDao = null;
    private static final String TAG = "NativeSortAndFilterDao";

    @Override
    public SortAndFilterData queryForId(int index) {
        // The int id is never read; lookups by key go through queryForId(String).
        return null;
    }

    @Override
    public void createOrUpdate(SortAndFilterData sortAndFilterDataBaseData) {
        sortAndFilterDataDao.createOrUpdate(sortAndFilterDataBaseData);
    }

    @Override
    public int delete(SortAndFilterData sortAndFilterData) {
        return sortAndFilterDataDao.delete(sortAndFilterData);
    }

    @Override
    public int refresh(SortAndFilterData sortAndFilterData) {
        return sortAndFilterDataDao.refresh(sortAndFilterData);
    }

    @Override
    public SortAndFilterData queryForId(String index) {
        return sortAndFilterDataDao.queryForId(index);
    }

    @Override
    public List<SortAndFilterData> queryForAll() {
        return sortAndFilterDataDao.queryForAll();
    }

    /**
     * Private so instances come only from getInstance.
     */
    private NativeSortAndFilterDao(NativeDatabaseHelper databaseHelper) {
        mDb = databaseHelper;
        sortAndFilterDataDao = databaseHelper.getRuntimeExceptionDao(SortAndFilterData.class);
    }

    /**
     * Getting Dao Instance
     */
    public static BaseDao<SortAndFilterData> getInstance(NativeDatabaseHelper databaseHelper) {
        if (mInstance == null) {
            mInstance = new NativeSortAndFilterDao(databaseHelper);
        }
        return mInstance;
    }
}
