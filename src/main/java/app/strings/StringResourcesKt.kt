/*
 * Tells the Compose Multiplatform resources library where each UI string and plural is stored
 * inside compiled .cvr tables, so it can load text for the current locale on demand; nothing here
 * reads a file. Private builders return StringResource or PluralStringResource descriptors. Each
 * descriptor's ResourceItems give a file path, language and region qualifiers, and an entry's byte
 * offset and size. StringResourceHolder caches builders in lazy properties, and the ResourceScope
 * and PluralScope accessors return those cached instances without using their receiver. Internal
 * top-level properties and functions call builders directly, so each read makes a new descriptor.
 * The file-level opt-in allows calls to the constructors the library marks InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package app.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/** Receiver of the string accessors: `ResourceScope.key` is the string resource under that key. */
object ResourceScope

/** Receiver of the plural accessors. */
object PluralScope

/** Each string resource, built once on first read by its builder below. */
internal object StringResourceHolder {
    /**
     * Kotlin's lazy defaults to synchronized mode. The first read from any thread runs
     * createAFewSecondsAgo() once, and every later read, through any accessor, returns that same
     * object. If a builder threw, the property would stay unset and the next read would run the
     * builder again. Reading one property never builds the others, because the object's
     * initialization only creates the Lazy wrappers.
     */
    val a_few_seconds_ago: StringResource by lazy { createAFewSecondsAgo() }
    /**
     * The same builder also backs the internal top-level actionStep, which skips this cache. That
     * value and ResourceScope.actionStep are separate objects carrying the same id, key and item.
     */
    val action_step: StringResource by lazy { createActionStep() }
    /**
     * Exposed through ResourceScope.getAudioSummary(). Its builder points at offset 1110 with size
     * 41, so the next default entry, beginner_radio_text, starts at 1110 + 41 + 1 = 1152.
     */
    val audio_summary: StringResource by lazy { createAudioSummaryString() }
    /**
     * One of two holder entries whose builder lists localized items for ca-ES, cs-CZ and fr-FR as
     * well as the unqualified default; intermediate_radio_text is the other. The library decides
     * which item to read from those qualifiers.
     */
    val beginner_radio_text: StringResource by lazy { createBeginnerRadioTextString() }
    val blended: StringResource by lazy { createBlendedString() }
    /**
     * Several builders here carry the key's own snake_case name, while others use a create, init
     * or get prefix or a Resource suffix. The naming changes nothing, since every builder just
     * constructs a new descriptor, and reuse comes only from this lazy.
     */
    val blog: StringResource by lazy { blog() }
    val blog_post: StringResource by lazy { blog_post() }
    val book: StringResource by lazy { book() }
    val book_summary: StringResource by lazy { book_summary() }
    val books: StringResource by lazy { books() }
    /**
     * caseStudyLabel() is camelCase, but the key it builds stays case_study_label, which is also
     * the name of the public accessor.
     */
    val case_study_label: StringResource by lazy { caseStudyLabel() }
    val certification_label: StringResource by lazy { certification_label() }
    /**
     * The property, the builder's id and key, and the public accessor all keep the spelling
     * chinese_simlified_label, so callers must write that exact name.
     */
    val chinese_simlified_label: StringResource by lazy { chineseSimlifiedLabelResource() }
    val chinese_traditional_label: StringResource by lazy { chineseTraditionalLabelResource() }
    val class_card_type: StringResource by lazy { classCardTypeResource() }
    val classroom: StringResource by lazy { classroomResource() }
    val classroom_training: StringResource by lazy { classroomTrainingResource() }
    val collection: StringResource by lazy { collectionResource() }
    val competency_diagnostic: StringResource by lazy { competencyDiagnosticResource() }
    val compressed_file: StringResource by lazy { compressedFile() }
    val conference_call: StringResource by lazy { conferenceCall() }
    val connect_block: StringResource by lazy { connectBlock() }
    val connect_item: StringResource by lazy { connectItem() }
    val connect_topic: StringResource by lazy { connectTopic() }
    val content_library: StringResource by lazy { contentLibrary() }
    val course_info_forum_title: StringResource by lazy { courseInfoForumTitle() }
    val courses_header: StringResource by lazy { coursesHeader() }
    val create_card_ama: StringResource by lazy { createCardAma() }
    val create_card_amas: StringResource by lazy { createCardAmas() }
    val create_card_live_stream: StringResource by lazy { createCardLiveStream() }
    val curricula: StringResource by lazy { curricula() }
    val curriculum: StringResource by lazy { curriculum() }
    val curriculum_web_based: StringResource by lazy { curriculumWebBased() }
    /**
     * From here a run of builders uses the init prefix. Like the others, each call constructs a
     * new StringResource and depends on this lazy for reuse.
     */
    val daily: StringResource by lazy { initDaily() }
    val data_and_analytics: StringResource by lazy { initDataAndAnalytics() }
    val diagnostics: StringResource by lazy { initDiagnostics() }
    val diagram_label: StringResource by lazy { initDiagramLabel() }
    val discover_premium_content: StringResource by lazy { initDiscoverPremiumContent() }
    val discover_tab_all_channels: StringResource by lazy { initDiscoverTabAllChannels() }
    /**
     * createDiscoverTabSme points at 2605 with size 48. That puts it right after
     * discover_tab_all_channels (2555 + 49 + 1 = 2605) and right before discover_trending_content
     * (2605 + 48 + 1 = 2654).
     */
    val discover_tab_sme: StringResource by lazy { createDiscoverTabSme() }
    /**
     * getDiscoverTrendingContent() is also called straight from the internal stringOne getter,
     * which builds its own copy on each read. Only reads through this property share one instance;
     * the cached public route is ResourceScope.getDiscoverTrendingContentLabel().
     */
    val discover_trending_content: StringResource by lazy { getDiscoverTrendingContent() }
    val discussion: StringResource by lazy { getDiscussion() }
    val document: StringResource by lazy { getDocument() }
    val e_book: StringResource by lazy { getEBook() }
    /**
     * Reached cached as ResourceScope.edbotStringOther and uncached through stringTwentyOne.
     */
    val edbot_string_other: StringResource by lazy { getEdbotStringOther() }
    val education: StringResource by lazy { createEducation() }
    val elearning: StringResource by lazy { createElearning() }
    val elearning_assessment: StringResource by lazy { createElearningAssessment() }
    val event_label: StringResource by lazy { createEventLabelString() }
    val exam: StringResource by lazy { createExamString() }
    val excel: StringResource by lazy { createExcelString() }
    val exposure: StringResource by lazy { exposure() }
    val external_customer_exam: StringResource by lazy { external_customer_exam() }
    val external_training: StringResource by lazy { external_training() }
    val form: StringResource by lazy { form() }
    val hbr_case_study: StringResource by lazy { hbr_case_study() }
    val hbr_digital_article: StringResource by lazy { hbr_digital_article() }
    val hbr_magazine_article: StringResource by lazy { hbr_magazine_article() }
    val home_actionbar_title_discover: StringResource by lazy { homeActionbarTitleDiscoverResource() }
    /**
     * The capital P in learning_Plan is part of the property name, the builder's id and key, and
     * the public accessor. Kotlin names are case-sensitive, so callers must match it exactly.
     */
    val home_actionbar_title_learning_Plan: StringResource by lazy { homeActionbarTitleLearningPlanResource() }
    /**
     * Team_Activity likewise keeps its capitals in the property, the key and the accessor.
     */
    val home_feed_tab_Team_Activity: StringResource by lazy { homeFeedTabTeamActivityResource() }
    val home_feed_tab_featured: StringResource by lazy { homeFeedTabFeaturedResource() }
    val home_feed_tab_my_assignment: StringResource by lazy { homeFeedTabMyAssignmentResource() }
    val home_feed_tab_team_insights: StringResource by lazy { homeFeedTabTeamInsightsResource() }
    val home_feed_tab_team_learing: StringResource by lazy { homeFeedTabTeamLearingResource() }
    val home_feed_tab_todays_insights: StringResource by lazy { homeFeedTabTodaysInsights() }
    val home_feed_tab_todays_learning: StringResource by lazy { homeFeedTabTodaysLearning() }
    /**
     * v1 and v2 are separate keys with separate entries (4012 and 4081, each 68 bytes). Neither is
     * an alias of home_feed_tab_todays_learning, whose entry is at 4150.
     */
    val home_feed_tab_todays_learning_v1: StringResource by lazy { homeFeedTabTodaysLearningV1() }
    val home_feed_tab_todays_learning_v2: StringResource by lazy { homeFeedTabTodaysLearningV2() }
    val home_feed_tab_todays_team_feed: StringResource by lazy { homeFeedTabTodaysTeamFeed() }
    val home_screen_title: StringResource by lazy { homeScreenTitle() }
    val home_tab_title_create: StringResource by lazy { homeTabTitleCreate() }
    val influencers: StringResource by lazy { influencers() }
    val influencers_and_experts: StringResource by lazy { influencersAndExperts() }
    val infographic: StringResource by lazy { infographic() }
    val instructor_led: StringResource by lazy { instructorLed() }
    val instructor_led_class: StringResource by lazy { instructorLedClass() }
    val instructor_led_course: StringResource by lazy { instructorLedCourse() }
    val instructor_led_training: StringResource by lazy { instructorLedTraining() }
    val interactive: StringResource by lazy { initInteractive() }
    val intermediate_radio_text: StringResource by lazy { initIntermediateRadioText() }
    val introduction: StringResource by lazy { initIntroduction() }
    val invite_peers_to_assess_the_user_skills: StringResource by lazy { initInvitePeersToAssessTheUserSkills() }
    val japanese_label: StringResource by lazy { initJapaneseLabel() }
    val jobs: StringResource by lazy { initJobs() }
    /**
     * createJourneyDraftLabel points at 4969 with size 47, so journeys starts right after it at
     * 4969 + 47 + 1 = 5017.
     */
    val journey_draft_label: StringResource by lazy { createJourneyDraftLabel() }
    /**
     * getJourneys() here is the private builder. The ResourceScope extension getJourneys(), which
     * returns this property, is a different function and applies only when called on a
     * ResourceScope receiver.
     */
    val journeys: StringResource by lazy { getJourneys() }
    val korean_label: StringResource by lazy { getKoreanLabel() }
    val leaders_videocast: StringResource by lazy { getLeadersVideocast() }
    val learn_tab_my_book_mark: StringResource by lazy { getLearnTabMyBookMark() }
    val learn_tab_my_courses: StringResource by lazy { getLearnTabMyCourses() }
    val learning_path: StringResource by lazy { createLearningPath() }
    val learning_solution: StringResource by lazy { createLearningSolution() }
    val learningpath: StringResource by lazy { createLearningpath() }
    /**
     * The key livewebinar is one word; the builder createLiveWebinarString still produces id
     * string:livewebinar.
     */
    val livewebinar: StringResource by lazy { createLiveWebinarString() }
    val lunchlearn: StringResource by lazy { createLunchLearnString() }
    val material: StringResource by lazy { createMaterialString() }
    val me_tab_my_pitches: StringResource by lazy { me_tab_my_pitches() }
    val media_cast: StringResource by lazy { media_cast() }
    val miscellaneous: StringResource by lazy { miscellaneous() }
    val mission: StringResource by lazy { mission() }
    val mooc: StringResource by lazy { mooc() }
    val more_than_24_hrs_label: StringResource by lazy { more_than_24_hrs_label() }
    val music: StringResource by lazy { musicResource() }
    val my_guide: StringResource by lazy { myGuideResource() }
    val new_skill_added_notification_to_the_user: StringResource by lazy { newSkillAddedNotificationToTheUserResource() }
    val news_label: StringResource by lazy { newsLabelResource() }
    val newsletter: StringResource by lazy { newsletterResource() }
    val not_authorized_card_message: StringResource by lazy { notAuthorizedCardMessageResource() }
    val note: StringResource by lazy { noteResource() }
    val objective: StringResource by lazy { objectiveResource() }
    val observation: StringResource by lazy { observation() }
    val observation_checklist: StringResource by lazy { observationChecklist() }
    val off: StringResource by lazy { off() }
    val ojt_course: StringResource by lazy { ojtCourse() }
    val on_demand_class: StringResource by lazy { onDemandClass() }
    val on_demand_lab: StringResource by lazy { onDemandLab() }
    val on_the_job: StringResource by lazy { onTheJob() }
    val one_hr_6_hr_label: StringResource by lazy { oneHr6HrLabel() }
    val online_class: StringResource by lazy { onlineClass() }
    val online_resource: StringResource by lazy { onlineResource() }
    val oriole: StringResource by lazy { oriole() }
    val otj: StringResource by lazy { otj() }
    val pathway_draft_label: StringResource by lazy { pathwayDraftLabel() }
    val pathways: StringResource by lazy { initPathways() }
    val pdf: StringResource by lazy { initPdf() }
    val people_title: StringResource by lazy { initPeopleTitle() }
    val perfect_your_pitch: StringResource by lazy { initPerfectYourPitch() }
    val podcast_text: StringResource by lazy { initPodcastText() }
    val poll: StringResource by lazy { initPoll() }
    val post_insight_ama_option: StringResource by lazy { initPostInsightAmaOption() }
    /**
     * createPowerpoint sits at 7170 with size 34, directly before
     * proficiency_level_achieved_notification_to_the_user at 7170 + 34 + 1 = 7205.
     */
    val powerpoint: StringResource by lazy { createPowerpoint() }
    /**
     * The long notification key has two routes. This cached property is returned by
     * ResourceScope.getProficiencyLevelNotificationLabel(), while stringThree calls the builder
     * directly and gets a fresh object.
     */
    val proficiency_level_achieved_notification_to_the_user: StringResource by lazy { getProficiencyLevelAchievedNotificationToTheUser() }
    val profile: StringResource by lazy { getProfile() }
    val profile_my_channels: StringResource by lazy { getProfileMyChannels() }
    val profile_my_contents_channels: StringResource by lazy { getProfileMyContentsChannels() }
    val profile_my_contents_completed_by_me: StringResource by lazy { getProfileMyContentsCompletedByMe() }
    val profile_my_contents_groups: StringResource by lazy { createProfileMyContentsGroups() }
    val profile_my_contents_journey: StringResource by lazy { createProfileMyContentsJourney() }
    val profile_my_contents_livestreams: StringResource by lazy { createProfileMyContentsLivestreams() }
    val pyp_label: StringResource by lazy { createPypLabelString() }
    /**
     * q_a comes from createQaString and q_and_a from createQAndAString. The builder names differ
     * by one word, so check the key inside the builder when wiring a new accessor.
     */
    val q_a: StringResource by lazy { createQaString() }
    val q_and_a: StringResource by lazy { createQAndAString() }
    /**
     * qmark_assesment keeps its spelling in the property, the key and the public accessor.
     */
    val qmark_assesment: StringResource by lazy { qmark_assesment() }
    val quick_course: StringResource by lazy { quick_course() }
    val realtime: StringResource by lazy { realtime() }
    val recwebinar: StringResource by lazy { recwebinar() }
    val reference: StringResource by lazy { reference() }
    val references: StringResource by lazy { references() }
    val research: StringResource by lazy { researchResource() }
    val sco: StringResource by lazy { scoResource() }
    val screen_label_article: StringResource by lazy { screenLabelArticleResource() }
    val screen_label_audio: StringResource by lazy { screenLabelAudioResource() }
    val screen_label_course: StringResource by lazy { screenLabelCourseResource() }
    val screen_label_file: StringResource by lazy { screenLabelFile() }
    val screen_label_image: StringResource by lazy { screenLabelImage() }
    val screen_label_journey: StringResource by lazy { screenLabelJourney() }
    val screen_label_pathway: StringResource by lazy { screenLabelPathway() }
    val screen_label_poll: StringResource by lazy { screenLabelPoll() }
    val screen_label_project: StringResource by lazy { screenLabelProject() }
    val screen_label_quiz: StringResource by lazy { screenLabelQuiz() }
    val screen_label_recommended: StringResource by lazy { screenLabelRecommended() }
    val screen_label_required: StringResource by lazy { screenLabelRequired() }
    val screen_label_streams: StringResource by lazy { screenLabelStreams() }
    val screen_label_text: StringResource by lazy { screenLabelText() }
    val screen_label_video: StringResource by lazy { screenLabelVideo() }
    /**
     * scrom is a key of its own, separate from sco. The sco accessor is public, while the scrom
     * accessor is internal.
     */
    val scrom: StringResource by lazy { scrom() }
    val section: StringResource by lazy { initSection() }
    val self_directed_learning: StringResource by lazy { initSelfDirectedLearning() }
    val session: StringResource by lazy { initSession() }
    val session_the_team: StringResource by lazy { initSessionTheTeam() }
    val share_point: StringResource by lazy { initSharePoint() }
    val simulation: StringResource by lazy { initSimulation() }
    val six_hr_24_hr_label: StringResource by lazy { initSixHr24HrLabel() }
    val slides: StringResource by lazy { createSlides() }
    /**
     * The builder behind smartbite_image is also called directly by stringFour, which does not use
     * this cache.
     */
    val smartbite_image: StringResource by lazy { getSmartbiteImage() }
    val smartcards: StringResource by lazy { getSmartcards() }
    val social_learning_program: StringResource by lazy { getSocialLearningProgram() }
    val spreadsheet: StringResource by lazy { getSpreadSheet() }
    val stream_ended_status: StringResource by lazy { getStreamEndedStatus() }
    val stream_live_status: StringResource by lazy { createStreamLiveStatus() }
    val stream_scheduled_status: StringResource by lazy { createStreamScheduledStatus() }
    val suggested_stream_label_video: StringResource by lazy { createSuggestedStreamLabelVideo() }
    val survey_label: StringResource by lazy { createSurveyLabel() }
    /**
     * The cached copy of test. The internal top-level test reads createTest() on every access, so
     * the two never share an instance.
     */
    val test: StringResource by lazy { createTest() }
    val thai_label: StringResource by lazy { createThaiLabel() }
    /**
     * Of the numbered stringOne to stringThirtySix getters, only stringTwentySix reads this
     * holder. The others call their builders directly. timeToStartScheduleStreamString also calls
     * this builder without the cache.
     */
    val time_to_start_your_schedule_stream: StringResource by lazy { createTimeToStartScheduleStreamString() }
    /**
     * Rejects and approves are different keys. The rejection builder is held here, while the
     * approval builder is reached only through liveEventApprovalNotificationString, which rebuilds
     * on every read.
     */
    val to_notify_user_when_author_of_live_event_rejects_registration_request: StringResource by lazy { createLiveEventRejectionNotificationString() }
    val to_notify_user_when_user_enrolled_for_live_event_card: StringResource by lazy { createEnrolledNotificationString() }
    /**
     * The 30-day reminder is exposed as the function getToRemindAdminsThatClcWillExpireIn30Days().
     * The 7-day one has a property accessor under the key's own name.
     */
    val to_remind_admins_that_clc_will_expire_in_30_days: StringResource by lazy { to_remind_admins_that_clc_will_expire_in_30_days() }
    val to_remind_admins_that_clc_will_expire_in_7_days: StringResource by lazy { to_remind_admins_that_clc_will_expire_in_7_days() }
    val to_remind_curator_to_curate_cards: StringResource by lazy { to_remind_curator_to_curate_cards() }
    val to_remind_the_user_when_the_assignment_is_due: StringResource by lazy { to_remind_the_user_when_the_assignment_is_due() }
    val to_remind_user_for_live_event_coming_up_in_1_day: StringResource by lazy { to_remind_user_for_live_event_coming_up_in_1_day() }
    val to_remind_user_for_live_event_coming_up_in_3_days: StringResource by lazy { to_remind_user_for_live_event_coming_up_in_3_days() }
    val topic_label: StringResource by lazy { topic_label() }
    val training: StringResource by lazy { trainingResource() }
    val transcript: StringResource by lazy { transcriptResource() }
    val tutorial_label: StringResource by lazy { tutorialLabelResource() }
    val versional: StringResource by lazy { versionalResource() }
    val video_stream_label: StringResource by lazy { videoStreamLabelResource() }
    val videocast_faculty: StringResource by lazy { videocastFacultyResource() }
    val vietnamese_label: StringResource by lazy { vietnameseLabelResource() }
    /**
     * The builder is named virtualLabel, but it produces key vilt_label, not virtual. The virtual
     * key comes from virtual().
     */
    val vilt_label: StringResource by lazy { virtualLabel() }
    val virtual: StringResource by lazy { virtual() }
    val virtual_class: StringResource by lazy { virtualClass() }
    val virtual_classroom: StringResource by lazy { virtualClassroom() }
    val virtual_course: StringResource by lazy { virtualCourse() }
    val virtual_instructor_led: StringResource by lazy { virtualInstructorLed() }
    val virtual_session: StringResource by lazy { virtualSession() }
    val virtual_session_recording: StringResource by lazy { virtualSessionRecording() }
    /**
     * virtualclassroom (one word, at 11873) and virtual_classroom (at 11561) are separate keys.
     * virtualClassroomOneWord builds the first.
     */
    val virtualclassroom: StringResource by lazy { virtualClassroomOneWord() }
    val vlabs: StringResource by lazy { vlabs() }
    val web_based: StringResource by lazy { webBased() }
    val webcast: StringResource by lazy { webcast() }
    val webinar: StringResource by lazy { webinar() }
    val webinars: StringResource by lazy { webinars() }
    val website: StringResource by lazy { initWebsite() }
    val weekly: StringResource by lazy { initWeekly() }
    val weekly_group_summary_for_group_leaders: StringResource by lazy { initWeeklyGroupSummaryForGroupLeaders() }
    val weekly_pending_assignments_reminder_to_the_user: StringResource by lazy { initWeeklyPendingAssignmentsReminderToTheUser() }
    val weekly_trending_content_suggestions_to_the_user: StringResource by lazy { initWeeklyTrendingContentSuggestionsToTheUser() }
    val when_a_card_posted_to_a_channel_is_curated: StringResource by lazy { initWhenACardPostedToAChannelIsCurated() }
    /**
     * createWhenCardPostedSkipped sits at 12584, right after the curated entry (12477 + 106 + 1 =
     * 12584). Both entries are 106 bytes.
     */
    val when_a_card_posted_to_a_channel_is_skipped: StringResource by lazy { createWhenCardPostedSkipped() }
    /**
     * The credential entry follows the skipped one: 12584 + 106 + 1 = 12691.
     */
    val when_a_credential_is_added_to_passport: StringResource by lazy { createWhenCredentialAddedToPassport() }
    val when_a_new_card_is_added_to_a_channel: StringResource by lazy { getWhenANewCardIsAddedToAChannel() }
    val when_a_new_card_is_added_to_a_channel_for_curation: StringResource by lazy { getWhenANewCardIsAddedToAChannelForCuration() }
    val when_a_user_is_added_as_a_collaborator_to_a_channel: StringResource by lazy { getWhenAUserIsAddedAsACollaboratorToAChannel() }
    val when_a_user_is_added_as_a_curator_to_a_channel: StringResource by lazy { getWhenAUserIsAddedAsACuratorToAChannel() }
    val when_i_am_assigned_something: StringResource by lazy { getWhenIAmAssignedSomething() }
    val when_i_am_auto_assigned_contents_of_a_group: StringResource by lazy { createWhenIAmAutoAssignedContentsOfAGroup() }
    val when_i_am_mentioned_in_a_comment: StringResource by lazy { createWhenIAmMentionedInAComment() }
    val when_i_have_a_new_follower: StringResource by lazy { createWhenIHaveANewFollower() }
    val when_someone_comments_on_a_smartcard_i_posted: StringResource by lazy { createWhenSomeoneCommentsOnASmartcardIPosted() }
    val when_someone_completes_an_assignment_assigned_by_me: StringResource by lazy { createWhenSomeoneCompletesAnAssignmentAssignedByMe() }
    val when_someone_else_comments_after_me: StringResource by lazy { createWhenSomeoneElseCommentsAfterMe() }
    val wikipedia: StringResource by lazy { createWikipediaString() }
    val workbook: StringResource by lazy { createWorkbookString() }
    val workshop: StringResource by lazy { workshop() }
    val zero_10_min_label: StringResource by lazy { zero_10_min_label() }
    /**
     * The plural holders hold PluralStringResource values and are read only by the PluralScope
     * functions. Their ids carry the plurals: prefix instead of string:.
     */
    val minutes_plural: PluralStringResource by lazy { minutesPluralResource() }
    val hours_and_minutes_plural: PluralStringResource by lazy { hoursAndMinutesPluralResource() }
    val hours_plural: PluralStringResource by lazy { hoursPluralResource() }
    /**
     * days_and_hours starts at offset 10, the lowest offset any entry here uses in the default
     * file. days follows at 10 + 98 + 1 = 109.
     */
    val days_and_hours_plural: PluralStringResource by lazy { daysAndHoursPluralResource() }
    val days_plural: PluralStringResource by lazy { daysPluralResource() }
    val weeks_plural: PluralStringResource by lazy { weeksPluralResource() }
    val months_plural: PluralStringResource by lazy { monthsPluralResource() }
    /**
     * Within the plural run, weeks ends where years begins: 477 + 65 + 1 = 543.
     */
    val years_plural: PluralStringResource by lazy { yearsPluralResource() }
}

