package app.strings

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// This file is one part of a long set of top-level string accessors. This part holds the
// screen, course and content label strings and their lookups on the resource scope. The
// members below are declared in the other parts and are used here:
//   private fun createAssessmentString(): StringResource
//   private fun createEnvironmentString(): StringResource
//   private fun createLiveOnlineTrainingString(): StringResource
//   private fun createProfileInsightsSmartCardString(): StringResource
//   private fun createTimeToStartScheduleStreamString(): StringResource
//   private fun createNewContentFollowingString(): StringResource
//   private fun createAudioBookString(): StringResource
//   private fun createEssentialString(): StringResource
//   private fun createLivefeedString(): StringResource
//   private fun createMyContentSectionTitleString(): StringResource
//   private fun createSharedUsersNotificationString(): StringResource
//   private fun createWhitePaperLabelString(): StringResource
//   private fun createAudioBooksString(): StringResource
//   private fun createEvaluationTestString(): StringResource
//   private fun createLivestreamNotificationString(): StringResource
//   private fun createPathwayString(): StringResource
//   private fun createLiveEventApprovalNotificationString(): StringResource
//   private fun createWikiString(): StringResource
//   private fun createActionStep(): StringResource
//   private fun createElearningAssessment(): StringResource
//   private fun createLearningpath(): StringResource
//   private fun createProfileMyContentsLivestreams(): StringResource
//   private fun createSuggestedStreamLabelVideo(): StringResource
//   private fun createWhenIHaveANewFollower(): StringResource
//   private fun createActionTip(): StringResource
//   private fun createElevenMin1HrLabel(): StringResource
//   private fun createLegacyCourse(): StringResource
//   private fun createProfileMyContentsPrivateCards(): StringResource
//   private fun createSurveyLabel(): StringResource
//   private fun createWhenSomeoneCommentsOnASmartcardIPosted(): StringResource
//   private fun createAdHocCourse(): StringResource
//   private fun createEndorsement(): StringResource
//   private fun createLibrary(): StringResource
//   private fun createProfileMyContentsSharedWithMe(): StringResource
//   private fun createTest(): StringResource
//   private fun createWhenSomeoneCompletesAnAssignmentAssignedByMe(): StringResource
//   private fun createAdvancedRadioText(): StringResource
//   private fun createEnglishLabel(): StringResource
//   private fun createLiveEventText(): StringResource
//   private fun createProfileMyContentsSharedWithTeam(): StringResource
//   private fun createThaiLabel(): StringResource
//   private fun createWhenSomeoneElseCommentsAfterMe(): StringResource
private fun screenLabelQuiz(): StringResource =
    StringResource("string:screen_label_quiz", "screen_label_quiz",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        8831L, 33L)))

/**
 * Each private builder passes the same key twice: once prefixed with "string:" and once bare. The
 * rule holds for every builder here. Rename both together so the prefixed form and the bare form
 * never drift apart.
 */
private fun virtualSessionRecording(): StringResource =
    StringResource("string:virtual_session_recording", "virtual_session_recording",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        11759L, 69L)))

/**
 * This getter has no backing field, so every read calls createActionStep() again and gets a fresh
 * StringResource. Nothing is cached between reads. Two reads are equal only if StringResource defines equality, so don't
 * compare them by identity.
 */
internal val actionStep: StringResource
    get() = createActionStep()

internal val elearningAssessment: StringResource
    get() = createElearningAssessment()

internal val learningpath: StringResource
    get() = createLearningpath()

internal val profileMyContentsLivestreams: StringResource
    get() = createProfileMyContentsLivestreams()

internal val suggestedStreamLabelVideo: StringResource
    get() = createSuggestedStreamLabelVideo()

internal val whenIHaveANewFollower: StringResource
    get() = createWhenIHaveANewFollower()

/**
 * The ResourceScope receiver is never used in the body. It only limits where the lookup can be
 * called from. Dropping the receiver would change every call site from scope.getDiagnosticsLabel()
 * to a plain call.
 */
internal fun ResourceScope.getDiagnosticsLabel(): StringResource =
    CommonMainStrings.diagnosticsLabel()

internal fun ResourceScope.getIntroductionLabel(): StringResource =
    CommonMainStrings.introductionLabel()

internal fun ResourceScope.getPerfectYourPitchLabel(): StringResource =
    CommonMainStrings.perfectYourPitchLabel()

internal fun ResourceScope.getSixHr24HrLabel(): StringResource =
    CommonMainStrings.sixHr24HrLabel()

internal fun ResourceScope.getWhenCardPostedSkippedLabel(): StringResource =
    CommonMainStrings.whenCardPostedSkippedLabel()

