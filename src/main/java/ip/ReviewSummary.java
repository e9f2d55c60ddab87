/*
 * An immutable holder built by ReviewsCallback, one per search result row. It is set once in the
 * constructor and has no setters.
 */
package ip;

import java.util.Date;

/** One review of the legacy review list (ReviewsFragment): its cycle, reviewee, owner, status and due date. */
public class ReviewSummary {
    private String id;
    private String name;
    private String revieweeId;
    private String revieweeName;
    private String ownerId;
    private String status;
    /**
     * ReviewsCallback fills statusKey and status from the same itemStatus value.
     */
    private String statusKey;
    private String reviewType;
    /**
     * Null when the row had no dueDate object or no date inside it. revieweeId, revieweeName and
     * ownerId are likewise null when additionalInfo is absent.
     */
    private Date dueDate;

    public ReviewSummary(String id, String name, String revieweeId, String revieweeName, String ownerId,
                         String status, String statusKey, String reviewType, Date dueDate) {
        this.id = id;
        this.name = name;
        this.revieweeId = revieweeId;
        this.revieweeName = revieweeName;
        this.ownerId = ownerId;
        this.status = status;
        this.statusKey = statusKey;
        this.reviewType = reviewType;
        this.dueDate = dueDate;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRevieweeId() {
        return revieweeId;
    }

    public String getRevieweeName() {
        return revieweeName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusKey() {
        return statusKey;
    }

    public String getReviewType() {
        return reviewType;
    }

    public Date getDueDate() {
        return dueDate;
    }
}
