/*
 * Holds the outcome of one sync pass: its creation time, two counts, the maps of attempts and
 * errors, and the registration ids with pending results. Only the pending ids are exposed.
 */
package app.sync;

import app.model2.CourseItem;
import com.garrinix.model.ContentAttempt;
import com.garrinix.spc.bean.EnrollmentBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class SyncResult {
    private Date createdAt;
    private int errorCount;
    private int attemptCount;
    private Map<CourseItem, EnrollmentBean> enrollmentMap;
    private Map<ContentAttempt, CourseItem> attemptMap;
    private Map<ContentAttempt, String> errorMap;
    private ArrayList<String> pendingIds;

    /**
     * The second argument is stored as attemptCount and the third as errorCount. ResultSyncManager
     * passes its success and failure counts in that order.
     */
    public SyncResult(Date createdAt,
                      int attemptCount,
                      int errorCount,
                      Map<CourseItem, EnrollmentBean> enrollmentMap,
                      Map<ContentAttempt, CourseItem> attemptMap,
                      Map<ContentAttempt, String> errorMap,
                      ArrayList<String> pendingIds) {
        this.createdAt = createdAt;
        this.attemptCount = attemptCount;
        this.errorCount = errorCount;
        // The maps and list are stored as given, not copied, so later changes by the caller show
        // through.
        this.enrollmentMap = enrollmentMap;
        this.attemptMap = attemptMap;
        this.errorMap = errorMap;
        this.pendingIds = pendingIds;
    }

    public ArrayList<String> getPendingIds() {
        return pendingIds;
    }

}