/**
 * The resource path is repeated word for word in every builder. If it changes, change it in all of
 * them. A builder left on the old path would still compile but point at a different file from its
 * neighbours.
 */
private fun coursesHeader(): StringResource =
    StringResource("string:courses_header", "courses_header",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2061L, 34L)))

private fun influencers(): StringResource =
    StringResource("string:influencers", "influencers",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        4399L, 35L)))

/**
 * The key "one_hr_6_hr_label" mixes spelled and numeric parts exactly as the function name does.
 * Keep that spelling in both arguments.
 */
private fun oneHr6HrLabel(): StringResource =
    StringResource("string:one_hr_6_hr_label", "one_hr_6_hr_label",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        6729L, 41L)))

private fun screenLabelRecommended(): StringResource =
    StringResource("string:screen_label_recommended", "screen_label_recommended",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        8865L, 48L)))

/**
 * The key here is "virtualclassroom" with no underscore, unlike the camel-case split of the
 * function name. Keep the key as written rather than rebuilding it from the function name, or the
 * two keys will no longer match.
 */
private fun virtualClassroom(): StringResource =
    StringResource("string:virtualclassroom", "virtualclassroom",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        11873L, 48L)))

/**
 * Same form as the other getters: no backing field, so each read builds a new value through
 * createActionTip().
 */
internal val actionTip: StringResource
    get() = createActionTip()

internal val elevenMin1HrLabel: StringResource
    get() = createElevenMin1HrLabel()

internal val legacyCourse: StringResource
    get() = createLegacyCourse()

internal val profileMyContentsPrivateCards: StringResource
    get() = createProfileMyContentsPrivateCards()

internal val surveyLabel: StringResource
    get() = createSurveyLabel()

internal val whenSomeoneCommentsOnASmartcardIPosted: StringResource
    get() = createWhenSomeoneCommentsOnASmartcardIPosted()

/**
 * Like the other ResourceScope lookups, this one ignores its receiver and forwards to
 * CommonMainStrings. The result depends only on that call, not on the scope it was called through.
 */
internal fun ResourceScope.getDiagramLabel(): StringResource =
    CommonMainStrings.diagramLabel()

internal fun ResourceScope.getInvitePeersToAssessSkillsLabel(): StringResource =
    CommonMainStrings.invitePeersToAssessSkillsLabel()

internal fun ResourceScope.getPodcastText(): StringResource =
    CommonMainStrings.podcastText()

internal fun ResourceScope.getSlides(): StringResource =
    CommonMainStrings.slides()

internal fun ResourceScope.getWhenCredentialAddedToPassportLabel(): StringResource =
    CommonMainStrings.whenCredentialAddedToPassportLabel()

/**
 * createCardAma and createCardAmas (below) differ by one letter and carry different keys and
 * numbers. Swapping them shows the wrong one of the pair without any error.
 */
private fun createCardAma(): StringResource =
    StringResource("string:create_card_ama", "create_card_ama",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2133L, 51L)))

private fun influencersAndExperts(): StringResource =
    StringResource("string:influencers_and_experts", "influencers_and_experts",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        4335L, 63L)))

private fun onlineClass(): StringResource =
    StringResource("string:online_class", "online_class",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        6771L, 36L)))

private fun screenLabelRequired(): StringResource =
    StringResource("string:screen_label_required", "screen_label_required",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        8914L, 41L)))

private fun vlabs(): StringResource =
    StringResource("string:vlabs", "vlabs",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        11950L, 21L)))

/**
 * adHocCourse forwards to createAdHocCourse() on each read. Nothing is stored here, so any change
 * inside that builder shows up at the next read.
 */
internal val adHocCourse: StringResource
    get() = createAdHocCourse()

internal val endorsement: StringResource
    get() = createEndorsement()

internal val library: StringResource
    get() = createLibrary()

internal val profileMyContentsSharedWithMe: StringResource
    get() = createProfileMyContentsSharedWithMe()

/**
 * The property name test is short and general. Inside this file it refers only to this string
 * accessor, and a local named test in a caller will shadow it.
 */
internal val test: StringResource
    get() = createTest()

internal val whenSomeoneCompletesAnAssignmentAssignedByMe: StringResource
    get() = createWhenSomeoneCompletesAnAssignmentAssignedByMe()

internal fun ResourceScope.getDiscoverPremiumContentLabel(): StringResource =
    CommonMainStrings.discoverPremiumContentLabel()

internal fun ResourceScope.getJapaneseLabel(): StringResource =
    CommonMainStrings.japaneseLabel()

internal fun ResourceScope.getPoll(): StringResource =
    CommonMainStrings.poll()