/**
 * An extension on the object ResourceScope, so callers write ResourceScope.book_summary or use the
 * name inside a scope with that receiver. The getter ignores the receiver and returns the holder's
 * lazy instance, so repeated reads give the identical object.
 */
val ResourceScope.book_summary: StringResource
    get() = StringResourceHolder.book_summary

/**
 * The form builder is at 3394 with size 20; hbr_case_study follows at 3394 + 20 + 1 = 3415.
 */
val ResourceScope.form: StringResource
    get() = StringResourceHolder.form

/**
 * mission() sits at 5990 with size 27, between miscellaneous and mooc.
 */
val ResourceScope.mission: StringResource
    get() = StringResourceHolder.mission

/**
 * recwebinar and references are neighbours in the file: 8221 + 34 + 1 = 8256.
 */
val ResourceScope.recwebinar: StringResource
    get() = StringResourceHolder.recwebinar

/**
 * trainingResource() points at 11271, and topic_label ends just before it: 11243 + 27 + 1 = 11271.
 */
val ResourceScope.training: StringResource
    get() = StringResourceHolder.training

// Each resource item names a .cvr file and the offset and size of the entry in it.
private fun createAssessmentString(): StringResource = StringResource(
    "string:assessment",
    "assessment",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 1004, 34))
)

/**
 * The offset and size are written as plain integer literals. Because ResourceItem expects Long
 * there, Kotlin types them as Long with no conversion call. environment sits at 3071, after
 * english_label (3037 + 33 + 1 = 3071).
 */
private fun createEnvironmentString(): StringResource = StringResource(
    "string:environment",
    "environment",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 3071, 35))
)

/**
 * Builds key live_online_training at 5456 with size 56; live_event_text ends right before it (5416
 * + 39 + 1 = 5456). It is read only through liveOnlineTrainingString, which builds a new
 * descriptor per read.
 */
private fun createLiveOnlineTrainingString(): StringResource = StringResource(
    "string:live_online_training",
    "live_online_training",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 5456, 56))
)

/**
 * The function name drops the word screen: it builds key profile_screen_insights_smart_card. Its
 * entry is at 7851 = 7782 + 68 + 1, just after profile_my_contents_shared_with_team.
 */
private fun createProfileInsightsSmartCardString(): StringResource = StringResource(
    "string:profile_screen_insights_smart_card",
    "profile_screen_insights_smart_card",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 7851, 62))
)

/**
 * Shared by two paths: the holder's time_to_start_your_schedule_stream, which is cached, and
 * timeToStartScheduleStreamString, which makes a new object per read. The entry is at 9826 with
 * size 90, after thai_label (9799 + 26 + 1).
 */
private fun createTimeToStartScheduleStreamString(): StringResource = StringResource(
    "string:time_to_start_your_schedule_stream",
    "time_to_start_your_schedule_stream",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 9826, 90))
)

/**
 * Builds key when_there_is_new_content_from_a_user_that_i_am_following. At 14003 with size 141, it
 * follows when_someone_else_comments_after_me (13911 + 91 + 1 = 14003).
 */
private fun createNewContentFollowingString(): StringResource = StringResource(
    "string:when_there_is_new_content_from_a_user_that_i_am_following",
    "when_there_is_new_content_from_a_user_that_i_am_following",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 14003, 141))
)

/**
 * books (at 1308, size 21) and book (at 1330) are separate keys: 1308 + 21 + 1 = 1330.
 */
val ResourceScope.books: StringResource
    get() = StringResourceHolder.books

/**
 * The holder reads hbr_case_study(), whose entry at 3415 comes right before hbr_digital_article at
 * 3415 + 42 + 1 = 3458.
 */
val ResourceScope.hbr_case_study: StringResource
    get() = StringResourceHolder.hbr_case_study

/**
 * mooc is 20 bytes at 6018, and more_than_24_hrs_label follows at 6018 + 20 + 1 = 6039.
 */
val ResourceScope.mooc: StringResource
    get() = StringResourceHolder.mooc

/**
 * reference (singular, at 8291) and references (plural, at 8256) each have their own public
 * accessor and entry.
 */
val ResourceScope.reference: StringResource
    get() = StringResourceHolder.reference

/**
 * transcriptResource() at 11300 follows training: 11271 + 28 + 1 = 11300.
 */
val ResourceScope.transcript: StringResource
    get() = StringResourceHolder.transcript

/**
 * Builds key audio_book (singular) at 1075. audio_books is a separate key built by
 * createAudioBooksString at 1039, and 1039 + 35 + 1 = 1075 places audio_book right after it.
 */
private fun createAudioBookString(): StringResource = StringResource(
    "string:audio_book",
    "audio_book",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 1075, 34))
)

/**
 * essential sits at 3107 = 3071 + 35 + 1, directly after environment; it has no holder entry, so
 * essentialString rebuilds it on each read.
 */
private fun createEssentialString(): StringResource = StringResource(
    "string:essential",
    "essential",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 3107, 29))
)

/**
 * livefeed sits at 5513 = 5456 + 56 + 1, after live_online_training.
 */
private fun createLivefeedString(): StringResource = StringResource(
    "string:livefeed",
    "livefeed",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 5513, 28))
)

/**
 * Builds profile_screen_my_content_section_title at 7914, after the insights smart-card entry:
 * 7851 + 62 + 1 = 7914.
 */
private fun createMyContentSectionTitleString(): StringResource = StringResource(
    "string:profile_screen_my_content_section_title",
    "profile_screen_my_content_section_title",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 7914, 63))
)

/**
 * This 158-byte entry starts at 9917 = 9826 + 90 + 1, immediately after
 * time_to_start_your_schedule_stream.
 */
private fun createSharedUsersNotificationString(): StringResource = StringResource(
    "string:to_notify_shared_users_when_a_card_is_shared_with_users_groups",
    "to_notify_shared_users_when_a_card_is_shared_with_users_groups",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 9917, 158))
)

/**
 * white_paper_label sits at 14145 = 14003 + 141 + 1, and wikipedia follows at 14145 + 41 + 1 =
 * 14187.
 */
private fun createWhitePaperLabelString(): StringResource = StringResource(
    "string:white_paper_label",
    "white_paper_label",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 14145, 41))
)

/**
 * caseStudyLabel() builds 40 bytes at 1351, right after book: 1330 + 20 + 1 = 1351.
 */
val ResourceScope.case_study_label: StringResource
    get() = StringResourceHolder.case_study_label

/**
 * hbr_digital_article ends where hbr_magazine_article begins: 3458 + 55 + 1 = 3514.
 */
val ResourceScope.hbr_digital_article: StringResource
    get() = StringResourceHolder.hbr_digital_article

