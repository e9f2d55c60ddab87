package app.strings

import cy.k_2
import cy.t_2
import gt.u0_2

// This file is one part of a long set of top-level string accessors. This part holds the
// screen, course and content label strings and their lookups on the resource scope. The
// members below are declared in the other parts and are used here:
//   private fun createAssessmentString(): t_2
//   private fun createEnvironmentString(): t_2
//   private fun createLiveOnlineTrainingString(): t_2
//   private fun createProfileInsightsSmartCardString(): t_2
//   private fun createTimeToStartScheduleStreamString(): t_2
//   private fun createNewContentFollowingString(): t_2
//   private fun createAudioBookString(): t_2
//   private fun createEssentialString(): t_2
//   private fun createLivefeedString(): t_2
//   private fun createMyContentSectionTitleString(): t_2
//   private fun createSharedUsersNotificationString(): t_2
//   private fun createWhitePaperLabelString(): t_2
//   private fun createAudioBooksString(): t_2
//   private fun createEvaluationTestString(): t_2
//   private fun createLivestreamNotificationString(): t_2
//   private fun createPathwayString(): t_2
//   private fun createLiveEventApprovalNotificationString(): t_2
//   private fun createWikiString(): t_2
//   private fun createActionStep(): t_2
//   private fun createElearningAssessment(): t_2
//   private fun createLearningpath(): t_2
//   private fun createProfileMyContentsLivestreams(): t_2
//   private fun createSuggestedStreamLabelVideo(): t_2
//   private fun createWhenIHaveANewFollower(): t_2
//   private fun createActionTip(): t_2
//   private fun createElevenMin1HrLabel(): t_2
//   private fun createLegacyCourse(): t_2
//   private fun createProfileMyContentsPrivateCards(): t_2
//   private fun createSurveyLabel(): t_2
//   private fun createWhenSomeoneCommentsOnASmartcardIPosted(): t_2
//   private fun createAdHocCourse(): t_2
//   private fun createEndorsement(): t_2
//   private fun createLibrary(): t_2
//   private fun createProfileMyContentsSharedWithMe(): t_2
//   private fun createTest(): t_2
//   private fun createWhenSomeoneCompletesAnAssignmentAssignedByMe(): t_2
//   private fun createAdvancedRadioText(): t_2
//   private fun createEnglishLabel(): t_2
//   private fun createLiveEventText(): t_2
//   private fun createProfileMyContentsSharedWithTeam(): t_2
//   private fun createThaiLabel(): t_2
//   private fun createWhenSomeoneElseCommentsAfterMe(): t_2
private fun screenLabelQuiz(): t_2 =
    t_2("string:screen_label_quiz", "screen_label_quiz",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        8831L, 33L)))

/**
 * Each private builder passes the same key twice: once prefixed with "string:" and once bare. The
 * rule holds for every builder here. Rename both together so the prefixed form and the bare form
 * never drift apart.
 */
private fun virtualSessionRecording(): t_2 =
    t_2("string:virtual_session_recording", "virtual_session_recording",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        11759L, 69L)))

/**
 * This getter has no backing field, so every read calls createActionStep() again and gets a fresh
 * t_2. Nothing is cached between reads. Two reads are equal only if t_2 defines equality, so don't
 * compare them by identity.
 */
internal val actionStep: t_2
    get() = createActionStep()

internal val elearningAssessment: t_2
    get() = createElearningAssessment()

internal val learningpath: t_2
    get() = createLearningpath()

internal val profileMyContentsLivestreams: t_2
    get() = createProfileMyContentsLivestreams()

internal val suggestedStreamLabelVideo: t_2
    get() = createSuggestedStreamLabelVideo()

internal val whenIHaveANewFollower: t_2
    get() = createWhenIHaveANewFollower()

/**
 * The ResourceScope receiver is never used in the body. It only limits where the lookup can be
 * called from. Dropping the receiver would change every call site from scope.getDiagnosticsLabel()
 * to a plain call.
 */
internal fun ResourceScope.getDiagnosticsLabel(): t_2 =
    CommonMainStrings.diagnosticsLabel()

internal fun ResourceScope.getIntroductionLabel(): t_2 =
    CommonMainStrings.introductionLabel()

internal fun ResourceScope.getPerfectYourPitchLabel(): t_2 =
    CommonMainStrings.perfectYourPitchLabel()

internal fun ResourceScope.getSixHr24HrLabel(): t_2 =
    CommonMainStrings.sixHr24HrLabel()

internal fun ResourceScope.getWhenCardPostedSkippedLabel(): t_2 =
    CommonMainStrings.whenCardPostedSkippedLabel()

