/*
 * Holds the fields of one search result behind plain getters and setters that store and return
 * values unchanged and validate nothing. Most fields start as null, false or zero, and only rating
 * and votes start as the string "0". toString lists fourteen fields and leaves out summary, count,
 * ownerName, lastModified, pageRange and query.
 */
package search.di;

import app.model2.LocalizedDate;

import kotlin.Pair;

public class SearchResultBean {
    private String objectId;
    private String objectName;
    private String objectType;
    private String objectOwner;
    private String ownerId;
    private String partNumber;
    private String url;
    private String summary;
    /**
     * Defaults to false and is read through isShowWeb20 rather than a get-prefixed getter.
     */
    private boolean showWeb20;
    /**
     * These fields hold LocalizedDate objects as given and stay null until their setters run.
     */
    private LocalizedDate updatedOn;
    private LocalizedDate createdOn;
    private boolean discussionResponse;
    /**
     * Rating and votes are kept as strings with a "0" default, so getRating and getVotes return
     * "0" rather than null for a result that never set them. A setter given null replaces that
     * default.
     */
    private String rating = "0";
    private String votes = "0";
    private LocalizedDate startDate;
    /**
     * As a primitive int this reads 0 when never set, so an unset count cannot be told apart from
     * a real zero.
     */
    private int count;
    private String ownerName;
    private String lastModified;
    /**
     * A Kotlin Pair of boxed Integers, stored and returned as the same object. Either component
     * may be null, and nothing here checks how the two relate.
     */
    private Pair<Integer, Integer> pageRange;
    private String query;

    public void setObjectOwner(String objectOwner) {
        this.objectOwner = objectOwner;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setShowWeb20(boolean showWeb20) {
        this.showWeb20 = showWeb20;
    }

    public void setStartDate(LocalizedDate startDate) {
        this.startDate = startDate;
    }

    public void setQuery(String query) {
        this.query = query;
    }
    
    public void setPageRange(Pair<Integer, Integer> pageRange) {
		this.pageRange = pageRange;
	}

    public void setUpdatedOn(LocalizedDate updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }

    public LocalizedDate getCreatedOn() {
        return createdOn;
    }

    public int getCount() {
        return count;
    }

    public String getSummary() {
        return summary;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getObjectOwner() {
        return objectOwner;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getRating() {
        return rating;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getLastModified() {
        return lastModified;
    }

    public LocalizedDate getStartDate() {
        return startDate;
    }

    public String getQuery() {
        return query;
    }
    
    public Pair<Integer, Integer> getPageRange() {
		return pageRange;
	}

    public LocalizedDate getUpdatedOn() {
        return updatedOn;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVotes() {
        return votes;
    }

    public boolean isDiscussionResponse() {
        return discussionResponse;
    }

    public boolean isShowWeb20() {
        return showWeb20;
    }

    @Override
    public String toString() {
        // Some labels differ from field names: showWeb20 prints as showWeb2_0 and
        // discussionResponse as isDiscussionResponse. String fields are wrapped in single quotes,
        // so a null objectId prints as objectId='null', which looks the same as the text "null".
        return "SearchResultBean{" +
                "objectId='" + objectId + '\'' +
                ", objectName='" + objectName + '\'' +
                ", objectType='" + objectType + '\'' +
                ", objectOwner='" + objectOwner + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", partNumber='" + partNumber + '\'' +
                ", url='" + url + '\'' +
                ", showWeb2_0=" + showWeb20 +
                ", updatedOn=" + updatedOn +
                ", createdOn=" + createdOn +
                ", isDiscussionResponse=" + discussionResponse +
                ", rating='" + rating + '\'' +
                ", votes='" + votes + '\'' +
                ", startDate=" + startDate +
                '}';
    }

    public void setCreatedOn(LocalizedDate createdOn) {
        this.createdOn = createdOn;
    }

    public void setDiscussionResponse(boolean discussionResponse) {
        this.discussionResponse = discussionResponse;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

}
