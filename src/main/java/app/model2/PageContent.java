/*
 * Holds one content or goal record as a large set of mutable fields. A caller fills them through
 * setters, and screens read them through a small set of getters. Most fields are plain strings or
 * flags copied straight in. Date fields instead take a raw JSONObject and wrap it in a new
 * LocalizedDate, and list fields keep the caller's list reference. The goal block uses prefixes
 * such as assignee, definition, owner, reporter, progress and source to keep each party's values
 * apart. Several getters read fields with other names, such as getTitle returning pageTitle and
 * getType returning goalTypeDisplayName.
 */
package app.model2;

import app.registration.ContentItem;
import java.util.List;
import org.json.JSONObject;

public class PageContent {
    private String pageTitle;
    private String primaryColor;
    private String pageSubtitle;
    private String secondaryColor;
    private String headline;
    private String textColor;
    private String subheadline;
    private String accentColor;
    private String intro;
    private String layout;
    private String outro;
    private String theme;
    /**
     * This field and the other LocalizedDate fields are filled only by setters that take a raw
     * JSONObject. The createdAt, updatedAt, publishedAt and expiresAt strings further down are
     * stored as given, with no date handling.
     */
    private LocalizedDate releaseDate;
    private String template;
    private String author;
    private String language;
    private boolean featured;
    private String country;
    private String publisherName;
    private String region;
    /**
     * Holds the registration package's ContentItem type; the other lists in this class hold types
     * from this package.
     */
    private List<ContentItem> contentItems;
    private String city;
    private String sourceName;
    private String address;
    private String sourceUrl;
    private String phone;
    private String shareUrl;
    private String email;
    private String canonicalUrl;
    private String website;
    private boolean premium;
    private String category;
    private boolean shareable;
    private boolean commentable;
    private String thumbnailUrl;
    private String subcategory;
    private String bannerUrl;
    private String genre;
    private String backgroundUrl;
    private String tags;
    private String logoUrl;
    /**
     * Defaults to 0, the same value an explicit first position would carry, so the two cannot be
     * told apart here.
     */
    private int position;
    private String iconUrl;
    private LocalizedDate modifiedDate;
    private String videoUrl;
    private String keywords;
    private String audioUrl;
    private String rating;
    private String downloadUrl;
    private String price;
    private String externalUrl;
    private String currency;
    private String contentId;
    private boolean downloadable;
    private String label;
    private String contentType;
    private boolean bookmarked;
    private boolean pinned;
    private String slug;
    private String notice;
    private String badge;
    private String status;
    private String message;
    private String ribbon;
    private LocalizedDate startDate;
    private String errorMessage;
    private String highlight;
    private LocalizedDate endDate;
    private String emptyMessage;
    private String sectionTitle;
    private String createdAt;
    private String loadingMessage;
    private String sectionId;
    private String updatedAt;
    private LocalizedDate eventDate;
    private String parentId;
    private String publishedAt;
    private String successMessage;
    private String referenceId;
    private String expiresAt;
    private LocalizedDate expiryDate;
    private String trackingId;
    private String startTime;
    private String confirmText;
    private String campaign;
    private String endTime;
    private String cancelText;
    private String analyticsTag;
    private String duration;
    private String shareText;
    private String deepLink;
    private String summary;
    private String shareTitle;
    private String webLink;
    private String description;
    private String copyright;
    private String appLink;
    private String body;
    private String version;
    private String fallbackUrl;
    private String caption;
    private boolean liked;
    private String extraData;
    private String footnote;
    private String format;
    /**
     * Stored by reference through setPayloads; each Payload carries its own meta LocalizedDate.
     */
    private List<Payload> payloads;
    private String disclaimer;
    private String mimeType;
    private boolean sponsored;
    private String quote;
    private String fileName;
    private List<CandidateStatus> candidateStatuses;
    private String quoteAuthor;
    private String fileSize;
    /**
     * Kept separate from the contacts list. Setting one never touches the other, so the primary
     * contact need not appear in contacts.
     */
    private ContactDetails primaryContact;
    private String buttonText;
    private boolean visible;
    private List<ContactDetails> contacts;
    private String buttonUrl;
    private String resolution;
    /**
     * Set explicitly rather than counted, so it can differ from the size of contentItems, payloads
     * or contacts.
     */
    private int itemCount;
    private String linkText;
    private String aspectRatio;
    private boolean archived;
    private String linkUrl;
    private boolean expanded;
    private String hint;
    private String orientation;

