/*
 * Plain data holder for one job record, filled through setters and read back through getters, with
 * two string maps for open-ended key/value data and a JSON form for toString. Nothing here checks
 * or copies values: the list setters keep the caller's list reference, so later changes to that
 * list show through the getters. Fields never set keep Java defaults: null for strings and lists,
 * 0 for openings and false for featured.
 */
package app.model2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.json2.JsonParser;

public class Job {
    String jobId;
    String title;
    String location;
    String department;
    String type;
    String level;
    String category;
    String status;
    String summary;
    String owner;
    String region;
    boolean featured;
    /**
     * Stage, interviewer and screener lists are held as given, so getStages, getInterviewers and
     * getScreeners return the same references, or null if never set.
     */
    List<ListItem> stages;
    List<ListItem> interviewers;
    List<ListItem> screeners;
    List<Binding> attachments;
    private int openings;
    /**
     * Eight fields share one declaration; currency, education and experienceLevel have setters
     * only in this class, while the other five have both a setter and a getter.
     */
    private String salaryRange, currency, experienceLevel, education, postedBy, deadline, createdAt, updatedAt;
    /**
     * Both maps start empty rather than null, so getAttribute and getExtra work on a fresh object
     * and return null for an absent key.
     */
    private Map<String, String> attributes = new HashMap<String, String>();
    private Map<String, String> extras = new HashMap<>();

    public void setStages(List<ListItem> stages) {
        this.stages = stages;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setOpenings(int openings) {
        this.openings = openings;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setSalaryRange(String salaryRange) {
        this.salaryRange = salaryRange;
    }

    public void setExperienceLevel(String experienceLevel) {
        this.experienceLevel = experienceLevel;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setInterviewers(List<ListItem> interviewers) {
        this.interviewers = interviewers;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setScreeners(List<ListItem> screeners) {
        this.screeners = screeners;
    }

    public void setAttachments(List<Binding> attachments) {
        this.attachments = attachments;
    }

    public void setPostedBy(String postedBy) {
        this.postedBy = postedBy;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Adds or replaces the value under key, so put("a", "1") followed by put("a", "2") leaves
     * getAttribute("a") returning "2".
     */
    public void putAttribute(String key, String value) {
        attributes.put(key, value);
    }

    /**
     * Writes to extras, a map separate from attributes, so a key stored here is read back only
     * through getExtra.
     */
    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public String getAttribute(String key) {
        return attributes.get(key);
    }

    public List<ListItem> getStages() {
        return stages;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public String getDeadline() {
        return deadline;
    }

    public int getOpenings() {
        return openings;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getLevel() {
        return level;
    }

    public String getSalaryRange() {
        return salaryRange;
    }

    public List<ListItem> getInterviewers() {
        return interviewers;
    }

    public String getJobId() {
        return jobId;
    }

    public String getDepartment() {
        return department;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getExtra(String key) {
        return extras.get(key);
    }

    public List<ListItem> getScreeners() {
        return screeners;
    }

    public String getPostedBy() {
        return postedBy;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getOwner() {
        return owner;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getRegion() {
        return region;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    /** How a video post's file was uploaded (the post's uploadType). */
    private String uploadType;

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    /**
     * Builds the JSON text with the Moshi instance from JsonParser.getMoshi(), asking it for a Job
     * adapter on each call, so the output shape follows however that shared Moshi instance is
     * configured.
     */
    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(Job.class).toJson(this);
    }
}
