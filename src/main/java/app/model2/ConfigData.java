/*
 * Carries a flat set of configuration and display strings, such as titles, labels, URLs, locale,
 * region, version and an auth token. It also holds two images stored as LocalizedDate and one
 * enabled flag. Callers fill it field by field through setters, and every field is null or false
 * until then. Only the auth token and the label are read back through getters.
 */
package app.model2;

import org.json.JSONObject;

public class ConfigData {
    private String titleText;
    private String summary;
    /**
     * Set only through setCoverImage, which builds this value from a JSONObject rather than
     * accepting a LocalizedDate.
     */
    private LocalizedDate coverImage;
    private LocalizedDate thumbnailImage;
    /**
     * Returned unchanged by getAuthToken; null until setAuthToken is called.
     */
    private String authToken;
    private String label;
    private String header;
    private String caption;
    private String footer;
    private String name;
    private String alias;
    private String version;
    private String linkLabel;
    private String subtitle;
    private String level;
    /**
     * A primitive flag, so it reads false until setEnabled runs, while the String fields start
     * null.
     */
    private boolean enabled;
    private String locale;
    private String title;
    private String kind;
    private String status;
    private String slug;
    private String baseUrl;
    private String tagline;
    private String heading;
    private String regionCode;
    private String iconUrl;
    private String description;
    private String tag;
    private String badge;
    private String category;
    private String group;
    private String sortKey;

    public ConfigData() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLinkLabel(String linkLabel) {
        this.linkLabel = linkLabel;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Takes the raw JSON object and wraps it in a fresh LocalizedDate on each call, replacing any
     * earlier cover image instead of merging into it.
     */
    public void setCoverImage(JSONObject coverImage) {
        this.coverImage = new LocalizedDate(coverImage);
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Wraps the JSON object the same way setCoverImage does, so each call replaces the thumbnail
     * with a newly built LocalizedDate.
     */
    public void setThumbnailImage(JSONObject thumbnailImage) {
        this.thumbnailImage = new LocalizedDate(thumbnailImage);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Stores the token as given, with no trimming or checks; getAuthToken hands back exactly this
     * value.
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * The label is one of only two fields read back here; getLabel returns whatever this last
     * stored.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
