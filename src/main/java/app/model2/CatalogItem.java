/*
 * Mutable bean for one catalog item: scalar fields are filled through setters and read back
 * through getters, and the tags and entries lists are built one element at a time by addTag and
 * addEntry. Both lists are created lazily on the first add, so their getters return null for an
 * item that never received one. The attributes list is handed over whole by setAttributes and
 * returned by getAttributes as that same stored reference. The nested CatalogEntry class holds one
 * entry's data; its text fields start as empty strings while its numeric, Boolean and date fields
 * start as null.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;

public class CatalogItem implements CatalogItemData {

    private String code;
    private String shortName, sourceUrl;

    /**
     * These text fields start null and keep whatever a setter passes, including null, with no
     * trimming or validation.
     */
    private String keyword, category, description, thumbnailUrl, vendor, format, subtitle, version;
    private String startDateI18n;
    private String edition, language, level, publisher;
    private String owner, region;
    private String label;
    /**
     * Stays null until the first addTag call creates it, so a caller of getTags must handle null
     * rather than expect an empty list.
     */
    private List<String> tags;
    /**
     * Defaults to false until setAvailable is called.
     */
    private boolean available;
    /**
     * Boxed so that null can mean no rating was set, which is distinct from a rating of 0.0.
     */
    private Double rating;
    /**
     * Follows the same lazy rule as tags: null until addEntry is called for the first time.
     */
    private List<CatalogEntry> entries;
    /**
     * Declared as ArrayList and replaced wholesale by setAttributes; no add method exists for it,
     * unlike tags and entries.
     */
    private ArrayList<String> attributes;

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /** An offering's start date as the server formats it for the user (startDateI18n). */
    public void setStartDateI18n(String startDateI18n) {
        this.startDateI18n = startDateI18n;
    }

    public String getStartDateI18n() {
        return startDateI18n;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLevel(String level) {
        this.level = level;
    }


    /**
     * Creates the list on the first call, then appends, so tags keep their insertion order and
     * duplicates are kept: calling addTag("a") twice gives ["a", "a"].
     */
    public void addTag(String tag) {
        if (this.tags == null) {
            this.tags = new ArrayList<>();
        }

        this.tags.add(tag);
    }

    /**
     * Same lazy creation as addTag; each entry is appended in call order and the same entry object
     * can be added more than once.
     */
    public void addEntry(CatalogEntry entry) {
        if (this.entries == null) {
            this.entries = new ArrayList<>();
        }

        this.entries.add(entry);
    }
    /**
     * Returns null until setAttributes has been called; otherwise returns the stored list itself,
     * so changes a caller makes to it are seen by this item.
     */
    public ArrayList<String> getAttributes() {
        return attributes;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getShortName() {
        return shortName;
    }

    public String getOwner() {
        return owner;
    }

    public String getCode() {
        return code;
    }

    public String getFormat() {
        return format;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this item's tags as
     * well.
     */
    public List<String> getTags() {
        return tags;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getVersion() {
        return version;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getEdition() {
        return edition;
    }

    public String getLanguage() {
        return language;
    }

    public String getRegion() {
        return region;
    }

    public String getVendor() {
        return vendor;
    }

    public String getDescription() {
        return description;
    }

    public Double getRating() {
        return rating;
    }

    /**
     * Returns null when addEntry was never called, otherwise the live list built by addEntry.
     */
    public List<CatalogEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public String getCategory() {
        return category;
    }

    public String getLevel() {
        return level;
    }

    public void setAttributes(ArrayList<String> attributes) {
        this.attributes = attributes;
    }


    /**
     * Static nested class, so an entry holds no reference to an item and can be built on its own
     * before being passed to addEntry.
     */
    public static class CatalogEntry {

        /**
         * rank, count and priority are boxed, so each reads back as null until its setter runs.
         */
        private Integer rank;
        private Integer count;
        /**
         * Both dates stay null until set, so callers must check before using them.
         */
        private LocalizedDate startDate, endDate;
        private String status, type, subtype;
        /**
         * A Boolean that can be null; unboxing the result of isEnabled into a boolean throws
         * NullPointerException when it was never set.
         */
        private Boolean enabled;
        private Integer priority;

        /**
         * The six text fields start as empty strings, so their getters return "" rather than null
         * unless a setter is explicitly given null.
         */
        private String note = "";
        private String title = "";
        private String name = "";
        private String location = "";
        private String timeZone = "";
        private String comment = "";

        public void setStartDate(LocalizedDate startDate) {
            this.startDate = startDate;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public Integer getRank() {
            return rank;
        }

        public Integer getPriority() {
            return priority;
        }

        public LocalizedDate getEndDate() {
            return endDate;
        }

        public String getName() {
            return name;
        }

        public String getComment() {
            return comment;
        }

        public String getSubtype() {
            return subtype;
        }

        public String getType() {
            return type;
        }

        public Boolean isEnabled() {
            return enabled;
        }

        public Integer getCount() {
            return count;
        }

        public String getStatus() {
            return status;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public LocalizedDate getStartDate() {
            return startDate;
        }

        public String getTitle() {
            return title;
        }

        public String getLocation() {
            return location;
        }

        public String getNote() {
            return note;
        }

        public void setRank(Integer rank) {
            this.rank = rank;
        }

        public void setPriority(Integer priority) {
            this.priority = priority;
        }

        public void setEndDate(LocalizedDate endDate) {
            this.endDate = endDate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setSubtype(String subtype) {
            this.subtype = subtype;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }
    }

}
