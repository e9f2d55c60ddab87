package app.strings

import cy.k_2
import cy.t_2
import gt.u0_2

// Each descriptor points at its entry's byte range (offset, size) inside the shared strings file.

private fun screenLabelFile(): t_2 = t_2(
    "string:screen_label_file",
    "screen_label_file",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8564L,
            33L
        )
    )
)

/**
 * The key is vilt_label, not the function's name. The range 11534 + 26 ends at byte 11559, and
 * virtual_classroom begins at 11561.
 */
private fun virtualLabel(): t_2 = t_2(
    "string:vilt_label",
    "vilt_label",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11534L,
            26L
        )
    )
)

/**
 * get() with no backing field calls getDiscoverTrendingContent() on every read, so this property
 * caches nothing. Callers that need a single instance must hold their own reference.
 */
internal val stringOne: t_2
    get() = getDiscoverTrendingContent()

internal val stringTwo: t_2
    get() = getJourneys()

internal val stringThree: t_2
    get() = getProficiencyLevelAchievedNotificationToTheUser()

internal val stringFour: t_2
    get() = getSmartbiteImage()

internal val stringFive: t_2
    get() = getWhenANewCardIsAddedToAChannel()

/**
 * The ResourceScope receiver only controls where this name resolves. The value is
 * StringResourceHolder.create_card_amas whichever scope instance it is read on.
 */
internal val ResourceScope.create_card_amas: t_2
    get() = StringResourceHolder.create_card_amas

internal val ResourceScope.infographic: t_2
    get() = StringResourceHolder.infographic

internal val ResourceScope.online_resource: t_2
    get() = StringResourceHolder.online_resource

internal val ResourceScope.scrom: t_2
    get() = StringResourceHolder.scrom

internal val ResourceScope.webinars: t_2
    get() = StringResourceHolder.webinars

/**
 * Offset 1768 with size 43 covers bytes 1768 through 1810, and conference_call starts at 1812, so
 * neighbouring entries here sit one byte apart. Changing any entry's text in the strings file
 * shifts every later offset. Regenerate these numbers together with the file rather than editing
 * one descriptor by hand.
 */
private fun compressedFile(): t_2 = t_2(
    "string:compressed_file",
    "compressed_file",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1768L,
            43L
        )
    )
)

/**
 * home_feed_tab_todays_insights, _learning_v1, _learning_v2, _learning and _team_feed lie back to
 * back from 3950 to 4261, in that order, one byte apart. That order differs from the order the
 * functions are declared here.
 */
private fun homeFeedTabTodaysInsights(): t_2 = t_2(
    "string:home_feed_tab_todays_insights",
    "home_feed_tab_todays_insights",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            3950L,
            61L
        )
    )
)

private fun observation(): t_2 = t_2(
    "string:observation",
    "observation",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6521L,
            35L
        )
    )
)

/**
 * screen_label_file (8564..8596) and this entry are one byte apart. The screen_label_* entries
 * then run image, insight, journey, pathway, poll, project, ending at byte 8829.
 */
private fun screenLabelImage(): t_2 = t_2(
    "string:screen_label_image",
    "screen_label_image",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8598L,
            34L
        )
    )
)

/**
 * Last offset shown (11922 + 27, ending at byte 11948). Its position depends on every entry before
 * it in the strings file.
 */
private fun virtual(): t_2 = t_2(
    "string:virtual",
    "virtual",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11922L,
            27L
        )
    )
)

/**
 * Like stringOne..stringFive, each read re-invokes the named getter; no value is stored between
 * reads.
 */
internal val stringSix: t_2
    get() = getDiscussion()

internal val stringSeven: t_2
    get() = getKoreanLabel()

internal val stringEight: t_2
    get() = getProfile()

internal val stringNine: t_2
    get() = getSmartcards()

internal val stringTen: t_2
    get() = getWhenANewCardIsAddedToAChannelForCuration()