/**
 * more_than_24_hrs_label is 54 bytes at 6039; music follows at 6039 + 54 + 1 = 6094.
 */
val ResourceScope.more_than_24_hrs_label: StringResource
    get() = StringResourceHolder.more_than_24_hrs_label

/**
 * references (at 8256, 34 bytes) sits just before reference at 8256 + 34 + 1 = 8291.
 */
val ResourceScope.references: StringResource
    get() = StringResourceHolder.references

/**
 * tutorial_label sits at 11335 = 11300 + 34 + 1, after transcript.
 */
val ResourceScope.tutorial_label: StringResource
    get() = StringResourceHolder.tutorial_label

/**
 * Builds audio_books (plural) at 1039 = 1004 + 34 + 1, right after assessment.
 */
private fun createAudioBooksString(): StringResource = StringResource(
    "string:audio_books",
    "audio_books",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 1039, 35))
)

/**
 * evaluation_test sits at 3137 = 3107 + 29 + 1, after essential.
 */
private fun createEvaluationTestString(): StringResource = StringResource(
    "string:evaluation_test",
    "evaluation_test",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 3137, 43))
)

/**
 * At 228 bytes, the longest entry shown, starting at 5542 = 5513 + 28 + 1. The next key,
 * livewebinar, begins at 5542 + 228 + 1 = 5771.
 */
private fun createLivestreamNotificationString(): StringResource = StringResource(
    "string:livestream_started_by_someone_i_am_following_by_my_group_member_posted_in_one_of_my_channels",
    "livestream_started_by_someone_i_am_following_by_my_group_member_posted_in_one_of_my_channels",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 5542, 228))
)

/**
 * createPathwayString builds profile_screen_pathway, not screen_label_pathway. Its entry at 7978
 * follows the section title: 7914 + 63 + 1 = 7978.
 */
private fun createPathwayString(): StringResource = StringResource(
    "string:profile_screen_pathway",
    "profile_screen_pathway",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 7978, 46))
)

/**
 * The approval entry is at 10076 = 9917 + 158 + 1. Only the uncached
 * liveEventApprovalNotificationString reads it.
 */
private fun createLiveEventApprovalNotificationString(): StringResource = StringResource(
    "string:to_notify_user_when_author_of_live_event_approves_registration_request",
    "to_notify_user_when_author_of_live_event_approves_registration_request",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 10076, 174))
)

/**
 * wiki comes after wikipedia in the file: 14187 + 29 + 1 = 14217.
 */
private fun createWikiString(): StringResource = StringResource(
    "string:wiki",
    "wiki",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 14217, 20))
)

/**
 * certification_label() is at 1392 = 1351 + 40 + 1.
 */
val ResourceScope.certification_label: StringResource
    get() = StringResourceHolder.certification_label

/**
 * hbr_magazine_article is 56 bytes at 3514, and home_actionbar_title_discover starts at 3514 + 56
 * + 1 = 3571.
 */
val ResourceScope.hbr_magazine_article: StringResource
    get() = StringResourceHolder.hbr_magazine_article

val ResourceScope.music: StringResource
    get() = StringResourceHolder.music

/**
 * research sits at 8321 = 8291 + 29 + 1, after reference.
 */
val ResourceScope.research: StringResource
    get() = StringResourceHolder.research

/**
 * versionalResource() sits at 11370 = 11335 + 34 + 1, after tutorial_label.
 */
val ResourceScope.versional: StringResource
    get() = StringResourceHolder.versional

/**
 * audio_summary sits at 1110 = 1075 + 34 + 1. It is cached in the holder and exposed publicly as
 * getAudioSummary().
 */
private fun createAudioSummaryString(): StringResource = StringResource(
    "string:audio_summary",
    "audio_summary",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 1110, 41))
)

/**
 * event_label sits at 3181 = 3137 + 43 + 1, after evaluation_test, and is exposed as
 * getEventLabel().
 */
private fun createEventLabelString(): StringResource = StringResource(
    "string:event_label",
    "event_label",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 3181, 27))
)

/**
 * The builder name splits the word, but the key stays livewebinar; lunchlearn follows at 5771 + 35
 * + 1 = 5807.
 */
private fun createLiveWebinarString(): StringResource = StringResource(
    "string:livewebinar",
    "livewebinar",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 5771, 35))
)

/**
 * pyp_label is 21 bytes at 8053 = 8025 + 27 + 1, right after profile.
 */
private fun createPypLabelString(): StringResource = StringResource(
    "string:pyp_label",
    "pyp_label",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 8053, 21))
)

/**
 * The rejection entry is at 10251 = 10076 + 174 + 1, after the approval entry; the enrolled entry
 * follows at 10251 + 169 + 1 = 10421.
 */
private fun createLiveEventRejectionNotificationString(): StringResource = StringResource(
    "string:to_notify_user_when_author_of_live_event_rejects_registration_request",
    "to_notify_user_when_author_of_live_event_rejects_registration_request",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 10251, 169))
)

/**
 * wikipedia at 14187 is read through the holder and ResourceScope.getWikipedia().
 */
private fun createWikipediaString(): StringResource = StringResource(
    "string:wikipedia",
    "wikipedia",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 14187, 29))
)

/**
 * chineseSimlifiedLabelResource() builds 59 bytes at 1440 = 1392 + 47 + 1.
 */
val ResourceScope.chinese_simlified_label: StringResource
    get() = StringResourceHolder.chinese_simlified_label

/**
 * home_actionbar_title_discover sits at 3571 = 3514 + 56 + 1.
 */
val ResourceScope.home_actionbar_title_discover: StringResource
    get() = StringResourceHolder.home_actionbar_title_discover

/**
 * myGuideResource() is at 6116, and new_skill_added_notification_to_the_user follows at 6116 + 28
 * + 1 = 6145.
 */
val ResourceScope.my_guide: StringResource
    get() = StringResourceHolder.my_guide

/**
 * sco is 15 bytes at 8350 = 8321 + 28 + 1.
 */
val ResourceScope.sco: StringResource
    get() = StringResourceHolder.sco

/**
 * videoStreamLabelResource() sits at 11400 = 11370 + 29 + 1.
 */
val ResourceScope.video_stream_label: StringResource
    get() = StringResourceHolder.video_stream_label

/**
 * There are four items: three localized rows, each in its own values-lang-rREGION file, and one
 * with an empty qualifier set in the default file. In each localized file advanced_radio_text
 * occupies offset 10 with size 39, and 10 + 39 + 1 = 50, so this entry follows it there too. Sizes
 * differ per file (43, 47, 39), so intermediate_radio_text then starts at 94, 98 and 90.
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
 * exam sits at 3209 = 3181 + 27 + 1; excel follows at 3209 + 20 + 1 = 3230.
 */
private fun createExamString(): StringResource = StringResource(
    "string:exam",
    "exam",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 3209, 20))
)

/**
 * lunchlearn is at 5807; material follows at 5807 + 34 + 1 = 5842.
 */
private fun createLunchLearnString(): StringResource = StringResource(
    "string:lunchlearn",
    "lunchlearn",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 5807, 34))
)

/**
 * createQaString makes key q_a, 15 bytes at 8095 = 8075 + 19 + 1, right after q_and_a.
 */
private fun createQaString(): StringResource = StringResource(
    "string:q_a",
    "q_a",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 8095, 15))
)

/**
 * The enrolled entry is 133 bytes at 10421; the 30-day clc reminder starts at 10421 + 133 + 1 =
 * 10555.
 */
private fun createEnrolledNotificationString(): StringResource = StringResource(
    "string:to_notify_user_when_user_enrolled_for_live_event_card",
    "to_notify_user_when_user_enrolled_for_live_event_card",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 10421, 133))
)

/**
 * workbook sits at 14238 = 14217 + 20 + 1, after wiki; workshop follows at 14238 + 28 + 1 = 14267.
 */
private fun createWorkbookString(): StringResource = StringResource(
    "string:workbook",
    "workbook",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 14238, 28))
)

/**
 * chineseTraditionalLabelResource() sits at 1500 = 1440 + 59 + 1, right after the simplified
 * label.
 */
val ResourceScope.chinese_traditional_label: StringResource
    get() = StringResourceHolder.chinese_traditional_label

/**
 * The learning_Plan entry is at 3621 = 3571 + 49 + 1.
 */
val ResourceScope.home_actionbar_title_learning_Plan: StringResource
    get() = StringResourceHolder.home_actionbar_title_learning_Plan

/**
 * This is a 104-byte entry at 6145 = 6116 + 28 + 1.
 */
val ResourceScope.new_skill_added_notification_to_the_user: StringResource
    get() = StringResourceHolder.new_skill_added_notification_to_the_user

/**
 * screenLabelArticleResource() sits at 8395 = 8366 + 28 + 1, right after screen_label_all.
 */
val ResourceScope.screen_label_article: StringResource
    get() = StringResourceHolder.screen_label_article

/**
 * videocast_faculty sits at 11443 = 11400 + 42 + 1.
 */
val ResourceScope.videocast_faculty: StringResource
    get() = StringResourceHolder.videocast_faculty

/**
 * blended sits at 1192 = 1152 + 39 + 1. It follows the default row of beginner_radio_text, not any
 * localized one.
 */
private fun createBlendedString(): StringResource = StringResource(
    "string:blended",
    "blended",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 1192, 27))
)

/**
 * excel sits at 3230 = 3209 + 20 + 1.
 */
private fun createExcelString(): StringResource = StringResource(
    "string:excel",
    "excel",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 3230, 21))
)

/**
 * material sits at 5842 = 5807 + 34 + 1; me_tab_my_pitches follows at 5842 + 28 + 1 = 5871.
 */
private fun createMaterialString(): StringResource = StringResource(
    "string:material",
    "material",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 5842, 28))
)

/**
 * createQAndAString makes q_and_a at 8075 = 8053 + 21 + 1; its 19 bytes end before q_a at 8095.
 */
private fun createQAndAString(): StringResource = StringResource(
    "string:q_and_a",
    "q_and_a",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 8075, 19))
)

// Each builder ties a string id and key to its entry (offset, size) in strings.commonMain.cvr.
private fun to_remind_admins_that_clc_will_expire_in_30_days(): StringResource {
  // The block-bodied builders only split the same construction into a named item and a return, and
  // here the numbers carry an L suffix. 10555 = 10421 + 133 + 1, right after the enrolled entry.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    10555L,
    120L,
  )
  // The id is the key with a string: prefix, the pattern every StringResource builder here
  // follows.
  return StringResource(
    "string:to_remind_admins_that_clc_will_expire_in_30_days",
    "to_remind_admins_that_clc_will_expire_in_30_days",
    setOf(result),
  )
}

private fun workshop(): StringResource {
  // workshop sits at 14267 = 14238 + 28 + 1; zero_10_min_label follows at 14267 + 28 + 1 = 14296.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    14267L,
    28L,
  )
  return StringResource("string:workshop", "workshop", setOf(result))
}

private fun blog(): StringResource {
  // blog is 20 bytes at 1250 = 1220 + 29 + 1, so blog_post comes before blog in the file.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1250L,
    20L,
  )
  return StringResource("string:blog", "blog", setOf(result))
}

private fun exposure(): StringResource {
  // exposure sits at 3252 = 3230 + 21 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3252L,
    28L,
  )
  return StringResource("string:exposure", "exposure", setOf(result))
}

private fun me_tab_my_pitches(): StringResource {
  // me_tab_my_pitches sits at 5871 = 5842 + 28 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    5871L,
    41L,
  )
  return StringResource("string:me_tab_my_pitches", "me_tab_my_pitches", setOf(result))
}

private fun qmark_assesment(): StringResource {
  // qmark_assesment sits at 8111 = 8095 + 15 + 1, right after q_a.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8111L,
    43L,
  )
  return StringResource("string:qmark_assesment", "qmark_assesment", setOf(result))
}

private fun to_remind_admins_that_clc_will_expire_in_7_days(): StringResource {
  // The 7-day reminder is at 10676 = 10555 + 120 + 1; its entry is 119 bytes, one less than the
  // 30-day one.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    10676L,
    119L,
  )
  return StringResource(
    "string:to_remind_admins_that_clc_will_expire_in_7_days",
    "to_remind_admins_that_clc_will_expire_in_7_days",
    setOf(result),
  )
}

private fun zero_10_min_label(): StringResource {
  // At 14296 = 14267 + 28 + 1, this is the highest offset among the default-file entries here.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    14296L,
    41L,
  )
  return StringResource("string:zero_10_min_label", "zero_10_min_label", setOf(result))
}

private fun blog_post(): StringResource {
  // blog_post sits at 1220 = 1192 + 27 + 1, after blended.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1220L,
    29L,
  )
  return StringResource("string:blog_post", "blog_post", setOf(result))
}

private fun external_customer_exam(): StringResource {
  // external_customer_exam is 62 bytes at 3281 = 3252 + 28 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3281L,
    62L,
  )
  return StringResource("string:external_customer_exam", "external_customer_exam", setOf(result))
}

private fun media_cast(): StringResource {
  // media_cast sits at 5913 = 5871 + 41 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    5913L,
    34L,
  )
  return StringResource("string:media_cast", "media_cast", setOf(result))
}

private fun quick_course(): StringResource {
  // quick_course sits at 8155 = 8111 + 43 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8155L,
    36L,
  )
  return StringResource("string:quick_course", "quick_course", setOf(result))
}

private fun to_remind_curator_to_curate_cards(): StringResource {
  // The curator reminder is at 10796 = 10676 + 119 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    10796L,
    85L,
  )
  return StringResource(
    "string:to_remind_curator_to_curate_cards",
    "to_remind_curator_to_curate_cards",
    setOf(result),
  )
}

private fun book(): StringResource {
  // book sits at 1330 = 1308 + 21 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1330L,
    20L,
  )
  return StringResource("string:book", "book", setOf(result))
}

private fun external_training(): StringResource {
  // external_training sits at 3344 = 3281 + 62 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3344L,
    49L,
  )
  return StringResource("string:external_training", "external_training", setOf(result))
}

private fun miscellaneous(): StringResource {
  // miscellaneous sits at 5948 = 5913 + 34 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    5948L,
    41L,
  )
  return StringResource("string:miscellaneous", "miscellaneous", setOf(result))
}

private fun realtime(): StringResource {
  // realtime sits at 8192 = 8155 + 36 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8192L,
    28L,
  )
  return StringResource("string:realtime", "realtime", setOf(result))
}

private fun to_remind_the_user_when_the_assignment_is_due(): StringResource {
  // The assignment-due reminder is at 10882 = 10796 + 85 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    10882L,
    113L,
  )
  return StringResource(
    "string:to_remind_the_user_when_the_assignment_is_due",
    "to_remind_the_user_when_the_assignment_is_due",
    setOf(result),
  )
}

private fun book_summary(): StringResource {
  // book_summary sits at 1271 = 1250 + 20 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1271L,
    36L,
  )
  return StringResource("string:book_summary", "book_summary", setOf(result))
}

private fun form(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3394L,
    20L,
  )
  return StringResource("string:form", "form", setOf(result))
}

private fun mission(): StringResource {
  // mission sits at 5990 = 5948 + 41 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    5990L,
    27L,
  )
  return StringResource("string:mission", "mission", setOf(result))
}

private fun recwebinar(): StringResource {
  // recwebinar sits at 8221 = 8192 + 28 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8221L,
    34L,
  )
  return StringResource("string:recwebinar", "recwebinar", setOf(result))
}

private fun to_remind_user_for_live_event_coming_up_in_1_day(): StringResource {
  // The 1-day reminder is at 10996 = 10882 + 113 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    10996L,
    120L,
  )
  return StringResource(
    "string:to_remind_user_for_live_event_coming_up_in_1_day",
    "to_remind_user_for_live_event_coming_up_in_1_day",
    setOf(result),
  )
}

private fun books(): StringResource {
  // books sits at 1308 = 1271 + 36 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1308L,
    21L,
  )
  return StringResource("string:books", "books", setOf(result))
}

