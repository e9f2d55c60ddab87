package app.strings

import resources.ContentType
import resources.ResourceReference
import util.Util

/**
 * Builds a new ContentType on every call; nothing here caches it. The two numbers follow the same
 * packing as every entry in this .cvr file. The first number, plus the second, plus one, gives the
 * first number of the next key: 6094 + 21 + 1 = 6116, where my_guide starts. Changing one entry's
 * length would shift the first number of every later entry, so these pairs only stay consistent
 * when changed together.
 */
private fun musicResource(): ContentType =
    ContentType("string:music", "music",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6094L, 21L)))

/**
 * 8321 + 28 + 1 = 8350, which is the first number of sco. That entry in turn runs 8350 + 15 + 1 =
 * 8366 into screen_label_all.
 */
private fun researchResource(): ContentType =
    ContentType("string:research", "research",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8321L, 28L)))

/**
 * 11271 + 28 + 1 = 11300 leads into transcript. The chain continues through tutorial_label
 * (11335), versional (11370), video_stream_label (11400) and videocast_faculty (11443).
 */
private fun trainingResource(): ContentType =
    ContentType("string:training", "training",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11271L, 28L)))

/**
 * Each read of this property calls LazyServiceRegistry again. Whether the same ContentType comes
 * back each time is decided there, not in this getter.
 */
public val Res.string.connect_block: ContentType
  get() = LazyServiceRegistry.connectBlock()

public val Res.string.home_feed_tab_todays_learning_v1: ContentType
  get() = LazyServiceRegistry.homeFeedTabTodaysLearningV1()

public val Res.string.off: ContentType
  get() = LazyServiceRegistry.off()

public val Res.string.screen_label_project: ContentType
  get() = LazyServiceRegistry.screenLabelProject()

public val Res.string.virtual_session: ContentType
  get() = LazyServiceRegistry.virtualSession()

/**
 * The key is used exactly as spelled here, whatever the function is named. Renaming the function
 * leaves the key untouched. 1440 + 59 + 1 = 1500, where chinese_traditional_label starts.
 */
private fun chineseSimlifiedLabelResource(): ContentType =
    ContentType("string:chinese_simlified_label", "chinese_simlified_label",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1440L, 59L)))

/**
 * In every entry here the first argument is "string:" followed by the second, so the two are
 * edited together. 3571 + 49 + 1 = 3621, the start of home_actionbar_title_learning_Plan.
 */
private fun homeActionbarTitleDiscoverResource(): ContentType =
    ContentType("string:home_actionbar_title_discover", "home_actionbar_title_discover",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            3571L, 49L)))

private fun myGuideResource(): ContentType =
    ContentType("string:my_guide", "my_guide",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6116L, 28L)))

private fun scoResource(): ContentType =
    ContentType("string:sco", "sco",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8350L, 15L)))

private fun transcriptResource(): ContentType =
    ContentType("string:transcript", "transcript",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11300L, 34L)))

public val Res.string.connect_item: ContentType
  get() = LazyServiceRegistry.connectItem()

public val Res.string.home_feed_tab_todays_learning_v2: ContentType
  get() = LazyServiceRegistry.homeFeedTabTodaysLearningV2()

public val Res.string.ojt_course: ContentType
  get() = LazyServiceRegistry.ojtCourse()

public val Res.string.screen_label_quiz: ContentType
  get() = LazyServiceRegistry.screenLabelQuiz()

public val Res.string.virtual_session_recording: ContentType
  get() = LazyServiceRegistry.virtualSessionRecording()

private fun chineseTraditionalLabelResource(): ContentType =
    ContentType("string:chinese_traditional_label", "chinese_traditional_label",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1500L, 61L)))

/**
 * Both the id and the key carry the upper-case P, and they must stay identical to each other. 3621
 * + 62 + 1 = 3684, the start of home_feed_tab_Team_Activity.
 */
private fun homeActionbarTitleLearningPlanResource(): ContentType =
    ContentType("string:home_actionbar_title_learning_Plan", "home_actionbar_title_learning_Plan",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            3621L, 62L)))