/**
 * Resolves through StringResourceHolder regardless of receiver, same as the other ResourceScope
 * properties in this file.
 */
internal val ResourceScope.create_card_live_stream: t_2
    get() = StringResourceHolder.create_card_live_stream

internal val ResourceScope.instructor_led: t_2
    get() = StringResourceHolder.instructor_led

internal val ResourceScope.oriole: t_2
    get() = StringResourceHolder.oriole

internal val ResourceScope.section: t_2
    get() = StringResourceHolder.section

internal val ResourceScope.website: t_2
    get() = StringResourceHolder.website

/**
 * The first argument is always "string:" followed by the key given as the second argument. Keep
 * the two in step when renaming a key, since the two are written out separately in each
 * descriptor.
 */
private fun conferenceCall(): t_2 = t_2(
    "string:conference_call",
    "conference_call",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1812L,
            43L
        )
    )
)

private fun homeFeedTabTodaysLearning(): t_2 = t_2(
    "string:home_feed_tab_todays_learning",
    "home_feed_tab_todays_learning",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            4150L,
            61L
        )
    )
)

/**
 * observation_checklist (6463..6519) comes before observation (6521..6555) in the file. Entry
 * order there is not alphabetical key order, so an offset cannot be inferred from a neighbour's
 * name.
 */
private fun observationChecklist(): t_2 = t_2(
    "string:observation_checklist",
    "observation_checklist",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6463L,
            57L
        )
    )
)

private fun screenLabelInsight(): t_2 = t_2(
    "string:screen_label_insight",
    "screen_label_insight",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8633L,
            40L
        )
    )
)

private fun virtualClass(): t_2 = t_2(
    "string:virtual_class",
    "virtual_class",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11611L,
            41L
        )
    )
)

internal val stringEleven: t_2
    get() = getDocument()

internal val stringTwelve: t_2
    get() = getLeadersVideocast()

internal val stringThirteen: t_2
    get() = getProfileMyChannels()

internal val stringFourteen: t_2
    get() = getSocialLearningProgram()

internal val stringFifteen: t_2
    get() = getWhenAUserIsAddedAsACollaboratorToAChannel()

internal val ResourceScope.curricula: t_2
    get() = StringResourceHolder.curricula

internal val ResourceScope.instructor_led_class: t_2
    get() = StringResourceHolder.instructor_led_class

internal val ResourceScope.otj: t_2
    get() = StringResourceHolder.otj

internal val ResourceScope.self_directed_learning: t_2
    get() = StringResourceHolder.self_directed_learning

internal val ResourceScope.weekly: t_2
    get() = StringResourceHolder.weekly

/**
 * connect_block, connect_item and connect_topic run 1856..1896, 1898..1933 and 1935..1975, one
 * byte apart.
 */
private fun connectBlock(): t_2 = t_2(
    "string:connect_block",
    "connect_block",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1856L,
            41L
        )
    )
)

/**
 * Both home_feed_tab_todays_learning_v1 and _v2 are 68 bytes, at 4012..4079 and 4081..4148. Equal
 * sizes say nothing about equal contents, so each keeps its own offset.
 */
private fun homeFeedTabTodaysLearningV1(): t_2 = t_2(
    "string:home_feed_tab_todays_learning_v1",
    "home_feed_tab_todays_learning_v1",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            4012L,
            68L
        )
    )
)

/**
 * At 15 bytes this is the smallest range shown. The size is a byte count within the strings file,
 * so it need not match the key's length or the label's character count.
 */
private fun off(): t_2 = t_2(
    "string:off",
    "off",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6557L,
            15L
        )
    )
)

private fun screenLabelJourney(): t_2 = t_2(
    "string:screen_label_journey",
    "screen_label_journey",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8674L,
            40L
        )
    )
)

private fun virtualClassroom(): t_2 = t_2(
    "string:virtual_classroom",
    "virtual_classroom",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11561L,
            49L
        )
    )
)