/**
 * The resource path is repeated word for word in every builder. If it changes, change it in all of
 * them. A builder left on the old path would still compile but point at a different file from its
 * neighbours.
 */
private fun coursesHeader(): t_2 =
    t_2("string:courses_header", "courses_header",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2061L, 34L)))

private fun influencers(): t_2 =
    t_2("string:influencers", "influencers",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        4399L, 35L)))

/**
 * The key "one_hr_6_hr_label" mixes spelled and numeric parts exactly as the function name does.
 * Keep that spelling in both arguments.
 */
private fun oneHr6HrLabel(): t_2 =
    t_2("string:one_hr_6_hr_label", "one_hr_6_hr_label",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        6729L, 41L)))

private fun screenLabelRecommended(): t_2 =
    t_2("string:screen_label_recommended", "screen_label_recommended",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        8865L, 48L)))

/**
 * The key here is "virtualclassroom" with no underscore, unlike the camel-case split of the
 * function name. Keep the key as written rather than rebuilding it from the function name, or the
 * two keys will no longer match.
 */
private fun virtualClassroom(): t_2 =
    t_2("string:virtualclassroom", "virtualclassroom",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        11873L, 48L)))

/**
 * Same form as the other getters: no backing field, so each read builds a new value through
 * createActionTip().
 */
internal val actionTip: t_2
    get() = createActionTip()

internal val elevenMin1HrLabel: t_2
    get() = createElevenMin1HrLabel()

internal val legacyCourse: t_2
    get() = createLegacyCourse()

internal val profileMyContentsPrivateCards: t_2
    get() = createProfileMyContentsPrivateCards()

internal val surveyLabel: t_2
    get() = createSurveyLabel()

internal val whenSomeoneCommentsOnASmartcardIPosted: t_2
    get() = createWhenSomeoneCommentsOnASmartcardIPosted()

/**
 * Like the other ResourceScope lookups, this one ignores its receiver and forwards to
 * CommonMainStrings. The result depends only on that call, not on the scope it was called through.
 */
internal fun ResourceScope.getDiagramLabel(): t_2 =
    CommonMainStrings.diagramLabel()

internal fun ResourceScope.getInvitePeersToAssessSkillsLabel(): t_2 =
    CommonMainStrings.invitePeersToAssessSkillsLabel()

internal fun ResourceScope.getPodcastText(): t_2 =
    CommonMainStrings.podcastText()

internal fun ResourceScope.getSlides(): t_2 =
    CommonMainStrings.slides()

internal fun ResourceScope.getWhenCredentialAddedToPassportLabel(): t_2 =
    CommonMainStrings.whenCredentialAddedToPassportLabel()

/**
 * createCardAma and createCardAmas (below) differ by one letter and carry different keys and
 * numbers. Swapping them shows the wrong one of the pair without any error.
 */
private fun createCardAma(): t_2 =
    t_2("string:create_card_ama", "create_card_ama",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2133L, 51L)))

private fun influencersAndExperts(): t_2 =
    t_2("string:influencers_and_experts", "influencers_and_experts",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        4335L, 63L)))

private fun onlineClass(): t_2 =
    t_2("string:online_class", "online_class",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        6771L, 36L)))

private fun screenLabelRequired(): t_2 =
    t_2("string:screen_label_required", "screen_label_required",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        8914L, 41L)))

private fun vlabs(): t_2 =
    t_2("string:vlabs", "vlabs",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        11950L, 21L)))

/**
 * adHocCourse forwards to createAdHocCourse() on each read. Nothing is stored here, so any change
 * inside that builder shows up at the next read.
 */
internal val adHocCourse: t_2
    get() = createAdHocCourse()

internal val endorsement: t_2
    get() = createEndorsement()

internal val library: t_2
    get() = createLibrary()

internal val profileMyContentsSharedWithMe: t_2
    get() = createProfileMyContentsSharedWithMe()

/**
 * The property name test is short and general. Inside this file it refers only to this string
 * accessor, and a local named test in a caller will shadow it.
 */
internal val test: t_2
    get() = createTest()

internal val whenSomeoneCompletesAnAssignmentAssignedByMe: t_2
    get() = createWhenSomeoneCompletesAnAssignmentAssignedByMe()

internal fun ResourceScope.getDiscoverPremiumContentLabel(): t_2 =
    CommonMainStrings.discoverPremiumContentLabel()

internal fun ResourceScope.getJapaneseLabel(): t_2 =
    CommonMainStrings.japaneseLabel()

internal fun ResourceScope.getPoll(): t_2 =
    CommonMainStrings.poll()

