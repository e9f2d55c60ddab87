/*
 * Hook whose migrate does nothing unless an implementer overrides it.
 */
package db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

interface MigrationCallback {

    fun migrate(db: SupportSQLiteDatabase) {

    }

}
