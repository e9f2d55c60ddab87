@file:OptIn(InternalResourceApi::class)

package app.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Public accessors return the lazily created resources held by LazyServiceRegistry.
public val ResourceScope.pyp_label: StringResource
  get() = LazyServiceRegistry.pypLabel()

/**
 * Each getter delegates on every read. The property name is what callers see, while the registry
 * method name (qA here) can be renamed on its own.
 */
public val ResourceScope.q_a: StringResource
  get() = LazyServiceRegistry.qA()

public val ResourceScope.q_and_a: StringResource
  get() = LazyServiceRegistry.qAndA()

public val ResourceScope.qmark_assesment: StringResource
  get() = LazyServiceRegistry.qmarkAssesment()

public val ResourceScope.quick_course: StringResource
  get() = LazyServiceRegistry.quickCourse()

public val ResourceScope.realtime: StringResource
  get() = LazyServiceRegistry.realtime()

/**
 * The public property keeps the full snake_case key, but the registry method uses a shortened
 * name, remindAdminsClcExpireIn7Days. Renaming one does not rename the other.
 */
public val ResourceScope.to_remind_admins_that_clc_will_expire_in_7_days: StringResource
  get() = LazyServiceRegistry.remindAdminsClcExpireIn7Days()

public val ResourceScope.to_remind_curator_to_curate_cards: StringResource
  get() = LazyServiceRegistry.remindCuratorToCurateCards()

public val ResourceScope.to_remind_the_user_when_the_assignment_is_due: StringResource
  get() = LazyServiceRegistry.remindUserAssignmentDue()

public val ResourceScope.to_remind_user_for_live_event_coming_up_in_1_day: StringResource
  get() = LazyServiceRegistry.remindUserLiveEvent1Day()

public val ResourceScope.to_remind_user_for_live_event_coming_up_in_3_days: StringResource
  get() = LazyServiceRegistry.remindUserLiveEvent3Days()

public val ResourceScope.topic_label: StringResource
  get() = LazyServiceRegistry.topicLabel()

/**
 * zero_10_min_label maps to zero10MinLabel. A new accessor needs both a property here and a
 * matching registry method, otherwise the getter has nothing to call.
 */
public val ResourceScope.zero_10_min_label: StringResource
  get() = LazyServiceRegistry.zero10MinLabel()

/**
 * Entries in values/strings.commonMain.cvr are packed back to back with a one-byte gap. Here 2834
 * + 29 + 1 = 2864, which is where elearning_assessment starts. If any stored string changes
 * length, every later offset shifts.
 */
private fun createEducation()
  = StringResource(
    "string:education",
    "education",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2834L,
        29L,
      ),
    ),
  )

/**
 * learning_path covers bytes 5217 to 5257, and learning_solution starts at 5217 + 41 + 1 = 5259.
 */
private fun createLearningPath()
  = StringResource(
    "string:learning_path",
    "learning_path",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        5217L,
        41L,
      ),
    ),
  )

private fun createProfileMyContentsGroups()
  = StringResource(
    "string:profile_my_contents_groups",
    "profile_my_contents_groups",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        7494L,
        46L,
      ),
    ),
  )

private fun createStreamLiveStatus()
  = StringResource(
    "string:stream_live_status",
    "stream_live_status",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        9605L,
        42L,
      ),
    ),
  )

/**
 * Sizes here vary widely, from 20 for test to 127 for the longest key. The recorded size alone
 * decides how many bytes are read, so it must match the stored entry exactly.
 */
private fun createWhenIAmAutoAssignedContentsOfAGroup()
  = StringResource(
    "string:when_i_am_auto_assigned_contents_of_a_group",
    "when_i_am_auto_assigned_contents_of_a_group",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        13401L,
        111L,
      ),
    ),
  )

public val ResourceScope.beginner_radio_text: StringResource
  get() = LazyServiceRegistry.beginnerRadioText()

public val ResourceScope.blended: StringResource
  get() = LazyServiceRegistry.blended()

public val ResourceScope.blog: StringResource
  get() = LazyServiceRegistry.blog()

public val ResourceScope.blog_post: StringResource
  get() = LazyServiceRegistry.blogPost()

public val ResourceScope.book: StringResource
  get() = LazyServiceRegistry.book()

public val ResourceScope.exam: StringResource
  get() = LazyServiceRegistry.exam()

public val ResourceScope.excel: StringResource
  get() = LazyServiceRegistry.excel()

public val ResourceScope.exposure: StringResource
  get() = LazyServiceRegistry.exposure()

public val ResourceScope.external_customer_exam: StringResource
  get() = LazyServiceRegistry.externalCustomerExam()