internal val stringSixteen: t_2
    get() = getEBook()

internal val stringSeventeen: t_2
    get() = getLearnTabMyBookMark()

internal val stringEighteen: t_2
    get() = getProfileMyContentsChannels()

internal val stringNineteen: t_2
    get() = getSpreadSheet()

internal val stringTwenty: t_2
    get() = getWhenAUserIsAddedAsACuratorToAChannel()

internal val ResourceScope.curriculum: t_2
    get() = StringResourceHolder.curriculum

internal val ResourceScope.instructor_led_course: t_2
    get() = StringResourceHolder.instructor_led_course

internal val ResourceScope.pathway_draft_label: t_2
    get() = StringResourceHolder.pathway_draft_label

internal val ResourceScope.session: t_2
    get() = StringResourceHolder.session

internal val ResourceScope.weekly_group_summary_for_group_leaders: t_2
    get() = StringResourceHolder.weekly_group_summary_for_group_leaders

private fun connectItem(): t_2 = t_2(
    "string:connect_item",
    "connect_item",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1898L,
            36L
        )
    )
)

/**
 * Starts at 4081, one byte after _v1 ends at 4079, and ends one byte before
 * home_feed_tab_todays_learning at 4150.
 */
private fun homeFeedTabTodaysLearningV2(): t_2 = t_2(
    "string:home_feed_tab_todays_learning_v2",
    "home_feed_tab_todays_learning_v2",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            4081L,
            68L
        )
    )
)

private fun ojtCourse(): t_2 = t_2(
    "string:ojt_course",
    "ojt_course",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6573L,
            34L
        )
    )
)

private fun screenLabelPathway(): t_2 = t_2(
    "string:screen_label_pathway",
    "screen_label_pathway",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8715L,
            40L
        )
    )
)

private fun virtualCourse(): t_2 = t_2(
    "string:virtual_course",
    "virtual_course",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11653L,
            42L
        )
    )
)

internal val stringTwentyOne: t_2
    get() = getEdbotStringOther()

internal val stringTwentyTwo: t_2
    get() = getLearnTabMyCourses()

internal val stringTwentyThree: t_2
    get() = getProfileMyContentsCompletedByMe()

internal val stringTwentyFour: t_2
    get() = getStreamEndedStatus()

internal val stringTwentyFive: t_2
    get() = getWhenIAmAssignedSomething()

internal val ResourceScope.curriculum_web_based: t_2
    get() = StringResourceHolder.curriculum_web_based

internal val ResourceScope.instructor_led_training: t_2
    get() = StringResourceHolder.instructor_led_training

internal val ResourceScope.pathways: t_2
    get() = StringResourceHolder.pathways

internal val ResourceScope.session_the_team: t_2
    get() = StringResourceHolder.session_the_team

internal val ResourceScope.weekly_pending_assignments_reminder_to_the_user: t_2
    get() = StringResourceHolder.weekly_pending_assignments_reminder_to_the_user

private fun connectTopic(): t_2 = t_2(
    "string:connect_topic",
    "connect_topic",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1935L,
            41L
        )
    )
)

private fun homeFeedTabTodaysTeamFeed(): t_2 = t_2(
    "string:home_feed_tab_todays_team_feed",
    "home_feed_tab_todays_team_feed",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            4212L,
            50L
        )
    )
)

/**
 * on_demand_class (6608..6650), on_demand_lab (6652..6692) and on_the_job (6694..6727) are
 * consecutive. A size change in the first moves the other two.
 */
private fun onDemandClass(): t_2 = t_2(
    "string:on_demand_class",
    "on_demand_class",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6608L,
            43L
        )
    )
)

private fun screenLabelPoll(): t_2 = t_2(
    "string:screen_label_poll",
    "screen_label_poll",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8756L,
            33L
        )
    )
)

