package app.model2;

/**
 * One person on a check-in or task, as the check-in and task detail parsers fill it. The role is
 * the userType (OWNER, CO_OWNER, CONTRIBUTOR); the name is the full name and the thumbnail media
 * id is the image URL, since the parsers set only those.
 */
public class CheckinUser {
    private String fullName;
    private String imageUrl;
    private String taskId;
    private String userId;
    private String userType;
    private boolean watchFlag;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUserName() {
        return fullName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMediaId() {
        return imageUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getRole() {
        return userType;
    }

    public boolean getWatchFlag() {
        return watchFlag;
    }

    public void setWatchFlag(boolean watchFlag) {
        this.watchFlag = watchFlag;
    }
}
