/*
 * Holds one requisition or interview row. It carries the title, dates, owner, status, stage,
 * contacts, candidate statuses, paging values, interview contact and time-zone details, and a
 * stored JSON text. Dates arrive as JSON objects and are wrapped in LocalizedDate when set.
 * getJsonString re-parses the stored text on each call to look up one string by key. Many fields
 * have only setters and are visible only through the JSON that toString produces.
 */
package app.model2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.json2.JsonParser;

public class RequisitionRecord {
    private String title;
    /**
     * code holds the creation date: setCreatedOn sets it and getCode returns it. It is a
     * LocalizedDate, not a string code.
     */
    private LocalizedDate code;
    private LocalizedDate modifiedOn;
    private String ownerName;
    private String status;
    private String stage;
    private String region;
    private String department;
    private String pathKey;
    private String ownerId;
    /**
     * The lists given to setContacts and setCandidateStatuses are stored as is, so getContacts
     * returns the caller's own list.
     */
    private List<ContactInfo2> contacts;
    private MediaTrack requisition;
    private List<CandidateStatus> candidateStatuses;
    private int sortOrder;
    private String note;
    /**
     * Holds the text that setJsonString stored. getJsonString parses it anew on every call, so
     * each lookup costs a full parse.
     */
    private String jsonString;
    private String label;
    private String color;
    private String description;

    /**
     * pageToken, nextToken, filter, sort and subtitle have only setters and appear only in
     * toString's JSON.
     */
    private String pageToken;
    private String nextToken;
    private String filter;
    private String sort;
    private String subtitle;

    public RequisitionRecord() { }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }

    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public MediaTrack getRequisition() { return requisition; }

    public String getTitle() { return title; }

    public LocalizedDate getCode() { return code; }

    // reads a string value for the given key from the stored JSON text
    public String getJsonString(String key) {
        // Returns null in three cases: no text was stored, getObject yields null for the key, or
        // the text is not valid JSON (that JSONException is printed). A value that is found is
        // cast to String, so a number or nested object under the key raises ClassCastException,
        // which this catch does not handle. For example, with {"title":"Nurse"} stored and
        // getObject returning that entry, getJsonString("title") gives "Nurse".
        if (jsonString == null) return null;

        try {
            Object obj = JsonUtils.getObject(key,new JSONObject(jsonString));
            if (obj != null)
                return (String)obj;
        }
        catch(JSONException je) {
            je.printStackTrace();
        }

        return null;
    }

    public List<ContactInfo2> getContacts() { return this.contacts; }
    public String getDescription() { return this.description; }
    public String getRegion() { return this.region; }
    public String getLabel() { return label; }
    public String getColor() { return color; }

    public void setCandidateStatuses(List<CandidateStatus> candidateStatuses) {
        this.candidateStatuses = candidateStatuses;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setRequisition(MediaTrack requisition) {
        this.requisition = requisition;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds a new LocalizedDate on each call and replaces any earlier creation date.
     * setModifiedOn does the same for modifiedOn, which has no getter.
     */
    public void setCreatedOn(JSONObject obj) {
        this.code = new LocalizedDate(obj);
    }

    public void setModifiedOn(JSONObject obj) {
        this.modifiedOn = new LocalizedDate(obj);
    }

    public void setJsonString(String json) {
        this.jsonString = json;
    }

    public void setContacts(List<ContactInfo2> contacts) {
        this.contacts = contacts;
    }

    public void setPathKey(String key) { this.pathKey = key; }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * An interview's contact, place and meeting: the phone numbers, the location's name and the
     * meeting event whose attend URL the interview row asks for.
     */
    private String phoneNumber;
    private String mobileNumber;
    /**
     * The interview's location name, kept apart from the region and department fields.
     */
    private String location;
    private String meetingUrl;
    /**
     * The rest of an interview as the search returns it, kept with the record; set only.
     */
    private String meetingStatus, interviewTypeKey, meetingTopic, meetingEventName, candidateStatusListId, candidateStatusKey;
    private String timeZoneId, timeZonePrefix, timeZoneName, timeZoneTagName;
    /**
     * applicantNo is an int, so a row without an applicant number reads 0.
     */
    private int applicantNo;

    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getMobileNumber() { return mobileNumber; }
    public void setMobileNumber(String mobileNumber) { this.mobileNumber = mobileNumber; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getMeetingUrl() { return meetingUrl; }
    public void setMeetingUrl(String meetingUrl) { this.meetingUrl = meetingUrl; }
    public void setMeetingStatus(String meetingStatus) { this.meetingStatus = meetingStatus; }
    public void setInterviewTypeKey(String interviewTypeKey) { this.interviewTypeKey = interviewTypeKey; }
    public void setMeetingTopic(String meetingTopic) { this.meetingTopic = meetingTopic; }
    public void setMeetingEventName(String meetingEventName) { this.meetingEventName = meetingEventName; }
    public void setCandidateStatusListId(String candidateStatusListId) { this.candidateStatusListId = candidateStatusListId; }
    public void setCandidateStatusKey(String candidateStatusKey) { this.candidateStatusKey = candidateStatusKey; }
    public void setApplicantNo(int applicantNo) { this.applicantNo = applicantNo; }
    public void setTimeZoneId(String timeZoneId) { this.timeZoneId = timeZoneId; }
    public void setTimeZonePrefix(String timeZonePrefix) { this.timeZonePrefix = timeZonePrefix; }
    public void setTimeZoneName(String timeZoneName) { this.timeZoneName = timeZoneName; }
    public void setTimeZoneTagName(String timeZoneTagName) { this.timeZoneTagName = timeZoneTagName; }

    /**
     * Serializes all instance fields, jsonString included, so the stored text appears inside the
     * output as one string value.
     */
    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(RequisitionRecord.class).toJson(this);
    }
}