private fun hbr_case_study(): StringResource {
  // hbr_case_study sits at 3415 = 3394 + 20 + 1, after form.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3415L,
    42L,
  )
  return StringResource("string:hbr_case_study", "hbr_case_study", setOf(result))
}

private fun mooc(): StringResource {
  // mooc sits at 6018 = 5990 + 27 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    6018L,
    20L,
  )
  return StringResource("string:mooc", "mooc", setOf(result))
}

private fun reference(): StringResource {
  // reference sits at 8291 = 8256 + 34 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8291L,
    29L,
  )
  return StringResource("string:reference", "reference", setOf(result))
}

private fun to_remind_user_for_live_event_coming_up_in_3_days(): StringResource {
  // The 3-day reminder is 125 bytes at 11117 = 10996 + 120 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    11117L,
    125L,
  )
  return StringResource(
    "string:to_remind_user_for_live_event_coming_up_in_3_days",
    "to_remind_user_for_live_event_coming_up_in_3_days",
    setOf(result),
  )
}

private fun caseStudyLabel(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1351L,
    40L,
  )
  return StringResource("string:case_study_label", "case_study_label", setOf(result))
}

private fun hbr_digital_article(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3458L,
    55L,
  )
  return StringResource("string:hbr_digital_article", "hbr_digital_article", setOf(result))
}

private fun more_than_24_hrs_label(): StringResource {
  // more_than_24_hrs_label sits at 6039 = 6018 + 20 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    6039L,
    54L,
  )
  return StringResource("string:more_than_24_hrs_label", "more_than_24_hrs_label", setOf(result))
}

private fun references(): StringResource {
  // references sits at 8256 = 8221 + 34 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8256L,
    34L,
  )
  return StringResource("string:references", "references", setOf(result))
}

private fun topic_label(): StringResource {
  // topic_label sits at 11243 = 11117 + 125 + 1.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    11243L,
    27L,
  )
  return StringResource("string:topic_label", "topic_label", setOf(result))
}

private fun certification_label(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1392L,
    47L,
  )
  return StringResource("string:certification_label", "certification_label", setOf(result))
}

private fun hbr_magazine_article(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3514L,
    56L,
  )
  return StringResource("string:hbr_magazine_article", "hbr_magazine_article", setOf(result))
}

/**
 * Every getter below ignores its ResourceScope receiver and returns the matching StringResourceHolder
 * property. The same value comes back for any scope, so the receiver only limits where the name
 * can be written.
 */
public val ResourceScope.class_card_type: StringResource
  get() = StringResourceHolder.class_card_type

/**
 * home_feed_tab_Team_Activity sits at 3684 = 3621 + 62 + 1.
 */
public val ResourceScope.home_feed_tab_Team_Activity: StringResource
  get() = StringResourceHolder.home_feed_tab_Team_Activity

/**
 * newsLabelResource() sits at 6250 = 6145 + 104 + 1.
 */
public val ResourceScope.news_label: StringResource
  get() = StringResourceHolder.news_label

/**
 * screen_label_audio sits at 8436 = 8395 + 40 + 1.
 */
public val ResourceScope.screen_label_audio: StringResource
  get() = StringResourceHolder.screen_label_audio

/**
 * vietnamese_label sits at 11493 = 11443 + 49 + 1.
 */
public val ResourceScope.vietnamese_label: StringResource
  get() = StringResourceHolder.vietnamese_label

/**
 * classroom (at 1645) and classroom_training (at 1594) are separate keys: 1594 + 50 + 1 = 1645.
 */
public val ResourceScope.classroom: StringResource
  get() = StringResourceHolder.classroom

/**
 * home_feed_tab_featured sits at 3740 = 3684 + 55 + 1.
 */
public val ResourceScope.home_feed_tab_featured: StringResource
  get() = StringResourceHolder.home_feed_tab_featured

/**
 * newsletter sits at 6277 = 6250 + 26 + 1.
 */
public val ResourceScope.newsletter: StringResource
  get() = StringResourceHolder.newsletter

/**
 * screen_label_course sits at 8471 = 8436 + 34 + 1.
 */
public val ResourceScope.screen_label_course: StringResource
  get() = StringResourceHolder.screen_label_course

/**
 * Returns the vilt_label entry built by virtualLabel(); ResourceScope.virtual is a different key.
 */
public val ResourceScope.vilt_label: StringResource
  get() = StringResourceHolder.vilt_label

/**
 * classroom_training sits at 1594 = 1562 + 31 + 1, after class_card_type.
 */
public val ResourceScope.classroom_training: StringResource
  get() = StringResourceHolder.classroom_training

/**
 * home_feed_tab_my_assignment sits at 3783 = 3740 + 42 + 1.
 */
public val ResourceScope.home_feed_tab_my_assignment: StringResource
  get() = StringResourceHolder.home_feed_tab_my_assignment

/**
 * not_authorized_card_message is 99 bytes at 6312 = 6277 + 34 + 1.
 */
public val ResourceScope.not_authorized_card_message: StringResource
  get() = StringResourceHolder.not_authorized_card_message

/**
 * screenLabelFile() sits at 8564 = 8507 + 56 + 1, after screen_label_dynamic_pathway.
 */
public val ResourceScope.screen_label_file: StringResource
  get() = StringResourceHolder.screen_label_file

/**
 * virtual() sits at 11922 = 11873 + 48 + 1, after the one-word virtualclassroom.
 */
public val ResourceScope.virtual: StringResource
  get() = StringResourceHolder.virtual

/**
 * collection sits at 1675 = 1645 + 29 + 1.
 */
public val ResourceScope.collection: StringResource
  get() = StringResourceHolder.collection

/**
 * home_feed_tab_team_insights sits at 3839 = 3783 + 55 + 1.
 */
public val ResourceScope.home_feed_tab_team_insights: StringResource
  get() = StringResourceHolder.home_feed_tab_team_insights

/**
 * note sits at 6412 = 6312 + 99 + 1.
 */
public val ResourceScope.note: StringResource
  get() = StringResourceHolder.note

/**
 * screen_label_image sits at 8598 = 8564 + 33 + 1.
 */
public val ResourceScope.screen_label_image: StringResource
  get() = StringResourceHolder.screen_label_image

/**
 * virtual_class sits at 11611 = 11561 + 49 + 1, after virtual_classroom.
 */
public val ResourceScope.virtual_class: StringResource
  get() = StringResourceHolder.virtual_class

/**
 * competency_diagnostic sits at 1710 = 1675 + 34 + 1.
 */
public val ResourceScope.competency_diagnostic: StringResource
  get() = StringResourceHolder.competency_diagnostic

/**
 * The key keeps the spelling learing; its entry is at 3895 = 3839 + 55 + 1.
 */
public val ResourceScope.home_feed_tab_team_learing: StringResource
  get() = StringResourceHolder.home_feed_tab_team_learing

/**
 * objective sits at 6433 = 6412 + 20 + 1.
 */
public val ResourceScope.objective: StringResource
  get() = StringResourceHolder.objective

/**
 * screen_label_journey sits at 8674 = 8633 + 40 + 1, after screen_label_insight.
 */
public val ResourceScope.screen_label_journey: StringResource
  get() = StringResourceHolder.screen_label_journey

/**
 * virtual_classroom sits at 11561 = 11534 + 26 + 1, after vilt_label.
 */
public val ResourceScope.virtual_classroom: StringResource
  get() = StringResourceHolder.virtual_classroom

/**
 * compressed_file sits at 1768 = 1710 + 57 + 1.
 */
public val ResourceScope.compressed_file: StringResource
  get() = StringResourceHolder.compressed_file

/**
 * home_feed_tab_todays_insights sits at 3950 = 3895 + 54 + 1.
 */
public val ResourceScope.home_feed_tab_todays_insights: StringResource
  get() = StringResourceHolder.home_feed_tab_todays_insights

/**
 * observation (at 6521) follows observation_checklist: 6463 + 57 + 1 = 6521.
 */
public val ResourceScope.observation: StringResource
  get() = StringResourceHolder.observation

/**
 * screen_label_pathway sits at 8715 = 8674 + 40 + 1.
 */
public val ResourceScope.screen_label_pathway: StringResource
  get() = StringResourceHolder.screen_label_pathway

/**
 * virtual_course sits at 11653 = 11611 + 41 + 1.
 */
public val ResourceScope.virtual_course: StringResource
  get() = StringResourceHolder.virtual_course

/**
 * conference_call sits at 1812 = 1768 + 43 + 1.
 */
public val ResourceScope.conference_call: StringResource
  get() = StringResourceHolder.conference_call

/**
 * home_feed_tab_todays_learning sits at 4150 = 4081 + 68 + 1, after the v2 entry.
 */
public val ResourceScope.home_feed_tab_todays_learning: StringResource
  get() = StringResourceHolder.home_feed_tab_todays_learning

/**
 * observation_checklist sits at 6463 = 6433 + 29 + 1.
 */
public val ResourceScope.observation_checklist: StringResource
  get() = StringResourceHolder.observation_checklist

/**
 * screen_label_poll (at 8756) is a separate key from poll (at 7097).
 */
public val ResourceScope.screen_label_poll: StringResource
  get() = StringResourceHolder.screen_label_poll

/**
 * virtual_instructor_led sits at 11696 = 11653 + 42 + 1.
 */
public val ResourceScope.virtual_instructor_led: StringResource
  get() = StringResourceHolder.virtual_instructor_led

/**
 * Builds a new StringResource on every call; nothing here caches it. The two numbers follow the same
 * packing as every entry in this .cvr file. The first number, plus the second, plus one, gives the
 * first number of the next key: 6094 + 21 + 1 = 6116, where my_guide starts. Changing one entry's
 * length would shift the first number of every later entry, so these pairs only stay consistent
 * when changed together.
 */
private fun musicResource(): StringResource =
    StringResource("string:music", "music",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6094L, 21L)))

/**
 * This expression-bodied form builds the same thing as the block-bodied builders, only without the
 * local value.
 */
private fun researchResource(): StringResource =
    StringResource("string:research", "research",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8321L, 28L)))

private fun trainingResource(): StringResource =
    StringResource("string:training", "training",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11271L, 28L)))

/**
 * Each read of this property calls StringResourceHolder again. Whether the same StringResource comes
 * back each time is decided there, not in this getter.
 */
public val ResourceScope.connect_block: StringResource
  get() = StringResourceHolder.connect_block

/**
 * The v1 entry is at 4012 = 3950 + 61 + 1.
 */
public val ResourceScope.home_feed_tab_todays_learning_v1: StringResource
  get() = StringResourceHolder.home_feed_tab_todays_learning_v1

/**
 * off() is 15 bytes at 6557 = 6521 + 35 + 1.
 */
public val ResourceScope.off: StringResource
  get() = StringResourceHolder.off

/**
 * screen_label_project sits at 8790 = 8756 + 33 + 1.
 */
public val ResourceScope.screen_label_project: StringResource
  get() = StringResourceHolder.screen_label_project

/**
 * virtual_session sits at 11829 = 11759 + 69 + 1, after the recording entry.
 */
public val ResourceScope.virtual_session: StringResource
  get() = StringResourceHolder.virtual_session

private fun chineseSimlifiedLabelResource(): StringResource =
    StringResource("string:chinese_simlified_label", "chinese_simlified_label",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1440L, 59L)))

private fun homeActionbarTitleDiscoverResource(): StringResource =
    StringResource("string:home_actionbar_title_discover", "home_actionbar_title_discover",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            3571L, 49L)))

private fun myGuideResource(): StringResource =
    StringResource("string:my_guide", "my_guide",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6116L, 28L)))

private fun scoResource(): StringResource =
    StringResource("string:sco", "sco",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8350L, 15L)))

private fun transcriptResource(): StringResource =
    StringResource("string:transcript", "transcript",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11300L, 34L)))

/**
 * connect_item sits at 1898 = 1856 + 41 + 1.
 */
public val ResourceScope.connect_item: StringResource
  get() = StringResourceHolder.connect_item

/**
 * The v2 entry is at 4081 = 4012 + 68 + 1.
 */
public val ResourceScope.home_feed_tab_todays_learning_v2: StringResource
  get() = StringResourceHolder.home_feed_tab_todays_learning_v2

/**
 * ojt_course sits at 6573 = 6557 + 15 + 1.
 */
public val ResourceScope.ojt_course: StringResource
  get() = StringResourceHolder.ojt_course

/**
 * screen_label_quiz sits at 8831 = 8790 + 40 + 1.
 */
public val ResourceScope.screen_label_quiz: StringResource
  get() = StringResourceHolder.screen_label_quiz

/**
 * virtual_session_recording sits at 11759 = 11696 + 62 + 1.
 */
public val ResourceScope.virtual_session_recording: StringResource
  get() = StringResourceHolder.virtual_session_recording

private fun chineseTraditionalLabelResource(): StringResource =
    StringResource("string:chinese_traditional_label", "chinese_traditional_label",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1500L, 61L)))

private fun homeActionbarTitleLearningPlanResource(): StringResource =
    StringResource("string:home_actionbar_title_learning_Plan", "home_actionbar_title_learning_Plan",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            3621L, 62L)))

private fun newSkillAddedNotificationToTheUserResource(): StringResource =
    StringResource("string:new_skill_added_notification_to_the_user", "new_skill_added_notification_to_the_user",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6145L, 104L)))

/**
 * screen_label_all is 28 bytes at 8366 = 8350 + 15 + 1, after sco.
 */
private fun screenLabelAllResource(): StringResource =
    StringResource("string:screen_label_all", "screen_label_all",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8366L, 28L)))

private fun tutorialLabelResource(): StringResource =
    StringResource("string:tutorial_label", "tutorial_label",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11335L, 34L)))

/**
 * connect_topic sits at 1935 = 1898 + 36 + 1.
 */
public val ResourceScope.connect_topic: StringResource
  get() = StringResourceHolder.connect_topic

/**
 * home_feed_tab_todays_team_feed sits at 4212 = 4150 + 61 + 1.
 */
public val ResourceScope.home_feed_tab_todays_team_feed: StringResource
  get() = StringResourceHolder.home_feed_tab_todays_team_feed

/**
 * on_demand_class sits at 6608 = 6573 + 34 + 1.
 */
public val ResourceScope.on_demand_class: StringResource
  get() = StringResourceHolder.on_demand_class

/**
 * screen_label_recommended sits at 8865 = 8831 + 33 + 1.
 */
public val ResourceScope.screen_label_recommended: StringResource
  get() = StringResourceHolder.screen_label_recommended

public val ResourceScope.virtualclassroom: StringResource
  get() = StringResourceHolder.virtualclassroom

/**
 * class_card_type sits at 1562 = 1500 + 61 + 1, after chinese_traditional_label.
 */
private fun classCardTypeResource(): StringResource =
    StringResource("string:class_card_type", "class_card_type",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1562L, 31L)))

private fun homeFeedTabTeamActivityResource(): StringResource =
    StringResource("string:home_feed_tab_Team_Activity", "home_feed_tab_Team_Activity",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            3684L, 55L)))

private fun newsLabelResource(): StringResource =
    StringResource("string:news_label", "news_label",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6250L, 26L)))

private fun screenLabelArticleResource(): StringResource =
    StringResource("string:screen_label_article", "screen_label_article",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8395L, 40L)))

private fun versionalResource(): StringResource =
    StringResource("string:versional", "versional",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11370L, 29L)))

/**
 * content_library sits at 1977 = 1935 + 41 + 1.
 */
public val ResourceScope.content_library: StringResource
  get() = StringResourceHolder.content_library

/**
 * home_screen_title sits at 4263 = 4212 + 50 + 1.
 */
public val ResourceScope.home_screen_title: StringResource
  get() = StringResourceHolder.home_screen_title

/**
 * on_demand_lab sits at 6652 = 6608 + 43 + 1.
 */
public val ResourceScope.on_demand_lab: StringResource
  get() = StringResourceHolder.on_demand_lab

