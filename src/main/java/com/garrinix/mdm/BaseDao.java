/*
 * Abstract data access for one model type T, with create-or-update, delete, refresh, lookup by int
 * or String id and a full listing left to subclasses. The protected helpers read one typed value
 * from the cursor's current row, looking each column up by name.
 */
package com.garrinix.mdm;

import android.database.Cursor;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

public abstract class BaseDao<T> {
    public abstract void createOrUpdate(T resource);

    public abstract int delete(T resource);

    public abstract int refresh(T resource);

    public abstract T queryForId(int resourceId);

    public abstract T queryForId(String resourceId);

    public abstract List<T> queryForAll();

    protected String getStringFromColumnName(Cursor cursor, String columnId) {
        // Every helper resolves the column index by name on each call, and the cursor must already
        // be positioned on a row.
        return cursor.getString(cursor.getColumnIndex(columnId));
    }

    protected int getIntFromColumnName(Cursor cursor, String columnId) {
        return cursor.getInt(cursor.getColumnIndex(columnId));
    }

    protected long getLongFromColumnName(Cursor cursor, String columnId) {
        return cursor.getLong(cursor.getColumnIndex(columnId));
    }

    protected double getDoubleFromColumnName(Cursor cursor, String columnId) {
        return cursor.getDouble(cursor.getColumnIndex(columnId));
    }

    protected BigInteger getBigIntFromColumnName(Cursor cursor, String columnId) {
        // SQL NULL is checked first, so it maps to null rather than 0.
        if (cursor.isNull(cursor.getColumnIndex(columnId))) {
            return null;
        }
        return BigInteger.valueOf(cursor.getLong(cursor.getColumnIndex(columnId)));
    }

    protected BigDecimal getBigDecimalFromColumnName(Cursor cursor, String columnId) {
        if (cursor.isNull(cursor.getColumnIndex(columnId))) {
            return null;
        }
        // BigDecimal.valueOf uses the double's shortest string form, so a stored 0.1 becomes 0.1
        // and not its binary expansion.
        return BigDecimal.valueOf(getDoubleFromColumnName(cursor, columnId));
    }

    protected boolean getBooleanFromColumnName(Cursor cursor, String columnId) {
        // Any positive value reads as true, while 0 and negatives read as false.
        return getIntFromColumnName(cursor, columnId) > 0;
    }

    protected Date getDateFromColumnName(Cursor cursor, String columnId) {
        String dateInString = cursor.getString(cursor.getColumnIndex(columnId));
        // The column holds epoch milliseconds as text, so "1000" gives one second after the epoch;
        // null gives null, and non-numeric text throws NumberFormatException.
        return dateInString != null ? new Date(Long.valueOf(dateInString).longValue()) : null;
    }
}
