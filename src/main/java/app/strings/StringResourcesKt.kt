package app.strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The getter builds nothing itself; it returns whatever StringResourceHolder holds under the same
 * name. Each property name must match a holder member exactly.
 */
val ResourceScope.book_summary: StringResource
    get() = StringResourceHolder.book_summary

val ResourceScope.form: StringResource
    get() = StringResourceHolder.form

val ResourceScope.mission: StringResource
    get() = StringResourceHolder.mission

val ResourceScope.recwebinar: StringResource
    get() = StringResourceHolder.recwebinar

val ResourceScope.training: StringResource
    get() = StringResourceHolder.training

// Each resource item names a .cvr file and the offset and size of the entry in it.
private fun createAssessmentString(): StringResource = StringResource(
    "string:assessment",
    "assessment",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 1004, 34))
)

/**
 * The offset and size are byte positions in the default .cvr file. They must match that file
 * exactly, or the read returns a slice of a neighbouring entry.
 */
private fun createEnvironmentString(): StringResource = StringResource(
    "string:environment",
    "environment",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 3071, 35))
)

private fun createLiveOnlineTrainingString(): StringResource = StringResource(
    "string:live_online_training",
    "live_online_training",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 5456, 56))
)

private fun createProfileInsightsSmartCardString(): StringResource = StringResource(
    "string:profile_screen_insights_smart_card",
    "profile_screen_insights_smart_card",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 7851, 62))
)

/**
 * The id is always "string:" followed by the key given as the second argument. Renaming a key
 * means changing both strings together.
 */
private fun createTimeToStartScheduleStreamString(): StringResource = StringResource(
    "string:time_to_start_your_schedule_stream",
    "time_to_start_your_schedule_stream",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 9826, 90))
)

private fun createNewContentFollowingString(): StringResource = StringResource(
    "string:when_there_is_new_content_from_a_user_that_i_am_following",
    "when_there_is_new_content_from_a_user_that_i_am_following",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 14003, 141))
)

val ResourceScope.books: StringResource
    get() = StringResourceHolder.books

val ResourceScope.hbr_case_study: StringResource
    get() = StringResourceHolder.hbr_case_study

val ResourceScope.mooc: StringResource
    get() = StringResourceHolder.mooc

val ResourceScope.reference: StringResource
    get() = StringResourceHolder.reference

val ResourceScope.transcript: StringResource
    get() = StringResourceHolder.transcript

private fun createAudioBookString(): StringResource = StringResource(
    "string:audio_book",
    "audio_book",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 1075, 34))
)

private fun createEssentialString(): StringResource = StringResource(
    "string:essential",
    "essential",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 3107, 29))
)

private fun createLivefeedString(): StringResource = StringResource(
    "string:livefeed",
    "livefeed",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 5513, 28))
)

private fun createMyContentSectionTitleString(): StringResource = StringResource(
    "string:profile_screen_my_content_section_title",
    "profile_screen_my_content_section_title",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 7914, 63))
)

/**
 * 9826 + 90 + 1 = 9917, placing this entry immediately after time_to_start_your_schedule_stream.
 */
private fun createSharedUsersNotificationString(): StringResource = StringResource(
    "string:to_notify_shared_users_when_a_card_is_shared_with_users_groups",
    "to_notify_shared_users_when_a_card_is_shared_with_users_groups",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 9917, 158))
)

/**
 * new content notification ends at 14003 + 141 = 14144, so this starts at 14145.
 */
private fun createWhitePaperLabelString(): StringResource = StringResource(
    "string:white_paper_label",
    "white_paper_label",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 14145, 41))
)

val ResourceScope.case_study_label: StringResource
    get() = StringResourceHolder.case_study_label

val ResourceScope.hbr_digital_article: StringResource
    get() = StringResourceHolder.hbr_digital_article

val ResourceScope.more_than_24_hrs_label: StringResource
    get() = StringResourceHolder.more_than_24_hrs_label

