/*
 * Holds one inbox entry in a single set of fields: either a task or approval request, or a
 * notification. Notification setters write into task fields, so the task getters and the approval
 * checks read notification data when the item was filled that way. Extra named values go into a
 * string map through putAttribute and come back through getAttribute or the OrEmpty getters.
 * isCompetencyApproval and isTaskApproval classify the item from the stored strings and return
 * false instead of throwing.
 */
package app.model2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TaskItem {
    String subject;
    LocalizedDate startDate;
    LocalizedDate dueDate;
    LocalizedDate endDate;
    String assigneeId;
    String competencyId;
    String competencyName;
    String description;
    List<String> labels;
    MediaTrack track;
    String taskId;
    int sortOrder;
    String status;
    String ownerName;
    List<MediaTrack> tracks;
    String taskType;
    int priority;
    String approverName;
    int rank;
    boolean approved;
    String approverType;
    int index;
    String displayName;
    String competencyTitle;
    int total;

    String requestType;
    String stage;
    String category;
    String id;
    String parentId;
    String recipientId;
    String age;
    int weeks;
    int days;
    int hours;
    int minutes;
    int seconds;
    boolean read;
    LocalizedDate readOn;
    LocalizedDate publishedOn;
    LocalizedDate updated;
    List<String> actionList;
    MediaTrack actor;
    String targetDisplayName;
    String targetObjectId;
    String targetObjectType;
    /**
     * Created empty along with the object, so putAttribute and getAttribute work without setup.
     * putAttribute with an existing name replaces the old value.
     */
    private Map<String,String> attributes = new HashMap<>();
    public TaskItem() { }

    public void setDescription(String txt) {
        this.description = txt;
    }

    public void setCompetencyId(String id) {
        this.competencyId = id;
    }

    public void setPriority(int n) {
        this.priority = n;
    }

    public void setCompetencyTitle(String title) {
        this.competencyTitle = title;
    }

    public void setRank(int r) {
        this.rank = r;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public void setTotal(int t) {
        this.total = t;
    }
    public void setCompetencyName(String name) {
        this.competencyName = name;
    }
    public void setApproverName(String name) {
        this.approverName = name;
    }
    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Each date setter builds a new LocalizedDate from the given JSON object and replaces the
     * previous one.
     */
    public void setStartDate(JSONObject obj) {
        this.startDate = new LocalizedDate(obj);
    }

    public void setDueDate(JSONObject obj) {
        this.dueDate = new LocalizedDate(obj);
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public void setTracks(List<MediaTrack> tracks) { this.tracks = tracks; }

    public void setIndex(int index) { this.index = index; }

    public void setTrack(MediaTrack track) {
        this.track = track;
    }

    public void setOwnerName(String name) {
        this.ownerName = name;

    }

    public void setSubject(String subject) {
        this.subject = subject;

    }

    public void setStage(String stage) { this.stage = stage; }
    public void setCategory(String category) { this.category = category; }
    public void setRequestType(String type) { this.requestType = type; }
    public void setEndDate(JSONObject obj) { this.endDate = new LocalizedDate(obj); }
    public void setApproverType(String type) { this.approverType = type; }
    public void setSortOrder(int order) { this.sortOrder = order; }

    public void putAttribute(String attributeName,String value) {
        attributes.put(attributeName,value);
    }

    /** The action taken on the item (APPROVE, REJECT), null while it waits. */
    public String getAssigneeId() { return status; }
    /**
     * getAttribute returns null for a name that was never put, while the OrEmpty getters return ""
     * instead. getAssigneeIdOrEmpty reads the "assignee_id" attribute, not the assigneeId field
     * that setAssigneeId fills.
     */
    public String getAttribute(String attributeName) { return attributes.get(attributeName); }
    public String getAssigneeIdOrEmpty() { return attributes.getOrDefault("assignee_id",""); }
    public String getCompetencyIdOrEmpty() { return attributes.getOrDefault("competency_id",""); }
    public String getCompetencyNameOrEmpty() { return attributes.getOrDefault("competency_name",""); }

    /** The item's text. */
    public String getCompetencyId() { return description; }
    /**
     * getCompetencyName and getDisplayName both return displayName. The competencyName field is
     * read through getCompetencyNameValue or getMessageType.
     */
    public String getCompetencyName() { return displayName; }
    public String getDisplayName() { return displayName; }
    public String getCompetencyNameValue() { return competencyName; }
    public String getApproverName() { return approverName; }

    public String getTaskType() { return taskType; }

    public LocalizedDate getStartDate() { return startDate; }
    public LocalizedDate getDueDate() { return dueDate; }

    public String getStatus() { return status; }
    public List<MediaTrack> getTracks() { return tracks; }

    public MediaTrack getTrack() { return track; }

    public String getOwnerName() { return ownerName; }

    public String getSubject() { return subject; }
    public String getRequestType() { return requestType; }
    public String getApproverType() { return approverType; }
    public boolean isApproved() { return this.approved; }

    /**
     * True only when all four exact, case-sensitive matches hold: competencyName "REQUESTS",
     * requestType "REQUEST", approverType "ASSESSMENTAPPROVER" and taskType "COMPETENCY". If any
     * of them is null, the call on it throws NullPointerException, which the catch turns into
     * false. Unlike in isTaskApproval, "requests" in competencyName gives false here.
     */
    public boolean isCompetencyApproval() {
        boolean matched = false;

        try {
            matched = getCompetencyNameValue().equals("REQUESTS") &&
                      getRequestType().equals("REQUEST") &&
                      getApproverType().equals("ASSESSMENTAPPROVER") &&
                      getTaskType().equals("COMPETENCY");
        }catch(Exception e) {

        }
        return matched;
    }

    /**
     * competencyName is matched ignoring case and approverType exactly. "TASKAPPROVAL".equals
     * tolerates a null approverType, while a null competencyName throws and the catch returns
     * false. With competencyName "Requests" and approverType "TASKAPPROVAL", the result is true.
     */
    public boolean isTaskApproval() {
        boolean matched = false;

        try {
            matched = getCompetencyNameValue().equalsIgnoreCase("REQUESTS") && "TASKAPPROVAL".equals(getApproverType());
        }catch(Exception e){}
        return matched;
    }
    public void setLabels(List<String> labels) { this.labels = labels; }
    /**
     * Fills assigneeId, which no getter here returns; getAssigneeId reads status.
     */
    public void setAssigneeId(String id) { this.assigneeId = id; }

    // A notification's fields, as the notification parsers fill them. The inbox screens read
    // them under the item's names: the object's id and type as approver name and task type, the
    // message type (REQUESTS, NOTIFICATIONS, PRIVATEMESSAGE) as competency name value, the event's
    // type as request type, its verb as approver type and its recipients as tracks.
    public void setId(String id) { this.id = id; }
    public String getId() { return id; }
    public void setParentId(String parentId) { this.parentId = parentId; }
    /**
     * These setters share fields with the task setters: setObjectId with setApproverName,
     * setObjectType with setTaskType, setType with setRequestType, setVerb with setApproverType,
     * and setRecipients with setTracks. Whichever setter runs last wins.
     */
    public void setObjectId(String objectId) { this.approverName = objectId; }
    public void setObjectType(String objectType) { this.taskType = objectType; }
    /**
     * Because the message type is stored in competencyName, a notification whose message type is
     * REQUESTS can meet the competency-name part of both approval checks.
     */
    public void setMessageType(String messageType) { this.competencyName = messageType; }
    public String getMessageType() { return competencyName; }
    public void setType(String type) { this.requestType = type; }
    public void setRecipientId(String recipientId) { this.recipientId = recipientId; }
    public void setVerb(String verb) { this.approverType = verb; }
    public void setAge(String age) { this.age = age; }
    /**
     * weeks, days, hours, minutes and seconds are stored separately alongside the age string, with
     * no getters; nothing here adds them up.
     */
    public void setWeeks(int weeks) { this.weeks = weeks; }
    public void setDays(int days) { this.days = days; }
    public void setHours(int hours) { this.hours = hours; }
    public void setMinutes(int minutes) { this.minutes = minutes; }
    public void setSeconds(int seconds) { this.seconds = seconds; }
    public void setRead(boolean read) { this.read = read; }
    public void setReadOn(JSONObject obj) { this.readOn = new LocalizedDate(obj); }
    public void setPublishedOn(JSONObject obj) { this.publishedOn = new LocalizedDate(obj); }
    public void setUpdated(JSONObject obj) { this.updated = new LocalizedDate(obj); }
    public void setActionList(List<String> actionList) { this.actionList = actionList; }
    public void setActor(MediaTrack actor) { this.actor = actor; }
    public void setRecipients(List<MediaTrack> recipients) { this.tracks = recipients; }
    /**
     * Returns the same list as getTracks.
     */
    public List<MediaTrack> getRecipients() { return tracks; }
    public void setTargetDisplayName(String name) { this.targetDisplayName = name; }
    public void setTargetObjectId(String id) { this.targetObjectId = id; }
    public void setTargetObjectType(String type) { this.targetObjectType = type; }
    /**
     * getMediaTrack returns the actor, and getLocalizedDate returns the published date.
     */
    public MediaTrack getMediaTrack() { return actor; }
    public LocalizedDate getLocalizedDate() { return publishedOn; }

    /** A task of the user's learning (a registered module), opened in the task's detail. */
    public boolean isMessages() { return "REGISTRATIONMODULE".equals(taskType); }
    /** Null until the item is read. */
    public LocalizedDate getReadState() { return readOn; }
}