/**
 * Size 62 is the largest among the virtual_* descriptors here, so this entry spans 11696..11757.
 */
private fun virtualInstructorLed(): t_2 = t_2(
    "string:virtual_instructor_led",
    "virtual_instructor_led",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11696L,
            62L
        )
    )
)

internal val stringTwentySix: t_2
    get() = getTimeToStartYourScheduleStream()

internal val stringTwentySeven: t_2
    get() = createEducation()

internal val stringTwentyEight: t_2
    get() = createLearningPath()

internal val stringTwentyNine: t_2
    get() = createProfileMyContentsGroups()

internal val stringThirty: t_2
    get() = createStreamLiveStatus()

internal val ResourceScope.daily: t_2
    get() = StringResourceHolder.daily

internal val ResourceScope.interactive: t_2
    get() = StringResourceHolder.interactive

internal val ResourceScope.pdf: t_2
    get() = StringResourceHolder.pdf

internal val ResourceScope.share_point: t_2
    get() = StringResourceHolder.share_point

internal val ResourceScope.weekly_trending_content_suggestions_to_the_user: t_2
    get() = StringResourceHolder.weekly_trending_content_suggestions_to_the_user

/**
 * content_library (1977..2019) sits between connect_topic, ending at 1975, and
 * course_info_forum_title at 2021. The one-byte spacing holds on both sides.
 */
private fun contentLibrary(): t_2 = t_2(
    "string:content_library",
    "content_library",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1977L,
            43L
        )
    )
)

private fun homeScreenTitle(): t_2 = t_2(
    "string:home_screen_title",
    "home_screen_title",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            4263L,
            33L
        )
    )
)

private fun onDemandLab(): t_2 = t_2(
    "string:on_demand_lab",
    "on_demand_lab",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6652L,
            41L
        )
    )
)

private fun screenLabelProject(): t_2 = t_2(
    "string:screen_label_project",
    "screen_label_project",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8790L,
            40L
        )
    )
)

/**
 * virtual_session spans 11829..11871 and virtual starts at 11922. Growing either entry means
 * recomputing the offsets of everything after it in the file, not just this pair.
 */
private fun virtualSession(): t_2 = t_2(
    "string:virtual_session",
    "virtual_session",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11829L,
            43L
        )
    )
)

internal val stringThirtyOne: t_2
    get() = createAFewSecondsAgo()

internal val stringThirtyTwo: t_2
    get() = createElearning()

internal val stringThirtyThree: t_2
    get() = createLearningSolution()

internal val stringThirtyFour: t_2
    get() = createProfileMyContentsJourney()

internal val stringThirtyFive: t_2
    get() = createStreamScheduledStatus()

internal val stringThirtySix: t_2
    get() = createWhenIAmMentionedInAComment()

internal val ResourceScope.data_and_analytics: t_2
    get() = StringResourceHolder.data_and_analytics

internal val ResourceScope.intermediate_radio_text: t_2
    get() = StringResourceHolder.intermediate_radio_text

internal val ResourceScope.people_title: t_2
    get() = StringResourceHolder.people_title

internal val ResourceScope.simulation: t_2
    get() = StringResourceHolder.simulation

internal val ResourceScope.when_a_card_posted_to_a_channel_is_curated: t_2
    get() = StringResourceHolder.when_a_card_posted_to_a_channel_is_curated

private fun courseInfoForumTitle(): t_2 = t_2(
    "string:course_info_forum_title",
    "course_info_forum_title",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            2021L,
            39L
        )
    )
)

private fun homeTabTitleCreate(): t_2 = t_2(
    "string:home_tab_title_create",
    "home_tab_title_create",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            4297L,
            37L
        )
    )
)

private fun onTheJob(): t_2 = t_2(
    "string:on_the_job",
    "on_the_job",
    u0_2.c(
        k_2(
            u0_2.d(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6694L,
            34L
        )
    )
)