/**
 * This is the longest entry in this group at 104. 6145 + 104 + 1 = 6250, the start of news_label.
 */
private fun newSkillAddedNotificationToTheUserResource(): ContentType =
    ContentType("string:new_skill_added_notification_to_the_user", "new_skill_added_notification_to_the_user",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6145L, 104L)))

private fun screenLabelAllResource(): ContentType =
    ContentType("string:screen_label_all", "screen_label_all",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8366L, 28L)))

private fun tutorialLabelResource(): ContentType =
    ContentType("string:tutorial_label", "tutorial_label",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11335L, 34L)))

public val Res.string.connect_topic: ContentType
  get() = LazyServiceRegistry.connectTopic()

public val Res.string.home_feed_tab_todays_team_feed: ContentType
  get() = LazyServiceRegistry.homeFeedTabTodaysTeamFeed()

public val Res.string.on_demand_class: ContentType
  get() = LazyServiceRegistry.onDemandClass()

public val Res.string.screen_label_recommended: ContentType
  get() = LazyServiceRegistry.screenLabelRecommended()

public val Res.string.virtualclassroom: ContentType
  get() = LazyServiceRegistry.virtualclassroom()

/**
 * 1562 + 31 + 1 = 1594 leads to classroom_training. That entry sits before classroom (1645) in the
 * file, so first numbers do not follow the alphabetical order of the keys.
 */
private fun classCardTypeResource(): ContentType =
    ContentType("string:class_card_type", "class_card_type",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1562L, 31L)))

/**
 * The upper-case T and A belong to the key and are mirrored in the id. 3684 + 55 + 1 = 3740 for
 * home_feed_tab_featured.
 */
private fun homeFeedTabTeamActivityResource(): ContentType =
    ContentType("string:home_feed_tab_Team_Activity", "home_feed_tab_Team_Activity",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            3684L, 55L)))

private fun newsLabelResource(): ContentType =
    ContentType("string:news_label", "news_label",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6250L, 26L)))

private fun screenLabelArticleResource(): ContentType =
    ContentType("string:screen_label_article", "screen_label_article",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8395L, 40L)))

private fun versionalResource(): ContentType =
    ContentType("string:versional", "versional",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11370L, 29L)))

public val Res.string.content_library: ContentType
  get() = LazyServiceRegistry.contentLibrary()

public val Res.string.home_screen_title: ContentType
  get() = LazyServiceRegistry.homeScreenTitle()

public val Res.string.on_demand_lab: ContentType
  get() = LazyServiceRegistry.onDemandLab()

public val Res.string.screen_label_required: ContentType
  get() = LazyServiceRegistry.screenLabelRequired()

public val Res.string.vlabs: ContentType
  get() = LazyServiceRegistry.vlabs()

private fun classroomResource(): ContentType =
    ContentType("string:classroom", "classroom",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1645L, 29L)))

private fun homeFeedTabFeaturedResource(): ContentType =
    ContentType("string:home_feed_tab_featured", "home_feed_tab_featured",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            3740L, 42L)))

private fun newsletterResource(): ContentType =
    ContentType("string:newsletter", "newsletter",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6277L, 34L)))

private fun screenLabelAudioResource(): ContentType =
    ContentType("string:screen_label_audio", "screen_label_audio",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8436L, 34L)))

private fun videoStreamLabelResource(): ContentType =
    ContentType("string:video_stream_label", "video_stream_label",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11400L, 42L)))

public val Res.string.course_info_forum_title: ContentType
  get() = LazyServiceRegistry.courseInfoForumTitle()

public val Res.string.home_tab_title_create: ContentType
  get() = LazyServiceRegistry.homeTabTitleCreate()

public val Res.string.on_the_job: ContentType
  get() = LazyServiceRegistry.onTheJob()

public val Res.string.screen_label_streams: ContentType
  get() = LazyServiceRegistry.screenLabelStreams()