internal fun ResourceScope.getSmartbiteImage(): StringResource =
    CommonMainStrings.smartbiteImage()

internal fun ResourceScope.getWhenNewCardAddedToChannelLabel(): StringResource =
    CommonMainStrings.whenNewCardAddedToChannelLabel()

/**
 * Plural counterpart of createCardAma. The keys "create_card_amas" and "create_card_ama" must stay
 * distinct.
 */
private fun createCardAmas(): StringResource =
    StringResource("string:create_card_amas", "create_card_amas",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2096L, 36L)))

private fun infographic(): StringResource =
    StringResource("string:infographic", "infographic",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        4435L, 35L)))

private fun onlineResource(): StringResource =
    StringResource("string:online_resource", "online_resource",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        6808L, 43L)))

/**
 * screenLabelStreams follows the screen_label_ prefix shared by the other screen_label_ builders
 * here. Keep the prefix when adding new screen labels so the key and name stay aligned.
 */
private fun screenLabelStreams(): StringResource =
    StringResource("string:screen_label_streams", "screen_label_streams",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        8956L, 40L)))

private fun webBased(): StringResource =
    StringResource("string:web_based", "web_based",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        11972L, 29L)))

/**
 * This accessor is a function, while most of its neighbours are properties, so callers must write
 * advancedRadioText() with parentheses. Turning it into a val, or the reverse, breaks every
 * existing call site even though the value is the same.
 */
internal fun advancedRadioText(): StringResource =
    createAdvancedRadioText()

internal fun englishLabel(): StringResource =
    createEnglishLabel()

internal fun liveEventText(): StringResource =
    createLiveEventText()

internal fun profileMyContentsSharedWithTeam(): StringResource =
    createProfileMyContentsSharedWithTeam()

/**
 * thaiLabel is a property, while englishLabel just above is a function. Language labels in this
 * part are not read the same way. Check each one's form before changing a caller.
 */
internal val thaiLabel: StringResource
    get() = createThaiLabel()

internal fun whenSomeoneElseCommentsAfterMe(): StringResource =
    createWhenSomeoneElseCommentsAfterMe()

internal fun ResourceScope.getDiscoverTabAllChannelsLabel(): StringResource =
    CommonMainStrings.discoverTabAllChannelsLabel()

internal fun ResourceScope.getJobs(): StringResource =
    CommonMainStrings.jobs()

internal fun ResourceScope.getPostInsightAmaOption(): StringResource =
    CommonMainStrings.postInsightAmaOption()

internal fun ResourceScope.getSmartcards(): StringResource =
    CommonMainStrings.smartcards()

internal fun ResourceScope.getWhenNewCardAddedToChannelForCurationLabel(): StringResource =
    CommonMainStrings.whenNewCardAddedToChannelForCurationLabel()

private fun createCardLiveStream(): StringResource =
    StringResource("string:create_card_live_stream", "create_card_live_stream",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2185L, 47L)))

private fun instructorLed(): StringResource =
    StringResource("string:instructor_led", "instructor_led",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        4650L, 42L)))

private fun oriole(): StringResource =
    StringResource("string:oriole", "oriole",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        6852L, 22L)))

private fun screenLabelText(): StringResource =
    StringResource("string:screen_label_text", "screen_label_text",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        8997L, 33L)))

private fun webcast(): StringResource =
    StringResource("string:webcast", "webcast",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        12002L, 27L)))

/**
 * The "String"-suffixed properties read exactly like the others, calling their builder on every
 * access. The suffix is part of the name only and changes nothing about behaviour.
 */
internal val assessmentString: StringResource
    get() = createAssessmentString()

internal val environmentString: StringResource
    get() = createEnvironmentString()

internal val liveOnlineTrainingString: StringResource
    get() = createLiveOnlineTrainingString()

internal val profileInsightsSmartCardString: StringResource
    get() = createProfileInsightsSmartCardString()

internal val timeToStartScheduleStreamString: StringResource
    get() = createTimeToStartScheduleStreamString()

internal val newContentFollowingString: StringResource
    get() = createNewContentFollowingString()

internal fun ResourceScope.getDiscoverTabSmeLabel(): StringResource =
    CommonMainStrings.discoverTabSmeLabel()

internal fun ResourceScope.getJourneyDraftLabel(): StringResource =
    CommonMainStrings.journeyDraftLabel()

internal fun ResourceScope.getPowerpoint(): StringResource =
    CommonMainStrings.powerpoint()

internal fun ResourceScope.getSocialLearningProgram(): StringResource =
    CommonMainStrings.socialLearningProgram()