internal fun ResourceScope.getSmartbiteImage(): t_2 =
    CommonMainStrings.smartbiteImage()

internal fun ResourceScope.getWhenNewCardAddedToChannelLabel(): t_2 =
    CommonMainStrings.whenNewCardAddedToChannelLabel()

/**
 * Plural counterpart of createCardAma. The keys "create_card_amas" and "create_card_ama" must stay
 * distinct.
 */
private fun createCardAmas(): t_2 =
    t_2("string:create_card_amas", "create_card_amas",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2096L, 36L)))

private fun infographic(): t_2 =
    t_2("string:infographic", "infographic",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        4435L, 35L)))

private fun onlineResource(): t_2 =
    t_2("string:online_resource", "online_resource",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        6808L, 43L)))

/**
 * screenLabelStreams follows the screen_label_ prefix shared by the other screen_label_ builders
 * here. Keep the prefix when adding new screen labels so the key and name stay aligned.
 */
private fun screenLabelStreams(): t_2 =
    t_2("string:screen_label_streams", "screen_label_streams",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        8956L, 40L)))

private fun webBased(): t_2 =
    t_2("string:web_based", "web_based",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        11972L, 29L)))

/**
 * This accessor is a function, while most of its neighbours are properties, so callers must write
 * advancedRadioText() with parentheses. Turning it into a val, or the reverse, breaks every
 * existing call site even though the value is the same.
 */
internal fun advancedRadioText(): t_2 =
    createAdvancedRadioText()

internal fun englishLabel(): t_2 =
    createEnglishLabel()

internal fun liveEventText(): t_2 =
    createLiveEventText()

internal fun profileMyContentsSharedWithTeam(): t_2 =
    createProfileMyContentsSharedWithTeam()

/**
 * thaiLabel is a property, while englishLabel just above is a function. Language labels in this
 * part are not read the same way. Check each one's form before changing a caller.
 */
internal val thaiLabel: t_2
    get() = createThaiLabel()

internal fun whenSomeoneElseCommentsAfterMe(): t_2 =
    createWhenSomeoneElseCommentsAfterMe()

internal fun ResourceScope.getDiscoverTabAllChannelsLabel(): t_2 =
    CommonMainStrings.discoverTabAllChannelsLabel()

internal fun ResourceScope.getJobs(): t_2 =
    CommonMainStrings.jobs()

internal fun ResourceScope.getPostInsightAmaOption(): t_2 =
    CommonMainStrings.postInsightAmaOption()

internal fun ResourceScope.getSmartcards(): t_2 =
    CommonMainStrings.smartcards()

internal fun ResourceScope.getWhenNewCardAddedToChannelForCurationLabel(): t_2 =
    CommonMainStrings.whenNewCardAddedToChannelForCurationLabel()

private fun createCardLiveStream(): t_2 =
    t_2("string:create_card_live_stream", "create_card_live_stream",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2185L, 47L)))

private fun instructorLed(): t_2 =
    t_2("string:instructor_led", "instructor_led",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        4650L, 42L)))

private fun oriole(): t_2 =
    t_2("string:oriole", "oriole",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        6852L, 22L)))

private fun screenLabelText(): t_2 =
    t_2("string:screen_label_text", "screen_label_text",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        8997L, 33L)))

private fun webcast(): t_2 =
    t_2("string:webcast", "webcast",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        12002L, 27L)))

/**
 * The "String"-suffixed properties read exactly like the others, calling their builder on every
 * access. The suffix is part of the name only and changes nothing about behaviour.
 */
internal val assessmentString: t_2
    get() = createAssessmentString()

internal val environmentString: t_2
    get() = createEnvironmentString()

internal val liveOnlineTrainingString: t_2
    get() = createLiveOnlineTrainingString()

internal val profileInsightsSmartCardString: t_2
    get() = createProfileInsightsSmartCardString()

internal val timeToStartScheduleStreamString: t_2
    get() = createTimeToStartScheduleStreamString()

internal val newContentFollowingString: t_2
    get() = createNewContentFollowingString()

internal fun ResourceScope.getDiscoverTabSmeLabel(): t_2 =
    CommonMainStrings.discoverTabSmeLabel()

internal fun ResourceScope.getJourneyDraftLabel(): t_2 =
    CommonMainStrings.journeyDraftLabel()

internal fun ResourceScope.getPowerpoint(): t_2 =
    CommonMainStrings.powerpoint()

internal fun ResourceScope.getSocialLearningProgram(): t_2 =
    CommonMainStrings.socialLearningProgram()

internal fun ResourceScope.getWhenUserAddedAsCollaboratorLabel(): t_2 =
    CommonMainStrings.whenUserAddedAsCollaboratorLabel()

