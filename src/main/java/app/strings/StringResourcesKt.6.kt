@file:OptIn(InternalResourceApi::class)

package app.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Each ResourceItem gives its qualifiers, the .cvr file, a byte offset and a byte length in that
 * file. pathways covers bytes 6939 to 6966 (6939 + 28 = 6967), and pdf starts at 6968, so entries
 * leave one byte between them. Changing one entry's length moves the offset of every entry after
 * it in the same file. The file-level OptIn is needed because these constructors are marked
 * InternalResourceApi.
 */
private fun initPathways(): StringResource = StringResource(
  "string:pathways", "pathways",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      6939L,
      28L,
    ),
  )
)

/**
 * section takes bytes 9088 to 9114, and self_directed_learning starts at 9116.
 */
private fun initSection(): StringResource = StringResource(
  "string:section", "section",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      9088L,
      27L,
    ),
  )
)

/**
 * website ends at 12087 + 27 = 12114, and weekly_group_summary_for_group_leaders starts at 12115.
 */
private fun initWebsite(): StringResource = StringResource(
  "string:website", "website",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      12087L,
      27L,
    ),
  )
)

/**
 * The receiver is never used, and the value comes only from LazyServiceRegistry. ResourceScope
 * serves only to scope the name, so each of these extensions returns the same result for any
 * receiver.
 */
public val ResourceScope.document: StringResource
  get() = LazyServiceRegistry.document

public val ResourceScope.leadersVideocast: StringResource
  get() = LazyServiceRegistry.leadersVideocast

public val ResourceScope.profileMyChannels: StringResource
  get() = LazyServiceRegistry.profileMyChannels

public val ResourceScope.streamLiveStatus: StringResource
  get() = LazyServiceRegistry.streamLiveStatus

public val ResourceScope.whenIAmAutoAssignedContentsOfAGroup: StringResource
  get() = LazyServiceRegistry.whenIAmAutoAssignedContentsOfAGroup

/**
 * daily ends at 2355 + 21 = 2376, and data_and_analytics starts at 2377.
 */
private fun initDaily(): StringResource = StringResource(
  "string:daily", "daily",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      2355L,
      21L,
    ),
  )
)

/**
 * interactive ends at 4693 + 35 = 4728. The default item of intermediate_radio_text starts at
 * 4729.
 */
private fun initInteractive(): StringResource = StringResource(
  "string:interactive", "interactive",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      4693L,
      35L,
    ),
  )
)

/**
 * pdf takes bytes 6968 to 6982, and people_title starts at 6984, one byte past the end.
 */
private fun initPdf(): StringResource = StringResource(
  "string:pdf", "pdf",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      6968L,
      15L,
    ),
  )
)

/**
 * self_directed_learning is the longest entry in its area at 62 bytes. It ends at 9178, and
 * session_the_team starts at 9179.
 */
private fun initSelfDirectedLearning(): StringResource = StringResource(
  "string:self_directed_learning", "self_directed_learning",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      9116L,
      62L,
    ),
  )
)

/**
 * weekly also comes after the weekly_* entries: weekly_trending ends at 12334 + 119 = 12453, and
 * weekly starts at 12454.
 */
private fun initWeekly(): StringResource = StringResource(
  "string:weekly", "weekly",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      12454L,
      22L,
    ),
  )
)

public val ResourceScope.eBook: StringResource
  get() = LazyServiceRegistry.eBook

public val ResourceScope.learnTabMyBookMark: StringResource
  get() = LazyServiceRegistry.learnTabMyBookMark

public val ResourceScope.profileMyContentsChannels: StringResource
  get() = LazyServiceRegistry.profileMyContentsChannels

public val ResourceScope.streamScheduledStatus: StringResource
  get() = LazyServiceRegistry.streamScheduledStatus

public val ResourceScope.whenIAmMentionedInAComment: StringResource
  get() = LazyServiceRegistry.whenIAmMentionedInAComment

/**
 * The intermediate_radio_text resource that follows has four items. The item whose language and
 * region match the current environment is used, and the empty qualifier set is the fallback for
 * every other locale. Its offsets 94, 98 and 90 count from the start of the separate
 * values-ca-rES, values-cs-rCZ and values-fr-rFR files, so they are unrelated to the default-file
 * offset 4729.
 */
