package app.model2;

import java.util.List;

import app.json2.JsonParser;

/**
 * Mutable review row. date is kept as a raw string with no parsing, and count defaults to 0.
 * owner, tags, status and count have setters only.
 */
public class ReviewRecord {
    private String type;
    private String id;
    private String title;
    private String subtitle;
    private String status;
    private String summary;
    private String owner;
    private String date;
    private List<String> tags;
    private int count;
    private String category;
    // An approving party of a review (the review detail's approvers): its person id and name,
    // its own status key (statusCode: "100" open, "200" approved, "300" rejected) and its
    // approver level's status key (subStatus), with the picture the screen adds later.
    private String userId;
    private String name;
    private String statusCode;
    private String subStatus;
    private String statusDisplayName;
    private String imageUrl;
    private int approverLevel;
    private String accountabilityType;
    private String comments;
    private List<String> actions;

    public ReviewRecord() { }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getStatusCode() { return statusCode; }
    public void setStatusCode(String statusCode) { this.statusCode = statusCode; }
    public String getSubStatus() { return subStatus; }
    public void setSubStatus(String subStatus) { this.subStatus = subStatus; }
    public void setStatusDisplayName(String statusDisplayName) { this.statusDisplayName = statusDisplayName; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setApproverLevel(int approverLevel) { this.approverLevel = approverLevel; }
    public void setAccountabilityType(String accountabilityType) { this.accountabilityType = accountabilityType; }
    public void setComments(String comments) { this.comments = comments; }
    public void setActions(List<String> actions) { this.actions = actions; }

    public String getDate() { return date; }
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public String getSummary() { return summary; }
    public String getType() { return type; }
    public String getId() { return id; }
    public String getCategory() { return category; }

    /**
     * The caller's list is stored as is, so later changes to it show here.
     */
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

    // More of an approving party (ReviewDetailParser): its level status (approverStatus key), its own
    // status key and the approver.
    private String approverStatus;
    private String statusKey;
    private String approverId;
    private String approverDisplayName;

    public int getApproverLevel() { return approverLevel; }
    public String getAccountabilityType() { return accountabilityType; }
    public String getApproverStatus() { return approverStatus; }
    public void setApproverStatus(String approverStatus) { this.approverStatus = approverStatus; }
    public String getComments() { return comments; }
    public String getStatusKey() { return statusKey; }
    public void setStatusKey(String statusKey) { this.statusKey = statusKey; }
    public String getStatusDisplayName() { return statusDisplayName; }
    public List<String> getActions() { return actions; }
    public String getApproverId() { return approverId; }
    public void setApproverId(String approverId) { this.approverId = approverId; }
    public String getApproverDisplayName() { return approverDisplayName; }
    public void setApproverDisplayName(String approverDisplayName) { this.approverDisplayName = approverDisplayName; }

    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(ReviewRecord.class).toJson(this);
    }
}
