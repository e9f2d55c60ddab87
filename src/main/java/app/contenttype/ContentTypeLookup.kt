package app.contenttype

import app.strings.*
import app.strings.ResourceScope

/** Maps a content-type, label or notification key, matched case-insensitively, to its string resource; null when unknown. */
fun lookupType(key: String) = when (key.lowercase()) {
    "instructor led" -> ResourceScope.instructor_led
    "spreadsheet" -> ResourceScope.getSpreadSheet()
    "to remind the user when the assignment is due" -> ResourceScope.to_remind_the_user_when_the_assignment_is_due
    "hbr case study" -> ResourceScope.hbr_case_study
    "influencers and experts" -> ResourceScope.influencers_and_experts
    "competency diagnostic" -> ResourceScope.competency_diagnostic
    "to notify user when author of live event approves registration request" -> liveEventApprovalNotificationString
    "perfect your pitch" -> ResourceScope.getPerfectYourPitchLabel()
    "0 - 10 min" -> ResourceScope.zero_10_min_label
    "my private cards" -> profileMyContentsPrivateCards
    "exposure" -> ResourceScope.exposure
    "my groups" -> ResourceScope.profileMyContentsGroups
    "leaders videocast" -> ResourceScope.leadersVideocast
    "shared with team" -> profileMyContentsSharedWithTeam()
    "streams" -> ResourceScope.screen_label_streams
    "content library" -> ResourceScope.content_library
    "smartcards" -> ResourceScope.getSmartcards()
    "self directed learning" -> ResourceScope.self_directed_learning
    "collection" -> ResourceScope.collection
    "transcript" -> ResourceScope.transcript
    "learning path" -> ResourceScope.learningPath
    "learning plan" -> ResourceScope.home_actionbar_title_learning_Plan
    "online resource" -> ResourceScope.online_resource
    "new skill added notification to the user" -> ResourceScope.new_skill_added_notification_to_the_user
    "when a card posted to a channel is skipped" -> ResourceScope.getWhenCardPostedSkippedLabel()
    "livewebinar" -> ResourceScope.livewebinar
    "essential" -> essentialString
    "english" -> englishLabel()
    "livestream started by someone i am following, by my group member, posted in one of my channels" -> livestreamNotificationString
    "lunchlearn" -> ResourceScope.lunchlearn
    "when there is new content from a user that i am following" -> newContentFollowingString
    "objective" -> ResourceScope.objective
    "elearning assessment" -> ResourceScope.elearningAssessment
    "all channels" -> ResourceScope.getDiscoverTabAllChannelsLabel()
    "my bookmarks" -> ResourceScope.learnTabMyBookMark
    "learningpath" -> ResourceScope.learningpath
    "journey" -> ResourceScope.screen_label_journey
    "versional" -> ResourceScope.versional
    "share point" -> ResourceScope.share_point
    "live online training" -> liveOnlineTrainingString
    "ojt course" -> ResourceScope.ojt_course
    "my pathways" -> pathwayString
    "to notify shared users when a card is shared with user(s)/group(s)" -> sharedUsersNotificationString
    "e-book" -> ResourceScope.eBook
    "course" -> ResourceScope.screen_label_course
    "create" -> ResourceScope.home_tab_title_create
    "team activity" -> ResourceScope.home_feed_tab_Team_Activity
    "quick course" -> ResourceScope.quick_course
    "you are not authorized to access this card" -> ResourceScope.not_authorized_card_message
    "simulation" -> ResourceScope.simulation
    "when a user is added as a collaborator to a channel" -> ResourceScope.getWhenUserAddedAsCollaboratorLabel()
    "qmark assesment" -> ResourceScope.qmark_assesment
    "time to start your schedule stream" -> stringTwentySix
    "trending content" -> ResourceScope.getDiscoverTrendingContentLabel()
    "my channels" -> ResourceScope.profileMyChannels
    "today's learning" -> ResourceScope.home_feed_tab_todays_learning
    "recwebinar" -> ResourceScope.recwebinar
    "korean" -> ResourceScope.getKoreanLabel()
    "journeys" -> ResourceScope.getJourneys()
    "audio books" -> audioBooksString
    "my livestreams" -> ResourceScope.profileMyContentsLivestreams
    "oriole" -> ResourceScope.oriole
    "virtual class" -> ResourceScope.virtual_class
    "virtual lab" -> ResourceScope.vilt_label
    "people" -> ResourceScope.people_title
    "to remind admins that clc will expire in 7 days" -> ResourceScope.to_remind_admins_that_clc_will_expire_in_7_days
    "curriculum" -> ResourceScope.curriculum
    "virtual course" -> ResourceScope.virtual_course
    "instructor led class" -> ResourceScope.instructor_led_class
    "reference" -> ResourceScope.reference
    "subject matter experts" -> ResourceScope.influencers_and_experts
    "slides" -> ResourceScope.getSlides()
    "social learning program" -> ResourceScope.getSocialLearningProgram()
    "proficiency level achieved notification to the user" -> ResourceScope.getProficiencyLevelNotificationLabel()
    "survey" -> ResourceScope.surveyLabel
    "intermediate" -> ResourceScope.intermediate_radio_text
    "realtime" -> ResourceScope.realtime
    "hbr magazine article" -> ResourceScope.hbr_magazine_article
    "videos" -> ResourceScope.screen_label_video
    "influencers" -> ResourceScope.influencers
    "virtual instructor led" -> ResourceScope.virtual_instructor_led
    "weekly" -> ResourceScope.weekly
    "pathway" -> ResourceScope.screen_label_pathway
    "interactive" -> ResourceScope.interactive
    "japanese" -> ResourceScope.getJapaneseLabel()
    "diagnostics" -> ResourceScope.getDiagnosticsLabel()
    "article" -> ResourceScope.screen_label_article
    "advanced" -> advancedRadioText()
    "webinars" -> ResourceScope.webinars
    "session the team" -> ResourceScope.session_the_team
    "when i have a new follower" -> ResourceScope.whenIHaveANewFollower
    "certification" -> ResourceScope.certification_label
    "live event" -> liveEventText()
    "legacy course" -> legacyCourse
    "elearning" -> ResourceScope.elearning
    "my completed cards" -> ResourceScope.profileMyContentsCompletedByMe
    "podcast" -> ResourceScope.getPodcastText()
    "weekly group summary for group leaders" -> ResourceScope.weekly_group_summary_for_group_leaders
    "required" -> ResourceScope.screen_label_required
    "invite peers to assess the user skills" -> ResourceScope.getInvitePeersToAssessSkillsLabel()
    "research" -> ResourceScope.research
    "online class" -> ResourceScope.online_class
    "profile" -> ResourceScope.getProfile()
    "project" -> ResourceScope.screen_label_project
    "education" -> ResourceScope.education
    "featured" -> ResourceScope.home_feed_tab_featured
    "team feed" -> ResourceScope.home_feed_tab_todays_team_feed
    "my pitches" -> ResourceScope.me_tab_my_pitches
    "to remind user for live event coming up in 3 days" -> ResourceScope.to_remind_user_for_live_event_coming_up_in_3_days
    "book summary" -> ResourceScope.book_summary
    "to remind curator to curate cards" -> ResourceScope.to_remind_curator_to_curate_cards
    "environment" -> environmentString
    "video stream" -> ResourceScope.video_stream_label
    "curriculum web based" -> ResourceScope.curriculum_web_based
    "ad hoc course" -> adHocCourse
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
    "home" -> ResourceScope.home_screen_title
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
    "wiki" -> wikiString
    "workbook" -> ResourceScope.getWorkbook()
    "workshop" -> ResourceScope.getWorkshop()
    "6 hr - 24 hr" -> ResourceScope.getSixHr24HrLabel()
    "endorsement" -> endorsement
    "audio" -> ResourceScope.screen_label_audio
    "books" -> ResourceScope.books
    "class" -> ResourceScope.class_card_type
    "daily" -> ResourceScope.daily
    "event" -> ResourceScope.getEventLabel()
    "excel" -> ResourceScope.excel
    "forum" -> ResourceScope.course_info_forum_title
    "image" -> ResourceScope.getSmartbiteImage()
    "music" -> ResourceScope.music
    "other" -> ResourceScope.edbotStringOther
    "scorm" -> ResourceScope.scrom
    "topic" -> ResourceScope.topic_label
    "video" -> ResourceScope.screen_label_video
    "vlabs" -> ResourceScope.vlabs
    "observation" -> ResourceScope.observation
    "to remind user for live event coming up in 1 day" -> ResourceScope.to_remind_user_for_live_event_coming_up_in_1_day
    "conference call" -> ResourceScope.conference_call
    "library" -> library
    "tutorial" -> ResourceScope.tutorial_label
    "when someone else comments after me" -> ResourceScope.whenSomeoneElseCommentsAfterMe
    "discover" -> ResourceScope.home_actionbar_title_discover
    "when someone comments on a smartcard i posted" -> ResourceScope.whenSomeoneCommentsOnASmartcardIPosted
    "smes/influencers" -> ResourceScope.getDiscoverTabSmeLabel()
    "material" -> ResourceScope.material
    "when a credential is added to skills passport through skills api" -> ResourceScope.getWhenCredentialAddedToPassportLabel()
    "data & analytics" -> ResourceScope.data_and_analytics
    "audio summary" -> ResourceScope.getAudioSummary()
    "compressed file" -> ResourceScope.compressed_file
    "powerpoint" -> ResourceScope.getPowerpoint()
    "virtual" -> ResourceScope.virtual
    "when a new card is added to a channel" -> ResourceScope.getWhenNewCardAddedToChannelLabel()
    "virtual session recording" -> ResourceScope.virtual_session_recording
    "11 min - 1 hr" -> elevenMin1HrLabel
    "vietnamese" -> ResourceScope.vietnamese_label
    "to remind admins that clc will expire in 30 days" -> ResourceScope.getToRemindAdminsThatClcWillExpireIn30Days()
    "more than 24 hrs" -> ResourceScope.more_than_24_hrs_label
    "when i am auto assigned contents of a group" -> ResourceScope.whenIAmAutoAssignedContentsOfAGroup
    "observation checklist" -> ResourceScope.observation_checklist
    "my journeys" -> ResourceScope.profileMyContentsJourney
    "instructor led course" -> ResourceScope.instructor_led_course
    "curricula" -> ResourceScope.curricula
    "discussion" -> ResourceScope.getDiscussionLabel()
    "hbr digital article" -> ResourceScope.hbr_digital_article
    "shared with me" -> profileMyContentsSharedWithMe
    "document" -> ResourceScope.document
    "team insights" -> ResourceScope.home_feed_tab_team_insights
    "when someone completes an assignment assigned by me" -> ResourceScope.whenSomeoneCompletesAnAssignmentAssignedByMe
    "external training" -> ResourceScope.external_training
    "blog post" -> ResourceScope.blog_post
    "infographic" -> ResourceScope.infographic
    "courses" -> ResourceScope.courses_header
    "mission" -> ResourceScope.mission
    "newsletter" -> ResourceScope.newsletter
    "when a new card is added to a channel for curation" -> ResourceScope.getWhenNewCardAddedToChannelForCurationLabel()
    "evaluation test" -> evaluationTestString
    "my assignments" -> ResourceScope.home_feed_tab_my_assignment
    "instructor led training" -> ResourceScope.instructor_led_training
    "on demand lab" -> ResourceScope.on_demand_lab
    "webcast" -> ResourceScope.webcast
    "webinar" -> ResourceScope.webinar
    "website" -> ResourceScope.website
    "pathways" -> ResourceScope.pathways
    "today's learning v2" -> ResourceScope.home_feed_tab_todays_learning_v2
    "classroom training" -> ResourceScope.classroom_training
    "training" -> ResourceScope.training
    "my content" -> myContentSectionTitleString
    "ask me anything (ama)" -> ResourceScope.create_card_ama
    "on the job" -> ResourceScope.on_the_job
    "my courses" -> ResourceScope.learnTabMyCourses
    "on demand class" -> ResourceScope.on_demand_class
    "weekly pending assignments reminder to the user" -> ResourceScope.weekly_pending_assignments_reminder_to_the_user
    "weekly trending content suggestions to the user" -> ResourceScope.weekly_trending_content_suggestions_to_the_user
    "references" -> ResourceScope.references
    "livefeed" -> livefeedString
    "virtual classroom" -> ResourceScope.virtual_classroom
    "recommended" -> ResourceScope.screen_label_recommended
    "my amas" -> ResourceScope.create_card_amas
    "beginner" -> ResourceScope.beginner_radio_text
    "audio book" -> audioBookString
    "when a user is added as a curator to a channel" -> ResourceScope.getWhenUserAddedAsCuratorLabel()
    "myguide" -> ResourceScope.my_guide
    "action step" -> ResourceScope.actionStep
    "introduction" -> ResourceScope.getIntroductionLabel()
    "wikipedia" -> ResourceScope.getWikipedia()
    "when i am mentioned in a comment" -> ResourceScope.whenIAmMentionedInAComment
    "virtual session" -> ResourceScope.virtual_session
    "external customer exam" -> ResourceScope.external_customer_exam
    "videocast faculty" -> ResourceScope.videocast_faculty
    "miscellaneous" -> ResourceScope.miscellaneous
    "featured providers" -> ResourceScope.getDiscoverPremiumContentLabel()
    "when a card posted to a channel is curated" -> ResourceScope.when_a_card_posted_to_a_channel_is_curated
    "my smartcards" -> profileInsightsSmartCardString
    "to notify user when author of live event rejects registration request" -> ResourceScope.getToNotifyUserWhenLiveEventRejectsRegistration()
    "diagram" -> ResourceScope.getDiagramLabel()
    "web based" -> ResourceScope.web_based
    "connect block" -> ResourceScope.connect_block
    "ask me anything" -> ResourceScope.getPostInsightAmaOption()
    "connect topic" -> ResourceScope.connect_topic
    "livestream" -> ResourceScope.create_card_live_stream
    "case study" -> ResourceScope.case_study_label
    "action tip" -> actionTip
    "connect item" -> ResourceScope.connect_item
    "media cast" -> ResourceScope.media_cast
    "learning solution" -> ResourceScope.learningSolution
    "team learning" -> ResourceScope.home_feed_tab_team_learing
    "white paper" -> whitePaperLabelString
    "1 hr - 6 hr" -> ResourceScope.one_hr_6_hr_label
    "section" -> ResourceScope.section
    "session" -> ResourceScope.session
    "chinese (simlified)" -> ResourceScope.chinese_simlified_label
    "chinese (traditional)" -> ResourceScope.chinese_traditional_label
    "when i am assigned something" -> ResourceScope.getWhenIAmAssignedLabel()
    "today's learning v1" -> ResourceScope.home_feed_tab_todays_learning_v1
    "virtualclassroom" -> ResourceScope.virtualclassroom
    "to notify user when user enrolled for live event card" -> ResourceScope.getToNotifyUserWhenUserEnrolledForLiveEventCard()
    "feature provider" -> ResourceScope.getDiscoverPremiumContentLabel()
    "assessment" -> assessmentString
    "today's insights" -> ResourceScope.home_feed_tab_todays_insights
    else -> null
}