    /**
     * Goal detail fields, filled by GoalDetailHandler; the goal screens read them through the
     * getters below.
     */
    private String assigneeActivitySourceType;
    private String assigneeComponentName;
    private String assigneeDisplayName;
    private String assigneeId;
    private String assigneeKey;
    private String assigneeListId;
    private String assigneeLocaleId;
    private String assigneeSourceType;
    private String assigneeTagName;
    private String assignmentId;
    private String auditTagName;
    private String categoryDisplayName;
    private String categoryId;
    private String categoryLocaleId;
    private String categoryTagName;
    private String comment;
    private String createdBy;
    private String createdId;
    private LocalizedDate createdOn;
    /**
     * Holds ContactInfo elements, a different type from the ContactDetails used by contacts and
     * sharedWith.
     */
    private List<ContactInfo> customValues;
    private String definitionActionKey;
    private String definitionActionName;
    private String definitionActionTagName;
    private String definitionActivitySourceType;
    private String definitionComponentName;
    private String definitionDisplayName;
    private String definitionId;
    private String definitionKey;
    private String definitionListId;
    private String definitionLocaleId;
    private String definitionLogicClass;
    private String definitionMetadataLocaleId;
    private String definitionMetadataPrimaryKeyId;
    private String definitionMetadataTagName;
    private String definitionMetadataTimestamp;
    private String definitionSourceType;
    private String definitionStatusKey;
    private String definitionTagName;
    /**
     * Stored as a LocalizedDate and read back by getDueDate as a string in the user's time zone.
     */
    private LocalizedDate dueDate;
    /**
     * Kept as text and returned unchanged by getDueOn; no day arithmetic happens in this class.
     */
    private String dueDays;
    private String goalId;
    private String goalTypeDisplayName;
    private String goalTypeId;
    private String goalTypeLocaleId;
    private String goalTypeTagName;
    private String goalVisibility;
    private String goalVisibilityName;
    /**
     * Set independently of weight below. For example, setWeight(30) with this flag left false
     * stores both values as given.
     */
    private boolean hasGoalWeight;
    private boolean locked;
    private String metadataLocaleId;
    private String metadataPrimaryKeyId;
    private String metadataTagName;
    private String metadataTimestamp;
    private boolean missedGoal;
    private LocalizedDate observationDate;
    private LocalizedDate originalDueDate;
    private boolean overwritePercentage;
    private String ownerActivitySourceType;
    private String ownerComponentName;
    private String ownerId;
    private String ownerKey;
    private String ownerListId;
    private String ownerPrescriptionDbType;
    private String ownerPrescriptionKey;
    private String ownerPrescriptionName;
    private String ownerPrescriptionTagName;
    private String ownerSourceType;
    private String ownerTagName;
    private boolean partialUpdate;
    /**
     * Has no range check, so 150 or -5 are stored as given; any bound on a percentage has to be
     * kept by the caller.
     */
    private int percentageCompleted;
    private String prescriptionDbType;
    private String prescriptionKey;
    private String prescriptionName;
    private String prescriptionTypeTagName;
    private String progressAssignmentId;
    private String progressId;
    private String progressPictureUrl;
    private String progressStatusDisplayName;
    private String progressStatusId;
    private String progressStatusTagName;
    private String progressStatusValue;
    private boolean pullInReview;
    private boolean pushed;
    private String reporterActivitySourceType;
    private String reporterComponentName;
    private String reporterDisplayName;
    private String reporterId;
    private String reporterKey;
    private String reporterListId;
    private String reporterPrescriptionDbType;
    private String reporterPrescriptionKey;
    private String reporterPrescriptionName;
    private String reporterPrescriptionTagName;
    private String reporterSourceType;
    private String reporterTagName;
    private boolean required;
    private String securityDomainDisplayName;
    private String securityDomainId;
    private String securityDomainTagName;
    private boolean shared;
    private String shortDescription;
    private boolean smartGoal;
    private String sortNumber;
    private String sourceActivitySourceType;
    private String sourceComponentName;
    private String sourceDisplayName;
    private String sourceId;
    private String sourceKey;
    private String sourceListId;
    private String sourceLocaleId;
    private String sourceTagName;
    /**
     * statusId, statusTagName and statusValue describe the goal status, but getStatus returns the
     * separate status field from the content block.
     */
    private String statusId;
    private String statusTagName;
    private String statusValue;
    private String updatedBy;
    private LocalizedDate updatedOn;
    /**
     * Defaults to 0, the same value as an explicit zero weight.
     */
    private int weight;
    /**
     * Read by the goal approval view; the goal detail reply GoalDetailHandler reads has no owner name,
     * priority or shared-with list, so nothing fills these three.
     */
    private ParticipantInfo owner;
    private LabelPair priority;
    private List<ContactDetails> sharedWith;

