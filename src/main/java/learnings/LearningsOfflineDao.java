package learnings;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.db.OfflineImpressionRecord;

import java.util.List;

/**
 * The impressions saved while offline (offline_impression_tb), posted and removed by the
 * offline impression sync.
 */
@Dao
public interface LearningsOfflineDao {

    @Query("SELECT * FROM offline_impression_tb")
    List<OfflineImpressionRecord> getAll();

    /** Removes the impressions about the person; returns how many were removed. */
    @Query("DELETE FROM offline_impression_tb WHERE person_id = :personId")
    int deleteByPersonId(String personId);

    /** Removes the one impression with the id; returns how many were removed. */
    @Query("DELETE FROM offline_impression_tb WHERE impression_id = :id")
    int deleteById(int id);

    @Insert
    void insert(OfflineImpressionRecord record);
}