public val Res.string.web_based: ContentType
  get() = LazyServiceRegistry.webBased()

/**
 * 1594 + 50 + 1 = 1645, where classroom begins. Classroom then runs 1645 + 29 + 1 = 1675 into
 * collection.
 */
private fun classroomTrainingResource(): ContentType =
    ContentType("string:classroom_training", "classroom_training",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1594L, 50L)))

private fun homeFeedTabMyAssignmentResource(): ContentType =
    ContentType("string:home_feed_tab_my_assignment", "home_feed_tab_my_assignment",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            3783L, 55L)))

/**
 * 6312 + 99 + 1 = 6412, the start of note, which is only 20 long.
 */
private fun notAuthorizedCardMessageResource(): ContentType =
    ContentType("string:not_authorized_card_message", "not_authorized_card_message",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6312L, 99L)))

/**
 * 8471 + 35 + 1 = 8507, the start of screen_label_dynamic_pathway.
 */
private fun screenLabelCourseResource(): ContentType =
    ContentType("string:screen_label_course", "screen_label_course",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8471L, 35L)))

private fun videocastFacultyResource(): ContentType =
    ContentType("string:videocast_faculty", "videocast_faculty",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11443L, 49L)))

public val Res.string.courses_header: ContentType
  get() = LazyServiceRegistry.coursesHeader()

public val Res.string.influencers: ContentType
  get() = LazyServiceRegistry.influencers()

public val Res.string.one_hr_6_hr_label: ContentType
  get() = LazyServiceRegistry.oneHr6HrLabel()

public val Res.string.screen_label_text: ContentType
  get() = LazyServiceRegistry.screenLabelText()

public val Res.string.webcast: ContentType
  get() = LazyServiceRegistry.webcast()

private fun collectionResource(): ContentType =
    ContentType("string:collection", "collection",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1675L, 34L)))

private fun homeFeedTabTeamInsightsResource(): ContentType =
    ContentType("string:home_feed_tab_team_insights", "home_feed_tab_team_insights",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            3839L, 55L)))

private fun noteResource(): ContentType =
    ContentType("string:note", "note",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6412L, 20L)))

/**
 * 8507 is 8471 + 35 + 1 from screen_label_course.
 */
private fun screenLabelDynamicPathwayResource(): ContentType =
    ContentType("string:screen_label_dynamic_pathway", "screen_label_dynamic_pathway",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8507L, 56L)))

/**
 * 11493 is 11443 + 49 + 1 from videocast_faculty.
 */
private fun vietnameseLabelResource(): ContentType =
    ContentType("string:vietnamese_label", "vietnamese_label",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11493L, 40L)))

public val Res.string.create_card_ama: ContentType
  get() = LazyServiceRegistry.createCardAma()

public val Res.string.influencers_and_experts: ContentType
  get() = LazyServiceRegistry.influencersAndExperts()

public val Res.string.online_class: ContentType
  get() = LazyServiceRegistry.onlineClass()

public val Res.string.screen_label_video: ContentType
  get() = LazyServiceRegistry.screenLabelVideo()

public val Res.string.webinar: ContentType
  get() = LazyServiceRegistry.webinar()

/**
 * 1710 is 1675 + 34 + 1 from collection.
 */
private fun competencyDiagnosticResource(): ContentType =
    ContentType("string:competency_diagnostic", "competency_diagnostic",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1710L, 57L)))

/**
 * The key is kept as spelled, and the id repeats it character for character. 3895 is 3839 + 55 + 1
 * from home_feed_tab_team_insights.
 */
private fun homeFeedTabTeamLearingResource(): ContentType =
    ContentType("string:home_feed_tab_team_learing", "home_feed_tab_team_learing",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            3895L, 54L)))

/**
 * 6433 is 6412 + 20 + 1 from note.
 */
private fun objectiveResource(): ContentType =
    ContentType("string:objective", "objective",
            Util.resourceRef(ResourceReference(Util.resourceOwner(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6433L, 29L)))