val ResourceScope.references: StringResource
    get() = StringResourceHolder.references

val ResourceScope.tutorial_label: StringResource
    get() = StringResourceHolder.tutorial_label

/**
 * Entries in the default file are packed back to back with one byte between them. The previous
 * entry ends at 1004 + 34 = 1038, so this one starts at 1039 and the next begins at 1039 + 35 + 1
 * = 1075. Changing the size of one entry shifts every later offset.
 */
private fun createAudioBooksString(): StringResource = StringResource(
    "string:audio_books",
    "audio_books",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 1039, 35))
)

private fun createEvaluationTestString(): StringResource = StringResource(
    "string:evaluation_test",
    "evaluation_test",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 3137, 43))
)

/**
 * This is the largest entry here at 228 bytes, covering 5542 to 5769. livewebinar therefore starts
 * at 5771.
 */
private fun createLivestreamNotificationString(): StringResource = StringResource(
    "string:livestream_started_by_someone_i_am_following_by_my_group_member_posted_in_one_of_my_channels",
    "livestream_started_by_someone_i_am_following_by_my_group_member_posted_in_one_of_my_channels",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 5542, 228))
)

private fun createPathwayString(): StringResource = StringResource(
    "string:profile_screen_pathway",
    "profile_screen_pathway",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 7978, 46))
)

/**
 * The entries from time_to_start_your_schedule_stream onward are contiguous: 9826 + 90 + 1 = 9917,
 * 9917 + 158 + 1 = 10076, and 10076 + 174 + 1 = 10251.
 */
private fun createLiveEventApprovalNotificationString(): StringResource = StringResource(
    "string:to_notify_user_when_author_of_live_event_approves_registration_request",
    "to_notify_user_when_author_of_live_event_approves_registration_request",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 10076, 174))
)

private fun createWikiString(): StringResource = StringResource(
    "string:wiki",
    "wiki",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 14217, 20))
)

val ResourceScope.certification_label: StringResource
    get() = StringResourceHolder.certification_label

val ResourceScope.hbr_magazine_article: StringResource
    get() = StringResourceHolder.hbr_magazine_article

val ResourceScope.music: StringResource
    get() = StringResourceHolder.music

val ResourceScope.research: StringResource
    get() = StringResourceHolder.research

val ResourceScope.versional: StringResource
    get() = StringResourceHolder.versional

/**
 * 1075 + 34 + 1 = 1110, and this entry's end plus the separator, 1110 + 41 + 1, gives 1152 for
 * beginner_radio_text's default item.
 */
private fun createAudioSummaryString(): StringResource = StringResource(
    "string:audio_summary",
    "audio_summary",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 1110, 41))
)

private fun createEventLabelString(): StringResource = StringResource(
    "string:event_label",
    "event_label",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 3181, 27))
)

private fun createLiveWebinarString(): StringResource = StringResource(
    "string:livewebinar",
    "livewebinar",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 5771, 35))
)

/**
 * This entry ends at 8074, which is why q_and_a starts at 8075.
 */
private fun createPypLabelString(): StringResource = StringResource(
    "string:pyp_label",
    "pyp_label",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 8053, 21))
)

private fun createLiveEventRejectionNotificationString(): StringResource = StringResource(
    "string:to_notify_user_when_author_of_live_event_rejects_registration_request",
    "to_notify_user_when_author_of_live_event_rejects_registration_request",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 10251, 169))
)

/**
 * This starts at white_paper_label's end plus one (14145 + 41 + 1 = 14187). wiki follows at 14187
 * + 29 + 1 = 14217, so this entry sits in the file before the shorter key.
 */
private fun createWikipediaString(): StringResource = StringResource(
    "string:wikipedia",
    "wikipedia",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 14187, 29))
)

/**
 * The property and the holder member share this exact spelling. Renaming only one side stops the
 * getter from compiling.
 */
val ResourceScope.chinese_simlified_label: StringResource
    get() = StringResourceHolder.chinese_simlified_label

