package app.contenttype

import app.strings.*
import app.strings.ResourceScope

/** Maps a content-type, label or notification key, matched case-insensitively, to its string resource; null when unknown. */
fun lookupType(key: String) = when (key.lowercase()) {
    "instructor led" -> ResourceScope.instructor_led
    "spreadsheet" -> ResourceScope.getSpreadsheet()
    "to remind the user when the assignment is due" -> ResourceScope.getRemindUserAssignmentDue()
    "hbr case study" -> ResourceScope.hbr_case_study
    "influencers and experts" -> ResourceScope.influencers_and_experts
    "competency diagnostic" -> ResourceScope.competency_diagnostic
    "to notify user when author of live event approves registration request" -> ResourceScope.getToNotifyUserWhenLiveEventApprovesRegistration()
    "perfect your pitch" -> ResourceScope.getPerfectYourPitch()
    "0 - 10 min" -> ResourceScope.getDurationUpTo10Min()
    "my private cards" -> ResourceScope.getMyPrivateCards()
    "exposure" -> ResourceScope.exposure
    "my groups" -> ResourceScope.getProfileMyGroups()
    "leaders videocast" -> ResourceScope.leadersVideocast
    "shared with team" -> ResourceScope.getSharedWithTeam()
    "streams" -> ResourceScope.screen_label_streams
    "content library" -> ResourceScope.content_library
    "smartcards" -> ResourceScope.getSmartcards()
    "self directed learning" -> ResourceScope.getSelfDirected()
    "collection" -> ResourceScope.collection
    "transcript" -> ResourceScope.transcript
    "learning path" -> ResourceScope.learningPath
    "learning plan" -> ResourceScope.getScreenLabelLearningPlan()
    "online resource" -> ResourceScope.online_resource
    "new skill added notification to the user" -> ResourceScope.getNewSkillAddedNotificationLabel()
    "when a card posted to a channel is skipped" -> ResourceScope.getWhenCardPostedSkippedLabel()
    "livewebinar" -> ResourceScope.getLiveWebinar()
    "essential" -> ResourceScope.getEssential()
    "english" -> ResourceScope.getEnglishLabel()
    "livestream started by someone i am following, by my group member, posted in one of my channels" -> ResourceScope.getLivestreamStartedNotification()
    "lunchlearn" -> ResourceScope.lunchlearn
    "when there is new content from a user that i am following" -> ResourceScope.getReceiveNotificationsOnCardPosts()
    "objective" -> ResourceScope.objective
    "elearning assessment" -> ResourceScope.elearningAssessment
    "all channels" -> ResourceScope.getAllChannels()
    "my bookmarks" -> ResourceScope.learnTabMyBookMark
    "learningpath" -> ResourceScope.getLearningPathOneWord()
    "journey" -> ResourceScope.getJourney()
    "versional" -> ResourceScope.versional
    "share point" -> ResourceScope.share_point
    "live online training" -> ResourceScope.getLiveOnlineTraining()
    "ojt course" -> ResourceScope.ojt_course
    "my pathways" -> ResourceScope.getMyPathways()
    "to notify shared users when a card is shared with user(s)/group(s)" -> ResourceScope.getToNotifySharedUsersWhenACardIsSharedWithUsersGroups()
    "e-book" -> ResourceScope.eBook
    "course" -> ResourceScope.screen_label_course
    "create" -> ResourceScope.getCreate()
    "team activity" -> ResourceScope.getTeamActivity()
    "quick course" -> ResourceScope.quick_course
    "you are not authorized to access this card" -> ResourceScope.not_authorized_card_message
    "simulation" -> ResourceScope.simulation
    "when a user is added as a collaborator to a channel" -> ResourceScope.getWhenUserAddedAsCollaborator()
    "qmark assesment" -> ResourceScope.qmark_assesment
    "time to start your schedule stream" -> ResourceScope.getTimeToStartScheduledStream()
    "trending content" -> ResourceScope.getTrendingContent()
    "my channels" -> ResourceScope.getMyChannels()
    "today's learning" -> ResourceScope.getTodaysLearning()
    "recwebinar" -> ResourceScope.getRecWebinar()
    "korean" -> ResourceScope.getKorean()
    "journeys" -> ResourceScope.getJourneys()
    "audio books" -> ResourceScope.getAudioBooks()
    "my livestreams" -> ResourceScope.getMyLivestreams()
    "oriole" -> ResourceScope.oriole
    "virtual class" -> ResourceScope.virtual_class
    "virtual lab" -> ResourceScope.vilt_label
    "people" -> ResourceScope.getPeople()
    "to remind admins that clc will expire in 7 days" -> ResourceScope.getRemindAdminsClcExpireIn7Days()
    "curriculum" -> ResourceScope.curriculum
    "virtual course" -> ResourceScope.virtual_course
    "instructor led class" -> ResourceScope.instructor_led_class
    "reference" -> ResourceScope.reference
    "subject matter experts" -> ResourceScope.getSubjectMatterExperts()
    "slides" -> ResourceScope.getSlides()
    "social learning program" -> ResourceScope.getSocialLearningProgram()
    "proficiency level achieved notification to the user" -> ResourceScope.getProficiencyLevelNotificationLabel()
    "survey" -> ResourceScope.getSurvey()
    "intermediate" -> ResourceScope.intermediate_radio_text
    "realtime" -> ResourceScope.realtime
    "hbr magazine article" -> ResourceScope.hbr_magazine_article
    "videos" -> ResourceScope.getVideos()
    "influencers" -> ResourceScope.influencers
    "virtual instructor led" -> ResourceScope.virtual_instructor_led
    "weekly" -> ResourceScope.weekly
    "pathway" -> ResourceScope.screen_label_pathway
    "interactive" -> ResourceScope.interactive
    "japanese" -> ResourceScope.getJapanese()
    "diagnostics" -> ResourceScope.getDiagnostics()
    "article" -> ResourceScope.screen_label_article
    "advanced" -> ResourceScope.getAdvancedRadioText()
    "webinars" -> ResourceScope.getWebinarsRadioText()
    "session the team" -> ResourceScope.session_the_team
    "when i have a new follower" -> ResourceScope.getWhenNewFollower()
    "certification" -> ResourceScope.certification_label
    "live event" -> ResourceScope.getLiveEventText()
    "legacy course" -> ResourceScope.getLegacyCourse()
    "elearning" -> ResourceScope.elearning
    "my completed cards" -> ResourceScope.getMyCompletedCards()
    "podcast" -> ResourceScope.getPodcastText()
    "weekly group summary for group leaders" -> ResourceScope.weekly_group_summary_for_group_leaders
    "required" -> ResourceScope.getRequired()
    "invite peers to assess the user skills" -> ResourceScope.getInvitePeersToAssessSkills()
    "research" -> ResourceScope.research
    "online class" -> ResourceScope.online_class
    "profile" -> ResourceScope.getProfile()
    "project" -> ResourceScope.screen_label_project
    "education" -> ResourceScope.education
    "featured" -> ResourceScope.getFeaturedLabel()
    "team feed" -> ResourceScope.getTeamFeed()
    "my pitches" -> ResourceScope.getMyPitches()
    "to remind user for live event coming up in 3 days" -> ResourceScope.getRemindUserLiveEvent3Days()
    "book summary" -> ResourceScope.book_summary
    "to remind curator to curate cards" -> ResourceScope.getRemindCuratorToCurateCards()
    "environment" -> ResourceScope.getEnvironment()
    "video stream" -> ResourceScope.video_stream_label
    "curriculum web based" -> ResourceScope.curriculum_web_based
    "ad hoc course" -> ResourceScope.getAdHocCourse()
    "blended" -> ResourceScope.blended
    "classroom" -> ResourceScope.classroom
    "q a" -> ResourceScope.q_a
    "q&a" -> ResourceScope.q_and_a
    "off" -> ResourceScope.off
    "otj" -> ResourceScope.otj
    "pdf" -> ResourceScope.pdf
    "sco" -> ResourceScope.sco
    "blog" -> ResourceScope.blog
    "book" -> ResourceScope.book
    "exam" -> ResourceScope.exam
    "form" -> ResourceScope.form
    "home" -> ResourceScope.getHome()
    "jobs" -> ResourceScope.getJobs()
    "mooc" -> ResourceScope.mooc
    "news" -> ResourceScope.news_label
    "note" -> ResourceScope.note
    "poll" -> ResourceScope.screen_label_poll
    "quiz" -> ResourceScope.screen_label_quiz
    "test" -> ResourceScope.test
    "text" -> ResourceScope.screen_label_text
    "thai" -> ResourceScope.thaiLabel
    "vilt" -> ResourceScope.vilt_label
    "wiki" -> ResourceScope.getWiki()
    "workbook" -> ResourceScope.getWorkbook()
    "workshop" -> ResourceScope.getWorkshop()
    "6 hr - 24 hr" -> ResourceScope.getDuration6To24Hr()
    "endorsement" -> ResourceScope.getEndorsement()
    "audio" -> ResourceScope.screen_label_audio
    "books" -> ResourceScope.books
    "class" -> ResourceScope.getClassLabel()
    "daily" -> ResourceScope.daily
    "event" -> ResourceScope.getEventLabel()
    "excel" -> ResourceScope.excel
    "forum" -> ResourceScope.getForum()
    "image" -> ResourceScope.getSmartbiteImage()
    "music" -> ResourceScope.music
    "other" -> ResourceScope.getOtherLabel()
    "scorm" -> ResourceScope.scrom
    "topic" -> ResourceScope.topic_label
    "video" -> ResourceScope.screen_label_video
    "vlabs" -> ResourceScope.vlabs
    "observation" -> ResourceScope.observation
    "to remind user for live event coming up in 1 day" -> ResourceScope.getRemindUserLiveEvent1Day()
    "conference call" -> ResourceScope.conference_call
    "library" -> ResourceScope.getLibrary()
    "tutorial" -> ResourceScope.tutorial_label
    "when someone else comments after me" -> ResourceScope.getWhenSomeoneCommentsAfterMe()
    "discover" -> ResourceScope.getDiscover()
    "when someone comments on a smartcard i posted" -> ResourceScope.getWhenSomeoneCommentsOnMySmartcard()
    "smes/influencers" -> ResourceScope.getSmesInfluencers()
    "material" -> ResourceScope.material
    "when a credential is added to skills passport through skills api" -> ResourceScope.getWhenCredentialAddedToPassportLabel()
    "data & analytics" -> ResourceScope.getDataAndAnalyticsRadioText()
    "audio summary" -> ResourceScope.getAudioSummary()
    "compressed file" -> ResourceScope.compressed_file
    "powerpoint" -> ResourceScope.getPowerpoint()
    "virtual" -> ResourceScope.virtual
    "when a new card is added to a channel" -> ResourceScope.getWhenNewCardAddedToChannel()
    "virtual session recording" -> ResourceScope.virtual_session_recording
    "11 min - 1 hr" -> ResourceScope.getDuration11MinTo1Hr()
    "vietnamese" -> ResourceScope.vietnamese_label
    "to remind admins that clc will expire in 30 days" -> ResourceScope.getToRemindAdminsThatClcWillExpireIn30Days()
    "more than 24 hrs" -> ResourceScope.getDurationMoreThan24Hrs()
    "when i am auto assigned contents of a group" -> ResourceScope.getWhenAutoAssignedGroupContents()
    "observation checklist" -> ResourceScope.observation_checklist
    "my journeys" -> ResourceScope.getMyJourneys()
    "instructor led course" -> ResourceScope.instructor_led_course
    "curricula" -> ResourceScope.getCurriculaText()
    "discussion" -> ResourceScope.getDiscussion()
    "hbr digital article" -> ResourceScope.getHbrDigitalArticlesLabel()
    "shared with me" -> ResourceScope.getSharedWithMe()
    "document" -> ResourceScope.document
    "team insights" -> ResourceScope.getTeamInsights()
    "when someone completes an assignment assigned by me" -> ResourceScope.getWhenSomeoneCompletesMyAssignment()
    "external training" -> ResourceScope.external_training
    "blog post" -> ResourceScope.blog_post
    "infographic" -> ResourceScope.infographic
    "courses" -> ResourceScope.getCourses()
    "mission" -> ResourceScope.getMissionRadioText()
    "newsletter" -> ResourceScope.newsletter
    "when a new card is added to a channel for curation" -> ResourceScope.getWhenNewCardAddedForCuration()
    "evaluation test" -> ResourceScope.getEvaluationTest()
    "my assignments" -> ResourceScope.getMyAssignments()
    "instructor led training" -> ResourceScope.instructor_led_training
    "on demand lab" -> ResourceScope.on_demand_lab
    "webcast" -> ResourceScope.webcast
    "webinar" -> ResourceScope.webinar
    "website" -> ResourceScope.website
    "pathways" -> ResourceScope.getPathwaysRadioText()
    "today's vearning v2" -> ResourceScope.getTodaysLearningV2()
    "classroom training" -> ResourceScope.classroom_training
    "training" -> ResourceScope.training
    "my content" -> ResourceScope.getMyContent()
    "ask me anything (ama)" -> ResourceScope.getAskMeAnythingAma()
    "on the job" -> ResourceScope.on_the_job
    "my courses" -> ResourceScope.getMyCourses()
    "on demand class" -> ResourceScope.on_demand_class
    "weekly pending assignments reminder to the user" -> ResourceScope.getWeeklyPendingAssignmentsRemToTheUser()
    "weekly trending content suggestions to the user" -> ResourceScope.weekly_trending_content_suggestions_to_the_user
    "references" -> ResourceScope.references
    "livefeed" -> ResourceScope.getLivefeed()
    "virtual classroom" -> ResourceScope.virtual_classroom
    "recommended" -> ResourceScope.getRecommended()
    "my amas" -> ResourceScope.getMyAmas()
    "beginner" -> ResourceScope.beginner_radio_text
    "audio book" -> ResourceScope.getAudioBook()
    "when a user is added as a curator to a channel" -> ResourceScope.getWhenUserAddedAsCurator()
    "myguide" -> ResourceScope.my_guide
    "action step" -> ResourceScope.actionStep
    "introduction" -> ResourceScope.getIntroduction()
    "wikipedia" -> ResourceScope.getWikipedia()
    "when i am mentioned in a comment" -> ResourceScope.getWhenMentionedInComment()
    "virtual session" -> ResourceScope.virtual_session
    "external customer exam" -> ResourceScope.external_customer_exam
    "videocast faculty" -> ResourceScope.videocast_faculty
    "miscellaneous" -> ResourceScope.miscellaneous
    "featured providers" -> ResourceScope.getFeaturedProviders()
    "when a card posted to a channel is curated" -> ResourceScope.getWhenCardPostedCurated()
    "my smartcards" -> ResourceScope.getMySmartcards()
    "to notify user when author of live event rejects registration request" -> ResourceScope.getToNotifyUserWhenLiveEventRejectsRegistration()
    "diagram" -> ResourceScope.getDiagram()
    "web based" -> ResourceScope.web_based
    "connect block" -> ResourceScope.connect_block
    "ask me anything" -> ResourceScope.getPostInsightAmaOption()
    "connect topic" -> ResourceScope.connect_topic
    "livestream" -> ResourceScope.create_card_live_stream
    "case study" -> ResourceScope.case_study_label
    "action tip" -> ResourceScope.getActionTip()
    "connect item" -> ResourceScope.connect_item
    "media cast" -> ResourceScope.media_cast
    "learning solution" -> ResourceScope.learningSolution
    "team learning" -> ResourceScope.getTeamLearning()
    "white paper" -> ResourceScope.getWhitePaper()
    "1 hr - 6 hr" -> ResourceScope.getDuration1To6Hr()
    "section" -> ResourceScope.section
    "session" -> ResourceScope.session
    "chinese (simlified)" -> ResourceScope.getChineseSimplified()
    "chinese (traditional)" -> ResourceScope.chinese_traditional_label
    "when i am assigned something" -> ResourceScope.getWhenAssignedSomething()
    "today's learning v1" -> ResourceScope.getTodaysLearningV1()
    "virtualclassroom" -> ResourceScope.virtualclassroom
    "to notify user when user enrolled for live event card" -> ResourceScope.getToNotifyUserWhenUserEnrolledForLiveEventCard()
    "feature provider" -> ResourceScope.getFeaturedProviders()
    "assessment" -> ResourceScope.getAssessment()
    "today's insights" -> ResourceScope.getTodaysInsights()
    else -> null
}
