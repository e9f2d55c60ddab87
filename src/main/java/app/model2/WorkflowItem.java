/*
 * Holds one workflow or content entry: texts, key, type, date, priority, URL, status flags, video
 * and content ids, vendor type, content, and like, comment and share flags. The string and date
 * fields have getters and setters. The eight booleans have only setters and reach callers only
 * through the JSON that toString builds. There is no explicit constructor, so the implicit
 * no-argument one creates an item with all fields null, 0 or false.
 */
package app.model2;

import app.json2.JsonParser;

public class WorkflowItem {
    private String title;
    private String subtitle;
    private String typeKey;
    private String key;
    private String label;
    private String name;
    private LocalizedDate date;
    private String type;
    /**
     * priority is a short, so setPriority needs a short argument and an int value must be cast, as
     * in setPriority((short) 2). Values outside -32768 to 32767 wrap when cast.
     */
    private short priority;
    private String description;
    private String url;
    private boolean active;
    private boolean completed;
    private boolean required;
    private boolean locked;
    /**
     * videoContentId and contentId are separate fields; setting one leaves the other as it was.
     */
    private String videoContentId;
    private String vendorType;
    private String contentId;
    private String content;
    /**
     * liked and unliked are two independent flags; setting one does not clear the other.
     */
    private boolean liked;
    private boolean unliked;
    private boolean commentEnabled;
    private boolean shareEnabled;

    public String getKey() { return key; }

    public LocalizedDate getDate() { return date; }

    public String getLabel() { return label; }
    public String getType() { return type; }
    public short getPriority() { return priority; }
    public String getSubtitle() { return subtitle; }
    public String getUrl() { return url; }
    public String getTitle() { return title; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getTypeKey() { return typeKey; }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(LocalizedDate date) {
        this.date = date;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPriority(short priority) {
        this.priority = priority;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoContentId() { return videoContentId; }
    public String getVendorType() { return vendorType; }
    public String getContentId() { return contentId; }
    public String getContent() { return content; }

    public void setVideoContentId(String videoContentId) {
        this.videoContentId = videoContentId;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setUnliked(boolean unliked) {
        this.unliked = unliked;
    }

    public void setCommentEnabled(boolean commentEnabled) {
        this.commentEnabled = commentEnabled;
    }

    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }

    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(WorkflowItem.class).toJson(this);
    }
}
