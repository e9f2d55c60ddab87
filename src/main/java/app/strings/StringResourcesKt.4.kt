package app.strings

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Each descriptor points at its entry's byte range (offset, size) inside the shared strings file.

private fun screenLabelFile(): StringResource = StringResource(
    "string:screen_label_file",
    "screen_label_file",
    setOf(
        ResourceItem(
            emptySet(),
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
private fun virtualLabel(): StringResource = StringResource(
    "string:vilt_label",
    "vilt_label",
    setOf(
        ResourceItem(
            emptySet(),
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
internal val stringOne: StringResource
    get() = getDiscoverTrendingContent()

internal val stringTwo: StringResource
    get() = getJourneys()

internal val stringThree: StringResource
    get() = getProficiencyLevelAchievedNotificationToTheUser()

internal val stringFour: StringResource
    get() = getSmartbiteImage()

internal val stringFive: StringResource
    get() = getWhenANewCardIsAddedToAChannel()

/**
 * The ResourceScope receiver only controls where this name resolves. The value is
 * StringResourceHolder.create_card_amas whichever scope instance it is read on.
 */
internal val ResourceScope.create_card_amas: StringResource
    get() = StringResourceHolder.create_card_amas

internal val ResourceScope.infographic: StringResource
    get() = StringResourceHolder.infographic

internal val ResourceScope.online_resource: StringResource
    get() = StringResourceHolder.online_resource

internal val ResourceScope.scrom: StringResource
    get() = StringResourceHolder.scrom

internal val ResourceScope.webinars: StringResource
    get() = StringResourceHolder.webinars

/**
 * Offset 1768 with size 43 covers bytes 1768 through 1810, and conference_call starts at 1812, so
 * neighbouring entries here sit one byte apart. Changing any entry's text in the strings file
 * shifts every later offset. Regenerate these numbers together with the file rather than editing
 * one descriptor by hand.
 */
private fun compressedFile(): StringResource = StringResource(
    "string:compressed_file",
    "compressed_file",
    setOf(
        ResourceItem(
            emptySet(),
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
private fun homeFeedTabTodaysInsights(): StringResource = StringResource(
    "string:home_feed_tab_todays_insights",
    "home_feed_tab_todays_insights",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            3950L,
            61L
        )
    )
)

private fun observation(): StringResource = StringResource(
    "string:observation",
    "observation",
    setOf(
        ResourceItem(
            emptySet(),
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
private fun screenLabelImage(): StringResource = StringResource(
    "string:screen_label_image",
    "screen_label_image",
    setOf(
        ResourceItem(
            emptySet(),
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
private fun virtual(): StringResource = StringResource(
    "string:virtual",
    "virtual",
    setOf(
        ResourceItem(
            emptySet(),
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
internal val stringSix: StringResource
    get() = getDiscussion()

internal val stringSeven: StringResource
    get() = getKoreanLabel()

internal val stringEight: StringResource
    get() = getProfile()

internal val stringNine: StringResource
    get() = getSmartcards()

internal val stringTen: StringResource
    get() = getWhenANewCardIsAddedToAChannelForCuration()

/**
 * Resolves through StringResourceHolder regardless of receiver, same as the other ResourceScope
 * properties in this file.
 */
internal val ResourceScope.create_card_live_stream: StringResource
    get() = StringResourceHolder.create_card_live_stream

internal val ResourceScope.instructor_led: StringResource
    get() = StringResourceHolder.instructor_led

internal val ResourceScope.oriole: StringResource
    get() = StringResourceHolder.oriole

internal val ResourceScope.section: StringResource
    get() = StringResourceHolder.section

internal val ResourceScope.website: StringResource
    get() = StringResourceHolder.website

/**
 * The first argument is always "string:" followed by the key given as the second argument. Keep
 * the two in step when renaming a key, since the two are written out separately in each
 * descriptor.
 */
private fun conferenceCall(): StringResource = StringResource(
    "string:conference_call",
    "conference_call",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1812L,
            43L
        )
    )
)

private fun homeFeedTabTodaysLearning(): StringResource = StringResource(
    "string:home_feed_tab_todays_learning",
    "home_feed_tab_todays_learning",
    setOf(
        ResourceItem(
            emptySet(),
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
private fun observationChecklist(): StringResource = StringResource(
    "string:observation_checklist",
    "observation_checklist",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6463L,
            57L
        )
    )
)

private fun screenLabelInsight(): StringResource = StringResource(
    "string:screen_label_insight",
    "screen_label_insight",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8633L,
            40L
        )
    )
)

private fun virtualClass(): StringResource = StringResource(
    "string:virtual_class",
    "virtual_class",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11611L,
            41L
        )
    )
)

internal val stringEleven: StringResource
    get() = getDocument()

internal val stringTwelve: StringResource
    get() = getLeadersVideocast()

internal val stringThirteen: StringResource
    get() = getProfileMyChannels()

internal val stringFourteen: StringResource
    get() = getSocialLearningProgram()

internal val stringFifteen: StringResource
    get() = getWhenAUserIsAddedAsACollaboratorToAChannel()

internal val ResourceScope.curricula: StringResource
    get() = StringResourceHolder.curricula

internal val ResourceScope.instructor_led_class: StringResource
    get() = StringResourceHolder.instructor_led_class

internal val ResourceScope.otj: StringResource
    get() = StringResourceHolder.otj

internal val ResourceScope.self_directed_learning: StringResource
    get() = StringResourceHolder.self_directed_learning

internal val ResourceScope.weekly: StringResource
    get() = StringResourceHolder.weekly

/**
 * connect_block, connect_item and connect_topic run 1856..1896, 1898..1933 and 1935..1975, one
 * byte apart.
 */
private fun connectBlock(): StringResource = StringResource(
    "string:connect_block",
    "connect_block",
    setOf(
        ResourceItem(
            emptySet(),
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
private fun homeFeedTabTodaysLearningV1(): StringResource = StringResource(
    "string:home_feed_tab_todays_learning_v1",
    "home_feed_tab_todays_learning_v1",
    setOf(
        ResourceItem(
            emptySet(),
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
private fun off(): StringResource = StringResource(
    "string:off",
    "off",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6557L,
            15L
        )
    )
)

private fun screenLabelJourney(): StringResource = StringResource(
    "string:screen_label_journey",
    "screen_label_journey",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8674L,
            40L
        )
    )
)

private fun virtualClassroom(): StringResource = StringResource(
    "string:virtual_classroom",
    "virtual_classroom",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11561L,
            49L
        )
    )
)

internal val stringSixteen: StringResource
    get() = getEBook()

internal val stringSeventeen: StringResource
    get() = getLearnTabMyBookMark()

internal val stringEighteen: StringResource
    get() = getProfileMyContentsChannels()

internal val stringNineteen: StringResource
    get() = getSpreadSheet()

internal val stringTwenty: StringResource
    get() = getWhenAUserIsAddedAsACuratorToAChannel()

internal val ResourceScope.curriculum: StringResource
    get() = StringResourceHolder.curriculum

internal val ResourceScope.instructor_led_course: StringResource
    get() = StringResourceHolder.instructor_led_course

internal val ResourceScope.pathway_draft_label: StringResource
    get() = StringResourceHolder.pathway_draft_label

internal val ResourceScope.session: StringResource
    get() = StringResourceHolder.session

internal val ResourceScope.weekly_group_summary_for_group_leaders: StringResource
    get() = StringResourceHolder.weekly_group_summary_for_group_leaders

private fun connectItem(): StringResource = StringResource(
    "string:connect_item",
    "connect_item",
    setOf(
        ResourceItem(
            emptySet(),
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
private fun homeFeedTabTodaysLearningV2(): StringResource = StringResource(
    "string:home_feed_tab_todays_learning_v2",
    "home_feed_tab_todays_learning_v2",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            4081L,
            68L
        )
    )
)

private fun ojtCourse(): StringResource = StringResource(
    "string:ojt_course",
    "ojt_course",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6573L,
            34L
        )
    )
)

private fun screenLabelPathway(): StringResource = StringResource(
    "string:screen_label_pathway",
    "screen_label_pathway",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8715L,
            40L
        )
    )
)

private fun virtualCourse(): StringResource = StringResource(
    "string:virtual_course",
    "virtual_course",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11653L,
            42L
        )
    )
)

internal val stringTwentyOne: StringResource
    get() = getEdbotStringOther()

internal val stringTwentyTwo: StringResource
    get() = getLearnTabMyCourses()

internal val stringTwentyThree: StringResource
    get() = getProfileMyContentsCompletedByMe()

internal val stringTwentyFour: StringResource
    get() = getStreamEndedStatus()

internal val stringTwentyFive: StringResource
    get() = getWhenIAmAssignedSomething()

internal val ResourceScope.curriculum_web_based: StringResource
    get() = StringResourceHolder.curriculum_web_based

internal val ResourceScope.instructor_led_training: StringResource
    get() = StringResourceHolder.instructor_led_training

internal val ResourceScope.pathways: StringResource
    get() = StringResourceHolder.pathways

internal val ResourceScope.session_the_team: StringResource
    get() = StringResourceHolder.session_the_team

internal val ResourceScope.weekly_pending_assignments_reminder_to_the_user: StringResource
    get() = StringResourceHolder.weekly_pending_assignments_reminder_to_the_user

private fun connectTopic(): StringResource = StringResource(
    "string:connect_topic",
    "connect_topic",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1935L,
            41L
        )
    )
)

private fun homeFeedTabTodaysTeamFeed(): StringResource = StringResource(
    "string:home_feed_tab_todays_team_feed",
    "home_feed_tab_todays_team_feed",
    setOf(
        ResourceItem(
            emptySet(),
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
private fun onDemandClass(): StringResource = StringResource(
    "string:on_demand_class",
    "on_demand_class",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6608L,
            43L
        )
    )
)

private fun screenLabelPoll(): StringResource = StringResource(
    "string:screen_label_poll",
    "screen_label_poll",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8756L,
            33L
        )
    )
)

/**
 * Size 62 is the largest among the virtual_* descriptors here, so this entry spans 11696..11757.
 */
private fun virtualInstructorLed(): StringResource = StringResource(
    "string:virtual_instructor_led",
    "virtual_instructor_led",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11696L,
            62L
        )
    )
)

internal val stringTwentySix: StringResource
    get() = getTimeToStartYourScheduleStream()

internal val stringTwentySeven: StringResource
    get() = createEducation()

internal val stringTwentyEight: StringResource
    get() = createLearningPath()

internal val stringTwentyNine: StringResource
    get() = createProfileMyContentsGroups()

internal val stringThirty: StringResource
    get() = createStreamLiveStatus()

internal val ResourceScope.daily: StringResource
    get() = StringResourceHolder.daily

internal val ResourceScope.interactive: StringResource
    get() = StringResourceHolder.interactive

internal val ResourceScope.pdf: StringResource
    get() = StringResourceHolder.pdf

internal val ResourceScope.share_point: StringResource
    get() = StringResourceHolder.share_point

internal val ResourceScope.weekly_trending_content_suggestions_to_the_user: StringResource
    get() = StringResourceHolder.weekly_trending_content_suggestions_to_the_user

/**
 * content_library (1977..2019) sits between connect_topic, ending at 1975, and
 * course_info_forum_title at 2021. The one-byte spacing holds on both sides.
 */
private fun contentLibrary(): StringResource = StringResource(
    "string:content_library",
    "content_library",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1977L,
            43L
        )
    )
)

