package db.migration

import database.Database

/**
 * Default migrate does nothing, so implementers override it only when they need to act.
 */
interface MigrationCallback {

    fun migrate(db: Database) {

    }

}
