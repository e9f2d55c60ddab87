/*
 * Data holder that groups one Job with related jobs, people records typed as MediaTrack, a
 * settings bean and a set of state flags, and serializes them to JSON in toString. Every accessor
 * only stores or returns the field, with no checks, so the lists and nested objects returned are
 * the same references that were set. enabled is the only flag that starts true; starred, archived,
 * pinned, shared, locked and deleted start false.
 */
package app.model2;

import java.util.List;

import app.json2.JsonParser;

public class JobFolder {
    private String name, code, region, category;
    /**
     * job and relatedJobs are independent fields: setting one never touches the other, and nothing
     * here stops the same Job from appearing in both.
     */
    private Job job;
    private List<Job> relatedJobs;
    private MediaTrack owner, manager;
    private List<MediaTrack> reviewers;
    private boolean starred, archived, pinned, shared;
    private LearningItemBean settings;
    private boolean locked, deleted;
    /**
     * Starts true, unlike the other flags, so a folder created with new JobFolder() reports
     * isEnabled() as true until setEnabled(false) is called.
     */
    private boolean enabled = true;
    private MediaTrack permissions;

    public MediaTrack getPermissions() {
        return permissions;
    }

    public void setPermissions(MediaTrack permissions) {
        this.permissions = permissions;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setSettings(LearningItemBean settings) {
        this.settings = settings;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setManager(MediaTrack manager) {
        this.manager = manager;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public Job getJob() {
        return job;
    }

    public List<Job> getRelatedJobs() {
        return relatedJobs;
    }

    public MediaTrack getOwner() {
        return owner;
    }

    public List<MediaTrack> getReviewers() {
        return reviewers;
    }

    public String getCode() {
        return code;
    }

    public LearningItemBean getSettings() {
        return settings;
    }

    public String getRegion() {
        return region;
    }

    public MediaTrack getManager() {
        return manager;
    }

    public String getCategory() {
        return category;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isShared() {
        return shared;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isArchived() {
        return archived;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setJob(Job job) {
        this.job = job;
    }

    public void setRelatedJobs(List<Job> relatedJobs) {
        this.relatedJobs = relatedJobs;
    }

    public void setOwner(MediaTrack owner) {
        this.owner = owner;
    }

    public void setReviewers(List<MediaTrack> reviewers) {
        this.reviewers = reviewers;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Serializes through the shared Moshi instance from JsonParser; nested Job, MediaTrack and
     * LearningItemBean values are written as nested JSON objects by the adapters that Moshi
     * supplies for their types.
     */
    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(JobFolder.class).toJson(this);
    }
}