/**
 * screen_label_required sits at 8914 = 8865 + 48 + 1.
 */
public val ResourceScope.screen_label_required: StringResource
  get() = StringResourceHolder.screen_label_required

/**
 * vlabs sits at 11950 = 11922 + 27 + 1.
 */
public val ResourceScope.vlabs: StringResource
  get() = StringResourceHolder.vlabs

private fun classroomResource(): StringResource =
    StringResource("string:classroom", "classroom",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1645L, 29L)))

private fun homeFeedTabFeaturedResource(): StringResource =
    StringResource("string:home_feed_tab_featured", "home_feed_tab_featured",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            3740L, 42L)))

private fun newsletterResource(): StringResource =
    StringResource("string:newsletter", "newsletter",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6277L, 34L)))

private fun screenLabelAudioResource(): StringResource =
    StringResource("string:screen_label_audio", "screen_label_audio",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8436L, 34L)))

private fun videoStreamLabelResource(): StringResource =
    StringResource("string:video_stream_label", "video_stream_label",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11400L, 42L)))

/**
 * course_info_forum_title sits at 2021 = 1977 + 43 + 1.
 */
public val ResourceScope.course_info_forum_title: StringResource
  get() = StringResourceHolder.course_info_forum_title

/**
 * home_tab_title_create sits at 4297 = 4263 + 33 + 1.
 */
public val ResourceScope.home_tab_title_create: StringResource
  get() = StringResourceHolder.home_tab_title_create

/**
 * on_the_job sits at 6694 = 6652 + 41 + 1.
 */
public val ResourceScope.on_the_job: StringResource
  get() = StringResourceHolder.on_the_job

/**
 * screen_label_streams sits at 8956 = 8914 + 41 + 1.
 */
public val ResourceScope.screen_label_streams: StringResource
  get() = StringResourceHolder.screen_label_streams

/**
 * web_based sits at 11972 = 11950 + 21 + 1.
 */
public val ResourceScope.web_based: StringResource
  get() = StringResourceHolder.web_based

private fun classroomTrainingResource(): StringResource =
    StringResource("string:classroom_training", "classroom_training",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1594L, 50L)))

private fun homeFeedTabMyAssignmentResource(): StringResource =
    StringResource("string:home_feed_tab_my_assignment", "home_feed_tab_my_assignment",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            3783L, 55L)))

private fun notAuthorizedCardMessageResource(): StringResource =
    StringResource("string:not_authorized_card_message", "not_authorized_card_message",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6312L, 99L)))

private fun screenLabelCourseResource(): StringResource =
    StringResource("string:screen_label_course", "screen_label_course",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8471L, 35L)))

private fun videocastFacultyResource(): StringResource =
    StringResource("string:videocast_faculty", "videocast_faculty",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11443L, 49L)))

/**
 * courses_header sits at 2061 = 2021 + 39 + 1.
 */
public val ResourceScope.courses_header: StringResource
  get() = StringResourceHolder.courses_header

/**
 * influencers (at 4399) follows influencers_and_experts: 4335 + 63 + 1 = 4399.
 */
public val ResourceScope.influencers: StringResource
  get() = StringResourceHolder.influencers

/**
 * one_hr_6_hr_label sits at 6729 = 6694 + 34 + 1.
 */
public val ResourceScope.one_hr_6_hr_label: StringResource
  get() = StringResourceHolder.one_hr_6_hr_label

/**
 * screen_label_text sits at 8997 = 8956 + 40 + 1.
 */
public val ResourceScope.screen_label_text: StringResource
  get() = StringResourceHolder.screen_label_text

/**
 * webcast sits at 12002 = 11972 + 29 + 1.
 */
public val ResourceScope.webcast: StringResource
  get() = StringResourceHolder.webcast

private fun collectionResource(): StringResource =
    StringResource("string:collection", "collection",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1675L, 34L)))

private fun homeFeedTabTeamInsightsResource(): StringResource =
    StringResource("string:home_feed_tab_team_insights", "home_feed_tab_team_insights",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            3839L, 55L)))

private fun noteResource(): StringResource =
    StringResource("string:note", "note",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6412L, 20L)))

/**
 * screen_label_dynamic_pathway sits at 8507 = 8471 + 35 + 1, after screen_label_course.
 */
private fun screenLabelDynamicPathwayResource(): StringResource =
    StringResource("string:screen_label_dynamic_pathway", "screen_label_dynamic_pathway",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            8507L, 56L)))

private fun vietnameseLabelResource(): StringResource =
    StringResource("string:vietnamese_label", "vietnamese_label",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            11493L, 40L)))

/**
 * create_card_ama (at 2133) follows create_card_amas: 2096 + 36 + 1 = 2133.
 */
public val ResourceScope.create_card_ama: StringResource
  get() = StringResourceHolder.create_card_ama

/**
 * influencers_and_experts sits at 4335 = 4297 + 37 + 1.
 */
public val ResourceScope.influencers_and_experts: StringResource
  get() = StringResourceHolder.influencers_and_experts

/**
 * online_class sits at 6771 = 6729 + 41 + 1.
 */
public val ResourceScope.online_class: StringResource
  get() = StringResourceHolder.online_class

/**
 * screen_label_video sits at 9031 = 8997 + 33 + 1.
 */
public val ResourceScope.screen_label_video: StringResource
  get() = StringResourceHolder.screen_label_video

/**
 * webinar (at 12059) follows webinars: 12030 + 28 + 1 = 12059.
 */
public val ResourceScope.webinar: StringResource
  get() = StringResourceHolder.webinar

private fun competencyDiagnosticResource(): StringResource =
    StringResource("string:competency_diagnostic", "competency_diagnostic",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            1710L, 57L)))

private fun homeFeedTabTeamLearingResource(): StringResource =
    StringResource("string:home_feed_tab_team_learing", "home_feed_tab_team_learing",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            3895L, 54L)))

private fun objectiveResource(): StringResource =
    StringResource("string:objective", "objective",
            setOf(ResourceItem(emptySet(),
            "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
            6433L, 29L)))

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
 * The vilt_label entry is at 11534 = 11493 + 40 + 1, after vietnamese_label.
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
 * Unlike the ResourceScope accessors, stringOne has no receiver and no cache: each read calls the
 * private builder getDiscoverTrendingContent() and gets a new StringResource. Code that keeps one
 * reference and compares it by identity with a later read will see different objects.
 */
internal val stringOne: StringResource
    get() = getDiscoverTrendingContent()

/**
 * No ResourceScope receiver is in scope here, so getJourneys() means the private builder, not the
 * ResourceScope extension of the same name that returns the cached holder value.
 */
internal val stringTwo: StringResource
    get() = getJourneys()

/**
 * Calls the builder directly. The cached copy of the same key comes from
 * ResourceScope.getProficiencyLevelNotificationLabel().
 */
internal val stringThree: StringResource
    get() = getProficiencyLevelAchievedNotificationToTheUser()

/**
 * Same name pattern as stringTwo: getSmartbiteImage() here is the private builder (at 9393), not
 * the ResourceScope extension.
 */
internal val stringFour: StringResource
    get() = getSmartbiteImage()

/**
 * when_a_new_card_is_added_to_a_channel sits at 12921 = 12794 + 126 + 1, after the for_curation
 * entry.
 */
internal val stringFive: StringResource
    get() = getWhenANewCardIsAddedToAChannel()

/**
 * Internal accessors are visible only inside this module, unlike the public ones. create_card_amas
 * sits at 2096 = 2061 + 34 + 1, after courses_header.
 */
internal val ResourceScope.create_card_amas: StringResource
    get() = StringResourceHolder.create_card_amas

/**
 * infographic sits at 4435 = 4399 + 35 + 1.
 */
internal val ResourceScope.infographic: StringResource
    get() = StringResourceHolder.infographic

/**
 * online_resource sits at 6808 = 6771 + 36 + 1.
 */
internal val ResourceScope.online_resource: StringResource
    get() = StringResourceHolder.online_resource

/**
 * scrom sits at 9066 = 9031 + 34 + 1.
 */
internal val ResourceScope.scrom: StringResource
    get() = StringResourceHolder.scrom

/**
 * webinars sits at 12030 = 12002 + 27 + 1.
 */
internal val ResourceScope.webinars: StringResource
    get() = StringResourceHolder.webinars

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
 * getDiscussion() builds discussion at 2712 = 2654 + 57 + 1. The cached route is
 * ResourceScope.getDiscussionLabel().
 */
internal val stringSix: StringResource
    get() = getDiscussion()

/**
 * getKoreanLabel() again means the private builder (at 5046 = 5017 + 28 + 1). The ResourceScope
 * extension with that name reads the holder instead.
 */
internal val stringSeven: StringResource
    get() = getKoreanLabel()

/**
 * The private getProfile() builds profile at 8025 = 7978 + 46 + 1; ResourceScope.getProfile()
 * returns the holder copy.
 */
internal val stringEight: StringResource
    get() = getProfile()

/**
 * smartcards sits at 9429 = 9393 + 35 + 1; the cached route is ResourceScope.getSmartcards().
 */
internal val stringNine: StringResource
    get() = getSmartcards()

/**
 * The for_curation entry sits at 12794 = 12691 + 102 + 1, after the credential entry.
 */
internal val stringTen: StringResource
    get() = getWhenANewCardIsAddedToAChannelForCuration()

/**
 * create_card_live_stream sits at 2185 = 2133 + 51 + 1.
 */
internal val ResourceScope.create_card_live_stream: StringResource
    get() = StringResourceHolder.create_card_live_stream

/**
 * instructor_led (at 4650) comes after the three longer instructor_led_ keys: 4586 + 63 + 1 =
 * 4650.
 */
internal val ResourceScope.instructor_led: StringResource
    get() = StringResourceHolder.instructor_led

/**
 * oriole sits at 6852 = 6808 + 43 + 1.
 */
internal val ResourceScope.oriole: StringResource
    get() = StringResourceHolder.oriole

/**
 * section sits at 9088 = 9066 + 21 + 1.
 */
internal val ResourceScope.section: StringResource
    get() = StringResourceHolder.section

/**
 * website sits at 12087 = 12059 + 27 + 1.
 */
internal val ResourceScope.website: StringResource
    get() = StringResourceHolder.website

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

/**
 * screen_label_insight sits at 8633 = 8598 + 34 + 1.
 */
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

/**
 * document sits at 2747 = 2712 + 34 + 1. The public ResourceScope.document returns the cached
 * holder copy instead of building one.
 */
internal val stringEleven: StringResource
    get() = getDocument()

/**
 * leaders_videocast sits at 5075 = 5046 + 28 + 1; its cached twin is
 * ResourceScope.leadersVideocast.
 */
internal val stringTwelve: StringResource
    get() = getLeadersVideocast()

/**
 * profile_my_channels sits at 7329 = 7205 + 123 + 1, after the proficiency notification.
 */
internal val stringThirteen: StringResource
    get() = getProfileMyChannels()

/**
 * getSocialLearningProgram() here is the builder (at 9464 = 9429 + 34 + 1). The ResourceScope
 * extension of the same name reads the holder.
 */
internal val stringFourteen: StringResource
    get() = getSocialLearningProgram()

/**
 * The collaborator entry sits at 13019 = 12921 + 97 + 1.
 */
internal val stringFifteen: StringResource
    get() = getWhenAUserIsAddedAsACollaboratorToAChannel()

/**
 * curricula sits at 2233 = 2185 + 47 + 1.
 */
internal val ResourceScope.curricula: StringResource
    get() = StringResourceHolder.curricula

/**
 * instructor_led_class sits at 4471 = 4435 + 35 + 1.
 */
internal val ResourceScope.instructor_led_class: StringResource
    get() = StringResourceHolder.instructor_led_class

/**
 * otj sits at 6875 = 6852 + 22 + 1.
 */
internal val ResourceScope.otj: StringResource
    get() = StringResourceHolder.otj

/**
 * self_directed_learning sits at 9116 = 9088 + 27 + 1.
 */
internal val ResourceScope.self_directed_learning: StringResource
    get() = StringResourceHolder.self_directed_learning

/**
 * weekly sits at 12454 = 12334 + 119 + 1, after the trending-suggestions entry.
 */
internal val ResourceScope.weekly: StringResource
    get() = StringResourceHolder.weekly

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

/**
 * e_book sits at 2776 = 2747 + 28 + 1; its cached twin is ResourceScope.eBook.
 */
internal val stringSixteen: StringResource
    get() = getEBook()

/**
 * learn_tab_my_book_mark sits at 5125 = 5075 + 49 + 1.
 */
internal val stringSeventeen: StringResource
    get() = getLearnTabMyBookMark()

/**
 * profile_my_contents_channels sits at 7373 = 7329 + 43 + 1.
 */
internal val stringEighteen: StringResource
    get() = getProfileMyContentsChannels()

/**
 * spreadsheet sits at 9528 = 9464 + 63 + 1. getSpreadSheet() with no receiver is the private
 * builder.
 */
internal val stringNineteen: StringResource
    get() = getSpreadSheet()

/**
 * The curator-assignment entry sits at 13147 = 13019 + 127 + 1.
 */
internal val stringTwenty: StringResource
    get() = getWhenAUserIsAddedAsACuratorToAChannel()

/**
 * curriculum (at 2320) follows curriculum_web_based: 2263 + 56 + 1 = 2320.
 */
internal val ResourceScope.curriculum: StringResource
    get() = StringResourceHolder.curriculum

/**
 * instructor_led_course sits at 4528 = 4471 + 56 + 1.
 */
internal val ResourceScope.instructor_led_course: StringResource
    get() = StringResourceHolder.instructor_led_course

/**
 * pathway_draft_label sits at 6891 = 6875 + 15 + 1.
 */
internal val ResourceScope.pathway_draft_label: StringResource
    get() = StringResourceHolder.pathway_draft_label

/**
 * session (at 9228) follows session_the_team: 9179 + 48 + 1 = 9228.
 */
internal val ResourceScope.session: StringResource
    get() = StringResourceHolder.session

/**
 * weekly_group_summary_for_group_leaders sits at 12115 = 12087 + 27 + 1.
 */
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

/**
 * edbot_string_other sits at 2799 = 2776 + 22 + 1.
 */
internal val stringTwentyOne: StringResource
    get() = getEdbotStringOther()

/**
 * learn_tab_my_courses sits at 5172 = 5125 + 46 + 1.
 */
internal val stringTwentyTwo: StringResource
    get() = getLearnTabMyCourses()

/**
 * profile_my_contents_completed_by_me sits at 7426 = 7373 + 52 + 1.
 */
internal val stringTwentyThree: StringResource
    get() = getProfileMyContentsCompletedByMe()

/**
 * getStreamEndedStatus() means the builder (at 9564 = 9528 + 35 + 1); the extension form reads the
 * holder.
 */
internal val stringTwentyFour: StringResource
    get() = getStreamEndedStatus()

/**
 * when_i_am_assigned_something sits at 13266 = 13147 + 118 + 1.
 */
internal val stringTwentyFive: StringResource
    get() = getWhenIAmAssignedSomething()

/**
 * curriculum_web_based sits at 2263 = 2233 + 29 + 1.
 */
internal val ResourceScope.curriculum_web_based: StringResource
    get() = StringResourceHolder.curriculum_web_based

/**
 * instructor_led_training sits at 4586 = 4528 + 57 + 1.
 */
internal val ResourceScope.instructor_led_training: StringResource
    get() = StringResourceHolder.instructor_led_training

/**
 * pathways sits at 6939 = 6891 + 47 + 1.
 */
internal val ResourceScope.pathways: StringResource
    get() = StringResourceHolder.pathways

/**
 * session_the_team sits at 9179 = 9116 + 62 + 1.
 */
internal val ResourceScope.session_the_team: StringResource
    get() = StringResourceHolder.session_the_team

/**
 * weekly_pending_assignments_reminder_to_the_user sits at 12214 = 12115 + 98 + 1.
 */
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