/**
 * curricula and curriculum (below) are separate entries with their own keys. Each one's key must
 * stay paired with its own numbers.
 */
private fun curricula(): t_2 =
    t_2("string:curricula", "curricula",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2233L, 29L)))

/**
 * instructorLedClass, instructorLedCourse and instructorLedTraining are three separate keys. A
 * caller choosing among them must name the exact one. None falls back to another.
 */
private fun instructorLedClass(): t_2 =
    t_2("string:instructor_led_class", "instructor_led_class",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        4471L, 56L)))

private fun otj(): t_2 =
    t_2("string:otj", "otj",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        6875L, 15L)))

private fun screenLabelVideo(): t_2 =
    t_2("string:screen_label_video", "screen_label_video",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        9031L, 34L)))

private fun webinar(): t_2 =
    t_2("string:webinar", "webinar",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        12059L, 27L)))

internal val audioBookString: t_2
    get() = createAudioBookString()

internal val essentialString: t_2
    get() = createEssentialString()

internal val livefeedString: t_2
    get() = createLivefeedString()

internal val myContentSectionTitleString: t_2
    get() = createMyContentSectionTitleString()

internal val sharedUsersNotificationString: t_2
    get() = createSharedUsersNotificationString()

internal val whitePaperLabelString: t_2
    get() = createWhitePaperLabelString()

internal fun ResourceScope.getDiscoverTrendingContentLabel(): t_2 =
    CommonMainStrings.discoverTrendingContentLabel()

internal fun ResourceScope.getJourneys(): t_2 =
    CommonMainStrings.journeys()

internal fun ResourceScope.getProficiencyLevelNotificationLabel(): t_2 =
    CommonMainStrings.proficiencyLevelNotificationLabel()

internal fun ResourceScope.getSpreadSheet(): t_2 =
    CommonMainStrings.spreadSheet()

internal fun ResourceScope.getWhenUserAddedAsCuratorLabel(): t_2 =
    CommonMainStrings.whenUserAddedAsCuratorLabel()

/**
 * Singular counterpart of curricula. Its key is "curriculum", not a prefix of
 * curriculum_web_based, which has its own builder.
 */
private fun curriculum(): t_2 =
    t_2("string:curriculum", "curriculum",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2320L, 34L)))

private fun instructorLedCourse(): t_2 =
    t_2("string:instructor_led_course", "instructor_led_course",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        4528L, 57L)))

private fun pathwayDraftLabel(): t_2 =
    t_2("string:pathway_draft_label", "pathway_draft_label",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        6891L, 47L)))

/**
 * The function name and key are both "scrom" and stay identical. Correcting the spelling in only
 * one of them breaks that pairing.
 */
private fun scrom(): t_2 =
    t_2("string:scrom", "scrom",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        9066L, 21L)))

/**
 * webinars and webinar (below) are separate keys with separate numbers. A rename must keep the
 * singular and plural apart.
 */
private fun webinars(): t_2 =
    t_2("string:webinars", "webinars",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        12030L, 28L)))

internal val audioBooksString: t_2
    get() = createAudioBooksString()

internal val evaluationTestString: t_2
    get() = createEvaluationTestString()

internal val livestreamNotificationString: t_2
    get() = createLivestreamNotificationString()

internal val pathwayString: t_2
    get() = createPathwayString()

internal val liveEventApprovalNotificationString: t_2
    get() = createLiveEventApprovalNotificationString()

internal val wikiString: t_2
    get() = createWikiString()

internal fun ResourceScope.getDiscussionLabel(): t_2 =
    CommonMainStrings.discussionLabel()

internal fun ResourceScope.getKoreanLabel(): t_2 =
    CommonMainStrings.koreanLabel()

internal fun ResourceScope.getProfile(): t_2 =
    CommonMainStrings.profile()

internal fun ResourceScope.getStreamEndedStatus(): t_2 =
    CommonMainStrings.streamEndedStatus()

internal fun ResourceScope.getWhenIAmAssignedLabel(): t_2 =
    CommonMainStrings.whenIAmAssignedLabel()

/**
 * The key "curriculum_web_based" is a whole key in its own right. It is not built from the
 * curriculum and web_based entries, and changing either of those leaves this one as it is.
 */
private fun curriculumWebBased(): t_2 =
    t_2("string:curriculum_web_based", "curriculum_web_based",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2263L, 56L)))

private fun instructorLedTraining(): t_2 =
    t_2("string:instructor_led_training", "instructor_led_training",
        u0_2.c(k_2(u0_2.d(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        4586L, 63L)))
