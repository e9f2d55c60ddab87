/*
 * Exposes TrackingData persistence through BaseDao by delegating to an OrmLite RuntimeExceptionDao
 * with String ids. A single instance is created lazily in getInstance from the first helper
 * passed, and the private constructor asks that helper for the TrackingData DAO; helpers passed
 * later are not used. Create-or-update, delete, refresh, lookup by String id and load-all each
 * pass through unchanged, and database errors surface as runtime exceptions from
 * RuntimeExceptionDao.
 */
package com.garrinix.spc.common.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garrinix.mdm.BaseDao;
import com.garrinix.model.TrackingData;

import java.util.List;

public class NativeTrackingDataDao extends BaseDao<TrackingData> {

    private NativeDatabaseHelper mDb;
    private RuntimeExceptionDao<TrackingData, String> trackingDataDao = null;
    private static final String TAG = "NativeTrackingDataDao";
    private static NativeTrackingDataDao mInstance;

    @Override
    public TrackingData queryForId(int index) {
        // Returns null for every int id.
        return null;
    }

    @Override
    public void createOrUpdate(TrackingData trackingDataBaseData) {
        trackingDataDao.createOrUpdate(trackingDataBaseData);
    }

    @Override
    public int delete(TrackingData trackingData) {
        return trackingDataDao.delete(trackingData);
    }

    @Override
    public int refresh(TrackingData trackingData) {
        return trackingDataDao.refresh(trackingData);
    }

    @Override
    public TrackingData queryForId(String index) {
        return trackingDataDao.queryForId(index);
    }

    @Override
    public List<TrackingData> queryForAll() {
        return trackingDataDao.queryForAll();
    }

    private NativeTrackingDataDao(NativeDatabaseHelper databaseHelper) {
        mDb = databaseHelper;
        trackingDataDao = databaseHelper.getRuntimeExceptionDao(TrackingData.class);
    }

    /**
     * Getting Dao Instance
     */
    public static BaseDao<TrackingData> getInstance(NativeDatabaseHelper databaseHelper) {
        if (mInstance == null) {
            mInstance = new NativeTrackingDataDao(databaseHelper);
        }
        return mInstance;
    }
}