val ResourceScope.home_actionbar_title_discover: StringResource
    get() = StringResourceHolder.home_actionbar_title_discover

val ResourceScope.my_guide: StringResource
    get() = StringResourceHolder.my_guide

val ResourceScope.sco: StringResource
    get() = StringResourceHolder.sco

val ResourceScope.video_stream_label: StringResource
    get() = StringResourceHolder.video_stream_label

/**
 * Each qualified item points into its own locale file, so all three can sit at offset 50 without
 * clashing. Compose resources picks the item whose language and region best match the device. The
 * item with the empty qualifier set is the fallback for any other locale.
 */
private fun createBeginnerRadioTextString(): StringResource = StringResource(
    "string:beginner_radio_text",
    "beginner_radio_text",
    setOf(
        ResourceItem(setOf(LanguageQualifier("ca"), RegionQualifier("ES")), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values-ca-rES/strings.commonMain.cvr", 50, 43),
        ResourceItem(setOf(LanguageQualifier("cs"), RegionQualifier("CZ")), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values-cs-rCZ/strings.commonMain.cvr", 50, 47),
        ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values-fr-rFR/strings.commonMain.cvr", 50, 39),
        ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 1152, 39)
    )
)

/**
 * Starts one byte past event_label's end: 3181 + 27 + 1 = 3209.
 */
private fun createExamString(): StringResource = StringResource(
    "string:exam",
    "exam",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 3209, 20))
)

/**
 * livewebinar ends at 5771 + 35 = 5806, and the separator puts this entry at 5807. material
 * follows at 5807 + 34 + 1 = 5842.
 */
private fun createLunchLearnString(): StringResource = StringResource(
    "string:lunchlearn",
    "lunchlearn",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 5807, 34))
)

/**
 * This entry spans bytes 8095 to 8109 of the default file.
 */
private fun createQaString(): StringResource = StringResource(
    "string:q_a",
    "q_a",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 8095, 15))
)

/**
 * 10251 + 169 + 1 = 10421, the end of the rejection entry plus the separator.
 */
private fun createEnrolledNotificationString(): StringResource = StringResource(
    "string:to_notify_user_when_user_enrolled_for_live_event_card",
    "to_notify_user_when_user_enrolled_for_live_event_card",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 10421, 133))
)

/**
 * wiki's end plus the separator, 14217 + 20 + 1 = 14238, gives this offset.
 */
private fun createWorkbookString(): StringResource = StringResource(
    "string:workbook",
    "workbook",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 14238, 28))
)

val ResourceScope.chinese_traditional_label: StringResource
    get() = StringResourceHolder.chinese_traditional_label

/**
 * The capital P is part of the name on both sides and must be kept in any reference.
 */
val ResourceScope.home_actionbar_title_learning_Plan: StringResource
    get() = StringResourceHolder.home_actionbar_title_learning_Plan

val ResourceScope.new_skill_added_notification_to_the_user: StringResource
    get() = StringResourceHolder.new_skill_added_notification_to_the_user

val ResourceScope.screen_label_article: StringResource
    get() = StringResourceHolder.screen_label_article

val ResourceScope.videocast_faculty: StringResource
    get() = StringResourceHolder.videocast_faculty

private fun createBlendedString(): StringResource = StringResource(
    "string:blended",
    "blended",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 1192, 27))
)

/**
 * 3209 + 20 + 1 = 3230, so exam and excel are adjacent in the file.
 */
private fun createExcelString(): StringResource = StringResource(
    "string:excel",
    "excel",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 3230, 21))
)

private fun createMaterialString(): StringResource = StringResource(
    "string:material",
    "material",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 5842, 28))
)

/**
 * The offset is below q_a's: 8075 + 19 + 1 = 8095, so q_a follows this entry directly. File order
 * therefore has to be read from the offsets, not from the keys.
 */
private fun createQAndAString(): StringResource = StringResource(
    "string:q_and_a",
    "q_and_a",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 8075, 19))
)