/**
 * It reads the holder, so every read returns the one cached instance, while stringTwentySeven
 * onward call their builders again on each read.
 */
internal val stringTwentySix: StringResource
    get() = StringResourceHolder.time_to_start_your_schedule_stream

/**
 * education sits at 2834 = 2799 + 34 + 1; its cached twin is ResourceScope.education.
 */
internal val stringTwentySeven: StringResource
    get() = createEducation()

/**
 * learning_path sits at 5217 = 5172 + 44 + 1; its cached twin is ResourceScope.learningPath.
 */
internal val stringTwentyEight: StringResource
    get() = createLearningPath()

/**
 * profile_my_contents_groups sits at 7494 = 7426 + 67 + 1.
 */
internal val stringTwentyNine: StringResource
    get() = createProfileMyContentsGroups()

/**
 * Builds stream_live_status anew; ResourceScope.streamLiveStatus returns the cached copy.
 */
internal val stringThirty: StringResource
    get() = createStreamLiveStatus()

/**
 * daily sits at 2355 = 2320 + 34 + 1.
 */
internal val ResourceScope.daily: StringResource
    get() = StringResourceHolder.daily

/**
 * interactive sits at 4693 = 4650 + 42 + 1.
 */
internal val ResourceScope.interactive: StringResource
    get() = StringResourceHolder.interactive

/**
 * pdf sits at 6968 = 6939 + 28 + 1.
 */
internal val ResourceScope.pdf: StringResource
    get() = StringResourceHolder.pdf

/**
 * share_point sits at 9256 = 9228 + 27 + 1.
 */
internal val ResourceScope.share_point: StringResource
    get() = StringResourceHolder.share_point

/**
 * weekly_trending_content_suggestions_to_the_user sits at 12334 = 12214 + 119 + 1.
 */
internal val ResourceScope.weekly_trending_content_suggestions_to_the_user: StringResource
    get() = StringResourceHolder.weekly_trending_content_suggestions_to_the_user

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

/**
 * a_few_seconds_ago at 801 is the lowest string offset in the default file; action_step follows at
 * 801 + 49 + 1 = 851.
 */
internal val stringThirtyOne: StringResource
    get() = createAFewSecondsAgo()

/**
 * elearning (at 2921) follows elearning_assessment: 2864 + 56 + 1 = 2921.
 */
internal val stringThirtyTwo: StringResource
    get() = createElearning()

/**
 * learning_solution sits at 5259 = 5217 + 41 + 1.
 */
internal val stringThirtyThree: StringResource
    get() = createLearningSolution()

/**
 * profile_my_contents_journey sits at 7541 = 7494 + 46 + 1.
 */
internal val stringThirtyFour: StringResource
    get() = createProfileMyContentsJourney()

/**
 * stream_scheduled_status sits at 9648 = 9605 + 42 + 1, after stream_live_status.
 */
internal val stringThirtyFive: StringResource
    get() = createStreamScheduledStatus()

/**
 * when_i_am_mentioned_in_a_comment sits at 13513 = 13401 + 111 + 1, after the auto-assigned entry.
 */
internal val stringThirtySix: StringResource
    get() = createWhenIAmMentionedInAComment()

/**
 * data_and_analytics sits at 2377 = 2355 + 21 + 1.
 */
internal val ResourceScope.data_and_analytics: StringResource
    get() = StringResourceHolder.data_and_analytics

/**
 * The builder has four items; the default row is at 4729 = 4693 + 35 + 1, after interactive.
 */
internal val ResourceScope.intermediate_radio_text: StringResource
    get() = StringResourceHolder.intermediate_radio_text

/**
 * people_title sits at 6984 = 6968 + 15 + 1.
 */
internal val ResourceScope.people_title: StringResource
    get() = StringResourceHolder.people_title

/**
 * simulation sits at 9292 = 9256 + 35 + 1.
 */
internal val ResourceScope.simulation: StringResource
    get() = StringResourceHolder.simulation

/**
 * The curated entry sits at 12477 = 12454 + 22 + 1, after weekly.
 */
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

/**
 * Same uncached pattern as actionStep; the cached copy is ResourceScope.elearningAssessment. The
 * entry is at 2864 = 2834 + 29 + 1.
 */
internal val elearningAssessment: StringResource
    get() = createElearningAssessment()

/**
 * learningpath (one word, at 5309 = 5259 + 49 + 1) is a different key from learning_path. This
 * internal value and ResourceScope.learningpath share the key but not the instance.
 */
internal val learningpath: StringResource
    get() = createLearningpath()

/**
 * profile_my_contents_livestreams sits at 7593 = 7541 + 51 + 1.
 */
internal val profileMyContentsLivestreams: StringResource
    get() = createProfileMyContentsLivestreams()

/**
 * suggested_stream_label_video sits at 9704 = 9648 + 55 + 1.
 */
internal val suggestedStreamLabelVideo: StringResource
    get() = createSuggestedStreamLabelVideo()

/**
 * when_i_have_a_new_follower sits at 13598 = 13513 + 84 + 1.
 */
internal val whenIHaveANewFollower: StringResource
    get() = createWhenIHaveANewFollower()

/**
 * A function rather than a property, but it also returns the holder's cached instance. diagnostics
 * sits at 2428 = 2377 + 50 + 1.
 */
internal fun ResourceScope.getDiagnosticsLabel(): StringResource =
    StringResourceHolder.diagnostics

/**
 * introduction sits at 4777 = 4729 + 47 + 1, after the default row of intermediate_radio_text.
 */
internal fun ResourceScope.getIntroductionLabel(): StringResource =
    StringResourceHolder.introduction

/**
 * perfect_your_pitch sits at 7013 = 6984 + 28 + 1.
 */
internal fun ResourceScope.getPerfectYourPitchLabel(): StringResource =
    StringResourceHolder.perfect_your_pitch

/**
 * six_hr_24_hr_label sits at 9327 = 9292 + 34 + 1.
 */
internal fun ResourceScope.getSixHr24HrLabel(): StringResource =
    StringResourceHolder.six_hr_24_hr_label

/**
 * The function name drops words of the key; it returns when_a_card_posted_to_a_channel_is_skipped
 * from the holder.
 */
internal fun ResourceScope.getWhenCardPostedSkippedLabel(): StringResource =
    StringResourceHolder.when_a_card_posted_to_a_channel_is_skipped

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

private fun virtualClassroomOneWord(): StringResource =
    StringResource("string:virtualclassroom", "virtualclassroom",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        11873L, 48L)))

/**
 * action_tip has no holder entry, so every read builds a new descriptor. 887 = 851 + 35 + 1, after
 * action_step.
 */
internal val actionTip: StringResource
    get() = createActionTip()

/**
 * eleven_min_1_hr_label sits at 2951 = 2921 + 29 + 1; each read builds it anew.
 */
internal val elevenMin1HrLabel: StringResource
    get() = createElevenMin1HrLabel()

/**
 * legacy_course sits at 5346 = 5309 + 36 + 1.
 */
internal val legacyCourse: StringResource
    get() = createLegacyCourse()

/**
 * profile_my_contents_private_cards sits at 7653 = 7593 + 59 + 1.
 */
internal val profileMyContentsPrivateCards: StringResource
    get() = createProfileMyContentsPrivateCards()

/**
 * This internal surveyLabel builds anew, while ResourceScope.surveyLabel returns the cached
 * survey_label. 9749 = 9704 + 44 + 1.
 */
internal val surveyLabel: StringResource
    get() = createSurveyLabel()

/**
 * when_someone_comments_on_a_smartcard_i_posted sits at 13669 = 13598 + 70 + 1.
 */
internal val whenSomeoneCommentsOnASmartcardIPosted: StringResource
    get() = createWhenSomeoneCommentsOnASmartcardIPosted()

/**
 * Like the other ResourceScope lookups, this one ignores its receiver and forwards to
 * StringResourceHolder. The result depends only on that call, not on the scope it was called through.
 */
internal fun ResourceScope.getDiagramLabel(): StringResource =
    StringResourceHolder.diagram_label

/**
 * invite_peers_to_assess_the_user_skills is 98 bytes at 4814 = 4777 + 36 + 1.
 */
internal fun ResourceScope.getInvitePeersToAssessSkillsLabel(): StringResource =
    StringResourceHolder.invite_peers_to_assess_the_user_skills

/**
 * podcast_text sits at 7064 = 7013 + 50 + 1.
 */
internal fun ResourceScope.getPodcastText(): StringResource =
    StringResourceHolder.podcast_text

/**
 * slides sits at 9370 = 9327 + 42 + 1.
 */
internal fun ResourceScope.getSlides(): StringResource =
    StringResourceHolder.slides

/**
 * Returns the holder's credential entry, built by createWhenCredentialAddedToPassport.
 */
internal fun ResourceScope.getWhenCredentialAddedToPassportLabel(): StringResource =
    StringResourceHolder.when_a_credential_is_added_to_passport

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
 * ad_hoc_course sits at 922 = 887 + 34 + 1. It has no holder entry, so each read builds anew.
 */
internal val adHocCourse: StringResource
    get() = createAdHocCourse()

/**
 * endorsement sits at 3001 = 2951 + 49 + 1.
 */
internal val endorsement: StringResource
    get() = createEndorsement()

/**
 * library sits at 5388 = 5346 + 41 + 1.
 */
internal val library: StringResource
    get() = createLibrary()

/**
 * profile_my_contents_shared_with_me sits at 7719 = 7653 + 65 + 1.
 */
internal val profileMyContentsSharedWithMe: StringResource
    get() = createProfileMyContentsSharedWithMe()

/**
 * test sits at 9778 = 9749 + 28 + 1. This property has no receiver, while ResourceScope.test does,
 * which is why the same name can be declared twice.
 */
internal val test: StringResource
    get() = createTest()

/**
 * when_someone_completes_an_assignment_assigned_by_me sits at 13783 = 13669 + 113 + 1.
 */
internal val whenSomeoneCompletesAnAssignmentAssignedByMe: StringResource
    get() = createWhenSomeoneCompletesAnAssignmentAssignedByMe()

/**
 * discover_premium_content sits at 2498 = 2464 + 33 + 1.
 */
internal fun ResourceScope.getDiscoverPremiumContentLabel(): StringResource =
    StringResourceHolder.discover_premium_content

/**
 * japanese_label sits at 4913 = 4814 + 98 + 1.
 */
internal fun ResourceScope.getJapaneseLabel(): StringResource =
    StringResourceHolder.japanese_label

/**
 * poll sits at 7097 = 7064 + 32 + 1.
 */
internal fun ResourceScope.getPoll(): StringResource =
    StringResourceHolder.poll

/**
 * This extension shares its name with a private builder. Called on an explicit ResourceScope
 * receiver it returns the cached holder value; with no receiver available, the name means the
 * builder.
 */
internal fun ResourceScope.getSmartbiteImage(): StringResource =
    StringResourceHolder.smartbite_image

/**
 * Returns the cached copy of the key that stringFive builds fresh on each read.
 */
internal fun ResourceScope.getWhenNewCardAddedToChannelLabel(): StringResource =
    StringResourceHolder.when_a_new_card_is_added_to_a_channel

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
 * A function, not a property: each call runs createAdvancedRadioText(), which builds four
 * ResourceItems and a new set.
 */
internal fun advancedRadioText(): StringResource =
    createAdvancedRadioText()

/**
 * english_label sits at 3037 = 3001 + 35 + 1.
 */
internal fun englishLabel(): StringResource =
    createEnglishLabel()

/**
 * live_event_text sits at 5416 = 5388 + 27 + 1.
 */
internal fun liveEventText(): StringResource =
    createLiveEventText()

/**
 * profile_my_contents_shared_with_team sits at 7782 = 7719 + 62 + 1.
 */
internal fun profileMyContentsSharedWithTeam(): StringResource =
    createProfileMyContentsSharedWithTeam()

/**
 * This one is uncached; ResourceScope.thaiLabel returns the holder's thai_label. 9799 = 9778 + 20
 * + 1.
 */
internal val thaiLabel: StringResource
    get() = createThaiLabel()

/**
 * when_someone_else_comments_after_me sits at 13911 = 13783 + 127 + 1.
 */
internal fun whenSomeoneElseCommentsAfterMe(): StringResource =
    createWhenSomeoneElseCommentsAfterMe()

/**
 * discover_tab_all_channels sits at 2555 = 2498 + 56 + 1.
 */
internal fun ResourceScope.getDiscoverTabAllChannelsLabel(): StringResource =
    StringResourceHolder.discover_tab_all_channels

/**
 * jobs sits at 4948 = 4913 + 34 + 1.
 */
internal fun ResourceScope.getJobs(): StringResource =
    StringResourceHolder.jobs

/**
 * post_insight_ama_option sits at 7118 = 7097 + 20 + 1.
 */
internal fun ResourceScope.getPostInsightAmaOption(): StringResource =
    StringResourceHolder.post_insight_ama_option

/**
 * Shares its name with the private builder that stringNine calls; only this receiver form returns
 * the cached instance.
 */
internal fun ResourceScope.getSmartcards(): StringResource =
    StringResourceHolder.smartcards

/**
 * Returns the cached copy of the key that stringTen builds fresh.
 */
internal fun ResourceScope.getWhenNewCardAddedToChannelForCurationLabel(): StringResource =
    StringResourceHolder.when_a_new_card_is_added_to_a_channel_for_curation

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
 * Builds the assessment descriptor anew on every read, since assessment has no holder entry. 1004
 * = 964 + 39 + 1, after the default row of advanced_radio_text.
 */
internal val assessmentString: StringResource
    get() = createAssessmentString()

/**
 * environment has no holder entry either, so each read constructs a new object.
 */
internal val environmentString: StringResource
    get() = createEnvironmentString()

/**
 * Each read runs the builder again, so a loop that reads this property allocates once per
 * iteration.
 */
internal val liveOnlineTrainingString: StringResource
    get() = createLiveOnlineTrainingString()

/**
 * The key is profile_screen_insights_smart_card; the property name drops the word screen.
 */
internal val profileInsightsSmartCardString: StringResource
    get() = createProfileInsightsSmartCardString()

/**
 * Another uncached route to time_to_start_your_schedule_stream, alongside the holder property and
 * stringTwentySix.
 */
internal val timeToStartScheduleStreamString: StringResource
    get() = createTimeToStartScheduleStreamString()

/**
 * The property name shortens the key when_there_is_new_content_from_a_user_that_i_am_following.
 */
internal val newContentFollowingString: StringResource
    get() = createNewContentFollowingString()

/**
 * Returns the holder's discover_tab_sme, which createDiscoverTabSme builds.
 */
internal fun ResourceScope.getDiscoverTabSmeLabel(): StringResource =
    StringResourceHolder.discover_tab_sme

/**
 * Returns the cached journey_draft_label; the pathway counterpart is
 * ResourceScope.pathway_draft_label.
 */
internal fun ResourceScope.getJourneyDraftLabel(): StringResource =
    StringResourceHolder.journey_draft_label

/**
 * Returns the holder's powerpoint, built by createPowerpoint at 7170.
 */
internal fun ResourceScope.getPowerpoint(): StringResource =
    StringResourceHolder.powerpoint

internal fun ResourceScope.getSocialLearningProgram(): StringResource =
    StringResourceHolder.social_learning_program

/**
 * Returns the cached copy of the collaborator key that stringFifteen rebuilds on each read.
 */
internal fun ResourceScope.getWhenUserAddedAsCollaboratorLabel(): StringResource =
    StringResourceHolder.when_a_user_is_added_as_a_collaborator_to_a_channel

private fun curricula(): StringResource =
    StringResource("string:curricula", "curricula",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        2233L, 29L)))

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

/**
 * audio_book is singular; audioBooksString reads the plural key. Neither key has a holder entry.
 */
internal val audioBookString: StringResource
    get() = createAudioBookString()

/**
 * Each read rebuilds essential (3107, 29 bytes).
 */
internal val essentialString: StringResource
    get() = createEssentialString()

