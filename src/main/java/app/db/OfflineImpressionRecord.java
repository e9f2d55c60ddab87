package app.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An impression written while offline, kept in offline_impression_tb until it is posted: the
 * person it is about and the request body to post.
 */
@Entity(tableName = "offline_impression_tb")
public class OfflineImpressionRecord {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "impression_id")
    private int id;

    @ColumnInfo(name = "person_id")
    private String personId;

    @ColumnInfo(name = "impression_post_data")
    private String body;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
