/*
 * Turns a server response of named on/off switches into typed feature flags and answers which app
 * features may be shown. The constructor copies each known key into its own field, then marks the
 * object loaded. Most query methods either return one flag or combine a feature's flag with its
 * parent area's flag, such as Social, Performance, Learning, Ecommerce or the video flag, so the
 * feature counts as available only when both are on. A second group of fields, including
 * business-rule values and the beta, trial and preview markers, is never read from the JSON and is
 * filled in later through setters.
 */
package app.model2;

import org.json.JSONObject;

public class FeatureFlags {

    /**
     * These are primitive booleans that the constructor never reads. Their getters box them to
     * Boolean and their setters unbox, so passing null to setBeta, setTrial or setPreview throws
     * NullPointerException.
     */
    private boolean beta;
    private boolean trial;
    private boolean preview;

    /**
     * These come only from setters: each is false, or null for displayName, until set.
     */
    private boolean enabled;
    private boolean locked;
    private boolean readOnly;
    private boolean legacy;
    private boolean deprecated;
    private boolean anonymous;
    private String displayName;

    private boolean activityStream;
    private boolean rating;
    private boolean blog;
    private boolean bookmarks;
    private boolean calendar;
    private boolean category;
    private boolean certification;
    private boolean channel;
    private boolean conference;
    private boolean connect;
    private boolean content;
    private boolean courses;
    private boolean curricula;

    private boolean discussionForum;
    private boolean document;
    private boolean ecommerce;
    private boolean subscription;
    private boolean promotion;
    private boolean esignatureAuditing;
    private boolean evaluations;
    private boolean folder;
    private boolean goals;
    private boolean assignLearn;
    private boolean groups;
    private boolean ideas;
    private boolean impressions;
    private boolean inbox;
    private boolean issues;
    private boolean languages;
    private boolean learning;

    private boolean locations;
    private boolean meeting;
    private boolean mobile;
    private boolean organization;
    private boolean performance;
    private boolean pqScore;
    private boolean privateMessage;
    private boolean recommendations;
    private boolean recruiting;
    private boolean registration;
    private boolean resources;
    private boolean reviews;
    private boolean role;
    private boolean skills;
    private boolean social;
    private boolean stars;
    private boolean system;
    private boolean transition;
    private boolean workspace;
    private boolean pulse360;
    private boolean notes;
    private boolean checkIns;
    private boolean video;
    private boolean reducedPeopleSearch;
    private boolean microLearning;
    private boolean rewards;
    private boolean socialVideos;
    private boolean benchmarks;
    private boolean termsCondition;
    private boolean alternateManager;
    private boolean pushNotification;
    private boolean formalVideos;
    private boolean tasks;
    private boolean advancedSearchFilters;
    private boolean learnerExperiencePortal;
    private boolean badge;
    private boolean file;
    private boolean page;
    private boolean videoContent;
    private boolean event;
    private boolean rockstar;
    private boolean centraEvent;
    private boolean tag;
    private boolean learningBadge;
    private boolean offering;
    private boolean lxpContent;
    private boolean lxpVideoContent;
    private boolean catalog;
    private boolean learningPlan;
    private boolean registerAndLaunch;

    /** True once every flag has been read from the JSON. */
    private boolean loaded;

