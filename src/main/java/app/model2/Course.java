/*
 * Describes a course as a mutable bean. Plain string, number and flag fields are copied in through
 * setters. The date-like fields endDate, startDate, owner, pricing and profile are each built by
 * handing a raw JSON object to a new LocalizedDate. Getters return stored values unchanged, and
 * toString serializes the whole object to JSON through the Moshi instance that JsonParser
 * supplies. No setter checks its input and no field depends on another, so fields may be filled in
 * any order.
 */
package app.model2;

import java.util.List;

import org.json.JSONObject;

import app.json2.JsonParser;

/**
 * The type Course.
 */
public class Course {
    private String description;
    private String status;
    private String type;
    private String location;
    private String imageUrl;
    private String format;
    private String category;
    private String language;
    private String subtitle;
    private String name;
    private String timeZone;
    private String url;
    private String version;
    /**
     * Capacity is a primitive int, so an unset capacity reads back from getCapacity as 0 and
     * cannot be told apart from an explicit zero.
     */
    private int capacity;
    private String identifier;
    private String shortName;
    private String ref;
    private String brand;
    private String slug;
    private String key;
    private String avatar;
    private String theme;
    private String icon;
    private String label;
    private String uid;
    private String logo;
    private LocalizedDate endDate;
    private LocalizedDate startDate;
    private LocalizedDate owner;
    private LocalizedDate pricing;
    private LocalizedDate profile;
    private String note;
    private String message;
    private String code;
    /**
     * Holds the very list reference passed to setOfferings; it is null until that setter runs.
     */
    private List<ConfigData> offerings;
    private String address;
    private String website;
    /**
     * Also a primitive int: getRank returns 0 when setRank was never called.
     */
    private int rank;
    private String summary;
    private String audience;
    /**
     * These six flags default to false until their setters are called.
     */
    private boolean enabled;
    private boolean published;
    private boolean visible;
    private boolean hidden;
    private boolean approved;
    private boolean archived;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** A certification's path name (CertificationParser). */
    public String getUrl() {
        return url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Gets end date.
     *
     * @return the end date
     */
    public LocalizedDate getEndDate() {
        return endDate;
    }

    /**
     * Sets start date.
     *
     * @param jsonObject the json object
     */
    public void setStartDate(JSONObject jsonObject) {
        // Each call builds a fresh LocalizedDate from the given object and replaces any earlier
        // start date; how a null or malformed object is treated is decided by the LocalizedDate
        // constructor.
        this.startDate = new LocalizedDate(jsonObject);
    }

    public String getAudience() {
        return audience;
    }

    /**
     * Sets offerings.
     *
     * @param offerings the offerings
     */
    public void setOfferings(List<ConfigData> offerings) {
        // Stores the caller's list itself, so later changes to that list show through getOfferings
        // and in the toString output.
        this.offerings = offerings;
    }

    /**
     * Gets rank.
     *
     * @return the rank
     */
    public int getRank() {
        return rank;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Gets version.
     *
     * @return the version
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets pricing.
     *
     * @param jsonObject the json object
     */
    public void setPricing(JSONObject jsonObject) {
        // Wraps the JSON object in a LocalizedDate exactly as the date setters do, so getPricing
        // returns that LocalizedDate and null before the first call.
        this.pricing = new LocalizedDate(jsonObject);
    }

    /**
     * Gets capacity.
     *
     * @return the capacity
     */
    public int getCapacity() {
        return capacity;
    }

    /**
     * Sets summary.
     *
     * @param summary the summary
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Gets offerings.
     *
     * @return the offerings
     */
    public List<ConfigData> getOfferings() {
        return this.offerings;
    }

    /**
     * Gets website.
     *
     * @return the website
     */
    public String getWebsite() {
        return this.website;
    }

    /**
     * Gets address.
     *
     * @return the address
     */
    public String getAddress() {
        return this.address;
    }

    public LocalizedDate getPricing() {
        return pricing;
    }

    /**
     * Gets summary.
     *
     * @return the summary
     */
    public String getSummary() {
        return summary;
    }

    /**
     * Is visible boolean.
     *
     * @return the boolean
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * Sets owner.
     *
     * @param jsonObject the json object
     */
    public void setOwner(JSONObject jsonObject) {
        // Each call discards the previous owner and keeps a new LocalizedDate built from the given
        // object.
        this.owner = new LocalizedDate(jsonObject);
    }

    /**
     * Sets end date.
     *
     * @param jsonObject the json object
     */
    public void setEndDate(JSONObject jsonObject) {
        // Replaces endDate with a new LocalizedDate; getEndDate returns null until this has been
        // called once.
        this.endDate = new LocalizedDate(jsonObject);
    }

    public void setNote(String note) {
        this.note = note;
    }

    /** The certification's name (its certification_id's display name). */
    public String getNote() {
        // Returns the string last passed to setNote, or null if none was set.
        return this.note;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Sets profile.
     *
     * @param jsonObject the json object
     */
    public void setProfile(JSONObject jsonObject) {
        // Like the other JSON-taking setters, this always builds a new LocalizedDate rather than
        // keeping the object passed in.
        this.profile = new LocalizedDate(jsonObject);
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    /**
     * Still the object's string form despite the annotation. Each call asks JsonParser's Moshi for
     * a Course adapter and writes every field under its Java field name, so renaming a field
     * changes the keys in the output.
     */
    @Deprecated
    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(Course.class).toJson(this);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
