/*
 * Holds one review entry: type, id, title, subtitle, status, summary, owner, date, tags, count and
 * category. The same object can also carry one approving party of a review, with its level, status
 * keys, comments, actions, approver and picture. The two groups share no fields, so either can be
 * filled without disturbing the other. owner, tags, count and status are write-only and reach
 * callers only through the JSON that toString builds.
 */
package app.model2;

import java.util.List;

import app.json2.JsonParser;

public class ReviewRecord {
    private String type;
    private String id;
    private String title;
    private String subtitle;
    private String status;
    private String summary;
    private String owner;
    /**
     * The date is kept as the string it was given, not as a LocalizedDate, so no parsing or
     * formatting happens here.
     */
    private String date;
    private List<String> tags;
    private int count;
    private String category;

    public ReviewRecord() { }

    public String getDate() { return date; }
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public String getSummary() { return summary; }
    public String getType() { return type; }
    public String getId() { return id; }
    public String getCategory() { return category; }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /*
     * An approving party of a review (ReviewDetailParser): its approver level, accountability
     * type and level status (approverStatus key), its own status key, actions and the approver.
     */
    private int approverLevel;
    private String accountabilityType;
    /**
     * approverStatus and statusKey are separate fields with separate setters; setting one leaves
     * the other unchanged.
     */
    private String approverStatus;
    private String comments;
    private String statusKey;
    private String statusDisplayName;
    /**
     * Like tags, the actions list is stored as given, so getActions hands back the caller's own
     * list.
     */
    private List<String> actions;
    private String approverId;
    private String approverDisplayName;
    /** The approver's picture, filled from the people lookup. */
    private String imageUrl;

    /**
     * approverLevel is an int and reads 0 until setApproverLevel is called, so level 0 and an
     * unset level look the same.
     */
    public int getApproverLevel() { return approverLevel; }
    public void setApproverLevel(int approverLevel) { this.approverLevel = approverLevel; }
    public String getAccountabilityType() { return accountabilityType; }
    public void setAccountabilityType(String accountabilityType) { this.accountabilityType = accountabilityType; }
    public String getApproverStatus() { return approverStatus; }
    public void setApproverStatus(String approverStatus) { this.approverStatus = approverStatus; }
    public String getComments() { return comments; }
    public void setComments(String comments) { this.comments = comments; }
    public String getStatusKey() { return statusKey; }
    public void setStatusKey(String statusKey) { this.statusKey = statusKey; }
    public String getStatusDisplayName() { return statusDisplayName; }
    public void setStatusDisplayName(String statusDisplayName) { this.statusDisplayName = statusDisplayName; }
    public List<String> getActions() { return actions; }
    public void setActions(List<String> actions) { this.actions = actions; }
    public String getApproverId() { return approverId; }
    public void setApproverId(String approverId) { this.approverId = approverId; }
    public String getApproverDisplayName() { return approverDisplayName; }
    public void setApproverDisplayName(String approverDisplayName) { this.approverDisplayName = approverDisplayName; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    /**
     * The JSON covers both field groups together.
     */
    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(ReviewRecord.class).toJson(this);
    }
}