    public PageContent() {
    }

    /**
     * The content-block setters from here through setIconUrl each assign one field and return.
     * None of them clears or derives any other field.
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setAnalyticsTag(String analyticsTag) {
        this.analyticsTag = analyticsTag;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    /**
     * Builds a new LocalizedDate from the object on each call, replacing any earlier expiry date
     * rather than merging into it.
     */
    public void setExpiryDate(JSONObject object) {
        this.expiryDate = new LocalizedDate(object);
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setLoadingMessage(String loadingMessage) {
        this.loadingMessage = loadingMessage;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    /**
     * Wraps the object the same way setExpiryDate does, here for the event date.
     */
    public void setEventDate(JSONObject object) {
        this.eventDate = new LocalizedDate(object);
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * The start and end dates are built separately, so nothing here checks that the start comes
     * before the end.
     */
    public void setStartDate(JSONObject object) {
        this.startDate = new LocalizedDate(object);
    }

    /**
     * Colors, like the other styling strings, are stored as given, with no parsing or format
     * check.
     */
    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    /**
     * Stores the list reference itself, so later changes the caller makes to that list show
     * through getContacts.
     */
    public void setContacts(List<ContactDetails> contacts) {
        this.contacts = contacts;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    /**
     * Orientation and aspect ratio are separate strings, and nothing here derives one from the
     * other.
     */
    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    /**
     * The price is text, paired with the separate currency string. For example, "9.99" stays
     * "9.99", with no rounding or parsing.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Read back unformatted by getEndDate, which returns the LocalizedDate object itself.
     */
    public void setEndDate(JSONObject object) {
        this.endDate = new LocalizedDate(object);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Not tied to any list: setting 3 while contentItems holds five elements keeps 3.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    /**
     * The file size is kept as text, so "1.2 MB" and "1200000" are both stored exactly as given.
     */
    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setShareable(boolean shareable) {
        this.shareable = shareable;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * Wraps the object in a fresh LocalizedDate, replacing the previous modified date.
     */
    public void setModifiedDate(JSONObject object) {
        this.modifiedDate = new LocalizedDate(object);
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    /**
     * Uses the same per-call wrapping for the release date.
     */
    public void setReleaseDate(JSONObject object) {
        this.releaseDate = new LocalizedDate(object);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCaption() {
        return caption;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * Unlike getDueDate, returns the stored LocalizedDate itself, or null when setEndDate has not
     * run, so callers format it.
     */
    public LocalizedDate getEndDate() {
        return endDate;
    }

    public void setCommentable(boolean commentable) {
        this.commentable = commentable;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setSubheadline(String subheadline) {
        this.subheadline = subheadline;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAccentColor() {
        return accentColor;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the single contact set by setPrimaryContact, independent of getContacts.
     */
    public ContactDetails getPrimaryContact() {
        return primaryContact;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the same list instance that setContacts stored, or null if it was never set.
     * Changing that list changes this object's list.
     */
    public List<ContactDetails> getContacts() {
        return contacts;
    }

    public void setOutro(String outro) {
        this.outro = outro;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    /**
     * Stores the given list reference without copying.
     */
    public void setCandidateStatuses(List<CandidateStatus> candidateStatuses) {
        this.candidateStatuses = candidateStatuses;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public void setQuoteAuthor(String quoteAuthor) {
        this.quoteAuthor = quoteAuthor;
    }

    public void setPrimaryContact(ContactDetails primaryContact) {
        this.primaryContact = primaryContact;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setSponsored(boolean sponsored) {
        this.sponsored = sponsored;
    }

    /**
     * Stores the given ContentItem list reference without copying.
     */
    public void setContentItems(List<ContentItem> contentItems) {
        this.contentItems = contentItems;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public void setPageSubtitle(String pageSubtitle) {
        this.pageSubtitle = pageSubtitle;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setCanonicalUrl(String canonicalUrl) {
        this.canonicalUrl = canonicalUrl;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Stores the payload list reference, so the caller keeps sharing the list with this object.
     */
    public void setPayloads(List<Payload> payloads) {
        this.payloads = payloads;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setFootnote(String footnote) {
        this.footnote = footnote;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    /**
     * Thumbnail, banner, background, logo and icon URLs are all stored as given strings; no URL
     * check happens here.
     */
    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setRibbon(String ribbon) {
        this.ribbon = ribbon;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * The assignee setters from here through setAssigneeTagName each fill one assignee field. None
     * checks or clears the others, so updating an assignee means setting every part the screen
     * needs.
     */
    public void setAssigneeActivitySourceType(String assigneeActivitySourceType) {
        this.assigneeActivitySourceType = assigneeActivitySourceType;
    }

    public void setAssigneeComponentName(String assigneeComponentName) {
        this.assigneeComponentName = assigneeComponentName;
    }

    public void setAssigneeDisplayName(String assigneeDisplayName) {
        this.assigneeDisplayName = assigneeDisplayName;
    }

    public void setAssigneeId(String assigneeId) {
        this.assigneeId = assigneeId;
    }

    public void setAssigneeKey(String assigneeKey) {
        this.assigneeKey = assigneeKey;
    }

    public void setAssigneeListId(String assigneeListId) {
        this.assigneeListId = assigneeListId;
    }

    public void setAssigneeLocaleId(String assigneeLocaleId) {
        this.assigneeLocaleId = assigneeLocaleId;
    }

    public void setAssigneeSourceType(String assigneeSourceType) {
        this.assigneeSourceType = assigneeSourceType;
    }

    public void setAssigneeTagName(String assigneeTagName) {
        this.assigneeTagName = assigneeTagName;
    }

    /**
     * The goal's assignmentId, separate from progressAssignmentId set further down.
     */
    public void setAssignmentId(String assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setAuditTagName(String auditTagName) {
        this.auditTagName = auditTagName;
    }

    public void setCategoryDisplayName(String categoryDisplayName) {
        this.categoryDisplayName = categoryDisplayName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryLocaleId(String categoryLocaleId) {
        this.categoryLocaleId = categoryLocaleId;
    }

    public void setCategoryTagName(String categoryTagName) {
        this.categoryTagName = categoryTagName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedId(String createdId) {
        this.createdId = createdId;
    }

    /**
     * Builds createdOn as a LocalizedDate, separate from the createdAt string in the content
     * block; setting one leaves the other unchanged.
     */
    public void setCreatedOn(JSONObject obj) {
        this.createdOn = new LocalizedDate(obj);
    }

    /**
     * Stores the ContactInfo list reference as given.
     */
    public void setCustomValues(List<ContactInfo> customValues) {
        this.customValues = customValues;
    }

    /**
     * The definition setters through setDefinitionTagName fill the definition fields one by one.
     * The definitionMetadata fields are kept apart from the plain metadata fields set by
     * setMetadataLocaleId and the setters after it.
     */
    public void setDefinitionActionKey(String definitionActionKey) {
        this.definitionActionKey = definitionActionKey;
    }

    public void setDefinitionActionName(String definitionActionName) {
        this.definitionActionName = definitionActionName;
    }

    public void setDefinitionActionTagName(String definitionActionTagName) {
        this.definitionActionTagName = definitionActionTagName;
    }

    public void setDefinitionActivitySourceType(String definitionActivitySourceType) {
        this.definitionActivitySourceType = definitionActivitySourceType;
    }

    public void setDefinitionComponentName(String definitionComponentName) {
        this.definitionComponentName = definitionComponentName;
    }

    public void setDefinitionDisplayName(String definitionDisplayName) {
        this.definitionDisplayName = definitionDisplayName;
    }

    public void setDefinitionId(String definitionId) {
        this.definitionId = definitionId;
    }

    public void setDefinitionKey(String definitionKey) {
        this.definitionKey = definitionKey;
    }

    public void setDefinitionListId(String definitionListId) {
        this.definitionListId = definitionListId;
    }

    public void setDefinitionLocaleId(String definitionLocaleId) {
        this.definitionLocaleId = definitionLocaleId;
    }

    public void setDefinitionLogicClass(String definitionLogicClass) {
        this.definitionLogicClass = definitionLogicClass;
    }

    public void setDefinitionMetadataLocaleId(String definitionMetadataLocaleId) {
        this.definitionMetadataLocaleId = definitionMetadataLocaleId;
    }

    public void setDefinitionMetadataPrimaryKeyId(String definitionMetadataPrimaryKeyId) {
        this.definitionMetadataPrimaryKeyId = definitionMetadataPrimaryKeyId;
    }

    public void setDefinitionMetadataTagName(String definitionMetadataTagName) {
        this.definitionMetadataTagName = definitionMetadataTagName;
    }

    public void setDefinitionMetadataTimestamp(String definitionMetadataTimestamp) {
        this.definitionMetadataTimestamp = definitionMetadataTimestamp;
    }

    public void setDefinitionSourceType(String definitionSourceType) {
        this.definitionSourceType = definitionSourceType;
    }

    public void setDefinitionStatusKey(String definitionStatusKey) {
        this.definitionStatusKey = definitionStatusKey;
    }

    public void setDefinitionTagName(String definitionTagName) {
        this.definitionTagName = definitionTagName;
    }

    /**
     * Until this runs, dueDate stays null and getDueDate returns null without calling into
     * LocalizedDate.
     */
    public void setDueDate(JSONObject obj) {
        this.dueDate = new LocalizedDate(obj);
    }

    public void setDueDays(String dueDays) {
        this.dueDays = dueDays;
    }

    /**
     * goalId is independent of contentId and referenceId; nothing here copies one into another.
     */
    public void setGoalId(String goalId) {
        this.goalId = goalId;
    }

    /**
     * Sets the value that getType returns.
     */
    public void setGoalTypeDisplayName(String goalTypeDisplayName) {
        this.goalTypeDisplayName = goalTypeDisplayName;
    }

    public void setGoalTypeId(String goalTypeId) {
        this.goalTypeId = goalTypeId;
    }

    public void setGoalTypeLocaleId(String goalTypeLocaleId) {
        this.goalTypeLocaleId = goalTypeLocaleId;
    }

    public void setGoalTypeTagName(String goalTypeTagName) {
        this.goalTypeTagName = goalTypeTagName;
    }

    public void setGoalVisibility(String goalVisibility) {
        this.goalVisibility = goalVisibility;
    }

    public void setGoalVisibilityName(String goalVisibilityName) {
        this.goalVisibilityName = goalVisibilityName;
    }

    public void setHasGoalWeight(boolean hasGoalWeight) {
        this.hasGoalWeight = hasGoalWeight;
    }

    /**
     * Only stored; no setter in this class consults it, so a locked goal still accepts every
     * setter call.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Goal-level metadata, distinct from the definitionMetadata fields of the same kind.
     */
    public void setMetadataLocaleId(String metadataLocaleId) {
        this.metadataLocaleId = metadataLocaleId;
    }

    public void setMetadataPrimaryKeyId(String metadataPrimaryKeyId) {
        this.metadataPrimaryKeyId = metadataPrimaryKeyId;
    }

    public void setMetadataTagName(String metadataTagName) {
        this.metadataTagName = metadataTagName;
    }

    public void setMetadataTimestamp(String metadataTimestamp) {
        this.metadataTimestamp = metadataTimestamp;
    }

    /**
     * Set directly rather than computed from dueDate, so it holds whatever the caller passes.
     */
    public void setMissedGoal(boolean missedGoal) {
        this.missedGoal = missedGoal;
    }

    public void setObservationDate(JSONObject obj) {
        this.observationDate = new LocalizedDate(obj);
    }

    /**
     * The original due date is kept beside dueDate, and changing one never updates the other. Only
     * dueDate has a getter, which formats it.
     */
    public void setOriginalDueDate(JSONObject obj) {
        this.originalDueDate = new LocalizedDate(obj);
    }

    public void setOverwritePercentage(boolean overwritePercentage) {
        this.overwritePercentage = overwritePercentage;
    }

    /**
     * The owner setters through setOwnerTagName fill the owner id, key and prescription strings.
     * They do not set the owner object that getOwner returns.
     */
    public void setOwnerActivitySourceType(String ownerActivitySourceType) {
        this.ownerActivitySourceType = ownerActivitySourceType;
    }

    public void setOwnerComponentName(String ownerComponentName) {
        this.ownerComponentName = ownerComponentName;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerKey(String ownerKey) {
        this.ownerKey = ownerKey;
    }

    public void setOwnerListId(String ownerListId) {
        this.ownerListId = ownerListId;
    }

    public void setOwnerPrescriptionDbType(String ownerPrescriptionDbType) {
        this.ownerPrescriptionDbType = ownerPrescriptionDbType;
    }

    public void setOwnerPrescriptionKey(String ownerPrescriptionKey) {
        this.ownerPrescriptionKey = ownerPrescriptionKey;
    }

    public void setOwnerPrescriptionName(String ownerPrescriptionName) {
        this.ownerPrescriptionName = ownerPrescriptionName;
    }

    public void setOwnerPrescriptionTagName(String ownerPrescriptionTagName) {
        this.ownerPrescriptionTagName = ownerPrescriptionTagName;
    }

    public void setOwnerSourceType(String ownerSourceType) {
        this.ownerSourceType = ownerSourceType;
    }

    public void setOwnerTagName(String ownerTagName) {
        this.ownerTagName = ownerTagName;
    }

    public void setPartialUpdate(boolean partialUpdate) {
        this.partialUpdate = partialUpdate;
    }

    /**
     * Stores the int as given, for example 75, with no clamping.
     */
    public void setPercentageCompleted(int percentageCompleted) {
        this.percentageCompleted = percentageCompleted;
    }

    public void setPrescriptionDbType(String prescriptionDbType) {
        this.prescriptionDbType = prescriptionDbType;
    }

    public void setPrescriptionKey(String prescriptionKey) {
        this.prescriptionKey = prescriptionKey;
    }

    public void setPrescriptionName(String prescriptionName) {
        this.prescriptionName = prescriptionName;
    }

    public void setPrescriptionTypeTagName(String prescriptionTypeTagName) {
        this.prescriptionTypeTagName = prescriptionTypeTagName;
    }

    /**
     * The progress setters through setProgressStatusValue describe progress separately from the
     * goal status fields set near the end.
     */
    public void setProgressAssignmentId(String progressAssignmentId) {
        this.progressAssignmentId = progressAssignmentId;
    }

    public void setProgressId(String progressId) {
        this.progressId = progressId;
    }

    public void setProgressPictureUrl(String progressPictureUrl) {
        this.progressPictureUrl = progressPictureUrl;
    }

    public void setProgressStatusDisplayName(String progressStatusDisplayName) {
        this.progressStatusDisplayName = progressStatusDisplayName;
    }

    public void setProgressStatusId(String progressStatusId) {
        this.progressStatusId = progressStatusId;
    }

    public void setProgressStatusTagName(String progressStatusTagName) {
        this.progressStatusTagName = progressStatusTagName;
    }

    public void setProgressStatusValue(String progressStatusValue) {
        this.progressStatusValue = progressStatusValue;
    }

    public void setPullInReview(boolean pullInReview) {
        this.pullInReview = pullInReview;
    }

    public void setPushed(boolean pushed) {
        this.pushed = pushed;
    }

    /**
     * The reporter setters mirror the owner ones field for field, each writing its own reporter
     * field.
     */
    public void setReporterActivitySourceType(String reporterActivitySourceType) {
        this.reporterActivitySourceType = reporterActivitySourceType;
    }

    public void setReporterComponentName(String reporterComponentName) {
        this.reporterComponentName = reporterComponentName;
    }

    public void setReporterDisplayName(String reporterDisplayName) {
        this.reporterDisplayName = reporterDisplayName;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    public void setReporterKey(String reporterKey) {
        this.reporterKey = reporterKey;
    }

    public void setReporterListId(String reporterListId) {
        this.reporterListId = reporterListId;
    }

    public void setReporterPrescriptionDbType(String reporterPrescriptionDbType) {
        this.reporterPrescriptionDbType = reporterPrescriptionDbType;
    }

    public void setReporterPrescriptionKey(String reporterPrescriptionKey) {
        this.reporterPrescriptionKey = reporterPrescriptionKey;
    }

    public void setReporterPrescriptionName(String reporterPrescriptionName) {
        this.reporterPrescriptionName = reporterPrescriptionName;
    }

    public void setReporterPrescriptionTagName(String reporterPrescriptionTagName) {
        this.reporterPrescriptionTagName = reporterPrescriptionTagName;
    }

    public void setReporterSourceType(String reporterSourceType) {
        this.reporterSourceType = reporterSourceType;
    }

    public void setReporterTagName(String reporterTagName) {
        this.reporterTagName = reporterTagName;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * The three security domain setters fill the id, display name and tag name separately.
     */
    public void setSecurityDomainDisplayName(String securityDomainDisplayName) {
        this.securityDomainDisplayName = securityDomainDisplayName;
    }

    public void setSecurityDomainId(String securityDomainId) {
        this.securityDomainId = securityDomainId;
    }

    public void setSecurityDomainTagName(String securityDomainTagName) {
        this.securityDomainTagName = securityDomainTagName;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSmartGoal(boolean smartGoal) {
        this.smartGoal = smartGoal;
    }

    public void setSortNumber(String sortNumber) {
        this.sortNumber = sortNumber;
    }

    /**
     * The source setters through setSourceTagName fill the source fields. They do not touch
     * sourceName or sourceUrl from the content block.
     */
    public void setSourceActivitySourceType(String sourceActivitySourceType) {
        this.sourceActivitySourceType = sourceActivitySourceType;
    }

    public void setSourceComponentName(String sourceComponentName) {
        this.sourceComponentName = sourceComponentName;
    }

    public void setSourceDisplayName(String sourceDisplayName) {
        this.sourceDisplayName = sourceDisplayName;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public void setSourceListId(String sourceListId) {
        this.sourceListId = sourceListId;
    }

    public void setSourceLocaleId(String sourceLocaleId) {
        this.sourceLocaleId = sourceLocaleId;
    }

    public void setSourceTagName(String sourceTagName) {
        this.sourceTagName = sourceTagName;
    }

    /**
     * Sets the goal status id, which getStatus does not read.
     */
    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public void setStatusTagName(String statusTagName) {
        this.statusTagName = statusTagName;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * Builds updatedOn as a LocalizedDate, separate from the updatedAt string.
     */
    public void setUpdatedOn(JSONObject obj) {
        this.updatedOn = new LocalizedDate(obj);
    }

    /**
     * Not checked against hasGoalWeight; both are stored as given.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Returns pageTitle, since the goal block has no title field of its own. A goal's title must
     * be stored with setPageTitle to show here.
     */
    public String getTitle() {
        return pageTitle;
    }

    /**
     * The line under a goal's title is its short description.
     */
    public String getSubheader() {
        return shortDescription;
    }

    public String getDueDate() {
        // Formats on each call rather than caching the result. With no due date set, it returns
        // null instead of failing on the null field.
        return dueDate != null ? dueDate.getDateInUserTimeZone() : null;
    }

    public String getDueOn() {
        // Returns dueDays untouched; for example, "5" stays "5". The formatted date comes from
        // getDueDate instead.
        return dueDays;
    }

    public ParticipantInfo getOwner() {
        // Returns the ParticipantInfo owner, not ownerId or the other owner strings filled by the
        // owner setters.
        return owner;
    }

    public String getType() {
        // Returns goalTypeDisplayName, not contentType or goalTypeId. For example, after
        // setGoalTypeDisplayName("Team") and setContentType("x"), it returns "Team".
        return goalTypeDisplayName;
    }

    public String getStatus() {
        // Reads the content-block status set by setStatus.
        return status;
    }

    public LabelPair getPriority() {
        // Returns the LabelPair as stored, so callers choose between its label, value, code and
        // description.
        return priority;
    }

    public List<ContactDetails> getSharedWith() {
        // Returns the list instance itself, or null when unset.
        return sharedWith;
    }
}
