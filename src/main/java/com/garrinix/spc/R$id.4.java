package com.garrinix.spc;

/**
 * Each constant names one view id and is a compile-time constant, so javac copies its value into
 * every class that reads it. A changed value only reaches callers once they are recompiled. Being
 * final also lets these ids serve as case labels in a switch.
 */
public final class R$id {
  /**
   * Entries rise by exactly one per line and follow the names in byte order. Digits sort before
   * uppercase letters, uppercase before '_', and '_' before lowercase. That is why
   * tim2MeInterestSearchLoading comes before timProgressBar, and timVerticalRecyclerView before
   * tim_frame. Values can therefore differ between builds, so code should refer to the field name
   * and never store or hard-code the number.
   */
  public static final int text_input_start_icon = 0x7f0b0fa2;
  public static final int text_layout = 0x7f0b0fa3;
  public static final int textinput_counter = 0x7f0b0fa4;
  public static final int textinput_error = 0x7f0b0fa5;
  public static final int textinput_helper_text = 0x7f0b0fa6;
  public static final int textinput_placeholder = 0x7f0b0fa7;
  public static final int textinput_prefix_text = 0x7f0b0fa8;
  public static final int textinput_suffix_text = 0x7f0b0fa9;
  public static final int texture_view = 0x7f0b0faa;
  /**
   * textview2 is its own entry. The trailing digit makes it a different name, and therefore a
   * different id, from any unnumbered form.
   */
  public static final int textview2 = 0x7f0b0fab;
  public static final int textviewEvaluatorText = 0x7f0b0fac;
  public static final int textviewIntroText = 0x7f0b0fad;
  public static final int textviewNoteText = 0x7f0b0fae;
  public static final int textviewNoteTitle = 0x7f0b0faf;
  public static final int tglActivities = 0x7f0b0fb0;
  public static final int tglBenchmarkFilter = 0x7f0b0fb1;
  public static final int tglButtonLyt = 0x7f0b0fb2;
  public static final int tglCancellationSummary = 0x7f0b0fb3;
  public static final int tglDescription = 0x7f0b0fb4;
  public static final int third = 0x7f0b0fb5;
  public static final int thirdNoReq = 0x7f0b0fb6;
  public static final int thirdReq = 0x7f0b0fb7;
  public static final int thirdTxt = 0x7f0b0fb8;
  public static final int thirdTxtReq = 0x7f0b0fb9;
  public static final int thirty_minutes = 0x7f0b0fba;
  public static final int this_device_string = 0x7f0b0fbb;
  public static final int tim2MeInterestSearchLoading = 0x7f0b0fbc;
  public static final int timProgressBar = 0x7f0b0fbd;
  public static final int timSeparatorLayout = 0x7f0b0fbe;
  public static final int timStripRecyclerView = 0x7f0b0fbf;
  public static final int timVerticalRecyclerView = 0x7f0b0fc0;
  public static final int tim_frame = 0x7f0b0fc1;
  public static final int timdetail_action_1 = 0x7f0b0fc2;
  public static final int timdetail_action_2 = 0x7f0b0fc3;
  public static final int timdetail_action_3 = 0x7f0b0fc4;
  public static final int timdetail_action_image1 = 0x7f0b0fc5;
  public static final int timdetail_action_image2 = 0x7f0b0fc6;
  public static final int timdetail_action_image3 = 0x7f0b0fc7;
  public static final int timdetail_action_text1 = 0x7f0b0fc8;
  public static final int timdetail_action_text2 = 0x7f0b0fc9;
  public static final int timdetail_action_text3 = 0x7f0b0fca;
  public static final int timdetail_actions_parent = 0x7f0b0fcb;
  public static final int time = 0x7f0b0fcc;
  public static final int timeLineCard = 0x7f0b0fcd;
  public static final int timePicker = 0x7f0b0fce;
  public static final int timePickerPhone = 0x7f0b0fcf;
  public static final int timeZoneDivider = 0x7f0b0fd0;
  public static final int timeZoneGroup = 0x7f0b0fd1;
  public static final int timeZoneTR = 0x7f0b0fd2;
  public static final int timeZoneView = 0x7f0b0fd3;
  public static final int time_out_layout = 0x7f0b0fd4;
  public static final int timelineItemParent = 0x7f0b0fd5;
  public static final int timelineRv = 0x7f0b0fd6;
  public static final int timelineTab = 0x7f0b0fd7;
  public static final int timerLayout = 0x7f0b0fd8;
  public static final int timerOptionsContainer = 0x7f0b0fd9;
  public static final int tipTextView = 0x7f0b0fda;
  /**
   * One id such as title may appear in many layouts. findViewById searches only the hierarchy it
   * is called on and returns the first match there. So a screen that holds two views with this id
   * gets only one of them back.
   */
  public static final int title = 0x7f0b0fdb;
  public static final int titleContainer = 0x7f0b0fdc;
  public static final int titleDivider = 0x7f0b0fdd;
  public static final int titleDividerNoCustom = 0x7f0b0fde;
  public static final int titleEditText = 0x7f0b0fdf;
  public static final int titleExpandableLayout = 0x7f0b0fe0;
  public static final int titleGroup = 0x7f0b0fe1;
  public static final int titleHeader = 0x7f0b0fe2;
  public static final int titleItemComment = 0x7f0b0fe3;
  public static final int titleLayout = 0x7f0b0fe4;
  public static final int titleOverallComment = 0x7f0b0fe5;
  public static final int titleOverriddenComment = 0x7f0b0fe6;
  public static final int titleRequestEvaluationAttachments = 0x7f0b0fe7;
  public static final int titleRequestEvaluationComment = 0x7f0b0fe8;
  public static final int titleSelectClass = 0x7f0b0fe9;
  public static final int titleTaskComments = 0x7f0b0fea;
  public static final int titleTextView = 0x7f0b0feb;
  /**
   * This is a separate id from titleLayout. Names that differ only in case or underscores resolve
   * to different integers, so a view tagged with one is not found by the other.
   */
  public static final int title_layout = 0x7f0b0fec;
  public static final int title_mpin_config = 0x7f0b0fed;
  public static final int title_proficiency_level = 0x7f0b0fee;
  public static final int title_share_resources = 0x7f0b0fef;
  public static final int title_template = 0x7f0b0ff0;
  public static final int todoArrow = 0x7f0b0ff1;
  public static final int todoPanelParent = 0x7f0b0ff2;
  public static final int todoTime = 0x7f0b0ff3;
  public static final int todoTitle = 0x7f0b0ff4;
  public static final int todoTxt = 0x7f0b0ff5;
  public static final int todo_icon = 0x7f0b0ff6;
  public static final int toggle = 0x7f0b0ff7;
  public static final int toggleASComment = 0x7f0b0ff8;
  public static final int toggleASDetailShare = 0x7f0b0ff9;
  public static final int toggleASDetailsComment = 0x7f0b0ffa;
  public static final int toggleASDetailsLike = 0x7f0b0ffb;
  public static final int toggleASLike = 0x7f0b0ffc;
  public static final int toggleASShare = 0x7f0b0ffd;
  public static final int toggleButton = 0x7f0b0ffe;
  /**
   * This is the last entry below 0x1000. The next one continues at 0x1000 (4096) with the same
   * upper bytes, because the entry index has 16 bits and does not carry into the type byte.
   */
  public static final int toggleButton2 = 0x7f0b0fff;
  /**
   * The value is 0x7f0b1000, which is entry 0x1000 = 4096, straight after toggleButton2 at 0x0fff
   * = 4095.
   */
  public static final int toggleSubscribe = 0x7f0b1000;
  public static final int toolbar = 0x7f0b1001;
  public static final int toolbarDesc = 0x7f0b1002;
  public static final int toolbarDetailsPage = 0x7f0b1003;
  public static final int toolbarLayout = 0x7f0b1004;
  public static final int toolbarLovList = 0x7f0b1005;
  public static final int toolbarLovListTitle = 0x7f0b1006;
  public static final int toolbarParent = 0x7f0b1007;
  public static final int toolbarSeparator = 0x7f0b1008;
  public static final int toolbarTitle = 0x7f0b1009;
  public static final int toolbarUnRegClass = 0x7f0b100a;
  public static final int top = 0x7f0b100b;
  public static final int topBar = 0x7f0b100c;
  public static final int topBarGoalList = 0x7f0b100d;
  public static final int topBarGoalListFilter = 0x7f0b100e;
  public static final int topBarLayout = 0x7f0b100f;
  public static final int topBarStartConversation = 0x7f0b1010;
  public static final int topBarrier = 0x7f0b1011;
  public static final int topGuide = 0x7f0b1012;
  public static final int topGuideLine = 0x7f0b1013;
  public static final int topImgBarrier = 0x7f0b1014;
  public static final int topLayout = 0x7f0b1015;
  public static final int topPanel = 0x7f0b1016;
  public static final int topTextBarrier = 0x7f0b1017;
  /**
   * This is a separate id from topBarrier. A lookup by one name never returns a view declared with
   * the other.
   */
  public static final int top_barrier = 0x7f0b1018;
  public static final int top_container = 0x7f0b1019;
  public static final int top_divider = 0x7f0b101a;
  /**
   * This name sorts after top_divider and before topicText because '_' sorts before 'i'. So its
   * value falls between theirs.
   */
  public static final int top_to_bottom = 0x7f0b101b;
  public static final int topicText = 0x7f0b101c;
  public static final int topic_layout = 0x7f0b101d;
  public static final int topic_separator = 0x7f0b101e;
  public static final int totalLearResListInstDesk = 0x7f0b101f;
  public static final int touchInterceptor = 0x7f0b1020;
  public static final int touch_outside = 0x7f0b1021;
  public static final int transitionToEnd = 0x7f0b1022;
  public static final int transitionToStart = 0x7f0b1023;
  public static final int transition_clip = 0x7f0b1024;
  public static final int transition_current_scene = 0x7f0b1025;
  public static final int transition_image_transform = 0x7f0b1026;
  public static final int transition_layout_save = 0x7f0b1027;
  public static final int transition_pause_alpha = 0x7f0b1028;
  public static final int transition_position = 0x7f0b1029;
  public static final int transition_scene_layoutid_cache = 0x7f0b102a;
  public static final int transition_transform = 0x7f0b102b;
  public static final int transparentView = 0x7f0b102c;
  public static final int triangle = 0x7f0b102d;
  public static final int tvAddress = 0x7f0b102e;
  public static final int tvAddress2 = 0x7f0b102f;
  public static final int tvAllowCoverLetter = 0x7f0b1030;
  public static final int tvCity = 0x7f0b1031;
  public static final int tvCompensation = 0x7f0b1032;
  public static final int tvCostCenter = 0x7f0b1033;
  public static final int tvCountry = 0x7f0b1034;
  public static final int tvEmail = 0x7f0b1035;
  public static final int tvEntityTitle = 0x7f0b1036;
  public static final int tvExperienceLabel = 0x7f0b1037;
  public static final int tvExperienceMin = 0x7f0b1038;
  public static final int tvFirstName = 0x7f0b1039;
  public static final int tvGroupListedLabel = 0x7f0b103a;
  public static final int tvHeader = 0x7f0b103b;
  public static final int tvHiringManager = 0x7f0b103c;
  public static final int tvHomePhone = 0x7f0b103d;
  public static final int tvHrPartner = 0x7f0b103e;
  public static final int tvID = 0x7f0b103f;
  public static final int tvInterviewers = 0x7f0b1040;
  public static final int tvItem = 0x7f0b1041;
  public static final int tvJobBoards = 0x7f0b1042;
  public static final int tvJobDescription = 0x7f0b1043;
  public static final int tvJobFamily = 0x7f0b1044;
  public static final int tvJobLocation = 0x7f0b1045;
  public static final int tvJobTitle = 0x7f0b1046;
  public static final int tvJobType = 0x7f0b1047;
  public static final int tvJobrequisitionID = 0x7f0b1048;
  public static final int tvLastName = 0x7f0b1049;
  public static final int tvLocation = 0x7f0b104a;
  public static final int tvName = 0x7f0b104b;
  public static final int tvNoData = 0x7f0b104c;
  public static final int tvOfferTitle = 0x7f0b104d;
  public static final int tvOfferedSalary = 0x7f0b104e;
  public static final int tvPeopleListedLabel = 0x7f0b104f;
  public static final int tvPreferedName = 0x7f0b1050;
  public static final int tvPrivateMessageLabel = 0x7f0b1051;
  public static final int tvQualification = 0x7f0b1052;
  public static final int tvReqTravels = 0x7f0b1053;
  public static final int tvSalaryRange = 0x7f0b1054;
  public static final int tvSalaryType = 0x7f0b1055;
  public static final int tvScreeners = 0x7f0b1056;
  public static final int tvSendMessageToLabel = 0x7f0b1057;
  public static final int tvSkillsLabel = 0x7f0b1058;
  public static final int tvSkillsMin = 0x7f0b1059;
  public static final int tvStartDate = 0x7f0b105a;
  public static final int tvState = 0x7f0b105b;
  public static final int tvTableItem = 0x7f0b105c;
  public static final int tvThumbnailViewMessage = 0x7f0b105d;
  public static final int tvTimer = 0x7f0b105e;
  public static final int tvTitle = 0x7f0b105f;
  public static final int tvToLabel = 0x7f0b1060;
  public static final int tvZip = 0x7f0b1061;
  public static final int txImpItemText = 0x7f0b1062;
  public static final int txtAboveTarget = 0x7f0b1063;
  public static final int txtAccessCode = 0x7f0b1064;
  public static final int txtActDetPageName = 0x7f0b1065;
  public static final int txtActionDesc = 0x7f0b1066;
  public static final int txtActive = 0x7f0b1067;
  public static final int txtActivityDetText = 0x7f0b1068;
  public static final int txtActivityDetails = 0x7f0b1069;
  public static final int txtAddYourCalenderSettings = 0x7f0b106a;
  public static final int txtAiInfo = 0x7f0b106b;
  public static final int txtAll = 0x7f0b106c;
  public static final int txtAllCounter = 0x7f0b106d;
  public static final int txtAmount = 0x7f0b106e;
  public static final int txtAnswer = 0x7f0b106f;
  /**
   * This is a separate id from txtApproveReject a few lines below. Each name maps to its own
   * value, and a view is found only through the exact name its layout declares.
   */
  public static final int txtAppoveReject = 0x7f0b1070;
  public static final int txtApproveGoal = 0x7f0b1071;
  /**
   * This is a separate id from txtAppoveReject above. Layout and lookup must use the same
   * spelling.
   */
  public static final int txtApproveReject = 0x7f0b1072;
  public static final int txtApproveTitle = 0x7f0b1073;
  public static final int txtAssessUserCmnt = 0x7f0b1074;
  public static final int txtAttachmentFileSize = 0x7f0b1075;
  public static final int txtAttachmentName = 0x7f0b1076;
  public static final int txtAttachments = 0x7f0b1077;
  public static final int txtAttachmentsLabel = 0x7f0b1078;
  public static final int txtAttendInstructions = 0x7f0b1079;
  public static final int txtAttendeeName = 0x7f0b107a;
  public static final int txtAttendeesPreenrolled = 0x7f0b107b;
  public static final int txtBILabel = 0x7f0b107c;
  public static final int txtBenchmark = 0x7f0b107d;
  public static final int txtBenchmarkTag = 0x7f0b107e;
  public static final int txtBiName = 0x7f0b107f;
  public static final int txtBirthDate = 0x7f0b1080;
  public static final int txtBirthDtLbl = 0x7f0b1081;
  public static final int txtBulkAttedanceCode = 0x7f0b1082;
  public static final int txtCalendarMeetingLocation = 0x7f0b1083;
  public static final int txtCalendarMeetingNote = 0x7f0b1084;
  public static final int txtCandidateName = 0x7f0b1085;
  public static final int txtCandidateNameOnTop = 0x7f0b1086;
  public static final int txtCategoryName = 0x7f0b1087;
  public static final int txtCharLim = 0x7f0b1088;
  public static final int txtCheckInAgendaCheckInPrepare = 0x7f0b1089;
  public static final int txtCheckInAgendaSortBy = 0x7f0b108a;
  public static final int txtCheckInAttachmentCount = 0x7f0b108b;
  public static final int txtCheckInCommentCount = 0x7f0b108c;
  public static final int txtCheckInDefaultMgrMsgText = 0x7f0b108d;
  public static final int txtCheckInDefaultMgrTitleText = 0x7f0b108e;
  public static final int txtCheckInTitle = 0x7f0b108f;
  public static final int txtCheckInsAddNote = 0x7f0b1090;
  public static final int txtCheckInsGoalDaysDue = 0x7f0b1091;
  public static final int txtCheckInsGoalText = 0x7f0b1092;
  public static final int txtCheckInsImpressionBadge = 0x7f0b1093;
  public static final int txtCheckInsImpressionDate = 0x7f0b1094;
  public static final int txtCheckInsImpressionGivenBy = 0x7f0b1095;
  public static final int txtCheckInsImpressionText = 0x7f0b1096;
  public static final int txtCheckInsImpressionVisibileTo = 0x7f0b1097;
  public static final int txtCheckInsNoteDesc = 0x7f0b1098;
  public static final int txtCheckInsNoteText = 0x7f0b1099;
  public static final int txtCheckInsSkillProficiency = 0x7f0b109a;
  public static final int txtCheckInsSkillRequiredProficiency = 0x7f0b109b;
  public static final int txtCheckInsSkillText = 0x7f0b109c;
  public static final int txtCheckInsTaskCreatedBy = 0x7f0b109d;
  public static final int txtCheckInsTaskText = 0x7f0b109e;
  public static final int txtCheckInsTaskType = 0x7f0b109f;
  public static final int txtCheckMgrCommentTitle = 0x7f0b10a0;
  public static final int txtCheckinActivityDetText = 0x7f0b10a1;
  public static final int txtCheckinDetailNote = 0x7f0b10a2;
  public static final int txtCheckinDueDate = 0x7f0b10a3;
  public static final int txtCheckinFilter = 0x7f0b10a4;
  public static final int txtCheckinFilterCreatedFrom = 0x7f0b10a5;
  public static final int txtCheckinFilterCreatedTo = 0x7f0b10a6;
  public static final int txtCheckinFilterDueFrom = 0x7f0b10a7;
  public static final int txtCheckinFilterDueTo = 0x7f0b10a8;
  public static final int txtChecklistAttachment = 0x7f0b10a9;
  public static final int txtChecklistAttachmentName = 0x7f0b10aa;
  public static final int txtClassCount = 0x7f0b10ab;
  public static final int txtCmntLbl = 0x7f0b10ac;
  public static final int txtCmpy = 0x7f0b10ad;
  public static final int txtCmtRatingNo = 0x7f0b10ae;
  public static final int txtCmtRatingValue = 0x7f0b10af;
  public static final int txtCmtSubTitle = 0x7f0b10b0;
  public static final int txtComment = 0x7f0b10b1;
  public static final int txtCommentAge = 0x7f0b10b2;
  public static final int txtCommentCount = 0x7f0b10b3;
  public static final int txtComments = 0x7f0b10b4;
  public static final int txtCommitAttendanceLabel = 0x7f0b10b5;
  public static final int txtConfCodeInstructions = 0x7f0b10b6;
  public static final int txtContentName = 0x7f0b10b7;
  public static final int txtCount = 0x7f0b10b8;
  public static final int txtCourseCustomFieldLabel = 0x7f0b10b9;
  public static final int txtCourseId = 0x7f0b10ba;
  public static final int txtCourseLbl = 0x7f0b10bb;
  public static final int txtCourseName = 0x7f0b10bc;
  public static final int txtCurrID = 0x7f0b10bd;
  public static final int txtCurrLbl = 0x7f0b10be;
  public static final int txtCurrentProf = 0x7f0b10bf;
  public static final int txtCustomTabTitle = 0x7f0b10c0;
  public static final int txtDash = 0x7f0b10c1;
  public static final int txtDate = 0x7f0b10c2;
  public static final int txtDateCalenderTitle = 0x7f0b10c3;
  public static final int txtDateSelection = 0x7f0b10c4;
  public static final int txtDateTime = 0x7f0b10c5;
  public static final int txtDescLabel = 0x7f0b10c6;
  public static final int txtDescription = 0x7f0b10c7;
  public static final int txtDetDuration = 0x7f0b10c8;
  public static final int txtDetMeetingDate = 0x7f0b10c9;
  public static final int txtDetMeetingId = 0x7f0b10ca;
  public static final int txtDetMeetingName = 0x7f0b10cb;
  public static final int txtDetMeetingTime = 0x7f0b10cc;
  public static final int txtDetPublic = 0x7f0b10cd;
  public static final int txtDetTeleConfInfo = 0x7f0b10ce;
  public static final int txtDetailContent = 0x7f0b10cf;
  public static final int txtDetailsComment = 0x7f0b10d0;
  public static final int txtDetailsDesc = 0x7f0b10d1;
  public static final int txtDetailsLikes = 0x7f0b10d2;
  public static final int txtDetailsTimeStamp = 0x7f0b10d3;
  public static final int txtDownloadContentStatus = 0x7f0b10d4;
  public static final int txtDownloadCounter = 0x7f0b10d5;
  public static final int txtDownloadProgress = 0x7f0b10d6;
  public static final int txtDownloadRequired = 0x7f0b10d7;
  public static final int txtDownloadWaiting = 0x7f0b10d8;
  public static final int txtDueDate = 0x7f0b10d9;
  public static final int txtEmpty = 0x7f0b10da;
  public static final int txtEmptyMsg = 0x7f0b10db;
  public static final int txtEmptyNoAgenda = 0x7f0b10dc;
  public static final int txtEmptyNoImp = 0x7f0b10dd;
  public static final int txtEmptyPastCheckIns = 0x7f0b10de;
  public static final int txtEmptyPastCheckInsLabel = 0x7f0b10df;
  public static final int txtEmptyStateLabel = 0x7f0b10e0;
  public static final int txtEmptyTitle = 0x7f0b10e1;
  public static final int txtEnrollmentName = 0x7f0b10e2;
  public static final int txtEnterPin = 0x7f0b10e3;
  public static final int txtErrorTitle = 0x7f0b10e4;
  public static final int txtEsignPassword = 0x7f0b10e5;
  public static final int txtEsignUserName = 0x7f0b10e6;
  public static final int txtEsignatureReason = 0x7f0b10e7;
  public static final int txtEthLbl = 0x7f0b10e8;
  public static final int txtEthnicity = 0x7f0b10e9;
  public static final int txtExcludeFromReview = 0x7f0b10ea;
  public static final int txtExistingAttachment = 0x7f0b10eb;
  public static final int txtExpressPulse = 0x7f0b10ec;
  public static final int txtFilter = 0x7f0b10ed;
  public static final int txtFilterSelection = 0x7f0b10ee;
  public static final int txtFilterStr = 0x7f0b10ef;
  public static final int txtFilterStrSub = 0x7f0b10f0;
  public static final int txtForgotPassword = 0x7f0b10f1;
  public static final int txtFutureGoalInfo = 0x7f0b10f2;
  public static final int txtGender = 0x7f0b10f3;
  public static final int txtGenderLbl = 0x7f0b10f4;
  public static final int txtGoalCategory = 0x7f0b10f5;
  public static final int txtGoalDesc = 0x7f0b10f6;
  public static final int txtGoalDueDate = 0x7f0b10f7;
  public static final int txtGoalListDueDate = 0x7f0b10f8;
  public static final int txtGoalListPercent = 0x7f0b10f9;
  public static final int txtGoalListStatus = 0x7f0b10fa;
  public static final int txtGoalListWeight = 0x7f0b10fb;
  public static final int txtGoalName = 0x7f0b10fc;
  public static final int txtGoalNameList = 0x7f0b10fd;
  public static final int txtGoalOverdue = 0x7f0b10fe;
  public static final int txtGoalTitle = 0x7f0b10ff;
  public static final int txtGoalVisibility = 0x7f0b1100;
  public static final int txtGoalWeight = 0x7f0b1101;
  public static final int txtGoalsLabel = 0x7f0b1102;
  public static final int txtGreenCount = 0x7f0b1103;
  public static final int txtGroupName = 0x7f0b1104;
  public static final int txtGroupPostStatusTablet = 0x7f0b1105;
  public static final int txtGroupType = 0x7f0b1106;
  public static final int txtGrpDescription = 0x7f0b1107;
  public static final int txtGrpMembers = 0x7f0b1108;
  public static final int txtGrpName = 0x7f0b1109;
  public static final int txtGrpOwner = 0x7f0b110a;
  public static final int txtGrpOwnerName = 0x7f0b110b;
  public static final int txtGrpType = 0x7f0b110c;
  public static final int txtGuestAttendURL = 0x7f0b110d;
  public static final int txtHeading = 0x7f0b110e;
  public static final int txtHintShare = 0x7f0b110f;
  public static final int txtImpBadge = 0x7f0b1110;
  public static final int txtImpBadgeHeaderSubTitle = 0x7f0b1111;
  public static final int txtImpBadgeHeaderTitle = 0x7f0b1112;
  public static final int txtImpBadgeItemText = 0x7f0b1113;
  public static final int txtImpDetBadge = 0x7f0b1114;
  public static final int txtImpDetTabCloseTitle = 0x7f0b1115;
  public static final int txtImpDetThirdPersonBannerNote = 0x7f0b1116;
  public static final int txtImpImpBadgeTabCloseTitle = 0x7f0b1117;
  public static final int txtImpImpPrivacyTabCloseTitle = 0x7f0b1118;
  public static final int txtImpImpRewardTabCloseTitle = 0x7f0b1119;
  public static final int txtImpItemAcknowledged = 0x7f0b111a;
  public static final int txtImpItemProfileOwnerName = 0x7f0b111b;
  public static final int txtImpItemTime = 0x7f0b111c;
  public static final int txtImpPrivacyHeader = 0x7f0b111d;
  public static final int txtImpReward = 0x7f0b111e;
  public static final int txtImpRewardAvailableLabel = 0x7f0b111f;
  public static final int txtImpRewardGiven = 0x7f0b1120;
  public static final int txtImpRewardNoRewardLabel = 0x7f0b1121;
  public static final int txtImpRewardPointLabel = 0x7f0b1122;
  public static final int txtImpRewardSubTitle = 0x7f0b1123;
  public static final int txtImpRewardTitle = 0x7f0b1124;
  public static final int txtImpTabCloseTitle = 0x7f0b1125;
  public static final int txtImpTo = 0x7f0b1126;
  public static final int txtImpVisibility = 0x7f0b1127;
  public static final int txtImpressionDetailAckProfileName = 0x7f0b1128;
  public static final int txtImpressionDetailAckText = 0x7f0b1129;
  public static final int txtImpressionDetailAckTime = 0x7f0b112a;
  public static final int txtImpressionDetailProfileName = 0x7f0b112b;
  public static final int txtImpressionDetailText = 0x7f0b112c;
  public static final int txtImpressionDetailTime = 0x7f0b112d;
  public static final int txtImpressionListNoData = 0x7f0b112e;
  public static final int txtInboxDescription = 0x7f0b112f;
  public static final int txtInputAddressOne = 0x7f0b1130;
  public static final int txtInputAddressOneValue = 0x7f0b1131;
  public static final int txtInputAddressThree = 0x7f0b1132;
  public static final int txtInputAddressThreeValue = 0x7f0b1133;
  public static final int txtInputAddressTwo = 0x7f0b1134;
  public static final int txtInputAddressTwoValue = 0x7f0b1135;
  public static final int txtInputAlias = 0x7f0b1136;
  public static final int txtInputBusinessCardTitle = 0x7f0b1137;
  public static final int txtInputBusinessCardTitleValue = 0x7f0b1138;
  public static final int txtInputCity = 0x7f0b1139;
  public static final int txtInputCityValue = 0x7f0b113a;
  public static final int txtInputDescription = 0x7f0b113b;
  public static final int txtInputDescriptionValue = 0x7f0b113c;
  public static final int txtInputEditTextAlias = 0x7f0b113d;
  public static final int txtInputEmail = 0x7f0b113e;
  public static final int txtInputEmailValue = 0x7f0b113f;
  public static final int txtInputFax = 0x7f0b1140;
  public static final int txtInputFaxValue = 0x7f0b1141;
  public static final int txtInputHomePhone = 0x7f0b1142;
  public static final int txtInputHomePhoneValue = 0x7f0b1143;
  public static final int txtInputLocation = 0x7f0b1144;
  public static final int txtInputLocationValue = 0x7f0b1145;
  public static final int txtInputPercentCompleted = 0x7f0b1146;
  public static final int txtInputPercentCompletedValue = 0x7f0b1147;
  public static final int txtInputScope = 0x7f0b1148;
  public static final int txtInputScopeValue = 0x7f0b1149;
  public static final int txtInputState = 0x7f0b114a;
  public static final int txtInputStateValue = 0x7f0b114b;
  public static final int txtInputTitle = 0x7f0b114c;
  public static final int txtInputTitleValue = 0x7f0b114d;
  public static final int txtInputWorkPhone = 0x7f0b114e;
  public static final int txtInputWorkPhoneValue = 0x7f0b114f;
  public static final int txtInputZip = 0x7f0b1150;
  public static final int txtInputZipValue = 0x7f0b1151;
  public static final int txtInsightTableTitle = 0x7f0b1152;
  /**
   * This is the last entry, at 0x7f0b1153. With the first at 0x7f0b0fa2, the class holds 0x1153 -
   * 0x0fa2 + 1 = 0x1b2 = 434 ids, one per line with no gaps.
   */
  public static final int txtInsightTitle = 0x7f0b1153;
}