private fun initDataAndAnalytics(): StringResource = StringResource(
  "string:data_and_analytics", "data_and_analytics",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      2377L,
      50L,
    ),
  )
)

// Localized variants for ca-ES, cs-CZ and fr-FR, plus the default.
private fun initIntermediateRadioText(): StringResource = StringResource(
  "string:intermediate_radio_text", "intermediate_radio_text",
  setOf(
    ResourceItem(
      setOf(LanguageQualifier("ca"), RegionQualifier("ES")),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values-ca-rES/strings.commonMain.cvr",
      94L,
      47L,
    ),
    ResourceItem(
      setOf(LanguageQualifier("cs"), RegionQualifier("CZ")),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values-cs-rCZ/strings.commonMain.cvr",
      98L,
      59L,
    ),
    ResourceItem(
      setOf(LanguageQualifier("fr"), RegionQualifier("FR")),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values-fr-rFR/strings.commonMain.cvr",
      90L,
      51L,
    ),
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      4729L,
      47L,
    ),
  )
)

/**
 * people_title ends at 6984 + 28 = 7012, and perfect_your_pitch starts at 7013.
 */
private fun initPeopleTitle(): StringResource = StringResource(
  "string:people_title", "people_title",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      6984L,
      28L,
    ),
  )
)

/**
 * session comes after session_the_team in the file, not before it: 9179 + 48 = 9227, and session
 * starts at 9228. The byte order therefore does not follow the key order, so an offset cannot be
 * worked out from its neighbours' names.
 */
private fun initSession(): StringResource = StringResource(
  "string:session", "session",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      9228L,
      27L,
    ),
  )
)

private fun initWeeklyGroupSummaryForGroupLeaders(): StringResource = StringResource(
  "string:weekly_group_summary_for_group_leaders", "weekly_group_summary_for_group_leaders",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      12115L,
      98L,
    ),
  )
)

public val ResourceScope.edbotStringOther: StringResource
  get() = LazyServiceRegistry.edbotStringOther

public val ResourceScope.learnTabMyCourses: StringResource
  get() = LazyServiceRegistry.learnTabMyCourses

public val ResourceScope.profileMyContentsCompletedByMe: StringResource
  get() = LazyServiceRegistry.profileMyContentsCompletedByMe

public val ResourceScope.suggestedStreamLabelVideo: StringResource
  get() = LazyServiceRegistry.suggestedStreamLabelVideo

public val ResourceScope.whenIHaveANewFollower: StringResource
  get() = LazyServiceRegistry.whenIHaveANewFollower

private fun initDiagnostics(): StringResource = StringResource(
  "string:diagnostics", "diagnostics",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      2428L,
      35L,
    ),
  )
)

/**
 * introduction ends at 4777 + 36 = 4813, and invite_peers_to_assess_the_user_skills starts at
 * 4814.
 */
private fun initIntroduction(): StringResource = StringResource(
  "string:introduction", "introduction",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      4777L,
      36L,
    ),
  )
)

private fun initPerfectYourPitch(): StringResource = StringResource(
  "string:perfect_your_pitch", "perfect_your_pitch",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      7013L,
      50L,
    ),
  )
)

private fun initSessionTheTeam(): StringResource = StringResource(
  "string:session_the_team", "session_the_team",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      9179L,
      48L,
    ),
  )
)

/**
 * At 119 bytes, this entry and weekly_trending_content_suggestions_to_the_user have the same
 * length. 12214 + 119 = 12333, so the next entry starts at 12334.
 */
private fun initWeeklyPendingAssignmentsReminderToTheUser(): StringResource = StringResource(
  "string:weekly_pending_assignments_reminder_to_the_user",
  "weekly_pending_assignments_reminder_to_the_user",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      12214L,
      119L,
    ),
  )
)

public val ResourceScope.education: StringResource
  get() = LazyServiceRegistry.education

public val ResourceScope.learningPath: StringResource
  get() = LazyServiceRegistry.learningPath

public val ResourceScope.profileMyContentsGroups: StringResource
  get() = LazyServiceRegistry.profileMyContentsGroups

public val ResourceScope.surveyLabel: StringResource
  get() = LazyServiceRegistry.surveyLabel

public val ResourceScope.whenSomeoneCommentsOnASmartcardIPosted: StringResource
  get() = LazyServiceRegistry.whenSomeoneCommentsOnASmartcardIPosted