    /**
     * optBoolean yields false when a key is absent or holds something other than a boolean or the
     * strings true or false, so a missing switch reads as off instead of failing. Keys match
     * exactly, case included.
     */
    public FeatureFlags(JSONObject jsonObject) {
        // A null jsonObject throws NullPointerException on the first read. The catch below
        // swallows it, leaving every flag false and loaded false.
        try {
            this.activityStream = jsonObject.optBoolean("ActivityStream");

            this.rating = jsonObject.optBoolean("Rating");

            this.blog = jsonObject.optBoolean("Blog");

            this.bookmarks = jsonObject.optBoolean("Bookmarks");

            this.calendar = jsonObject.optBoolean("Calendar");

            this.category = jsonObject.optBoolean("Category");

            this.certification = jsonObject.optBoolean("Certification");

            this.channel = jsonObject.optBoolean("Channel");

            this.conference = jsonObject.optBoolean("Conference");

            this.connect = jsonObject.optBoolean("Connect");

            this.content = jsonObject.optBoolean("Content");

            this.courses = jsonObject.optBoolean("Courses");

            this.curricula = jsonObject.optBoolean("Curricula");

            this.discussionForum = jsonObject.optBoolean("DiscussionForum");

            this.document = jsonObject.optBoolean("Document");

            this.ecommerce = jsonObject.optBoolean("Ecommerce");

            this.subscription = jsonObject.optBoolean("Subscription");

            this.promotion = jsonObject.optBoolean("Promotion");

            this.esignatureAuditing = jsonObject.optBoolean("EsignatureAuditing");

            this.evaluations = jsonObject.optBoolean("Evaluations");

            this.folder = jsonObject.optBoolean("Folder");

            this.goals = jsonObject.optBoolean("Goals");

            this.assignLearn = jsonObject.optBoolean("AssignLearn");

            this.groups = jsonObject.optBoolean("Groups");

            this.ideas = jsonObject.optBoolean("Ideas");

            this.impressions = jsonObject.optBoolean("Impressions");

            this.inbox = jsonObject.optBoolean("Inbox");

            this.issues = jsonObject.optBoolean("Issues");

            this.languages = jsonObject.optBoolean("Languages");

            this.learning = jsonObject.optBoolean("Learning");

            this.locations = jsonObject.optBoolean("Locations");

            this.meeting = jsonObject.optBoolean("Meeting");

            this.mobile = jsonObject.optBoolean("Mobile");

            this.organization = jsonObject.optBoolean("Organization");

            this.performance = jsonObject.optBoolean("Performance");

            // The key begins with a lowercase p, so a response spelling it PQScore would leave
            // pqScore false.
            this.pqScore = jsonObject.optBoolean("pQScore");

            this.privateMessage = jsonObject.optBoolean("PrivateMessage");

            this.recommendations = jsonObject.optBoolean("Recommendations");

            this.recruiting = jsonObject.optBoolean("Recruiting");

            this.registration = jsonObject.optBoolean("Registration");

            this.resources = jsonObject.optBoolean("Resources");

            this.reviews = jsonObject.optBoolean("Reviews");

            this.role = jsonObject.optBoolean("Role");

            this.skills = jsonObject.optBoolean("Skills");

            this.social = jsonObject.optBoolean("Social");

            this.stars = jsonObject.optBoolean("Stars");

            this.system = jsonObject.optBoolean("System");

            this.transition = jsonObject.optBoolean("Transition");

            this.workspace = jsonObject.optBoolean("Workspace");

            this.pulse360 = jsonObject.optBoolean("Pulse360");

            // Here and for video the JSON key carries a prefix that the field name lacks, so these
            // keys must keep the server's spelling even if the fields are renamed.
            this.notes = jsonObject.optBoolean("SabaNotes");

            this.checkIns = jsonObject.optBoolean("CheckIns");

            this.video = jsonObject.optBoolean("SabaVideo");

            this.reducedPeopleSearch = jsonObject.optBoolean("ReducedPeopleSearch");

            this.microLearning = jsonObject.optBoolean("MicroLearning");

            this.rewards = jsonObject.optBoolean("Rewards");

            this.socialVideos = jsonObject.optBoolean("SocialVideos");

            this.benchmarks = jsonObject.optBoolean("Benchmarks");

            this.termsCondition = jsonObject.optBoolean("TermsCondition");

            this.alternateManager = jsonObject.optBoolean("AlternateManager");

            this.pushNotification = jsonObject.optBoolean("PushNotification");

            this.formalVideos = jsonObject.optBoolean("FormalVideos");

            this.tasks = jsonObject.optBoolean("Tasks");

            this.advancedSearchFilters = jsonObject.optBoolean("AdvancedSearchFilters");

            this.learnerExperiencePortal = jsonObject.optBoolean("LearnerExperiencePortal");
            this.badge = jsonObject.optBoolean("Badge");
            this.file = jsonObject.optBoolean("File");
            this.page = jsonObject.optBoolean("Page");
            this.videoContent = jsonObject.optBoolean("VideoContent");
            this.event = jsonObject.optBoolean("Event");
            this.rockstar = jsonObject.optBoolean("Rockstar");
            this.centraEvent = jsonObject.optBoolean("CentraEvent");
            this.tag = jsonObject.optBoolean("Tag");
            this.learningBadge = jsonObject.optBoolean("LearningBadge");
            this.offering = jsonObject.optBoolean("Offering");
            this.lxpContent = jsonObject.optBoolean("LxpContent");
            this.lxpVideoContent = jsonObject.optBoolean("LxpVideoContent");
            this.catalog = jsonObject.optBoolean("Catalog");
            this.learningPlan = jsonObject.optBoolean("LearningPlan");
            this.registerAndLaunch = jsonObject.optBoolean("RegisterAndLaunch");
            // Set last, only after every read has succeeded; if any read throws, control jumps to
            // the catch with loaded still false and the remaining flags at their false defaults.
            this.loaded = true;

        } catch (Exception e) {
            // Only prints the stack trace and the constructor still returns normally, so isLoaded
            // is the only way to tell a partly filled object from a complete one.
            e.printStackTrace();
        }
    }