private fun homeScreenTitle(): StringResource = StringResource(
    "string:home_screen_title",
    "home_screen_title",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            4263L,
            33L
        )
    )
)

private fun onDemandLab(): StringResource = StringResource(
    "string:on_demand_lab",
    "on_demand_lab",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6652L,
            41L
        )
    )
)

private fun screenLabelProject(): StringResource = StringResource(
    "string:screen_label_project",
    "screen_label_project",
    setOf(
        ResourceItem(
            emptySet(),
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
private fun virtualSession(): StringResource = StringResource(
    "string:virtual_session",
    "virtual_session",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11829L,
            43L
        )
    )
)

internal val stringThirtyOne: StringResource
    get() = createAFewSecondsAgo()

internal val stringThirtyTwo: StringResource
    get() = createElearning()

internal val stringThirtyThree: StringResource
    get() = createLearningSolution()

internal val stringThirtyFour: StringResource
    get() = createProfileMyContentsJourney()

internal val stringThirtyFive: StringResource
    get() = createStreamScheduledStatus()

internal val stringThirtySix: StringResource
    get() = createWhenIAmMentionedInAComment()

internal val ResourceScope.data_and_analytics: StringResource
    get() = StringResourceHolder.data_and_analytics

internal val ResourceScope.intermediate_radio_text: StringResource
    get() = StringResourceHolder.intermediate_radio_text

internal val ResourceScope.people_title: StringResource
    get() = StringResourceHolder.people_title

internal val ResourceScope.simulation: StringResource
    get() = StringResourceHolder.simulation

internal val ResourceScope.when_a_card_posted_to_a_channel_is_curated: StringResource
    get() = StringResourceHolder.when_a_card_posted_to_a_channel_is_curated

private fun courseInfoForumTitle(): StringResource = StringResource(
    "string:course_info_forum_title",
    "course_info_forum_title",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            2021L,
            39L
        )
    )
)

private fun homeTabTitleCreate(): StringResource = StringResource(
    "string:home_tab_title_create",
    "home_tab_title_create",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            4297L,
            37L
        )
    )
)

private fun onTheJob(): StringResource = StringResource(
    "string:on_the_job",
    "on_the_job",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6694L,
            34L
        )
    )
)