private fun initDiagramLabel(): StringResource = StringResource(
  "string:diagram_label", "diagram_label",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      2464L,
      33L,
    ),
  )
)

private fun initInvitePeersToAssessTheUserSkills(): StringResource = StringResource(
  "string:invite_peers_to_assess_the_user_skills", "invite_peers_to_assess_the_user_skills",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      4814L,
      98L,
    ),
  )
)

private fun initPodcastText(): StringResource = StringResource(
  "string:podcast_text", "podcast_text",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      7064L,
      32L,
    ),
  )
)

private fun initSharePoint(): StringResource = StringResource(
  "string:share_point", "share_point",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      9256L,
      35L,
    ),
  )
)

private fun initWeeklyTrendingContentSuggestionsToTheUser(): StringResource = StringResource(
  "string:weekly_trending_content_suggestions_to_the_user",
  "weekly_trending_content_suggestions_to_the_user",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      12334L,
      119L,
    ),
  )
)

public val ResourceScope.aFewSecondsAgo: StringResource
  get() = LazyServiceRegistry.aFewSecondsAgo

public val ResourceScope.elearning: StringResource
  get() = LazyServiceRegistry.elearning

public val ResourceScope.learningSolution: StringResource
  get() = LazyServiceRegistry.learningSolution

public val ResourceScope.profileMyContentsJourney: StringResource
  get() = LazyServiceRegistry.profileMyContentsJourney

public val ResourceScope.test: StringResource
  get() = LazyServiceRegistry.test

public val ResourceScope.whenSomeoneCompletesAnAssignmentAssignedByMe: StringResource
  get() = LazyServiceRegistry.whenSomeoneCompletesAnAssignmentAssignedByMe

private fun initDiscoverPremiumContent(): StringResource = StringResource(
  "string:discover_premium_content", "discover_premium_content",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      2498L,
      56L,
    ),
  )
)

private fun initJapaneseLabel(): StringResource = StringResource(
  "string:japanese_label", "japanese_label",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      4913L,
      34L,
    ),
  )
)

private fun initPoll(): StringResource = StringResource(
  "string:poll", "poll",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      7097L,
      20L,
    ),
  )
)

private fun initSimulation(): StringResource = StringResource(
  "string:simulation", "simulation",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      9292L,
      34L,
    ),
  )
)

/**
 * The key and the name are passed on separate lines here only because of their length. The key is
 * still "string:" followed by the name, as in every other entry. This item covers bytes 12477 to
 * 12582.
 */
private fun initWhenACardPostedToAChannelIsCurated(): StringResource = StringResource(
  "string:when_a_card_posted_to_a_channel_is_curated",
  "when_a_card_posted_to_a_channel_is_curated",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      12477L,
      106L,
    ),
  )
)

public val ResourceScope.actionStep: StringResource
  get() = LazyServiceRegistry.actionStep

public val ResourceScope.elearningAssessment: StringResource
  get() = LazyServiceRegistry.elearningAssessment

public val ResourceScope.learningpath: StringResource
  get() = LazyServiceRegistry.learningpath

public val ResourceScope.profileMyContentsLivestreams: StringResource
  get() = LazyServiceRegistry.profileMyContentsLivestreams

public val ResourceScope.thaiLabel: StringResource
  get() = LazyServiceRegistry.thaiLabel

public val ResourceScope.whenSomeoneElseCommentsAfterMe: StringResource
  get() = LazyServiceRegistry.whenSomeoneElseCommentsAfterMe

private fun initDiscoverTabAllChannels(): StringResource = StringResource(
  "string:discover_tab_all_channels", "discover_tab_all_channels",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      2555L,
      49L,
    ),
  )
)

private fun initJobs(): StringResource = StringResource(
  "string:jobs", "jobs",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      4948L,
      20L,
    ),
  )
)

private fun initPostInsightAmaOption(): StringResource = StringResource(
  "string:post_insight_ama_option", "post_insight_ama_option",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      7118L,
      51L,
    ),
  )
)

/**
 * six_hr_24_hr_label ends at 9327 + 42 = 9369, and nothing else here starts in that range.
 */
private fun initSixHr24HrLabel(): StringResource = StringResource(
  "string:six_hr_24_hr_label", "six_hr_24_hr_label",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
      9327L,
      42L,
    ),
  )
)
