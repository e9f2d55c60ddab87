/*
 * Holds one course offering's details: title, code, description and summary, counts such as
 * capacity and enrolled, several ordering numbers, contact tracks, a config link and a list of
 * entries. Values arrive only through setters and leave through getters or through the JSON text
 * that toString builds with JsonParser's Moshi instance.
 */
package app.model2;

import java.util.List;

import app.json2.JsonParser;

public class CourseOffering2 {
    private String title;
    private LocalizedDate period;
    private String code;
    private int capacity;
    private int enrolled;
    private Duration status;
    private int duration;
    private String description;
    private String summary;
    private MediaTrack primaryContact;
    private MediaTrack secondaryContact;
    private MediaTrack manager;

    /**
     * Holds the list reference given to setEntries, and getEntries returns that same list, so the
     * caller and this object share it and see each other's changes.
     */
    private List<CandidateStatus> entries;

    /**
     * Four separate ordering ints, each 0 until its setter runs.
     */
    private int level;
    private int rank;
    private int order;
    private int sequence;
    private String url;
    private boolean active;
    private String label;
    private RequisitionLink config;

    /**
     * Empty no-argument constructor: every reference field starts null, every int starts at 0 and
     * active starts false.
     */
    public CourseOffering2() {

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setConfig(RequisitionLink config) {
        this.config = config;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public MediaTrack getPrimaryContact() {
        return primaryContact;
    }

    public int getEnrolled() {
        return enrolled;
    }

    public String getCode() {
        return code;
    }

    public int getRank() {
        return rank;
    }

    public int getDuration() {
        return duration;
    }

    public List<CandidateStatus> getEntries() {
        return entries;
    }

    public MediaTrack getSecondaryContact() {
        return secondaryContact;
    }

    public String getDescription() {
        return description;
    }

    public void setStatus(Duration status) {
        this.status = status;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setPeriod(LocalizedDate period) {
        this.period = period;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setPrimaryContact(MediaTrack primaryContact) {
        this.primaryContact = primaryContact;
    }

    public void setEnrolled(int enrolled) {
        this.enrolled = enrolled;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setManager(MediaTrack manager) {
        this.manager = manager;
    }

    @Override
    public String toString() {
        // Serializes every field under its Java name, including the nested contacts, the config
        // link and the entries list, with a fresh adapter lookup on each call.
        return JsonParser.getMoshi().adapter(CourseOffering2.class).toJson(this);
    }

    public void setEntries(List<CandidateStatus> entries) {
        this.entries = entries;
    }

    public void setSecondaryContact(MediaTrack secondaryContact) {
        this.secondaryContact = secondaryContact;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