    /**
     * Needs both its own switch and Social: Groups true with Social false gives false.
     */
    public boolean isGroupsAvailable() {
        return groups && social;
    }

    public boolean isResourceEnabled() {
        // Reads Resources alone; no parent switch is consulted.
        return resources;
    }

    public boolean isIdeasAvailable() {
        return ideas && social;
    }

    /**
     * Impressions, Reviews, Stars, CheckIns and the Goals availability check each require
     * Performance as well as their own switch.
     */
    public boolean isImpressionsAvailable() {
        return impressions && performance;
    }

    public boolean isIssuesAvailable() {
        return issues && social;
    }

    public boolean isLearnerExperiencePortal() {
        return learnerExperiencePortal;
    }

    public boolean isLearningEnabled() {
        return learning;
    }

    /**
     * True only for a learning-only setup: Learning on, and Social, ActivityStream and Recruiting
     * all off. Example: Learning true, Social false, ActivityStream false, Recruiting true gives
     * false.
     */
    public boolean isLearningOnly() {
        return (!this.social && !this.activityStream && !this.recruiting && this.learning);
    }

    public boolean isLegacy() {
        return this.legacy;
    }

    public boolean isMeetingEnabled() {
        return meeting;
    }

    public boolean isMicroLearningEnabled() {
        return microLearning;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /**
     * Like Groups, Ideas, Issues, Workspace, PqScore, Blog, Channel, Conference and
     * DiscussionForum, this also needs Social.
     */
    public boolean isPrivateMessageAvailable() {
        return privateMessage && social;
    }

    /**
     * Tests the raw Ecommerce switch, not isEcommerceAvailable, so Promotion true, Ecommerce true,
     * Learning false gives true here.
     */
    public boolean isPromotionAvailable() {
        return promotion && ecommerce;
    }

    public boolean isPulse360Enabled() {
        return pulse360;
    }

    public boolean isPushNotificationEnabled() {
        // Returns the PushNotification switch as read, with no parent check.
        return pushNotification;
    }

    public boolean isRatingEnabled() {
        return rating;
    }

    public boolean isRecommendationsEnabled() {
        return recommendations;
    }

    public boolean isRecruitingEnabled() {
        return recruiting;
    }

    public boolean isReducedPeopleSearchEnabled() {
        return reducedPeopleSearch;
    }

    public boolean isReviewsAvailable() {
        return reviews && performance;
    }

    public boolean isRewardsEnabled() {
        return rewards;
    }

    public boolean isVideoEnabled() {
        return video;
    }

    public boolean isSkillsEnabled() {
        return skills;
    }

    public boolean isSocialEnabled() {
        return social;
    }

    /**
     * Depends on the switch read into video, not on VideoContent: SocialVideos true with that
     * switch off gives false.
     */
    public boolean isSocialVideosAvailable() {
        return socialVideos && video;
    }

    public boolean isStarsAvailable() {
        return stars && performance;
    }

    /**
     * Boxes the primitive field, so the result is never null; it is false until setBeta runs.
     */
    public Boolean getBeta() {
        return beta;
    }

    /**
     * Subscription and Ecommerce both true is enough; Learning is not consulted.
     */
    public boolean isSubscriptionAvailable() {
        return subscription && ecommerce;
    }

    public Boolean getPreview() {
        return preview;
    }

    public boolean isTasksEnabled() {
        return tasks;
    }

    /**
     * Null until setDisplayName is called; the JSON never supplies it.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Either switch is enough: Recommendations false with LearnerExperiencePortal true gives true.
     */
    public boolean isRecommendationsOrPortalEnabled() {
        return recommendations || learnerExperiencePortal;
    }

    public Boolean getTrial() {
        return trial;
    }

    public boolean isNotesEnabled() {
        return notes;
    }

    public boolean isActivityStreamEnabled() {
        return activityStream;
    }

    public boolean isRegisterAndLaunchEnabled() {
        return registerAndLaunch;
    }

    public boolean isWorkspaceAvailable() {
        return workspace && social;
    }

    public boolean isAdvancedSearchFiltersEnabled() {
        return advancedSearchFilters;
    }

    public boolean isPqScoreAvailable() {
        return pqScore && social;
    }

    public boolean isAlternateManagerEnabled() {
        return alternateManager;
    }

    // Can only narrow the server-side flag, never enable it.
    public void setAlternateManager(boolean alternateManager) {
        // The & keeps a true value only when both sides are true. Example: stored true and
        // argument false gives false, and a later call with true then gives true & false, still
        // false.
        this.alternateManager = alternateManager & this.alternateManager;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * A plain assignment, so unlike setAlternateManager it can switch the value on as well as off.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isBenchmarksEnabled() {
        return benchmarks;
    }

    public void setBeta(Boolean beta) {
        this.beta = beta;
    }

    public boolean isBlogAvailable() {
        return blog && social;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isBookmarksEnabled() {
        return bookmarks;
    }

    public void setDeprecated(boolean deprecated) {
        this.deprecated = deprecated;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Gives the same result as isLearningEnabled; both read the Learning switch alone.
     */
    public boolean isLearningAvailable() {
        return this.learning;
    }

    public void setPreview(Boolean preview) {
        this.preview = preview;
    }

    public boolean isCategoryLearningAvailable() {
        return this.category && this.learning;
    }

    public void setLegacy(boolean legacy) {
        this.legacy = legacy;
    }

    /**
     * Certification also needs Learning: Certification true with Learning false gives false.
     */
    public boolean isCertificationAvailable() {
        return this.certification && this.learning;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public boolean isChannelAvailable() {
        return this.channel && this.social;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isCheckInsAvailable() {
        return this.checkIns && this.performance;
    }

    public void setTrial(Boolean trial) {
        this.trial = trial;
    }

    public boolean isConferenceAvailable() {
        return this.conference && this.social;
    }

    public boolean isCurriculaEnabled() {
        return this.curricula;
    }

    public boolean isReadOnly() {
        return this.readOnly;
    }

    public boolean isDiscussionForumAvailable() {
        return this.discussionForum && this.social;
    }

    /**
     * Requires Learning as well, whereas isPromotionAvailable and isSubscriptionAvailable test the
     * raw Ecommerce switch.
     */
    public boolean isEcommerceAvailable() {
        return this.ecommerce && this.learning;
    }

    public boolean isEsignatureAuditingEnabled() {
        return this.esignatureAuditing;
    }

    public boolean isEvaluationsEnabled() {
        return this.evaluations;
    }

    /**
     * Needs the video switch too, so FormalVideos true on its own gives false.
     */
    public boolean isFormalVideosAvailable() {
        return this.formalVideos && this.video;
    }

    public boolean isGoalsAvailable() {
        return this.goals && this.performance;
    }

    /**
     * True only if the constructor reached its last assignment without an exception.
     */
    public boolean isLoaded() {
        return loaded;
    }

    public boolean isBadgeEnabled() {
        return badge;
    }

    public boolean isFileEnabled() {
        return file;
    }

    public boolean isPageEnabled() {
        return page;
    }

    public boolean isVideoContentEnabled() {
        return videoContent;
    }

    public boolean isEventEnabled() {
        return event;
    }

    public boolean isRockstarEnabled() {
        return rockstar;
    }

    public boolean isCentraEventEnabled() {
        return centraEvent;
    }

    public boolean isTagEnabled() {
        return tag;
    }

    public boolean isLearningBadgeEnabled() {
        return learningBadge;
    }

    public boolean isOfferingEnabled() {
        return offering;
    }

    public boolean isLxpContentEnabled() {
        return lxpContent;
    }

    public boolean isLxpVideoContentEnabled() {
        return lxpVideoContent;
    }

    public boolean isCatalogEnabled() {
        return catalog;
    }

    public boolean isLearningPlanEnabled() {
        return learningPlan;
    }

    /**
     * Reads the Goals switch alone, unlike isGoalsAvailable, which also needs Performance.
     */
    public boolean isGoalsEnabled() {
        return this.goals;
    }

    public boolean isAssignLearnEnabled() {
        return this.assignLearn;
    }

    // Business-rule values BusinessRuleRequest2 and BusinessRuleRequest3 store.
    private String businessRule40131;
    /**
     * These rule values start false, or null for the rule string, and change only through their
     * setters; the constructor never sets them from the JSON.
     */
    private boolean courseRegCustomValue;
    private boolean businessRule40142;
    private boolean businessRule40143;
    private boolean businessRule40144;
    /**
     * Each setter below overwrites its value outright, unlike setAlternateManager, which combines
     * the new value with the stored one.
     */
    private boolean delegateApprovalsEnabled;
    private boolean reportsEnabled;
    private boolean reviewEnabled;
    private boolean showAutomatedIdp;
    private boolean showCoachingInTeam;

    /** Business rule 40131 (registration custom fields), "true"/"false" as rule 150 stored it; null before it is loaded. */
    public String getRegCustomFieldsSetting() {
        // Returned as the raw string, so callers must compare or parse it themselves; unlike the
        // boolean rules, it can be null.
        return businessRule40131;
    }

    public void setBusinessRule40131(String businessRule40131) {
        this.businessRule40131 = businessRule40131;
    }

    public void setCourseRegCustomValue(boolean courseRegCustomValue) {
        this.courseRegCustomValue = courseRegCustomValue;
    }

    public void setBusinessRule40142(boolean businessRule40142) {
        this.businessRule40142 = businessRule40142;
    }

    public void setBusinessRule40143(boolean businessRule40143) {
        this.businessRule40143 = businessRule40143;
    }

    public void setBusinessRule40144(boolean businessRule40144) {
        this.businessRule40144 = businessRule40144;
    }

    // Whether class sessions show in the learner's timezone rather than the class location's, per
    // delivery kind; location timezone until set.
    private boolean blendedUserTimezone;
    private boolean virtualUserTimezone;
    private boolean classroomUserTimezone;

    /**
     * False unless changed after construction; none of the JSON switches read by the constructor
     * touch these three values.
     */
    public boolean isBlendedUserTimezone() {
        return blendedUserTimezone;
    }

    public boolean isVirtualUserTimezone() {
        return virtualUserTimezone;
    }

    public boolean isClassroomUserTimezone() {
        return classroomUserTimezone;
    }

    /** Business rule 40142 (rule 382): certification registration stops when a selected module has a price. */
    public boolean isPriceCheckEnabled() {
        // Reads the value stored by setBusinessRule40142, so it is false if that setter never ran.
        return businessRule40142;
    }

    /** Business rule 40143 (rule 383): certification registration checks the selections with the server first. */
    public boolean isSelectionCheckEnabled() {
        // Reads the value stored by setBusinessRule40143, so it is false if that setter never ran.
        return businessRule40143;
    }

    public void setDelegateApprovalsEnabled(boolean delegateApprovalsEnabled) {
        this.delegateApprovalsEnabled = delegateApprovalsEnabled;
    }

    public void setReportsEnabled(boolean reportsEnabled) {
        this.reportsEnabled = reportsEnabled;
    }

    public void setReviewEnabled(boolean reviewEnabled) {
        this.reviewEnabled = reviewEnabled;
    }

    public void setShowAutomatedIdp(boolean showAutomatedIdp) {
        this.showAutomatedIdp = showAutomatedIdp;
    }

    public void setShowCoachingInTeam(boolean showCoachingInTeam) {
        this.showCoachingInTeam = showCoachingInTeam;
    }
}