internal fun ResourceScope.getWhenUserAddedAsCollaboratorLabel(): StringResource =
    CommonMainStrings.whenUserAddedAsCollaboratorLabel()

/**
 * curricula and curriculum (below) are separate entries with their own keys. Each one's key must
 * stay paired with its own numbers.
 */
private fun curricula(): StringResource =
    StringResource("string:curricula", "curricula",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2233L, 29L)))

/**
 * instructorLedClass, instructorLedCourse and instructorLedTraining are three separate keys. A
 * caller choosing among them must name the exact one. None falls back to another.
 */
private fun instructorLedClass(): StringResource =
    StringResource("string:instructor_led_class", "instructor_led_class",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        4471L, 56L)))

private fun otj(): StringResource =
    StringResource("string:otj", "otj",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        6875L, 15L)))

private fun screenLabelVideo(): StringResource =
    StringResource("string:screen_label_video", "screen_label_video",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        9031L, 34L)))

private fun webinar(): StringResource =
    StringResource("string:webinar", "webinar",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        12059L, 27L)))

internal val audioBookString: StringResource
    get() = createAudioBookString()

internal val essentialString: StringResource
    get() = createEssentialString()

internal val livefeedString: StringResource
    get() = createLivefeedString()

internal val myContentSectionTitleString: StringResource
    get() = createMyContentSectionTitleString()

internal val sharedUsersNotificationString: StringResource
    get() = createSharedUsersNotificationString()

internal val whitePaperLabelString: StringResource
    get() = createWhitePaperLabelString()

internal fun ResourceScope.getDiscoverTrendingContentLabel(): StringResource =
    CommonMainStrings.discoverTrendingContentLabel()

internal fun ResourceScope.getJourneys(): StringResource =
    CommonMainStrings.journeys()

internal fun ResourceScope.getProficiencyLevelNotificationLabel(): StringResource =
    CommonMainStrings.proficiencyLevelNotificationLabel()

internal fun ResourceScope.getSpreadSheet(): StringResource =
    CommonMainStrings.spreadSheet()

internal fun ResourceScope.getWhenUserAddedAsCuratorLabel(): StringResource =
    CommonMainStrings.whenUserAddedAsCuratorLabel()

/**
 * Singular counterpart of curricula. Its key is "curriculum", not a prefix of
 * curriculum_web_based, which has its own builder.
 */
private fun curriculum(): StringResource =
    StringResource("string:curriculum", "curriculum",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2320L, 34L)))

private fun instructorLedCourse(): StringResource =
    StringResource("string:instructor_led_course", "instructor_led_course",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        4528L, 57L)))

private fun pathwayDraftLabel(): StringResource =
    StringResource("string:pathway_draft_label", "pathway_draft_label",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        6891L, 47L)))

/**
 * The function name and key are both "scrom" and stay identical. Correcting the spelling in only
 * one of them breaks that pairing.
 */
private fun scrom(): StringResource =
    StringResource("string:scrom", "scrom",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        9066L, 21L)))

/**
 * webinars and webinar (below) are separate keys with separate numbers. A rename must keep the
 * singular and plural apart.
 */
private fun webinars(): StringResource =
    StringResource("string:webinars", "webinars",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        12030L, 28L)))

internal val audioBooksString: StringResource
    get() = createAudioBooksString()

internal val evaluationTestString: StringResource
    get() = createEvaluationTestString()

internal val livestreamNotificationString: StringResource
    get() = createLivestreamNotificationString()

internal val pathwayString: StringResource
    get() = createPathwayString()

internal val liveEventApprovalNotificationString: StringResource
    get() = createLiveEventApprovalNotificationString()

internal val wikiString: StringResource
    get() = createWikiString()

internal fun ResourceScope.getDiscussionLabel(): StringResource =
    CommonMainStrings.discussionLabel()

internal fun ResourceScope.getKoreanLabel(): StringResource =
    CommonMainStrings.koreanLabel()

internal fun ResourceScope.getProfile(): StringResource =
    CommonMainStrings.profile()

internal fun ResourceScope.getStreamEndedStatus(): StringResource =
    CommonMainStrings.streamEndedStatus()

internal fun ResourceScope.getWhenIAmAssignedLabel(): StringResource =
    CommonMainStrings.whenIAmAssignedLabel()

/**
 * The key "curriculum_web_based" is a whole key in its own right. It is not built from the
 * curriculum and web_based entries, and changing either of those leaves this one as it is.
 */
private fun curriculumWebBased(): StringResource =
    StringResource("string:curriculum_web_based", "curriculum_web_based",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2263L, 56L)))

private fun instructorLedTraining(): StringResource =
    StringResource("string:instructor_led_training", "instructor_led_training",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        4586L, 63L)))