/**
 * Each read rebuilds livefeed (5513, 28 bytes).
 */
internal val livefeedString: StringResource
    get() = createLivefeedString()

/**
 * The key is profile_screen_my_content_section_title; nothing caches it.
 */
internal val myContentSectionTitleString: StringResource
    get() = createMyContentSectionTitleString()

/**
 * The key is to_notify_shared_users_when_a_card_is_shared_with_users_groups, 158 bytes; nothing
 * caches it.
 */
internal val sharedUsersNotificationString: StringResource
    get() = createSharedUsersNotificationString()

/**
 * The key is white_paper_label; nothing caches it.
 */
internal val whitePaperLabelString: StringResource
    get() = createWhitePaperLabelString()

/**
 * Returns the cached discover_trending_content, the same key stringOne rebuilds.
 */
internal fun ResourceScope.getDiscoverTrendingContentLabel(): StringResource =
    StringResourceHolder.discover_trending_content

/**
 * Returns the cached journeys, the same key stringTwo rebuilds.
 */
internal fun ResourceScope.getJourneys(): StringResource =
    StringResourceHolder.journeys

/**
 * Returns the cached proficiency notification that stringThree rebuilds.
 */
internal fun ResourceScope.getProficiencyLevelNotificationLabel(): StringResource =
    StringResourceHolder.proficiency_level_achieved_notification_to_the_user

/**
 * Returns the cached spreadsheet that stringNineteen rebuilds.
 */
internal fun ResourceScope.getSpreadSheet(): StringResource =
    StringResourceHolder.spreadsheet

/**
 * Returns the cached curator-assignment key that stringTwenty rebuilds.
 */
internal fun ResourceScope.getWhenUserAddedAsCuratorLabel(): StringResource =
    StringResourceHolder.when_a_user_is_added_as_a_curator_to_a_channel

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

private fun scrom(): StringResource =
    StringResource("string:scrom", "scrom",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        9066L, 21L)))

private fun webinars(): StringResource =
    StringResource("string:webinars", "webinars",
        setOf(ResourceItem(emptySet(),
        "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
        12030L, 28L)))

/**
 * Reads the plural key audio_books (1039, 35 bytes), rebuilt on each access.
 */
internal val audioBooksString: StringResource
    get() = createAudioBooksString()

/**
 * Reads evaluation_test, rebuilt on each access.
 */
internal val evaluationTestString: StringResource
    get() = createEvaluationTestString()

/**
 * Reads the 228-byte livestream notification key, rebuilt on each access.
 */
internal val livestreamNotificationString: StringResource
    get() = createLivestreamNotificationString()

/**
 * Reads profile_screen_pathway, not screen_label_pathway.
 */
internal val pathwayString: StringResource
    get() = createPathwayString()

/**
 * The only accessor for the approval notification key, and it is uncached.
 */
internal val liveEventApprovalNotificationString: StringResource
    get() = createLiveEventApprovalNotificationString()

/**
 * Reads wiki, a key separate from wikipedia.
 */
internal val wikiString: StringResource
    get() = createWikiString()

/**
 * Returns the cached discussion that stringSix rebuilds.
 */
internal fun ResourceScope.getDiscussionLabel(): StringResource =
    StringResourceHolder.discussion

/**
 * Extension form of getKoreanLabel; it returns the holder copy, not the builder result that
 * stringSeven gets.
 */
internal fun ResourceScope.getKoreanLabel(): StringResource =
    StringResourceHolder.korean_label

/**
 * Extension form of getProfile; it returns the holder copy, while stringEight gets a fresh one.
 */
internal fun ResourceScope.getProfile(): StringResource =
    StringResourceHolder.profile

/**
 * Extension form of getStreamEndedStatus; it returns the holder copy that stringTwentyFour
 * bypasses.
 */
internal fun ResourceScope.getStreamEndedStatus(): StringResource =
    StringResourceHolder.stream_ended_status

/**
 * Returns the cached when_i_am_assigned_something that stringTwentyFive rebuilds.
 */
internal fun ResourceScope.getWhenIAmAssignedLabel(): StringResource =
    StringResourceHolder.when_i_am_assigned_something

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

/**
 * The qualifier set is written setOf() here instead of emptySet(). Both give an empty set, so the
 * item is still the unqualified default.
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
 * The receiver is never used, and the value comes only from StringResourceHolder. ResourceScope
 * serves only to scope the name, so each of these extensions returns the same result for any
 * receiver.
 */
public val ResourceScope.document: StringResource
  get() = StringResourceHolder.document

/**
 * The camelCase accessor names map to snake_case holder properties; this one returns
 * leaders_videocast.
 */
public val ResourceScope.leadersVideocast: StringResource
  get() = StringResourceHolder.leaders_videocast

/**
 * Returns profile_my_channels, the key that stringThirteen builds uncached.
 */
public val ResourceScope.profileMyChannels: StringResource
  get() = StringResourceHolder.profile_my_channels

/**
 * Returns the cached stream_live_status, 42 bytes at 9605.
 */
public val ResourceScope.streamLiveStatus: StringResource
  get() = StringResourceHolder.stream_live_status

/**
 * Returns the cached 111-byte auto-assigned entry at 13401.
 */
public val ResourceScope.whenIAmAutoAssignedContentsOfAGroup: StringResource
  get() = StringResourceHolder.when_i_am_auto_assigned_contents_of_a_group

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

/**
 * The accessor is eBook, while the holder property and key are e_book.
 */
public val ResourceScope.eBook: StringResource
  get() = StringResourceHolder.e_book

/**
 * Returns learn_tab_my_book_mark; stringSeventeen builds the same key without caching.
 */
public val ResourceScope.learnTabMyBookMark: StringResource
  get() = StringResourceHolder.learn_tab_my_book_mark

/**
 * Returns profile_my_contents_channels; stringEighteen builds it uncached.
 */
public val ResourceScope.profileMyContentsChannels: StringResource
  get() = StringResourceHolder.profile_my_contents_channels

/**
 * Returns the cached stream_scheduled_status; stringThirtyFive builds it fresh.
 */
public val ResourceScope.streamScheduledStatus: StringResource
  get() = StringResourceHolder.stream_scheduled_status

/**
 * Returns the cached mentioned-in-a-comment key; stringThirtySix builds it fresh.
 */
public val ResourceScope.whenIAmMentionedInAComment: StringResource
  get() = StringResourceHolder.when_i_am_mentioned_in_a_comment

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

/**
 * Returns the cached edbot_string_other.
 */
public val ResourceScope.edbotStringOther: StringResource
  get() = StringResourceHolder.edbot_string_other

/**
 * Returns the cached learn_tab_my_courses; stringTwentyTwo rebuilds it.
 */
public val ResourceScope.learnTabMyCourses: StringResource
  get() = StringResourceHolder.learn_tab_my_courses

/**
 * Returns the cached completed_by_me key; stringTwentyThree rebuilds it.
 */
public val ResourceScope.profileMyContentsCompletedByMe: StringResource
  get() = StringResourceHolder.profile_my_contents_completed_by_me

/**
 * Public cached counterpart of the internal suggestedStreamLabelVideo, which rebuilds on each
 * read.
 */
public val ResourceScope.suggestedStreamLabelVideo: StringResource
  get() = StringResourceHolder.suggested_stream_label_video

/**
 * Public cached counterpart of the internal whenIHaveANewFollower.
 */
public val ResourceScope.whenIHaveANewFollower: StringResource
  get() = StringResourceHolder.when_i_have_a_new_follower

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

/**
 * Returns the cached education; stringTwentySeven rebuilds it.
 */
public val ResourceScope.education: StringResource
  get() = StringResourceHolder.education

/**
 * Returns learning_path (two words), not learningpath.
 */
public val ResourceScope.learningPath: StringResource
  get() = StringResourceHolder.learning_path

/**
 * Returns the cached groups key; stringTwentyNine rebuilds it.
 */
public val ResourceScope.profileMyContentsGroups: StringResource
  get() = StringResourceHolder.profile_my_contents_groups

/**
 * Cached counterpart of the internal surveyLabel.
 */
public val ResourceScope.surveyLabel: StringResource
  get() = StringResourceHolder.survey_label

/**
 * Cached counterpart of the internal property with the same name.
 */
public val ResourceScope.whenSomeoneCommentsOnASmartcardIPosted: StringResource
  get() = StringResourceHolder.when_someone_comments_on_a_smartcard_i_posted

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

/**
 * Returns the cached a_few_seconds_ago; stringThirtyOne rebuilds it.
 */
public val ResourceScope.aFewSecondsAgo: StringResource
  get() = StringResourceHolder.a_few_seconds_ago

/**
 * Returns the cached elearning; stringThirtyTwo rebuilds it.
 */
public val ResourceScope.elearning: StringResource
  get() = StringResourceHolder.elearning

/**
 * Returns the cached learning_solution; stringThirtyThree rebuilds it.
 */
public val ResourceScope.learningSolution: StringResource
  get() = StringResourceHolder.learning_solution

/**
 * Returns the cached journey key; stringThirtyFour rebuilds it.
 */
public val ResourceScope.profileMyContentsJourney: StringResource
  get() = StringResourceHolder.profile_my_contents_journey

/**
 * Cached counterpart of the internal top-level test.
 */
public val ResourceScope.test: StringResource
  get() = StringResourceHolder.test

/**
 * Cached counterpart of the internal whenSomeoneCompletesAnAssignmentAssignedByMe.
 */
public val ResourceScope.whenSomeoneCompletesAnAssignmentAssignedByMe: StringResource
  get() = StringResourceHolder.when_someone_completes_an_assignment_assigned_by_me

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

/**
 * Cached counterpart of the internal actionStep; it returns the holder's action_step.
 */
public val ResourceScope.actionStep: StringResource
  get() = StringResourceHolder.action_step

/**
 * Cached counterpart of the internal elearningAssessment.
 */
public val ResourceScope.elearningAssessment: StringResource
  get() = StringResourceHolder.elearning_assessment

/**
 * Cached counterpart of the internal learningpath (the one-word key).
 */
public val ResourceScope.learningpath: StringResource
  get() = StringResourceHolder.learningpath

/**
 * Cached counterpart of the internal profileMyContentsLivestreams.
 */
public val ResourceScope.profileMyContentsLivestreams: StringResource
  get() = StringResourceHolder.profile_my_contents_livestreams

/**
 * Cached counterpart of the internal thaiLabel.
 */
public val ResourceScope.thaiLabel: StringResource
  get() = StringResourceHolder.thai_label

/**
 * A property here, while the internal whenSomeoneElseCommentsAfterMe is a function; this one
 * returns the holder copy.
 */
public val ResourceScope.whenSomeoneElseCommentsAfterMe: StringResource
  get() = StringResourceHolder.when_someone_else_comments_after_me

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

// Public accessors return the lazily created resources held by StringResourceHolder.
public val ResourceScope.pyp_label: StringResource
  get() = StringResourceHolder.pyp_label

/**
 * Returns q_a (15 bytes); q_and_a is a separate accessor and key.
 */
public val ResourceScope.q_a: StringResource
  get() = StringResourceHolder.q_a

/**
 * Returns q_and_a (19 bytes at 8075).
 */
public val ResourceScope.q_and_a: StringResource
  get() = StringResourceHolder.q_and_a

/**
 * Returns the cached qmark_assesment.
 */
public val ResourceScope.qmark_assesment: StringResource
  get() = StringResourceHolder.qmark_assesment

/**
 * Returns the cached quick_course.
 */
public val ResourceScope.quick_course: StringResource
  get() = StringResourceHolder.quick_course

/**
 * Returns the cached realtime.
 */
public val ResourceScope.realtime: StringResource
  get() = StringResourceHolder.realtime

/**
 * The 7-day clc reminder has this property accessor; the 30-day one is a get-prefixed function.
 */
public val ResourceScope.to_remind_admins_that_clc_will_expire_in_7_days: StringResource
  get() = StringResourceHolder.to_remind_admins_that_clc_will_expire_in_7_days

/**
 * Returns the cached curator reminder (85 bytes).
 */
public val ResourceScope.to_remind_curator_to_curate_cards: StringResource
  get() = StringResourceHolder.to_remind_curator_to_curate_cards

/**
 * Returns the cached assignment-due reminder.
 */
public val ResourceScope.to_remind_the_user_when_the_assignment_is_due: StringResource
  get() = StringResourceHolder.to_remind_the_user_when_the_assignment_is_due

/**
 * Returns the cached 1-day live-event reminder.
 */
public val ResourceScope.to_remind_user_for_live_event_coming_up_in_1_day: StringResource
  get() = StringResourceHolder.to_remind_user_for_live_event_coming_up_in_1_day

/**
 * Returns the cached 3-day live-event reminder.
 */
public val ResourceScope.to_remind_user_for_live_event_coming_up_in_3_days: StringResource
  get() = StringResourceHolder.to_remind_user_for_live_event_coming_up_in_3_days

/**
 * Returns the cached topic_label.
 */
public val ResourceScope.topic_label: StringResource
  get() = StringResourceHolder.topic_label

/**
 * Returns the cached zero_10_min_label, the last default-file entry here.
 */
public val ResourceScope.zero_10_min_label: StringResource
  get() = StringResourceHolder.zero_10_min_label

/**
 * Reached cached through ResourceScope.education and uncached through stringTwentySeven. The two
 * routes give objects with the same key that are not the same instance.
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
 * Reached cached through ResourceScope.learningPath and uncached through stringTwentyEight.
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

/**
 * Reached cached through ResourceScope.profileMyContentsGroups and uncached through
 * stringTwentyNine.
 */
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

/**
 * 42 bytes at 9605. Reached cached through ResourceScope.streamLiveStatus and uncached through
 * stringThirty.
 */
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
 * 111 bytes at 13401; mentioned-in-a-comment follows at 13401 + 111 + 1 = 13513.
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

/**
 * Returns the holder's beginner_radio_text, whose builder carries the three localized items.
 */
public val ResourceScope.beginner_radio_text: StringResource
  get() = StringResourceHolder.beginner_radio_text

/**
 * Returns the cached blended (1192, 27 bytes).
 */
public val ResourceScope.blended: StringResource
  get() = StringResourceHolder.blended

/**
 * Returns the cached blog; blog_post is a separate key.
 */
public val ResourceScope.blog: StringResource
  get() = StringResourceHolder.blog

/**
 * Returns the cached blog_post.
 */
public val ResourceScope.blog_post: StringResource
  get() = StringResourceHolder.blog_post

/**
 * Returns the cached book; books is a separate key.
 */
public val ResourceScope.book: StringResource
  get() = StringResourceHolder.book

/**
 * Returns the cached exam.
 */
public val ResourceScope.exam: StringResource
  get() = StringResourceHolder.exam

/**
 * Returns the cached excel.
 */
public val ResourceScope.excel: StringResource
  get() = StringResourceHolder.excel

/**
 * Returns the cached exposure.
 */
public val ResourceScope.exposure: StringResource
  get() = StringResourceHolder.exposure

/**
 * Returns the cached external_customer_exam.
 */
public val ResourceScope.external_customer_exam: StringResource
  get() = StringResourceHolder.external_customer_exam

/**
 * Returns the cached external_training.
 */
public val ResourceScope.external_training: StringResource
  get() = StringResourceHolder.external_training

/**
 * Returns the cached livewebinar.
 */
public val ResourceScope.livewebinar: StringResource
  get() = StringResourceHolder.livewebinar

/**
 * Returns the cached lunchlearn.
 */
public val ResourceScope.lunchlearn: StringResource
  get() = StringResourceHolder.lunchlearn

/**
 * Returns the cached media_cast.
 */
public val ResourceScope.media_cast: StringResource
  get() = StringResourceHolder.media_cast

/**
 * Returns the cached me_tab_my_pitches.
 */
public val ResourceScope.me_tab_my_pitches: StringResource
  get() = StringResourceHolder.me_tab_my_pitches

/**
 * Returns the cached miscellaneous.
 */
