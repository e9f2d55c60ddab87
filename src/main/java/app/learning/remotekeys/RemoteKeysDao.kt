/*
 * Room queries that read, store and remove paging keys. Most are scoped by user and observational
 * flag, so one user's keys for one slice can be cleared while the others are kept.
 */
package app.learning.remotekeys

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RemoteKeysDao {

    @Query(
        "SELECT * FROM checklist_remote_keys_table WHERE id = :key AND checklistId = :checklistId " +
        "AND isObservational = :isObservational AND userId = :userId"
    )
    /**
     * Returns null unless a row matches all four values; since checklistId is the primary key, at
     * most one row can match.
     */
    suspend fun findRemoteKeys(
        key: String,
        checklistId: String,
        isObservational: Boolean,
        userId: String
    ): RemoteKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemoteKeys>)

    @Query("DELETE FROM checklist_remote_keys_table WHERE isObservational = :isObservational AND userId = :userId")
    suspend fun deleteRemoteKeys(isObservational: Boolean, userId: String)

    @Query("DELETE FROM checklist_remote_keys_table")
    suspend fun clearRemoteKeys()

    @Query(
        "DELETE FROM checklist_remote_keys_table WHERE checklistId = :checklistId AND isObservational = :isObservational AND userId = :userId"
    )
    suspend fun deleteRemoteKeysForChecklist(checklistId: String, isObservational: Boolean, userId: String)
}