public val ResourceScope.external_training: StringResource
  get() = LazyServiceRegistry.externalTraining()

public val ResourceScope.livewebinar: StringResource
  get() = LazyServiceRegistry.livewebinar()

public val ResourceScope.lunchlearn: StringResource
  get() = LazyServiceRegistry.lunchlearn()

public val ResourceScope.media_cast: StringResource
  get() = LazyServiceRegistry.mediaCast()

public val ResourceScope.me_tab_my_pitches: StringResource
  get() = LazyServiceRegistry.meTabMyPitches()

public val ResourceScope.miscellaneous: StringResource
  get() = LazyServiceRegistry.miscellaneous()

public val ResourceScope.material: StringResource
  get() = LazyServiceRegistry.material()

/**
 * At 801, a_few_seconds_ago has the lowest default-file offset in this file. action_step follows
 * at 801 + 49 + 1 = 851.
 */
private fun createAFewSecondsAgo()
  = StringResource(
    "string:a_few_seconds_ago",
    "a_few_seconds_ago",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        801L,
        49L,
      ),
    ),
  )

private fun createElearning()
  = StringResource(
    "string:elearning",
    "elearning",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2921L,
        29L,
      ),
    ),
  )

private fun createLearningSolution()
  = StringResource(
    "string:learning_solution",
    "learning_solution",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        5259L,
        49L,
      ),
    ),
  )

private fun createProfileMyContentsJourney()
  = StringResource(
    "string:profile_my_contents_journey",
    "profile_my_contents_journey",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        7541L,
        51L,
      ),
    ),
  )

/**
 * stream_scheduled_status starts at 9605 + 42 + 1 = 9648, directly after stream_live_status.
 */
private fun createStreamScheduledStatus()
  = StringResource(
    "string:stream_scheduled_status",
    "stream_scheduled_status",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        9648L,
        55L,
      ),
    ),
  )

/**
 * when_i_am_mentioned_in_a_comment starts at 13401 + 111 + 1 = 13513, right after the
 * auto-assigned entry.
 */
private fun createWhenIAmMentionedInAComment()
  = StringResource(
    "string:when_i_am_mentioned_in_a_comment",
    "when_i_am_mentioned_in_a_comment",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        13513L,
        84L,
      ),
    ),
  )

private fun createActionStep()
  = StringResource(
    "string:action_step",
    "action_step",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        851L,
        35L,
      ),
    ),
  )

private fun createElearningAssessment()
  = StringResource(
    "string:elearning_assessment",
    "elearning_assessment",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2864L,
        56L,
      ),
    ),
  )

/**
 * learningpath and learning_path are separate keys with separate byte ranges (5309 and 5217).
 * Merging them would leave one of the ranges unreachable.
 */
private fun createLearningpath()
  = StringResource(
    "string:learningpath",
    "learningpath",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        5309L,
        36L,
      ),
    ),
  )

private fun createProfileMyContentsLivestreams()
  = StringResource(
    "string:profile_my_contents_livestreams",
    "profile_my_contents_livestreams",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        7593L,
        59L,
      ),
    ),
  )

private fun createSuggestedStreamLabelVideo()
  = StringResource(
    "string:suggested_stream_label_video",
    "suggested_stream_label_video",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        9704L,
        44L,
      ),
    ),
  )

private fun createWhenIHaveANewFollower()
  = StringResource(
    "string:when_i_have_a_new_follower",
    "when_i_have_a_new_follower",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        13598L,
        70L,
      ),
    ),
  )

/**
 * action_tip starts at 851 + 35 + 1 = 887, directly after action_step. ad_hoc_course then starts
 * at 887 + 34 + 1 = 922.
 */
private fun createActionTip()
  = StringResource(
    "string:action_tip",
    "action_tip",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        887L,
        34L,
      ),
    ),
  )

/**
 * Adding a translation for any of these default-only strings means adding a ResourceItem with
 * qualifiers, as in createAdvancedRadioText. Changing only the default range does not add one.
 */
private fun createElevenMin1HrLabel()
  = StringResource(
    "string:eleven_min_1_hr_label",
    "eleven_min_1_hr_label",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2951L,
        49L,
      ),
    ),
  )

private fun createLegacyCourse()
  = StringResource(
    "string:legacy_course",
    "legacy_course",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        5346L,
        41L,
      ),
    ),
  )

private fun createProfileMyContentsPrivateCards()
  = StringResource(
    "string:profile_my_contents_private_cards",
    "profile_my_contents_private_cards",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        7653L,
        65L,
      ),
    ),
  )

private fun createSurveyLabel()
  = StringResource(
    "string:survey_label",
    "survey_label",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        9749L,
        28L,
      ),
    ),
  )