public val ResourceScope.miscellaneous: StringResource
  get() = StringResourceHolder.miscellaneous

/**
 * Returns the cached material.
 */
public val ResourceScope.material: StringResource
  get() = StringResourceHolder.material

/**
 * The first string entry in the default file; the entries below offset 801 here are the plurals.
 * Reached cached via ResourceScope.aFewSecondsAgo.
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

/**
 * Reached cached via ResourceScope.elearning and uncached via stringThirtyTwo.
 */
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

/**
 * Reached cached via ResourceScope.learningSolution and uncached via stringThirtyThree.
 */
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

/**
 * Reached cached via ResourceScope.profileMyContentsJourney and uncached via stringThirtyFour.
 */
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
 * Reached cached via ResourceScope.streamScheduledStatus and uncached via stringThirtyFive.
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
 * Reached cached via ResourceScope.whenIAmMentionedInAComment and uncached via stringThirtySix.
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

/**
 * action_step sits at 851 = 801 + 49 + 1; both the holder and the internal actionStep call this
 * builder.
 */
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

/**
 * Called by the holder and by the internal elearningAssessment getter.
 */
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
 * Called by the holder and by the internal learningpath getter.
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

/**
 * Called by the holder and by the internal profileMyContentsLivestreams getter.
 */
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

/**
 * Called by the holder and by the internal suggestedStreamLabelVideo getter.
 */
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

/**
 * Called by the holder and by the internal whenIHaveANewFollower getter.
 */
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
 * Called only by the internal actionTip getter; there is no holder property for action_tip.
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
 * Called only by the internal elevenMin1HrLabel getter.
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

/**
 * Called only by the internal legacyCourse getter.
 */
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

/**
 * Called only by the internal profileMyContentsPrivateCards getter.
 */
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

/**
 * Called by the holder's survey_label and by the internal surveyLabel getter.
 */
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

/**
 * Called by the holder and by the internal getter of the same name.
 */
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

/**
 * Called only by the internal adHocCourse getter.
 */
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

/**
 * Called only by the internal endorsement getter.
 */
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

/**
 * Called only by the internal library getter.
 */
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

/**
 * Called only by the internal profileMyContentsSharedWithMe getter.
 */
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

/**
 * Called by the holder's test and by the internal top-level test.
 */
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
 * Called by the holder and by the internal getter of the same name; 127 bytes.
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
 * Block-bodied so that each of the four items gets a name before they go into one set. This key
 * has no holder entry; advancedRadioText() calls this builder on every use.
 */
private fun createAdvancedRadioText(): StringResource {
  // The ca-ES row: offset 10, size 39 in values-ca-rES, the lowest offset in that file among these
  // entries.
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
  // The cs-CZ row uses the same offset 10 and size 39, but in its own values-cs-rCZ file.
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
  // The fr-FR row: again 10 and 39, in values-fr-rFR.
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
  // The unqualified default row is at 964 = 922 + 41 + 1, after ad_hoc_course.
  val resource4 = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    964L,
    39L,
  )
  // Each item has a different file path, so none of the four collapses into another when the set
  // is built.
  val items = setOf(
    resource1,
    resource2,
    resource3,
    resource4
  )
  // The id again is the key with the string: prefix.
  return StringResource(
    "string:advanced_radio_text",
    "advanced_radio_text",
    items,
  )
}

/**
 * Called only by the internal englishLabel() function.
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

/**
 * Called only by the internal liveEventText() function.
 */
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

/**
 * Called only by the internal profileMyContentsSharedWithTeam() function.
 */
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
 * Called by the holder's thai_label and by the internal thaiLabel getter.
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

/**
 * Called by the holder and by the internal whenSomeoneElseCommentsAfterMe() function.
 */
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

// Resources the callers read whose builders were missing; their entries follow their neighbours in the .cvr file.
private fun createDiscoverTabSme(): StringResource = StringResource(
    "string:discover_tab_sme",
    "discover_tab_sme",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 2605, 48))
)

/**
 * Called by the holder and directly by stringOne.
 */
private fun getDiscoverTrendingContent(): StringResource = StringResource(
    "string:discover_trending_content",
    "discover_trending_content",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 2654, 57))
)

/**
 * Called by the holder and directly by stringSix.
 */
private fun getDiscussion(): StringResource = StringResource(
    "string:discussion",
    "discussion",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 2712, 34))
)

/**
 * Called by the holder and directly by stringEleven.
 */
private fun getDocument(): StringResource = StringResource(
    "string:document",
    "document",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 2747, 28))
)

/**
 * Called by the holder and directly by stringSixteen.
 */
private fun getEBook(): StringResource = StringResource(
    "string:e_book",
    "e_book",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 2776, 22))
)

/**
 * Called by the holder and directly by stringTwentyOne.
 */
private fun getEdbotStringOther(): StringResource = StringResource(
    "string:edbot_string_other",
    "edbot_string_other",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 2799, 34))
)

/**
 * Called only by the holder's journey_draft_label.
 */
private fun createJourneyDraftLabel(): StringResource = StringResource(
    "string:journey_draft_label",
    "journey_draft_label",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 4969, 47))
)

/**
 * Called by the holder and by stringTwo; it has the same name as the ResourceScope extension
 * getJourneys().
 */
private fun getJourneys(): StringResource = StringResource(
    "string:journeys",
    "journeys",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 5017, 28))
)

/**
 * Called by the holder and by stringSeven; it has the same name as the ResourceScope extension
 * getKoreanLabel().
 */
private fun getKoreanLabel(): StringResource = StringResource(
    "string:korean_label",
    "korean_label",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 5046, 28))
)

/**
 * Called by the holder and directly by stringTwelve.
 */
private fun getLeadersVideocast(): StringResource = StringResource(
    "string:leaders_videocast",
    "leaders_videocast",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 5075, 49))
)

/**
 * Called by the holder and directly by stringSeventeen.
 */
private fun getLearnTabMyBookMark(): StringResource = StringResource(
    "string:learn_tab_my_book_mark",
    "learn_tab_my_book_mark",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 5125, 46))
)

/**
 * Called by the holder and directly by stringTwentyTwo.
 */
private fun getLearnTabMyCourses(): StringResource = StringResource(
    "string:learn_tab_my_courses",
    "learn_tab_my_courses",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 5172, 44))
)

/**
 * Called only by the holder's powerpoint.
 */
private fun createPowerpoint(): StringResource = StringResource(
    "string:powerpoint",
    "powerpoint",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 7170, 34))
)

/**
 * 123 bytes; called by the holder and directly by stringThree.
 */
private fun getProficiencyLevelAchievedNotificationToTheUser(): StringResource = StringResource(
    "string:proficiency_level_achieved_notification_to_the_user",
    "proficiency_level_achieved_notification_to_the_user",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 7205, 123))
)

/**
 * Called by the holder and by stringEight; it has the same name as ResourceScope.getProfile().
 */
private fun getProfile(): StringResource = StringResource(
    "string:profile",
    "profile",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 8025, 27))
)

/**
 * Called by the holder and directly by stringThirteen.
 */
private fun getProfileMyChannels(): StringResource = StringResource(
    "string:profile_my_channels",
    "profile_my_channels",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 7329, 43))
)

/**
 * Called by the holder and directly by stringEighteen.
 */
private fun getProfileMyContentsChannels(): StringResource = StringResource(
    "string:profile_my_contents_channels",
    "profile_my_contents_channels",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 7373, 52))
)

/**
 * Called by the holder and directly by stringTwentyThree.
 */
private fun getProfileMyContentsCompletedByMe(): StringResource = StringResource(
    "string:profile_my_contents_completed_by_me",
    "profile_my_contents_completed_by_me",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 7426, 67))
)

/**
 * Called only by the holder's slides.
 */
private fun createSlides(): StringResource = StringResource(
    "string:slides",
    "slides",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 9370, 22))
)

/**
 * Called by the holder and by stringFour; it has the same name as the ResourceScope extension.
 */
private fun getSmartbiteImage(): StringResource = StringResource(
    "string:smartbite_image",
    "smartbite_image",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 9393, 35))
)

/**
 * Called by the holder and by stringNine; it has the same name as the ResourceScope extension.
 */
private fun getSmartcards(): StringResource = StringResource(
    "string:smartcards",
    "smartcards",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 9429, 34))
)

/**
 * Called by the holder and by stringFourteen; it has the same name as the ResourceScope extension.
 */
private fun getSocialLearningProgram(): StringResource = StringResource(
    "string:social_learning_program",
    "social_learning_program",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 9464, 63))
)

/**
 * Called by the holder and by stringNineteen; it has the same name as the ResourceScope extension.
 */
private fun getSpreadSheet(): StringResource = StringResource(
    "string:spreadsheet",
    "spreadsheet",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 9528, 35))
)

/**
 * Called by the holder and by stringTwentyFour; it has the same name as the ResourceScope
 * extension.
 */
private fun getStreamEndedStatus(): StringResource = StringResource(
    "string:stream_ended_status",
    "stream_ended_status",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 9564, 35))
)

/**
 * Called only by the holder's skipped entry.
 */
private fun createWhenCardPostedSkipped(): StringResource = StringResource(
    "string:when_a_card_posted_to_a_channel_is_skipped",
    "when_a_card_posted_to_a_channel_is_skipped",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 12584, 106))
)

/**
 * Called only by the holder's credential entry.
 */
private fun createWhenCredentialAddedToPassport(): StringResource = StringResource(
    "string:when_a_credential_is_added_to_passport",
    "when_a_credential_is_added_to_passport",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 12691, 102))
)

/**
 * Called by the holder and directly by stringFive.
 */
private fun getWhenANewCardIsAddedToAChannel(): StringResource = StringResource(
    "string:when_a_new_card_is_added_to_a_channel",
    "when_a_new_card_is_added_to_a_channel",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 12921, 97))
)

/**
 * Called by the holder and directly by stringTen.
 */
private fun getWhenANewCardIsAddedToAChannelForCuration(): StringResource = StringResource(
    "string:when_a_new_card_is_added_to_a_channel_for_curation",
    "when_a_new_card_is_added_to_a_channel_for_curation",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 12794, 126))
)

/**
 * Called by the holder and directly by stringFifteen.
 */
private fun getWhenAUserIsAddedAsACollaboratorToAChannel(): StringResource = StringResource(
    "string:when_a_user_is_added_as_a_collaborator_to_a_channel",
    "when_a_user_is_added_as_a_collaborator_to_a_channel",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 13019, 127))
)

/**
 * Called by the holder and directly by stringTwenty.
 */
private fun getWhenAUserIsAddedAsACuratorToAChannel(): StringResource = StringResource(
    "string:when_a_user_is_added_as_a_curator_to_a_channel",
    "when_a_user_is_added_as_a_curator_to_a_channel",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 13147, 118))
)

/**
 * Called by the holder and directly by stringTwentyFive.
 */
private fun getWhenIAmAssignedSomething(): StringResource = StringResource(
    "string:when_i_am_assigned_something",
    "when_i_am_assigned_something",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 13266, 76))
)

/**
 * minutes sits at 338 = 272 + 65 + 1, after hours; months follows at 338 + 71 + 1 = 410.
 */
private fun minutesPluralResource(): PluralStringResource = PluralStringResource(
    "plurals:minutes",
    "minutes",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 338, 71))
)

/**
 * hours_and_minutes, at 101 bytes the largest plural entry, starts at 170 = 109 + 60 + 1.
 */
private fun hoursAndMinutesPluralResource(): PluralStringResource = PluralStringResource(
    "plurals:hours_and_minutes",
    "hours_and_minutes",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 170, 101))
)

/**
 * hours sits at 272 = 170 + 101 + 1.
 */
private fun hoursPluralResource(): PluralStringResource = PluralStringResource(
    "plurals:hours",
    "hours",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 272, 65))
)

/**
 * The first plural entry in the file, at offset 10.
 */
private fun daysAndHoursPluralResource(): PluralStringResource = PluralStringResource(
    "plurals:days_and_hours",
    "days_and_hours",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 10, 98))
)

/**
 * days sits at 109 = 10 + 98 + 1.
 */
private fun daysPluralResource(): PluralStringResource = PluralStringResource(
    "plurals:days",
    "days",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 109, 60))
)

/**
 * weeks sits at 477 = 410 + 66 + 1.
 */
private fun weeksPluralResource(): PluralStringResource = PluralStringResource(
    "plurals:weeks",
    "weeks",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 477, 65))
)

/**
 * months sits at 410 = 338 + 71 + 1.
 */
private fun monthsPluralResource(): PluralStringResource = PluralStringResource(
    "plurals:months",
    "months",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 410, 66))
)

/**
 * years sits at 543 = 477 + 65 + 1.
 */
private fun yearsPluralResource(): PluralStringResource = PluralStringResource(
    "plurals:years",
    "years",
    setOf(ResourceItem(emptySet(), "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr", 543, 65))
)

// Relative-time plurals: the "one" and "other" forms of each unit, read through getPluralString.
fun minutesPlural(pluralScope: PluralScope): PluralStringResource = StringResourceHolder.minutes_plural

/**
 * The pluralScope argument is never read, so callers pass the PluralScope object only to reach the
 * name; the result is always the holder's cached instance.
 */
fun hoursAndMinutesPlural(pluralScope: PluralScope): PluralStringResource = StringResourceHolder.hours_and_minutes_plural

/**
 * Same shape: the argument is ignored and hours_plural is returned.
 */
fun hoursPlural(pluralScope: PluralScope): PluralStringResource = StringResourceHolder.hours_plural

/**
 * Same shape: the argument is ignored and days_and_hours_plural is returned.
 */
fun daysAndHoursPlural(pluralScope: PluralScope): PluralStringResource = StringResourceHolder.days_and_hours_plural

/**
 * Same shape: the argument is ignored and days_plural is returned.
 */
fun daysPlural(pluralScope: PluralScope): PluralStringResource = StringResourceHolder.days_plural

/**
 * Same shape: the argument is ignored and weeks_plural is returned.
 */
fun weeksPlural(pluralScope: PluralScope): PluralStringResource = StringResourceHolder.weeks_plural

/**
 * Same shape: the argument is ignored and months_plural is returned.
 */
fun monthsPlural(pluralScope: PluralScope): PluralStringResource = StringResourceHolder.months_plural

/**
 * Same shape: the argument is ignored and years_plural is returned.
 */
fun yearsPlural(pluralScope: PluralScope): PluralStringResource = StringResourceHolder.years_plural

// Accessors under the names the content-type lookup reads.
fun ResourceScope.getAudioSummary(): StringResource = StringResourceHolder.audio_summary

/**
 * Public by default, like all the functions in this group; it returns the cached event_label.
 */
fun ResourceScope.getEventLabel(): StringResource = StringResourceHolder.event_label

/**
 * The function name shortens the key
 * to_notify_user_when_author_of_live_event_rejects_registration_request.
 */
fun ResourceScope.getToNotifyUserWhenLiveEventRejectsRegistration(): StringResource = StringResourceHolder.to_notify_user_when_author_of_live_event_rejects_registration_request

/**
 * Returns the cached enrolled-notification entry (133 bytes).
 */
fun ResourceScope.getToNotifyUserWhenUserEnrolledForLiveEventCard(): StringResource = StringResourceHolder.to_notify_user_when_user_enrolled_for_live_event_card

/**
 * The 30-day clc reminder's only accessor, as a function.
 */
fun ResourceScope.getToRemindAdminsThatClcWillExpireIn30Days(): StringResource = StringResourceHolder.to_remind_admins_that_clc_will_expire_in_30_days

/**
 * Returns the cached wikipedia; wiki is reached only through the uncached wikiString.
 */
fun ResourceScope.getWikipedia(): StringResource = StringResourceHolder.wikipedia

/**
 * Returns the cached workbook.
 */
fun ResourceScope.getWorkbook(): StringResource = StringResourceHolder.workbook

/**
 * Returns the cached workshop.
 */
fun ResourceScope.getWorkshop(): StringResource = StringResourceHolder.workshop
