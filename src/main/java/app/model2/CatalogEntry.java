/*
 * Mutable record for one catalog entry, filled through setters: text fields, counts and sizes,
 * flags, two LocalizedDate values and a list of media tracks. Some fields have getters and others
 * only setters. toString renders the entry as JSON through the Moshi instance from JsonParser.
 * Every field starts at the Java default except enabled, which starts true.
 */
package app.model2;

import app.json2.JsonParser;
import java.util.List;

public class CatalogEntry {
    private String title;
    private String footer;
    private String code;
    private boolean expanded;
    private String label;
    private String sku;
    private String name;
    private String category;
    private String description;
    private String endDate;
    private int quantity;
    private String groupName;
    private int hours;
    /**
     * schedule and period are two independent LocalizedDate values, each set and read on its own;
     * neither is derived from the other.
     */
    private LocalizedDate schedule;
    private LocalizedDate period;
    private String key;
    /**
     * setItems stores the caller's list reference and getItems returns that same reference, so
     * edits made through either side are shared.
     */
    private List<MediaTrack> items;
    private String mediaUrl;
    private boolean active;
    private String owner;
    private String phone;
    private int totalPages;
    private String reference;
    private int sequence;
    private boolean visible;
    private String url;
    private String version;
    private int width;
    private int height;
    private int depth;
    private String zone;
    private String sabaId;
    /**
     * Starts true, unlike the other flags, so a new entry counts as enabled until
     * setEnabled(false) is called.
     */
    private boolean enabled = true;
    /**
     * These four text fields start null explicitly; their getters return null until the matching
     * setter runs.
     */
    private String errorText = null;
    private String infoText = null;
    private String summary = null;
    private String detail = null;

    public void setItems(List<MediaTrack> items) {
        this.items = items;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPeriod(LocalizedDate period) {
        this.period = period;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSku(String Sku) {
        this.sku = Sku;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSabaId(String sabaId) {
        this.sabaId = sabaId;
    }

    public String getSummary() {
        return summary;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOwner() {
        return owner;
    }

    public void setSchedule(LocalizedDate schedule) {
        this.schedule = schedule;
    }

    public List<MediaTrack> getItems() {
        return items;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLabel() {
        return label;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getDetail() {
        return detail;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getKey() {
        return key;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getDescription() {
        return description;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Returns the same LocalizedDate object that was set, not a copy.
     */
    public LocalizedDate getPeriod() {
        return period;
    }

    public String getReference() {
        return reference;
    }

    public String getCode() {
        return code;
    }

    public String getZone() {
        return zone;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getName() {
        return name;
    }

    public String getSku() {
        return sku;
    }

    /**
     * Zero until setHours runs, since ints default to 0; a zero cannot be told apart from an unset
     * value.
     */
    public int getHours() {
        return hours;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getInfoText() {
        return infoText;
    }

    public String getTitle() {
        return title;
    }

    public LocalizedDate getSchedule() {
        return schedule;
    }

    /**
     * Zero until setTotalPages runs; nothing ties it to the item list or to any other count.
     */
    public int getTotalPages() {
        return totalPages;
    }

    @Override
    public String toString() {
        // Looks up the adapter for this class on the shared Moshi instance on each call and
        // returns the entry serialised as JSON text. Logging an entry or concatenating it into a
        // string therefore yields JSON.
        return JsonParser.getMoshi().adapter(CatalogEntry.class).toJson(this);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * False until setActive(true) is called, so a new entry is inactive and collapsed, though
     * enabled.
     */
    public boolean isActive() {
        return active;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