private fun createWhenSomeoneCommentsOnASmartcardIPosted()
  = StringResource(
    "string:when_someone_comments_on_a_smartcard_i_posted",
    "when_someone_comments_on_a_smartcard_i_posted",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        13669L,
        113L,
      ),
    ),
  )

private fun createAdHocCourse()
  = StringResource(
    "string:ad_hoc_course",
    "ad_hoc_course",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        922L,
        41L,
      ),
    ),
  )

private fun createEndorsement()
  = StringResource(
    "string:endorsement",
    "endorsement",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        3001L,
        35L,
      ),
    ),
  )

private fun createLibrary()
  = StringResource(
    "string:library",
    "library",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        5388L,
        27L,
      ),
    ),
  )

private fun createProfileMyContentsSharedWithMe()
  = StringResource(
    "string:profile_my_contents_shared_with_me",
    "profile_my_contents_shared_with_me",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        7719L,
        62L,
      ),
    ),
  )

private fun createTest()
  = StringResource(
    "string:test",
    "test",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        9778L,
        20L,
      ),
    ),
  )

/**
 * The next entry in this chain, when_someone_else_comments_after_me, starts at 13783 + 127 + 1 =
 * 13911.
 */
private fun createWhenSomeoneCompletesAnAssignmentAssignedByMe()
  = StringResource(
    "string:when_someone_completes_an_assignment_assigned_by_me",
    "when_someone_completes_an_assignment_assigned_by_me",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        13783L,
        127L,
      ),
    ),
  )

/**
 * advanced_radio_text is the only entry here with items for specific locales. ca-ES, cs-CZ and
 * fr-FR each read from their own values-xx-rYY file, and every other locale falls back to the
 * qualifier-free item in values/.
 */
private fun createAdvancedRadioText(): StringResource {
  // Language and region are both set, so this item matches Catalan with region ES. Offset 10 and
  // size 39 select bytes 10 through 48 of the values-ca-rES file.
  val resource1 = ResourceItem(
    setOf(
      LanguageQualifier(
        "ca",
      ),
      RegionQualifier(
        "ES",
      ),
    ),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values-ca-rES/strings.commonMain.cvr",
    10L,
    39L,
  )
  // This item has the same offset and size as the ca-ES item, but it reads a different file. If
  // the cs-CZ file is regenerated with entries placed before this one, only this offset has to
  // move.
  val resource2 = ResourceItem(
    setOf(
      LanguageQualifier(
        "cs",
      ),
      RegionQualifier(
        "CZ",
      ),
    ),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values-cs-rCZ/strings.commonMain.cvr",
    10L,
    39L,
  )
  val resource3 = ResourceItem(
    setOf(
      LanguageQualifier(
        "fr",
      ),
      RegionQualifier(
        "FR",
      ),
    ),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values-fr-rFR/strings.commonMain.cvr",
    10L,
    39L,
  )
  // The default offset is 964 = 922 + 41 + 1, which is the byte right after ad_hoc_course's range.
  // The locale files use their own offsets, which are unrelated to this one.
  val resource4 = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    964L,
    39L,
  )
  // Which item is used depends on the qualifiers, not on the order of this set. The
  // empty-qualifier item must stay in the set, or locales without a matching file would get no
  // value.
  val items = setOf(
    resource1,
    resource2,
    resource3,
    resource4
  )
  // The id is always "string:" followed by the key. Every factory in this file follows that
  // pattern, so both arguments must change together.
  return StringResource(
    "string:advanced_radio_text",
    "advanced_radio_text",
    items,
  )
}

/**
 * english_label has only the default item, so every locale reads the same bytes 3037 to 3069. A
 * translated value would need an item with qualifiers.
 */
private fun createEnglishLabel()
  = StringResource(
    "string:english_label",
    "english_label",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        3037L,
        33L,
      ),
    ),
  )

private fun createLiveEventText()
  = StringResource(
    "string:live_event_text",
    "live_event_text",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        5416L,
        39L,
      ),
    ),
  )

private fun createProfileMyContentsSharedWithTeam()
  = StringResource(
    "string:profile_my_contents_shared_with_team",
    "profile_my_contents_shared_with_team",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        7782L,
        68L,
      ),
    ),
  )

/**
 * Like english_label, thai_label has no locale items and resolves to one range, 9799 to 9824, for
 * every locale.
 */
private fun createThaiLabel()
  = StringResource(
    "string:thai_label",
    "thai_label",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        9799L,
        26L,
      ),
    ),
  )

private fun createWhenSomeoneElseCommentsAfterMe()
  = StringResource(
    "string:when_someone_else_comments_after_me",
    "when_someone_else_comments_after_me",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        13911L,
        91L,
      ),
    ),
  )
